/*
 * Loads native template ads for a DrawSlot, sized by the slot's width, height and ad count.
 * requestAd applies a stored show-interval gate and sends a switch request. chooseAD reads the
 * reply's source: it either requests the ad list directly from the server or initialises a
 * platform SDK and hands the code id, size and count to a platform loader. Direct ad-list replies
 * are wrapped into NativeModelData items backed by BravonorNativeModelView, collected in adList
 * and given to the NativeModelListener. adWidth and adHeight are shared state that setAdSize,
 * chooseAD and adSize can overwrite before loaders and views read them.
 */
package com.bravonor.adsdk.Tools;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.Gson;
import com.bravonor.adsdk.BDAd.BdNativeModelAd;
import com.bravonor.adsdk.Interface.NativeListener;
import com.bravonor.adsdk.Interface.NativeModelListener;
import com.bravonor.adsdk.KSAd.KsNativeModelAd;
import com.bravonor.adsdk.TTAd.TtNativeModelAd;
import com.bravonor.adsdk.TXAd.TxNativeModelAd;
import com.bravonor.adsdk.Utils.DataCodec;
import com.bravonor.adsdk.Utils.IntervalChecker;
import com.bravonor.adsdk.Utils.PrefsHelper;
import com.bravonor.adsdk.Utils.RequestBuilder;
import com.bravonor.adsdk.api.Interface.ReqCallBack;
import com.bravonor.adsdk.bean.DrawSlot;
import com.bravonor.adsdk.bean.NativeData;
import com.bravonor.adsdk.bean.NativeElementData;
import com.bravonor.adsdk.bean.NativeModelData;
import com.bravonor.adsdk.bean.SwitchData;
import com.bravonor.adsdk.center.AdCenter;
import com.bravonor.adsdk.global.GlobalConstants;
import com.bravonor.adsdk.global.KJADSize;
import com.bravonor.adsdk.request.AdRequester;
import com.bravonor.adsdk.view.BravonorNativeModelView;
import com.qq.e.comm.managers.GDTADManager;

import java.util.ArrayList;
import java.util.UUID;

public class BravonorNativeModelAd implements ReqCallBack {

    /**
     * Holds NativeModelData items from direct ad-list replies. It is cleared by requestDirectAd
     * and requestJhAd, and the same object is passed to reqSuccess.
     */
    private ArrayList adList = new ArrayList();
    private Activity activity;
    private String zoneId;
    private SwitchData switchData;
    private NativeModelListener listener;
    private NativeListener nativeListener;
    private String uuid;

    private Integer adNum= 0;
    /**
     * A width of -1 or a height of -2 is a placeholder that chooseAD and adSize replace with a
     * concrete size.
     */
    int adWidth=0;
    int  adHeight=0;


    private long requestStartTime;
    public BravonorNativeModelAd(Activity activity, DrawSlot slot, NativeModelListener listener) {


        // zoneId and uuid are read when a callback fires, not when this listener is built, so they
        // reflect the latest values.
        nativeListener = new NativeListener() {

            @Override
            public void show(String type, int position, String source, String sdkAdId, String outadId, String creativeId, String appId) {

                sendEvent("show", type, zoneId, position, source, sdkAdId, outadId, creativeId, appId);
            }

            @Override
            public void click(String type, int position, String source, String sdkAdId, String outadId, String creativeId, String appId) {

                sendEvent("click", type, zoneId, position, source, sdkAdId, outadId, creativeId, appId);
            }

            @Override
            public void error(String adtype, String txt, String adzoneids, String code) {
                AdRequester.reportError(activity, DataCodec.encode(RequestBuilder.buildErrorRequest(activity, "exception",
                        zoneId, adtype, txt, adzoneids, code, uuid, 0)), BravonorNativeModelAd.this);
            }
        };

        this.activity = activity;
        this.zoneId = slot.getAdZoneId();
        this.listener = listener;
        // The slot must carry a non-null KJADSize; its width and height may be the placeholders -1
        // and -2.
        this.adWidth = slot.getKjadSize().getWidth();
        this.adHeight = slot.getKjadSize().getHeight();
        this.adNum = slot.getAdNum();

    }

