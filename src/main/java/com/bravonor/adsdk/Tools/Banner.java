/*
 * Runs the banner request flow for one ad zone and acts as the ReqCallBack for every network call
 * it makes. The constructor checks how long it has been since a video was last shown, against a
 * stored interval, and then either requests the switch configuration or fails at once. A
 * successful switch response (request id 1) leads to chooseAD. chooseAD builds either the in-house
 * BannerAd, which requests ad content (id 0) only when the activity has focus and isViewCovered
 * passes, or one of three network banner classes. Show, click and error events from all of them
 * come back through stateListener, which reports them and may retry once with the switch's spare
 * app and zone. switchData, adResponse, uuid, spareType and retryCount are written by earlier
 * callbacks and read by later ones.
 */
package com.bravonor.adsdk.Tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.Gson;
import com.bravonor.adsdk.BDAd.BdBannerAd;
import com.bravonor.adsdk.Interface.AdStateListener;
import com.bravonor.adsdk.Interface.BannerAdListener;
import com.bravonor.adsdk.TTAd.TtBannerAd;
import com.bravonor.adsdk.TXAd.TxBannerAd;
import com.bravonor.adsdk.Utils.IntervalChecker;
import com.bravonor.adsdk.Utils.download;
import com.bravonor.adsdk.Utils.DataCodec;
import com.bravonor.adsdk.Utils.RequestBuilder;
import com.bravonor.adsdk.Utils.PrefsHelper;
import com.bravonor.adsdk.activity.AppActivity;
import com.bravonor.adsdk.api.Interface.ReqCallBack;
import com.bravonor.adsdk.bean.AdData;
import com.bravonor.adsdk.bean.AdJhBaseDataBean;
import com.bravonor.adsdk.bean.AdJhDataBean;
import com.bravonor.adsdk.bean.AdJhErrorBean;
import com.bravonor.adsdk.bean.AdResponse;
import com.bravonor.adsdk.bean.FileInfo;
import com.bravonor.adsdk.bean.SwitchData;
import com.bravonor.adsdk.net.AdRequester;
import com.bravonor.adsdk.center.AdCenter;
import com.qq.e.comm.managers.GDTADManager;

import java.util.UUID;

public class Banner implements ReqCallBack {

    private Activity activity;
    private BannerAdListener listener;
    private String adZoneId;
    private BannerAd bannerAd;
    private AdResponse adResponse;
    private SwitchData switchData;
    private String spareType;
    private String uuid;
    /**
     * Starts at 1, is reset to 1 before each switch request, grows by one for each fallback, and
     * is sent as the error count in exception reports.
     */
    private int retryCount = 1;

    public Banner(Activity activity, String adZoneId, BannerAdListener listener) {
        this.activity = activity;
        this.adZoneId = adZoneId;
        this.listener = listener;
        bannerAdSwitch();
    }

    public void bannerAdSwitch() {
        long videoLastShowTime = PrefsHelper.getLong(activity, "lastVideoShowTime");
        int showInterval = 0;
        // A stored value of 0 is replaced by 30; any other stored value is used as it is.
        if (PrefsHelper.getInt(activity, "") == 0) {
            showInterval = 30;
        } else {
            showInterval = PrefsHelper.getInt(activity, "");
        }
        boolean isInterval = IntervalChecker.isIntervalPassed(videoLastShowTime, System.currentTimeMillis(), showInterval);
        if (isInterval) {
            retryCount = 1;
            AdRequester.requestSwitch(activity, DataCodec.encode(RequestBuilder.buildSwitchParams(activity, "switch", adZoneId, "banner")), this);
        } else {
            // When the interval has not passed, the failure message is just the interval number,
            // for example "30".
            listener.onFailed("" + showInterval + "");
        }
    }

