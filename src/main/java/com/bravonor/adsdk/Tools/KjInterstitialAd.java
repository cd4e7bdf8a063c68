/*
 * Loads and shows one interstitial ad for a placement. It first asks a server which ad network to
 * use, then hands off to that network's loader. loadAd checks a minimum interval and requests the
 * switch config. onReqSuccess decodes the config, stores the uuid and spare settings, and calls
 * chooseAD, which builds the loader and records adSource. A loaded network ad comes back through
 * interstitialListener, while a server-served creative is wrapped in an interstitial view; both
 * receive adState, which sets the ready flag. Errors go through adStateListener, which reports
 * them and retries chooseAD with the spare network. showAd works only after readiness.
 */
package com.bravonor.adsdk.Tools;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mobads.InterstitialAd;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.Gson;
import com.bravonor.adsdk.BDAd.BdInterstitialAd;
import com.bravonor.adsdk.Interface.AdState;
import com.bravonor.adsdk.Interface.AdStateListener;
import com.bravonor.adsdk.Interface.InterstitialListener;
import com.bravonor.adsdk.Interface.KjInterstitialADListener;
import com.bravonor.adsdk.TTAd.TtInterstitialAd;
import com.bravonor.adsdk.TXAd.TxInterstitialAd;
import com.bravonor.adsdk.Utils.IntervalChecker;
import com.bravonor.adsdk.Utils.DataCodec;
import com.bravonor.adsdk.Utils.RequestBuilder;
import com.bravonor.adsdk.Utils.PrefsHelper;
import com.bravonor.adsdk.api.Interface.ReqCallBack;
import com.bravonor.adsdk.bean.AdData;
import com.bravonor.adsdk.bean.AdJhBaseDataBean;
import com.bravonor.adsdk.bean.AdJhDataBean;
import com.bravonor.adsdk.bean.AdJhErrorBean;
import com.bravonor.adsdk.bean.AdResponse;
import com.bravonor.adsdk.bean.SwitchData;
import com.bravonor.adsdk.request.AdRequester;
import com.bravonor.adsdk.center.AdCenter;
import com.bravonor.adsdk.view.interstitial;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.comm.managers.GDTADManager;

import java.util.UUID;

/**
 * Implements ReqCallBack so that AdRequester results arrive on this object, keyed by request code.
 * onReqSuccess handles code 1 (switch config), code 0 (ad data) and code 7 (raw JSON built into an
 * AdResponse).
 */
public class KjInterstitialAd implements ReqCallBack {


    private Activity activity;
    private String placement;

    private TTNativeExpressAd ttExpressAd;  //头条的broadAd对象
    private UnifiedInterstitialAD gdtInterstitialAd; //广点通的broadAd对象
    private InterstitialAd baiduInterstitialAd;  //百度的broadAd对象
    private KjInterstitialADListener listener;        //用户加载的监听事件
    private interstitial interstitialView;//插屏广告自定义view

    private AdResponse adResponse;
    private SwitchData switchData;
    private String adTag;
    /**
     * Sets ready before calling onAdReady, so a showAd call made from inside onAdReady already
     * sees the ad as ready.
     */
    private AdState adState = new AdState() {
        @Override
        public void isReady() {
            ready = true;
            listener.onAdReady();
        }
    };  //广告加载情况
    private boolean ready = false;  //是否加载
    private String adSource = ""; //广告平台标识
    private String uuid;
    /**
     * Starts at 1 and is reset to 1 by every loadAd. Each error callback increments it, and it is
     * passed to loaders, views and exception reports.
     */
    private int retryCount = 1;
    /**
     * Copied from the switch response and cleared after every error callback. As a result, a later
     * ad-data failure in onReqSuccess case 0 reaches the caller's onFailed.
     */
    private String spareType;