    /**
     * Takes effect only if called before the switch reply reaches chooseAD, because the loaders
     * and views read the fields at that point.
     */
    public void setAdSize(KJADSize kjadSize) {
        this.adWidth = kjadSize.getWidth();
        this.adHeight = kjadSize.getHeight();
    }

    /**
     * Sources are tested in order, and only the first matching branch runs.
     */
    public void chooseAD(String source, String flag, String knsk, String appID, String codeId, int adnum,String adSize) {

        if ("".equals(source)) {
            // Sizes are resolved before the ad-list request, so the views built from its reply get
            // concrete dimensions.
            adSize(adSize,source);
            requestDirectAd();
        } else if ("".equals(source)) {
            PrefsHelper.putString(activity, "", appID);
            PrefsHelper.putString(activity, "", codeId);
            new BdNativeModelAd(activity, codeId, appID, listener, nativeListener);

        } else if ("".equals(source)) {

            adSize(adSize,source);
            PrefsHelper.putString(activity, "", appID);
            PrefsHelper.putString(activity, "", codeId);
            // The GDTADManager init runs only when flag is non-empty.
            if (!flag.equals("")) {
                GDTADManager.getInstance().initWith(activity, appID);
            }
            new TxNativeModelAd(activity, listener, nativeListener, appID, codeId, adWidth, adHeight, adNum);
        } else if ("tt".equals(source)) {
            // For "tt", a placeholder size of (-1, -2) becomes (360, 0) before SDK init; concrete
            // sizes pass through unchanged.
            if (adHeight==-2){
                adHeight=0;
            }
            if (adWidth==-1){
                adWidth=360;
            }
            TTAdSdk.init(activity, AdCenter.getInstance(activity).buildConfig(activity, appID));
            new TtNativeModelAd(activity, codeId, listener, nativeListener,adWidth,adHeight,adNum);
        }else if ("".equals(source)){
            AdCenter.getInstance(activity).initKSSDK(activity,appID);
            new KsNativeModelAd(activity, codeId, listener,nativeListener,adNum);
        }
    }

