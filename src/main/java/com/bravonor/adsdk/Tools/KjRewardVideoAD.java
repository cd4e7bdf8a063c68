/*
 * Loads and shows a rewarded video for one placement, using a server switch response to choose the
 * ad network. load checks the minimum interval it shares with the interstitial loader, then
 * requests the switch config. onReqSuccess stores the uuid and calls chooseAD, which records
 * adSource and builds the matching network loader. Loaders pass the loaded ad back through
 * rewardStateListener.readyShow, which only stores it. show plays the stored object that matches
 * adSource. Errors run rewardStateListener.error, which reports an exception and retries with the
 * switch's spare network.
 */
package com.bravonor.adsdk.Tools;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.SystemClock;

import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.bravonor.adsdk.BDAd.BdRewardVideo;
import com.bravonor.adsdk.Interface.RewardStateListener;
import com.bravonor.adsdk.Interface.RewardVideoADListener;
import com.bravonor.adsdk.TTAd.TtRewardVideo;
import com.bravonor.adsdk.TXAd.TxRewardVideoAD;
import com.bravonor.adsdk.Utils.IntervalChecker;
import com.bravonor.adsdk.Utils.DataCodec;
import com.bravonor.adsdk.Utils.RequestBuilder;
import com.bravonor.adsdk.Utils.PrefsHelper;
import com.bravonor.adsdk.api.Interface.ReqCallBack;
import com.bravonor.adsdk.KSAd.KsRewardVideo;
import com.bravonor.adsdk.bean.SwitchData;
import com.bravonor.adsdk.request.AdRequester;
import com.bravonor.adsdk.center.AdCenter;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.comm.managers.GDTADManager;

import java.util.UUID;

/**
 * Only request code 1, the switch config, is handled in either callback; all other codes are
 * ignored.
 */
public class KjRewardVideoAD implements ReqCallBack {

    private Activity activity;
    private String placement;
    private String uuid;
    private int retryCount = 1;
    private RewardVideoAD gdtRewardAd; //广点通的broadAd对象
    private TTRewardVideoAd ttRewardAd;  //头条的broadAd对象
    private RewardVideoAd baiduRewardAd;  //百度的broadAd对象
    private KsRewardVideoAd ksRewardAd;
    private String adSource;
    private SwitchData switchData;
    private String failedType;
    private RewardVideoADListener listener;        //用户加载的监听事件
    /**
     * Kept from the last chooseAD call so that expiry and already-shown reports in show can name
     * the ad unit.
     */
    private String codeZoneId;
    private RewardStateListener rewardStateListener = new RewardStateListener() {
        @Override
        public void show(String adResource, String id, String reCode) {
            reportEvent("show",adResource,placement,0,"0",id,reCode);
        }

        @Override
        public void click(String adResource, String adId, String reCode) {
            reportEvent("click",adResource,placement,0,"0",adId,reCode);
        }

        @Override
        public void error(String adResource, String errorMessage,String spareType, String adID, String reCode, int retryCount) {
            AdRequester.reportException(activity, DataCodec.encode(RequestBuilder.buildExceptionParams(activity, "exception", placement, adResource, errorMessage, adID, reCode,uuid,retryCount)), KjRewardVideoAD.this);
            if (switchData != null) {
                KjRewardVideoAD.this.retryCount++;
                chooseAD(spareType, adResource, "", switchData.getSpareAppID(), switchData.getSpareCodeZoneId(), retryCount + 1);
            }
            failedType = "";
        }

        @Override
        public void readyShow(boolean isOk, Object obj, String adType) {
            if (isOk) {
                if ("tt".equals(adType)) {
                    ttRewardAd = (TTRewardVideoAd) obj;

                } else if ("".equals(adType)) {
                    gdtRewardAd = (RewardVideoAD) obj;

                } else if ("".equals(adType)) {
                    baiduRewardAd = (RewardVideoAd) obj;

                }else if ("".equals(adType)){
                    ksRewardAd = (KsRewardVideoAd) obj;
                }
            }
        }
    };

    public KjRewardVideoAD(Activity mActivity, String placementId, RewardVideoADListener listener1) {
        activity = mActivity;
        placement = placementId;
        listener = listener1;
        init();
    }
    private void init() {
    }

    /**
     * The source picks the loader. spareType is the failed source and is used only to skip SDK
     * initialisation that has already been done.
     */
    public void chooseAD(String source, String spareType, String failedType, String appID, String codeZoneId, int retry) {
        this.codeZoneId = codeZoneId;
        adSource = source;
        if ("".equals(source)) {
            new BdRewardVideo(activity, listener, appID, codeZoneId, failedType,rewardStateListener,retry);
        } else if ("".equals(source)) {
            PrefsHelper.putString(activity, "", appID);
            PrefsHelper.putString(activity, "", codeZoneId);
            if (!spareType.equals("")){
                GDTADManager.getInstance().initWith(activity, appID);
            }
            new TxRewardVideoAD(activity, listener, appID, codeZoneId, failedType,rewardStateListener,retry);
        } else if ("tt".equals(source)) {
            PrefsHelper.putString(activity, "", appID);
            PrefsHelper.putString(activity, "", codeZoneId);
            // Skips TTAdSdk.init when the failed source handed in was "tt", since that attempt
            // already initialised it.
            if (!spareType.equals("tt")){
                TTAdSdk.init(activity, AdCenter.getInstance(activity).buildConfig(activity, appID));
            }
            new TtRewardVideo(activity, listener, codeZoneId, failedType,rewardStateListener,retry);
        }else if ("".equals(source)){
            if (!spareType.equals("")){
                AdCenter.getInstance(activity).initKSSDK(activity,appID);
            }
            new KsRewardVideo(activity,listener,codeZoneId,failedType,rewardStateListener,retry);
        }
    }

