/*
 * Fetches a list of native ads for a zone in two steps. requestAd sends an encoded switch request
 * (type 1). chooseAD then uses the reply either to request the ad list from the server directly
 * (type 0) or to hand loading to TtNativeAd. Replies to both request types return to this
 * instance, which decodes them, sets the shared uuid and reports to the caller's NativeAdListener.
 * An internal NativeListener, also attached to each returned ad element and given to TtNativeAd,
 * turns show, click and error callbacks into encoded event and error reports that carry that uuid.
 */
package com.bravonor.adsdk.Tools;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.Gson;
import com.bravonor.adsdk.Interface.NativeAdListener;
import com.bravonor.adsdk.Interface.NativeListener;
import com.bravonor.adsdk.TTAd.TtNativeAd;
import com.bravonor.adsdk.Utils.DataCodec;
import com.bravonor.adsdk.Utils.RequestBuilder;
import com.bravonor.adsdk.api.Interface.ReqCallBack;
import com.bravonor.adsdk.bean.NativeData;
import com.bravonor.adsdk.bean.NativeElementData;
import com.bravonor.adsdk.bean.SwitchData;
import com.bravonor.adsdk.center.AdCenter;
import com.bravonor.adsdk.request.AdRequester;

import java.util.ArrayList;
import java.util.UUID;

public class BravonorNativeAd implements ReqCallBack {

    /**
     * Set when a switch or ad-list request starts; used only for the timing logs.
     */
    private long requestStartTime;
    /**
     * Holds the elements from ad-list replies. It is cleared only in requestDirectAd, and this
     * same list object is what reqSuccess hands the caller.
     */
    private ArrayList<NativeElementData> adList = new ArrayList<>();

    private String uuid;
    private Activity activity;
    private String zoneId;
    private SwitchData switchData;
    private NativeAdListener listener;

    private NativeListener nativeListener;

    public BravonorNativeAd(Activity activity, String zoneId, NativeAdListener listener) {
        nativeListener = new NativeListener() {
            @Override
            public void show(String type, int position, String source, String sdkAdId, String outadId, String creativeId, String appId) {

                // The platform is fixed to "tt", and sdkAdId is sent as "" whatever the callback
                // received.
                sendEvent("show", "tt", zoneId, position, source, "", outadId, creativeId, appId);
            }

            @Override
            public void click(String type, int position, String source, String sdkAdId, String outadId, String creativeId, String appId) {

                // Click events always carry position 0 and "0" in the source slot; only the
                // outadId, creativeId and appId values are taken from the callback.
                sendEvent("click", "tt", zoneId, 0, "0", "", outadId, creativeId, appId);
            }

            @Override
            public void error(String adtype, String txt, String adzoneids, String code) {
                // The error report uses the zone id captured at construction and whatever uuid is
                // current when the callback fires.
                AdRequester.reportError(activity, DataCodec.encode(RequestBuilder.buildErrorRequest(activity, "exception",
                        zoneId, adtype, txt, adzoneids, code, uuid, 0)), BravonorNativeAd.this);
            }

        };
        this.activity = activity;
        this.zoneId = zoneId;
        this.listener = listener;
    }


    /**
     * An empty source sends the direct ad-list request, while "tt" initialises TTAdSdk before
     * creating TtNativeAd. Any other source does nothing.
     */
    public void chooseAD(String source, String flag, String knsk, String appID, String codeId) {
        if ("".equals(source)) {
            requestDirectAd();
        } else if (!"".equals(source) && "tt".equals(source)) {
            TTAdSdk.init(activity, AdCenter.getInstance(activity).buildConfig(activity, appID));
            new TtNativeAd(activity, codeId, listener, nativeListener);
        }

    }

    @Override
    public void onReqFailed(int requestType, String msg) {

        // Runs for every failed request type, ahead of the switch below.
        listener.reqError(msg);

        // 0: ad list request, 1: switch request
        switch (requestType) {
            // A failed ad-list request is logged and reported, and reqError is then called a
            // second time.
            case 0: {
                Log.i("return", "get_f:" + msg);
                //插入云端日志
                nativeListener.error("getAD", msg, "", "");
                listener.reqError(msg);
                break;
            }
            case 1: {
                Log.i("return", "switch_f:" + msg);
                // The uuid is renewed before the report, because the error callback reads it.
                uuid = UUID.randomUUID().toString().replaceAll("-", "");
                //插入云端日志
                nativeListener.error("switch", msg, "", "");
                break;
            }

        }
    }