    /**
     * source picks the ad network. preSource is the source of the previous attempt and is used
     * only to skip re-initialising an SDK. spareType is handed to the created ad, which reports
     * failure straight to the app only when it is empty.
     */
    public void chooseAD(String source, String preSource, String spareType, String spareAppID, String spareCodeZoneID, int errorTime) {
        if ("".equals(source)) {
            if (!activity.isFinishing()){
                bannerAd = new BannerAd(activity, adZoneId, spareType, listener,errorTime);
                bannerAd.setBannerListener(stateListener);
                listener.AdView(bannerAd);
                // Content is requested only when the activity has window focus and isViewCovered
                // returns true; otherwise handler checks again every 2000 ms until both hold.
                if (activity.hasWindowFocus() && (isViewCovered(bannerAd))) {
                    requestAd();
                } else {
                    handler.sendEmptyMessageDelayed(0, 2000);
                }
            }
        } else if ("".equals(source)) {
            PrefsHelper.putString(activity, "", spareAppID);
            PrefsHelper.putString(activity, "", spareCodeZoneID);
            new BdBannerAd(activity, spareCodeZoneID, spareAppID, spareType, listener, stateListener,errorTime);
        } else if("".equals(source)){
            PrefsHelper.putString(activity, "", spareAppID);
            PrefsHelper.putString(activity, "", spareCodeZoneID);
            // GDTADManager is initialised only when the previous attempt used a different source.
            if (!preSource.equals("")) {
                GDTADManager.getInstance().initWith(activity, spareAppID);
            }
            new TxBannerAd(activity, spareAppID, spareCodeZoneID, spareType, listener, stateListener,errorTime);
        }else if("tt".equals(source)) {
            // TTAdSdk.init is skipped when the previous attempt was already "tt", so a fallback
            // within the same network does not initialise it twice.
            if (!preSource.equals("tt")) {
                TTAdSdk.init(activity, AdCenter.getInstance(activity).buildConfig(activity, spareAppID));
            }
            new TtBannerAd(activity, spareCodeZoneID, spareType, listener, stateListener,errorTime);
        }
    }

    /**
     * True only when the whole measured height is inside the local visible rect; for example, a
     * 100 px view with 60 px on screen returns false.
     */
    public boolean getVisible(View view) {
        Rect rect = new Rect();
        boolean localVisibleRect = view.getLocalVisibleRect(rect);
        return localVisibleRect && rect.height() >= view.getMeasuredHeight();
    }

    /**
     * The handler's polling loop stops once the activity is destroyed, because no further delayed
     * message is queued after that.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (!activity.isDestroyed()) {
                    Log.i("state_banner", "show3" + isViewCovered(bannerAd));
                    if (activity.hasWindowFocus() && (isViewCovered(bannerAd))) {
                        Log.i("state_banner", "show4");
                        requestAd();
                    } else {
                        handler.sendEmptyMessageDelayed(0, 2000);
                    }
                }
            }
        }
    };

    private void requestAd() {
        AdRequester.requestAd(activity, DataCodec.encode(RequestBuilder.buildAdParams(activity, "banner", adZoneId)), this);
    }

    /**
     * Walks up the parent chain. At each level, for every sibling placed after the current view,
     * it checks whether the banner's global visible height reaches its measured height. It returns
     * true if that check held at least once, and false when there are no later siblings at any
     * level.
     */
    public boolean isViewCovered(final View view) {
        View currentView = view;
        Rect currentViewRect = new Rect();
        boolean partVisible = false;
        // 逐级向上遍历父控件，检查排在当前控件之后的兄弟控件
        while (currentView.getParent() instanceof ViewGroup) {
            ViewGroup currentParent = (ViewGroup) currentView.getParent();
            int start = indexOfChild(currentView, currentParent) + 1; // 所查找的开始位置
            for (int i = start; i < currentParent.getChildCount(); i++) {
                Rect viewRect = new Rect();
                view.getGlobalVisibleRect(viewRect);
                View otherView = currentParent.getChildAt(i);
                Rect otherViewRect = new Rect();
                otherView.getGlobalVisibleRect(otherViewRect);
                if (viewRect.height() >= view.getMeasuredHeight()) {
                    partVisible = true;
                }
            }
            currentView = currentParent;
        }
        return partVisible;
    }