    public void load() {
        long time = PrefsHelper.getLong(activity, "lastVideoShowTime");
        // A stored value of 0 falls back to 30, and that number is also the failure message text.
        int requestTime = PrefsHelper.getInt(activity, "") == 0 ? 30 : PrefsHelper.getInt(activity, "");
        if (IntervalChecker.isIntervalPassed(time, System.currentTimeMillis(), requestTime)) {
            // The retry count resets for each new load; unlike the interstitial loader, no request
            // time is recorded.
            retryCount = 1;
            AdRequester.requestSwitch(activity, DataCodec.encode(RequestBuilder.buildSwitchParams(activity, "switch", placement, "rewardVideo")), KjRewardVideoAD.this);
        } else {
            listener.videoAdFailed(requestTime + "");
        }
    }

    @Override
    public void onReqFailed(int adRequest, String msg) {
        if (adRequest == 1) {
            // A new hyphen-free uuid is generated so the switch-failure report still carries an
            // id.
            uuid = UUID.randomUUID().toString().replaceAll("-", "");
            rewardStateListener.error("switch",msg,"","","",retryCount);
            listener.videoAdFailed(msg);
        }
    }

    @Override
    public void onReqSuccess(int adRequest, Object obj) {
        if (adRequest == 1) {
            switchData =
                    new Gson()
                            .fromJson(DataCodec.decode(obj.toString()), SwitchData.class);
            if (switchData != null) {
                if ("".equals(switchData.getUuid())) {
                    uuid = UUID.randomUUID().toString().replaceAll("-", "");
                } else {
                    uuid = switchData.getUuid();
                }
                // The spare type is forwarded as failedType on the first dispatch, while spareType
                // stays empty so the chosen SDK initialises.
                final String spareType = switchData.getSpareType();
                if ("200".equals(switchData.getCode())) {//请求成功
                    adSource = switchData.getSource();
                    chooseAD(adSource, "", spareType, switchData.getAppID(), switchData.getCodeZoneId(), retryCount);
                } else {

                    String errorMsg = switchData.getMsg()!=null?switchData.getMsg():"";
                    String errorCode = switchData.getCode()!=null?switchData.getCode():"0";
                    String spareType2 = switchData.getSpareType()!=null?switchData.getSpareType():"";
                    listener.videoAdFailed(errorMsg);
                    rewardStateListener.error("switch",errorMsg,spareType2,"",errorCode, retryCount);
                }
            }
        }
    }

    public void show() {
        if ("".equals(adSource)) {
            if (gdtRewardAd != null) {
                // 广告未展示过且未过期才能展示
                if (!gdtRewardAd.hasShown()) {
                    // For example, with an expiry timestamp of 50000 and elapsedRealtime at 49500,
                    // 49500 < 49000 fails, so the ad counts as expired and is reported rather than
                    // shown.
                    long delta = 1000;//距过期不足1秒即视为已过期
                    // 做个保护,广告展示有时间限制
                    if (SystemClock.elapsedRealtime() < gdtRewardAd.getExpireTimestamp() - delta) {
                        gdtRewardAd.showAD();
                    } else {

                        AdRequester.reportException(activity, DataCodec.encode(RequestBuilder.buildExceptionParams(activity, "exception", placement,"","激励视频广告已过期，请再次请求广告后进行广告展示！",  codeZoneId, "", uuid, 1)), KjRewardVideoAD.this);
                        listener.videoAdFailed("激励视频广告已过期，请再次请求广告后进行广告展示！");
                    }
                } else {
                    // An ad that has already been shown is not replayed; the caller gets the
                    // failure message and must load again.
                    AdRequester.reportException(activity, DataCodec.encode(RequestBuilder.buildExceptionParams(activity, "exception", placement,"","此条广告已经展示过，请再次请求广告后进行广告展示！",  codeZoneId, "", uuid, 1)), KjRewardVideoAD.this);
                    listener.videoAdFailed("此条广告已经展示过，请再次请求广告后进行广告展示！");
                }
            }
        } else if ("tt".equals(adSource)) {
            if (ttRewardAd != null) {
                ttRewardAd.showRewardVideoAd(activity);
            }
        } else if ("".equals(adSource)) {
            if (baiduRewardAd != null) {
                baiduRewardAd.show();
            }
        }else if ("".equals(adSource)){
            if (ksRewardAd != null){
                // Landscape shows with a landscape config and portrait passes a null config. Any
                // other orientation value shows nothing.
                int orientation = activity.getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                            .showLandscape(true)
                            .build();
                    ksRewardAd.showRewardVideoAd(activity, config);
                } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    ksRewardAd.showRewardVideoAd(activity, null);
                }

            }
        }
    }
    /**
     * The uuid argument is ignored, and the field this.uuid is sent instead.
     */
    private void reportEvent(String event, String adResource, String adPosition, int adId, String uuid, String errMsg,String reCode) {
        AdRequester.reportEvent(activity, DataCodec.encode(RequestBuilder.buildEventParams(activity, event, adPosition, adId, this.uuid, adResource, "",errMsg,reCode,"")), KjRewardVideoAD.this);
    }
}