    private InterstitialListener interstitialListener = new InterstitialListener() {
        @Override
        public void readyShow(boolean isOk, Object obj, String adType) {
            // A false isOk stores nothing and leaves ready false, so showAd stays a no-op.
            if (isOk){
                // The cast is chosen by adType, so a loader must pass an object of the type
                // matching the label it sends.
                if ("tt".equals(adType)) {
                    ttExpressAd = (TTNativeExpressAd) obj;
                }else if ("".equals(adType)){
                    gdtInterstitialAd = (UnifiedInterstitialAD) obj;
                }else if ("".equals(adType)){
                    baiduInterstitialAd = (InterstitialAd) obj;
                }
                adState.isReady();
            }
        }
    };
    /**
     * Set when the switch request is sent and read only to log the switch round-trip time.
     */
    private long requestTime;
    private AdStateListener adStateListener = new AdStateListener() {
        @Override
        public void show(String adResource, String id, String code) {
            reportEvent("show", adResource, placement,0,  "0", id, code);
        }

        @Override
        public void click(String adResource, String id, String code) {
            reportEvent("click", adResource, placement, 0, "0", id, code);
        }

        @Override
        public void error(String adResource, String errorMessage, String spareType, String adID, String reCode, int retryCount) {
            // The exception is reported before any retry, even when there is no switch data to
            // retry with.
            AdRequester.reportException(activity, DataCodec.encode(RequestBuilder.buildExceptionParams(activity, "exception", placement, adResource, errorMessage, adID, reCode, uuid, retryCount)), KjInterstitialAd.this);
            if (switchData != null) {
                KjInterstitialAd.this.retryCount++;
                chooseAD(spareType, adResource, "", switchData.getSpareAppID(), switchData.getSpareCodeZoneId(), retryCount + 1);
            }
            KjInterstitialAd.this.spareType = "";
        }
    };

    public KjInterstitialAd(Activity mActivity, String placementId, KjInterstitialADListener listener1) {
        activity = mActivity;
        placement = placementId;
        listener = listener1;
    }

    /**
     * adClass selects the network, and spareType names the previously failed source. failedType
     * and retry are passed through to the loader.
     */
    public void chooseAD(final String adClass, String spareType, String failedType, String appId, String codeId, int retry) {
        // Recorded before dispatch so showAd reads the object for the latest source; a fallback
        // call overwrites it.
        adSource = adClass;
        if ("".equals(adClass)) {
            AdRequester.requestAd(activity, DataCodec.encode(RequestBuilder.buildAdParams(activity, "inScreen", placement)), KjInterstitialAd.this);
        } else if ("".equals(adClass)) {
            PrefsHelper.putString(activity, "", appId);
            PrefsHelper.putString(activity, "", codeId);
            new BdInterstitialAd(activity,listener,appId,codeId,failedType,interstitialListener, adStateListener,retry);
        } else if ("".equals(adClass)) {
            PrefsHelper.putString(activity, "", appId);
            PrefsHelper.putString(activity, "", codeId);
            if (!spareType.equals("")){
                GDTADManager.getInstance().initWith(activity, appId);
            }
            new TxInterstitialAd(activity, appId, codeId, failedType, listener, interstitialListener, adStateListener, retry);
        } else if ("tt".equals(adClass)) {
            // Skips TTAdSdk.init when the failed source handed in was "tt", because the SDK was
            // already initialised for that attempt.
            if (!spareType.equals("tt")){
                TTAdSdk.init(activity, AdCenter.getInstance(activity).buildConfig(activity, appId));
            }
            // The loader reports its ad through interstitialListener and its errors through
            // adStateListener, which may call chooseAD again.
            new TtInterstitialAd(activity,listener,codeId,failedType,interstitialListener, adStateListener,retry);
        }
    }

