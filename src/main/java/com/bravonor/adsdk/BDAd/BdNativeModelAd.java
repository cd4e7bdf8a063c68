/*
 * Requests Baidu feed ads and wraps each returned response in a FeedNativeView held by a
 * NativeModelData with a fresh id. The constructor calls loadAd, and the results arrive in
 * feedAdListener. Each wrapped item goes through registerView, so its exposure and click reach the
 * caller's NativeModelListener and nativeListener, tagged "bd" and "xxl" with that item's id. The
 * accumulated list is then delivered in one reqSuccess call.
 */
package com.bravonor.adsdk.BDAd;

import android.app.Activity;
import android.view.View;

import com.baidu.mobad.feeds.BaiduNativeManager;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;
import com.baidu.mobad.feeds.XAdNativeResponse;
import com.baidu.mobads.AdView;
import com.baidu.mobads.component.FeedNativeView;
import com.bravonor.adsdk.Interface.NativeListener;
import com.bravonor.adsdk.Interface.NativeModelListener;
import com.bravonor.adsdk.bean.NativeModelData;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BdNativeModelAd {
    private Activity mActivity;
    private String adZoneId;
    private String bdAppId;
    private NativeModelListener listener;
    private BaiduNativeManager baiduNativeManager;
    private NativeListener nativeListener;
    /**
     * Created in the constructor before loadAd runs, so onNativeLoad always has a list to add to.
     */
    private ArrayList beans;

    public BdNativeModelAd(Activity mActivity, String adZoneId, String bdAppId, NativeModelListener listener, NativeListener nativeListener) {
        beans = new ArrayList();
        this.mActivity = mActivity;
        this.adZoneId = adZoneId;
        this.bdAppId = bdAppId;
        this.listener = listener;
        this.nativeListener = nativeListener;
        loadAd();
    }

    private void loadAd() {
        AdView.setAppSid(mActivity, bdAppId);
        baiduNativeManager = new BaiduNativeManager(mActivity, adZoneId, true);

        baiduNativeManager.setCacheVideoOnlyWifi(false);
        RequestParameters parameters = new RequestParameters.Builder().downloadAppConfirmPolicy(1).build();
        baiduNativeManager.loadFeedAd(parameters, feedAdListener);
    }

    /**
     * Field initializers run before the constructor body, so this listener is already set when
     * loadAd passes it to loadFeedAd.
     */
    private BaiduNativeManager.FeedAdListener feedAdListener = new BaiduNativeManager.FeedAdListener() {
        @Override
        public void onNativeFail(NativeErrorCode nativeErrorCode) {
            // A failure is reported by the enum constant's name, not by a numeric code.
            listener.reqError(nativeErrorCode.name());
        }

        @Override
        public void onNativeLoad(List<NativeResponse> list) {

            // Each response must be an XAdNativeResponse for the cast in setAdData. Any other type
            // would throw a ClassCastException.
            for (int i = 0; i < list.size(); i++) {
                final FeedNativeView newAdView = new FeedNativeView(mActivity);
                final NativeResponse nativeResponse = list.get(i);
                //展示广告容器
                newAdView.setAdData((XAdNativeResponse) nativeResponse);
                // Clicking the container forwards to handleClick with the same view that was
                // registered for interaction.
                newAdView.setOnClickListener(new View.OnClickListener() {
                    //广告点击交互事件处理，比如用户点击展示的广告内容时
                    @Override
                    public void onClick(View v) {
                        //注册点击处理
                        nativeResponse.handleClick(newAdView);
                    }
                });
                NativeModelData nativeModelData = new NativeModelData(newAdView);
                // The id is a random UUID with its hyphens removed, so an id like
                // 123e4567-e89b-12d3-a456-426614174000 becomes 123e4567e89b12d3a456426614174000.
                // The 32 characters let the show and click reports name this exact item.
                nativeModelData.setNativeUuid(UUID.randomUUID().toString().replaceAll("-",""));
                //注册广告展示事件处理
                registerView(nativeResponse,nativeModelData);

                //添加到自定义广告模板的数据中
                beans.add(nativeModelData);
            }
            // This is called once after the loop, even when the SDK returns an empty list, in
            // which case the list passed is empty.
            listener.reqSuccess(beans);
        }

        @Override
        public void onVideoDownloadFailed() {
            // A failed video download also goes through reqError, with a fixed message instead of
            // an SDK code.
            listener.reqError("视频加载失败");
        }

        @Override
        public void onLpClosed() {

        }

        @Override
        public void onVideoDownloadSuccess() {
        }
    };

    /**
     * Binds the wrapper's view for SDK tracking. Both callbacks read the view and id from
     * modelData, so each report names the item that was exposed or clicked.
     */
    private void registerView(NativeResponse nativeResponse, final NativeModelData modelData) {

        nativeResponse.registerViewForInteraction(modelData.getView(), new NativeResponse.AdInteractionListener() {
            @Override
            public void onAdClick() {
                listener.onAdClick(modelData.getView());
                nativeListener.click("bd",0,"","",adZoneId,"xxl",modelData.getNativeUuid());
            }

            @Override
            public void onADExposed() {
                listener.onAdShow(modelData.getView());
                nativeListener.show("bd",0,"","",adZoneId,"xxl",modelData.getNativeUuid());
            }

            @Override
            public void onADStatusChanged() {
            }
        });
    }
}