    /**
     * Returns the child's index, or getChildCount() when the child is absent. In that case start
     * goes past the last index and the caller's loop does nothing.
     */
    private int indexOfChild(View child, ViewGroup parent) {
        int i = 0;
        while (i < parent.getChildCount()) {
            if (parent.getChildAt(i) == child)
                return i;
            i++;
        }
        return i;
    }

    @Override
    public void onReqFailed(int which_request, String msg) {
        // Request id 0 is ad content and 1 is the switch; any other id is ignored here.
        switch (which_request) {
            case 0:
                if (switchData != null) {
                    // A content failure is reported only when switch data exists, and it passes
                    // the switch's spare type so stateListener.error can fall back.
                    stateListener.error("getAD", msg, switchData.getSpareType(), "", switchData.getCode(),retryCount);
                }
                break;
            case 1:
                Log.i("return", "switch_f:" + msg);
                // A new uuid is made so the exception report carries an id even though no switch
                // response arrived.
                uuid = UUID.randomUUID().toString().replaceAll("-", "");
                stateListener.error("switch", msg,"","","",retryCount);
                listener.onFailed(msg);
                break;
        }
    }

    @Override
    public void onReqSuccess(int which_request, Object object) {
        String errorMsg = "";
        String errorCode = "0";
        String spareType = "";
        switch (which_request) {
            case 0:
                // Responses 0 and 1 are decoded with DataCodec before Gson parses them; response 7
                // is parsed as plain JSON.
                AdData bannerAdData = new Gson().fromJson(DataCodec.decode(object.toString()), AdData.class);
                if (bannerAdData != null) {
                    if ("200".equals(bannerAdData.getCode())) {
                        // Only the first bean is used; setAdResponse starts the image load.
                        adResponse = bannerAdData.getBeanList().get(0);
                        bannerAd.setAdResponse(adResponse);
                    } else {
                        errorMsg = bannerAdData.getMsg() != null ? bannerAdData.getMsg() : "";
                        errorCode = bannerAdData.getCode() != null ? bannerAdData.getCode() : "0";
                        // Reads the field set from the switch response, not the local variable of
                        // the same name.
                        if ("".equals(this.spareType)) {
                            listener.onFailed(errorMsg);
                        }
                        stateListener.error("getAD", errorMsg, this.spareType,"",errorCode,retryCount);
                    }
                }
                break;
            case 1:
                switchData = new Gson().fromJson(DataCodec.decode(object.toString()), SwitchData.class);
                if (switchData != null) {
                    // An empty server uuid is replaced by a random 32-character hex string (a UUID
                    // without dashes).
                    if ("".equals(switchData.getUuid())) {
                        uuid = UUID.randomUUID().toString().replaceAll("-", "");
                    } else {
                        uuid = switchData.getUuid();
                    }
                    this.spareType = switchData.getSpareType();

                    if ("200".equals(switchData.getCode())) {
                        // preSource is empty on the first attempt, so chooseAD always initialises
                        // the SDK it selects.
                        chooseAD(switchData.getSource(), "", this.spareType, switchData.getAppID(), switchData.getCodeZoneId(), retryCount);
                    } else {
                        errorMsg = switchData.getMsg() != null ? switchData.getMsg() : "";
                        errorCode = switchData.getCode() != null ? switchData.getCode() : "0";
                        spareType = switchData.getSpareType() != null ? switchData.getSpareType() : "";
                        listener.onFailed(errorMsg);
                        stateListener.error("switch", errorMsg, spareType,"",errorCode,retryCount);
                    }
                }
                break;
            case 7:
                if (TextUtils.isEmpty(object.toString())) {
                    return;
                }
                AdJhBaseDataBean dataBean = new Gson().fromJson(object.toString(), AdJhBaseDataBean.class);
                if (dataBean != null) {
                    AdJhDataBean data = dataBean.getFull();
                    if (data != null) {
                        adResponse = new AdResponse();
                        adResponse.setPicUrl(data.getImgSrc());
                        adResponse.setDownApp("" + data.getInteraction());
                        adResponse.setAdIdJh(data.getAdid());
                        adResponse.setClickUrl(data.getClcUrl());
                        adResponse.setKjAdLogo(data.getAdLogo());

                        adResponse.setAdJump("0");
                        // The target package is copied only when interaction equals 2.
                        if (data.getInteraction() == 2) {
                            adResponse.setTargetPack(data.getPkgname());
                        }
                        bannerAd.setAdResponse(adResponse);

                    } else {
                        // When there is no "full" object, the same JSON is parsed again as an
                        // error bean to get its message.
                        AdJhErrorBean adJhErrorBean = new Gson().fromJson(object.toString(), AdJhErrorBean.class);
                        if (adJhErrorBean != null) {
                            listener.onFailed(adJhErrorBean.getErrorMsg());
                        }
                    }
                }

                break;
        }

    }