    public void loadAd() {
        // The same preference key is read by the rewarded-video loader, so both share one
        // last-shown time.
        long time = PrefsHelper.getLong(activity, "lastVideoShowTime");
        // A stored value of 0 means unset and falls back to 30. For example, 0 gives 30, which is
        // passed to IntervalChecker.
        int requestT = PrefsHelper.getInt(activity, "") == 0? 30:PrefsHelper.getInt(activity, "");
        if (IntervalChecker.isIntervalPassed(time,System.currentTimeMillis(),requestT)) {
            retryCount = 1;
            AdRequester.requestSwitch(activity, DataCodec.encode(RequestBuilder.buildSwitchParams(activity, "switch", placement,"inScreen")), KjInterstitialAd.this);
            requestTime = System.currentTimeMillis();
        }else {
            // The failure message is the interval as text, for example "30".
            listener.onFailed(requestT + "");
        }
    }

    @Override
    public void onReqFailed(int adRequest, String msgErr) {
        switch (adRequest) {
            case 0:
                //onFailed广告
                Log.i("return", "get_f:" + msgErr);
                // This path reads switchData, so it relies on a switch response having been
                // received before the ad request.
                adStateListener.error("getAD", msgErr, switchData.getSpareType(), "", switchData.getCode(), retryCount);
                break;

            case 1:
                Log.i("return", "switch_f:" + msgErr);
                // A fresh hyphen-free uuid is made before reporting, so the exception carries an
                // id even though the switch never supplied one.
                uuid = UUID.randomUUID().toString().replaceAll("-", "");
                adStateListener.error("switch", msgErr, "", "", "", retryCount);
                listener.onFailed(msgErr);
                break;
        }
    }

    @Override
    public void onReqSuccess(int adRequest, Object obj) {
        String errorMsg;
        String errorCode;
        String spareType;
        switch (adRequest) {
            case 0:
                // The response is decoded with DataCodec before Gson parsing; a null result falls
                // through without any callback.
                AdData adData = new Gson().fromJson(DataCodec.decode(obj.toString()), AdData.class);
                if (adData != null) {
                    if ("200".equals(adData.getCode())) {
                        //广告加载成功
                        listener.onAdLoadComplete();
                        // Only the first element of the bean list is used.
                        adResponse = (AdResponse) adData.getBeanList().get(0);
                        interstitialView = new interstitial(activity, listener, adState, adStateListener, switchData.getSpareType(), placement, uuid, adResponse, retryCount);
                    } else {
                        errorMsg = adData.getMsg() != null ? adData.getMsg() : "";
                        errorCode = adData.getCode() != null ? adData.getCode() : "0";
                        // onFailed is called only when this.spareType equals the empty string. The
                        // error call below runs either way and, with switch data present, starts
                        // chooseAD with the spare settings.
                        if ("".equals(this.spareType)) {
                            listener.onFailed(errorMsg);
                        }
                        adStateListener.error("getAD", errorMsg,this.spareType, "", errorCode, retryCount);
                    }
                }
                break;

            case 1:
                // Latency is measured from requestTime, which loadAd set.
                Log.i("interface_time","interstitial_switch："+ (System.currentTimeMillis() - requestTime));
                switchData =
                        new Gson()
                                .fromJson(DataCodec.decode(obj.toString()), SwitchData.class);
                if (switchData != null) {
                    // Uses the server uuid when it is non-empty; otherwise it generates a random
                    // one without hyphens.
                    if ("".equals(switchData.getUuid())) {
                        uuid = UUID.randomUUID().toString().replaceAll("-", "");
                    } else {
                        uuid = switchData.getUuid();
                    }
                    // Captured before the code check, so the failure branch of a later ad request
                    // can see whether a spare exists.
                    this.spareType = switchData.getSpareType();
                    if ("200".equals(switchData.getCode())) {//请求成功

                        // Passing an empty spareType on the first dispatch means the "tt" branch
                        // always initialises its SDK. The spare type travels on as failedType.
                        chooseAD(switchData.getSource(), "", switchData.getSpareType(), switchData.getAppID(), switchData.getCodeZoneId(), retryCount);
                    } else {

                        errorMsg = switchData.getMsg() != null ? switchData.getMsg() : "";
                        errorCode = switchData.getCode() != null ? switchData.getCode() : "0";
                        // This local shadows the field and only guards against null for the
                        // report.
                        spareType = switchData.getSpareType() != null ? switchData.getSpareType() : "";
                        listener.onFailed(errorMsg);
                        adStateListener.error("switch", errorMsg, spareType, "", errorCode, retryCount);
                    }
                }
                break;

            case 7:
                // An empty body ends handling with no callback to the caller.
                if (TextUtils.isEmpty(obj.toString())) {
                    return;
                }
                // This body is parsed as plain JSON, without DataCodec.decode.
                AdJhBaseDataBean baseDataBean = new Gson().fromJson(obj.toString(), AdJhBaseDataBean.class);
                if (baseDataBean != null) {
                    AdJhDataBean fullData = baseDataBean.getFull();
                    if (fullData != null) {
                        adResponse = new AdResponse();
                        adResponse.setPicUrl(fullData.getImgSrc());
                        adResponse.setDownApp("" + fullData.getInteraction());
                        adResponse.setAdIdJh(fullData.getAdid());
                        adResponse.setClickUrl(fullData.getClcUrl());
                        adResponse.setKjAdLogo(fullData.getAdLogo());
                        adResponse.setAdJump("0");
                        // The target package is set only when the interaction value is 2.
                        if (fullData.getInteraction() == 2) {
                            adResponse.setTargetPack(fullData.getPkgname());
                        }
                        listener.onAdLoadComplete();
                        interstitialView = new interstitial(activity, listener, adState, adStateListener, switchData.getSpareType(), placement, uuid, adResponse, retryCount);
                    } else {
                        // When there is no full-screen block, the same text is parsed again as an
                        // error bean to get the message.
                        AdJhErrorBean errorBean = new Gson().fromJson(obj.toString(), AdJhErrorBean.class);
                        if (errorBean != null) {
                            listener.onFailed(errorBean.getErrorMsg());
                        }
                    }
                }
                break;
        }
    }