    @Override
    public void onReqSuccess(int requestType, Object obj) {

        NativeData nativeData;
        String json;
        // 0: ad list request, 1: switch request
        switch (requestType) {
            case 0: {
                // A reply that Gson parses to null returns with no callback to the caller.
                json = DataCodec.decode(obj.toString());
                nativeData = new Gson().fromJson(json, NativeData.class);
                if (nativeData == null) {
                    return;
                }

                if ("200".equals(nativeData.getCode())) {

                    // The elements are appended before the loop; because the list holds the same
                    // objects, the listener, uuid and switch value set below also reach the
                    // entries in adList.
                    adList.addAll(nativeData.getBeanList());

                    for (NativeElementData nativeElementData : nativeData.getBeanList()) {
                        nativeElementData.setNativeListener(nativeListener);
                        // Each element gets its own random 32-character id, separate from the
                        // request uuid used in events.
                        nativeElementData.setNativeUuid(UUID.randomUUID().toString().replaceAll("-", ""));
                        nativeElementData.setSwitch_xxl("");
                    }

                    // Logs the milliseconds since requestStartTime. On the direct path that time
                    // was reset in requestDirectAd, so only the ad-list request is measured.
                    Log.i("interface_time", "Native_AD_KJ_get：" + (System.currentTimeMillis() - requestStartTime));
                    // The caller receives the whole accumulated list, not only this reply's
                    // elements.
                    listener.reqSuccess(adList);
                } else {
                    // For a non-"200" code, a null msg becomes "" and a null code becomes "0".
                    String msg = "";
                    if (nativeData.getMsg() != null)
                        msg = nativeData.getMsg();
                    String code = "0";
                    if (nativeData.getCode() != null)
                        code = nativeData.getCode();
                    //请求错误
                    listener.reqError(msg);
                    //插入云端日志
                    nativeListener.error("getAD", msg, "", code);
                }
                break;
            }
            case 1: {
                Log.i("interface_time", "Native_AD_switch：" + (System.currentTimeMillis() - requestStartTime));
                json = DataCodec.decode(obj.toString());
                switchData = new Gson().fromJson(json, SwitchData.class);
                if (switchData == null) {
                    return;
                }

                // An empty uuid gets a random id; any other value, including null, is stored as it
                // is.
                if ("".equals(switchData.getUuid())) {
                    uuid = UUID.randomUUID().toString().replaceAll("-", "");
                } else {
                    uuid = switchData.getUuid();
                }
                if ("200".equals(switchData.getCode())) {


                    // The spare type is passed in the knsk position, and the flag is passed as "".
                    chooseAD(switchData.getSource(), "", switchData.getSpareType(), switchData.getAppID(), switchData.getCodeZoneId());
                } else {
                    String msg = "";
                    if (switchData.getMsg() != null)
                        msg = switchData.getMsg();
                    String code = "0";
                    if (switchData.getCode() != null)
                        code = switchData.getCode();
                    //请求错误
                    listener.reqError(msg);
                    //插入云端日志
                    nativeListener.error("switch", msg, "", code);
                }
                break;
            }

        }

    }

    //发起switch请求
    public void requestAd() {

        // Marks the start for the switch timing log; this method sends the request with no
        // interval check.
        requestStartTime = System.currentTimeMillis();
        AdRequester.requestSwitch(activity, DataCodec.encode(RequestBuilder.buildSwitchRequest(activity, "switch",
                zoneId, "")), this);

    }


    //直接请求广告列表
    private void requestDirectAd() {
        requestStartTime = System.currentTimeMillis();
        // Clearing first means the next reqSuccess lists only the elements of this ad-list reply.
        adList.clear();
        AdRequester.requestAds(activity, DataCodec.encode(RequestBuilder.buildAdRequest(activity, "", zoneId)), this);
    }

    /**
     * Encodes an event with the current uuid and posts it; the reply returns to
     * onReqFailed/onReqSuccess here.
     */
    private void sendEvent(String eventName, String adPlatform, String adZoneId, int adId, String action, String query, String adName, String ext1, String ecpm) {
        AdRequester.postEvent(activity, DataCodec.encode(RequestBuilder.buildEventRequest(activity, eventName, adZoneId, adId, uuid, adPlatform, query, adName, ext1, ecpm)), this);
    }
}
