/*
 * Loads one draw-style ad for a slot. loadDrawModelAd first applies a stored show-interval gate
 * and then sends an encoded switch request. The switch reply, request type 1, supplies a source,
 * app id and code id, which chooseAD passes to a platform loader. Each loader receives the
 * caller's DrawModelListener and an internal NativeListener, whose show, click and error callbacks
 * become encoded event or error reports tagged with the slot's zone id and the current uuid. This
 * instance is the ReqCallBack for the switch request and for those reports.
 */
package com.bravonor.adsdk.Tools;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.Gson;
import com.bravonor.adsdk.Interface.DrawModelListener;
import com.bravonor.adsdk.Interface.NativeListener;
import com.bravonor.adsdk.KSAd.KsDrawModelAd;
import com.bravonor.adsdk.TTAd.TtDrawModelAd;
import com.bravonor.adsdk.Utils.DataCodec;
import com.bravonor.adsdk.Utils.IntervalChecker;
import com.bravonor.adsdk.Utils.PrefsHelper;
import com.bravonor.adsdk.Utils.RequestBuilder;
import com.bravonor.adsdk.api.Interface.ReqCallBack;
import com.bravonor.adsdk.bean.DrawSlot;
import com.bravonor.adsdk.bean.SwitchData;
import com.bravonor.adsdk.center.AdCenter;
import com.bravonor.adsdk.request.AdRequester;

import java.util.UUID;

public class BravonorDrawModelAd implements ReqCallBack {

    private Activity activity;
    private DrawModelListener listener;
    private NativeListener nativeListener;
    /**
     * Request id copied into every event and error report. It stays null until a switch reply or a
     * switch failure sets it.
     */
    private String uuid;
    private DrawSlot slot;

    public BravonorDrawModelAd(Activity activity, DrawSlot slot, DrawModelListener listener) {
        // The show and click callbacks read slot through the captured constructor argument, while
        // error reads the field; both refer to the same DrawSlot once the constructor has
        // finished.
        nativeListener = new NativeListener() {
            @Override
            public void show(String type, int position, String source, String sdkAdId, String outadId, String creativeId, String appId) {
                sendEvent("show", type, slot.getAdZoneId(), position, source, sdkAdId, outadId, creativeId, appId);
            }

            @Override
            public void click(String type, int position, String source, String sdkAdId, String outadId, String creativeId, String appId) {
                sendEvent("click", type, slot.getAdZoneId(), position, source, sdkAdId, outadId, creativeId, appId);
            }

            @Override
            public void error(String adtype, String txt, String adzoneids, String code) {
                //插入云端日志
                AdRequester.reportError(BravonorDrawModelAd.this.activity, DataCodec.encode(RequestBuilder.buildErrorRequest(BravonorDrawModelAd.this.activity, "exception",
                        BravonorDrawModelAd.this.slot.getAdZoneId(), adtype, txt, adzoneids, code, uuid, 0)), BravonorDrawModelAd.this);
            }
        };
        this.activity = activity;
        this.slot = slot;
        this.listener = listener;

    }

    /**
     * Only "tt" and one other source string have a branch here; any other source does nothing, so
     * the caller gets no callback. The loader object created in each branch is not kept by this
     * class.
     */
    public void chooseAD(String source, String appID, String codeId) {
        if ("tt".equals(source)) {
            PrefsHelper.putString(activity, "", appID);
            PrefsHelper.putString(activity, "", codeId);
            // TTAdSdk is initialised with AdCenter's config for this app id before the loader is
            // constructed.
            TTAdSdk.init(activity, AdCenter.getInstance(activity).buildConfig(activity, appID));
            new TtDrawModelAd(activity, codeId, slot, listener, nativeListener);
        } else if ("".equals(source)) {
            AdCenter.getInstance(activity).initKSSDK(activity, appID);
            new KsDrawModelAd(activity, codeId, slot, listener, nativeListener);
        }
    }

    public void loadDrawModelAd() {
        //广告间隔
        long lastShowTime = PrefsHelper.getLong(activity, "lastVideoShowTime");
        int adIntervalTime;
        // The interval key is read twice; a stored 0 falls back to 30, so stored 0 gives 30 and
        // stored 45 gives 45.
        if (PrefsHelper.getInt(activity, "") == 0) {
            adIntervalTime = 30;
        } else {
            adIntervalTime = PrefsHelper.getInt(activity, "");
        }

//            判断是否在广告间隔之内，广告间隔已过，才会刷新广告
        boolean elapsedFlag = IntervalChecker.isElapsed(lastShowTime, System.currentTimeMillis(), adIntervalTime);
        // If the interval has not passed, no request is sent and onError receives the interval as
        // text, for example "30".
        if (elapsedFlag) {
            //发起Switch请求，请求广告平台
            AdRequester.requestSwitch(activity, DataCodec.encode(RequestBuilder.buildSwitchRequest(activity, "switch", slot.getAdZoneId(), "NativeDraw")), this);
        } else {
            //广告间隔未过，调用失败回调
            listener.onError("" + adIntervalTime + "");
        }
    }


    @Override
    public void onReqFailed(int requestType, String msg) {
        // 1: switch request
        if (requestType == 1) {

            // Request types other than 1 are ignored. The uuid is renewed before the error report,
            // because that report reads it.
            Log.i("return", "switch_f:" + msg);
            uuid = UUID.randomUUID().toString().replaceAll("-", "");
            //插入云端日志
            nativeListener.error("switch", msg, "", "");
            listener.onError(msg);
        }
    }

    @Override
    public void onReqSuccess(int requestType, Object obj) {
        // 1: switch request
        if (requestType == 1) {
            SwitchData switchData;
            // Gson returns null for empty JSON, so an empty decoded reply ends here silently, with
            // no listener callback.
            String json = DataCodec.decode(obj.toString());
            switchData = new Gson().fromJson(json, SwitchData.class);
            if (switchData == null) {
                return;
            }

            // An empty uuid is replaced by a random 32-character hex id. A null uuid fails this
            // test and is stored as null.
            if ("".equals(switchData.getUuid())) {
                uuid = UUID.randomUUID().toString().replaceAll("-", "");
            } else {
                uuid = switchData.getUuid();
            }
            // Any code other than "200" is a failure; a null msg becomes "" and a null code
            // becomes "0" before the caller and the error report are told.
            if ("200".equals(switchData.getCode())) {
                chooseAD(switchData.getSource(), switchData.getAppID(), switchData.getCodeZoneId());

            } else {
                String msg = "";
                if (switchData.getMsg() != null)
                    msg = switchData.getMsg();
                String code = "0";
                if (switchData.getCode() != null)
                    code = switchData.getCode();
                //请求错误
                listener.onError(msg);
                //插入云端日志
                nativeListener.error("switch", msg, "", code);
            }
        }
    }

    /**
     * Encodes an event with the current uuid and posts it, with this instance handling the reply.
     */
    private void sendEvent(String eventName, String adPlatform, String adZoneId, int adId, String action, String query, String adName, String ext1, String ecpm) {
        AdRequester.postEvent(activity, DataCodec.encode(RequestBuilder.buildEventRequest(activity, eventName, adZoneId, adId, uuid, adPlatform, query, adName, ext1, ecpm)), this);
    }
}