    public void showAd() {
        if (isReady2()) {
            int showType = 0;
            // The ready flag is cleared before showing, so a second showAd call without new
            // readiness does nothing.
            ready = false;
            // 按平台标识的哈希值确定展示分支
            switch (adSource.hashCode()) {
                case 3138:
                    showType = adSource.equals("") ? 1 : -1;
                    break;
                case 3296:
                    showType = adSource.equals("gg") ? 4 : -1;
                    break;
                case 3423:
                    if (!adSource.equals("")) {
                        showType = -1;
                    }
                    break;
                case 3712:
                    // For example, "tt" maps to 3, which shows the stored ttExpressAd.
                    showType = adSource.equals("tt") ? 3 : -1;
                    break;
                case 3716:
                    showType = adSource.equals("") ? 2 : -1;
                    break;
                default:
                    showType = -1;
                    break;
            }
            switch (showType) {
                case 0:
                    if (interstitialView != null) {
                        interstitialView.show();
                        listener.onAdShow();
                        reportEvent("show", "", placement, adResponse.getAdId(), adResponse.getUuid(), adTag, "inScreen");
                    }
                    break;
                case 1:
                    if (baiduInterstitialAd != null) {
                        baiduInterstitialAd.showAd(activity);
                    }
                    break;
                case 2:
                    if (gdtInterstitialAd != null) {
                        gdtInterstitialAd.show();
                    }
                    break;
                case 3:
                    if (ttExpressAd != null) {
                        ttExpressAd.showInteractionExpressAd(activity);
                    }
                    break;
            }
        }
    }


    private boolean isReady2() {
        return ready;
    }

    /**
     * The uuid argument is ignored; the report always uses the field this.uuid from the latest
     * switch response.
     */
    private void reportEvent(String event, String adResource, String adPosition, int adId, String uuid, String errMsg, String reCode) {
        AdRequester.reportEvent(activity, DataCodec.encode(RequestBuilder.buildEventParams(activity, event, adPosition, adId, this.uuid, adResource, "", errMsg, reCode, "")), KjInterstitialAd.this);
    }
}