    /**
     * Encodes the event together with the current uuid and sends it with this Banner as the
     * callback, so any reply arrives in onReqSuccess or onReqFailed under its own request id.
     */
    private void reportEvent(String action, String spareType, String zoneID, int id, String type, String fileUrl, String md5) {
        AdRequester.reportEvent(activity, DataCodec.encode(RequestBuilder.buildEventParams(activity, action, zoneID, id, uuid, spareType, "", fileUrl, md5, "")), Banner.this);
    }


    /**
     * Events with an empty spareType come from the in-house BannerAd and read adResponse; any
     * other spareType is reported with ad id 0 and an empty uuid.
     */
    private AdStateListener stateListener = new AdStateListener() {
        @Override
        public void click(String spareType, String fileUrl, String md5) {
            if (spareType != null) {
                if ("".equals(spareType)) {
                    reportEvent("click", "", adZoneId, adResponse.getAdId(), adResponse.getUuid(),fileUrl,md5);
                    // When downApp is "1" the app is downloaded; otherwise the click URL and title
                    // are opened in AppActivity.
                    if ("1".equals(adResponse.isDownApp())) {
                        FileInfo fileInfo = new FileInfo(adResponse.getAdId(), adResponse.getClickUrl(), adResponse.getAppName(), 0, 0, adResponse.getTargetPack());
                        download.down(activity, fileInfo);
                    } else {
                        Intent i = new Intent(activity, AppActivity.class);
                        i.putExtra("", adResponse.getClickUrl());
                        i.putExtra("", adResponse.getTitle());
                        activity.startActivity(i);
                    }

                } else {
                    reportEvent("click", spareType, adZoneId, 0, "",fileUrl,md5);
                }
            }
        }


        @Override
        public void show(String spareType, String fileUrl, String md5) {
            if (spareType != null) {
                if ("".equals(spareType)) {
                    Log.i("state_banner","show1" + isViewCovered(bannerAd));
                    Log.i("state_banner","show2");
                    reportEvent("show", "", adZoneId, adResponse.getAdId(), adResponse.getUuid(),fileUrl,md5);
                } else {
                    reportEvent("show", spareType, adZoneId, 0, "",fileUrl,md5);
                }

            }
        }

        @Override
        public void error(String spareType, String s, String switchSpareType, String spareAppID, String spareCodeZoneID, int errorTime) {
            // Every error is reported first. Then, if a switch response exists and this.spareType
            // is not empty, chooseAD retries: the new source is switchSpareType, preSource is the
            // failed spareType, the ids are the switch's spare app and zone ids, and errorTime is
            // raised by one, so a first failure at 1 retries at 2.
            AdRequester.reportException(activity, DataCodec.encode(RequestBuilder.buildExceptionParams(activity,"exception",adZoneId,spareType,s,spareAppID,spareCodeZoneID,uuid,errorTime)),Banner.this);
            if (switchData != null) {
                if (!"".equals(Banner.this.spareType)){
                    retryCount++;
                    chooseAD(switchSpareType, spareType, "", switchData.getSpareAppID(), switchData.getSpareCodeZoneId(), errorTime + 1);
                }
            }
            // Clearing the field after the first error means a failure from the fallback ad is
            // still reported but does not start another retry.
            Banner.this.spareType = "";
        }

    };

}