    @Override
    public void onReqFailed(int requestType, String msg) {

        // 0: ad list request, 1: switch request
        switch (requestType) {
            // A failed ad-list request is logged, reported and passed to reqError. Other request
            // types are ignored.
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
                listener.reqError(msg);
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
                json = DataCodec.decode(obj.toString());
                nativeData = new Gson().fromJson(json, NativeData.class);
                // A null parse result returns with no callback to the caller.
                if (nativeData == null) {
                    return;
                }

                if ("200".equals(nativeData.getCode())) {

                    // A "200" reply with no elements is treated as a failure: the caller gets "ad
                    // is null", and the report carries the zone id.
                    if (nativeData.getBeanList().isEmpty()) {
                        listener.reqError("ad is null");
                        nativeListener.error("getAD", "ad is null", zoneId, "");
                        return;
                    }

                    for (NativeElementData nativeElementData : nativeData.getBeanList()) {
                        BravonorNativeModelView nativeModelView = new BravonorNativeModelView(activity, nativeElementData);
                        // One random id is shared by the view and its NativeModelData, so events
                        // from the view can be matched to the data item.
                        String nativeUuid=UUID.randomUUID().toString().replaceAll("-", "");
                        nativeModelView.setNativeUuid(nativeUuid);

                        // Uses the sizes after any resolution by adSize or setAdSize.
                        nativeModelView.setAdSize(adWidth, adHeight);
                        nativeModelView.setLinstener(nativeListener);
                        NativeModelData nativeModelData = new NativeModelData(nativeModelView);
                        nativeModelData.setNativeUuid(nativeUuid);
                        nativeModelData.setSwitchAd("");
                        nativeModelData.setNativeResponse(nativeElementData);
                        nativeModelData.setNativeListener(nativeListener);
                        adList.add(nativeModelData);
                    }
                    Log.i("interface_time", "Native_Model_AD_KJ_get：" + (System.currentTimeMillis() - requestStartTime));
                    // Hands over adList itself, which also holds items from earlier replies unless
                    // a clear ran in between.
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
                } break;
            }
            case 1:{
                Log.i("interface_time", "Native_Model_AD_switch：" + (System.currentTimeMillis() - requestStartTime));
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


                    // The code scale arrives as a "w:h" string such as "16:9", which adSize uses
                    // to derive the height.
                    chooseAD(switchData.getSource(), "", switchData.getSpareType(), switchData.getAppID(), switchData.getCodeZoneId(), Integer.valueOf(switchData.getAdNum()),switchData.getCodeScale());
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
                }  break;
            }

        }

    }

    //发起switch请求
    public void requestAd() {

        //广告间隔
        long lastShowTime = PrefsHelper.getLong(activity, "lastVideoShowTime");
        int adIntervalTime;
        // The key is read twice, and a stored 0 falls back to 30.
        if (PrefsHelper.getInt(activity, "") == 0) {
            adIntervalTime = 30;
        } else {
            adIntervalTime = PrefsHelper.getInt(activity, "");
        }

        //判断是否在广告间隔之内，广告间隔已过，才会刷新广告
        boolean elapsedFlag = IntervalChecker.isElapsed(lastShowTime, System.currentTimeMillis(), adIntervalTime);
        // requestStartTime is set only when the request is actually sent. Otherwise reqError
        // receives the interval as text, for example "30".
        if (elapsedFlag) {
            //发起Switch请求，请求广告平台
            requestStartTime = System.currentTimeMillis();
            AdRequester.requestSwitch(activity, DataCodec.encode(RequestBuilder.buildSwitchRequest(activity, "switch", zoneId, "")), this);
        } else {
            //广告间隔未过，调用失败回调
            listener.reqError("" + adIntervalTime + "");
        }
    }


    //直接请求广告列表
    private void requestDirectAd() {
        adList.clear();
        requestStartTime = System.currentTimeMillis();
        AdRequester.requestAds(activity, DataCodec.encode(RequestBuilder.buildAdRequest(activity, "", zoneId)), this);
    }

    //聚合请求
    public void requestJhAd() {
        // Clears the list and starts the timer, then sends the request with the zone id and
        // GlobalConstants.JH_APPID; the reply comes back to this instance.
        adList.clear();
        requestStartTime = System.currentTimeMillis();
        AdRequester.requestJh(zoneId, GlobalConstants.JH_APPID, activity, this);

    }

    /**
     * Encodes an event with the current uuid and posts it; the reply returns to this instance's
     * callbacks.
     */
    private void sendEvent(String eventName, String adPlatform, String adZoneId, int adId, String action, String query, String adName, String ext1, String ecpm) {
        AdRequester.postEvent(activity, DataCodec.encode(RequestBuilder.buildEventRequest(activity, eventName, adZoneId, adId, uuid, adPlatform, query, adName, ext1, ecpm)), this);
    }

    /**
     * Replaces the placeholders. A width of -1 becomes GlobalConstants.Width. A height of -2 is
     * derived from GlobalConstants.Width, not from adWidth, using the "w:h" ratio. Example: Width
     * 1080 and "16:9" give a scale of about 1.778 and a height of (int)(1080/1.778), which is 607.
     */
    private void adSize(String size, String source) {
        if (adWidth==-1){
            adWidth=GlobalConstants.Width;
        }
        if (adHeight == -2) {
                 // size must be non-null here, and each side must parse as a float; a string
                 // without exactly two parts leaves the height at -2.
                 String[] cmScale =size.split(":");
               if ("".equals(source)){
                    adHeight = -2;
               }else if (cmScale.length==2){
                  float  scale=Float.valueOf(cmScale[0]) /Float.valueOf(cmScale[1]);
                   adHeight = (int)(GlobalConstants.Width/scale);
               }
            }
    }

}
