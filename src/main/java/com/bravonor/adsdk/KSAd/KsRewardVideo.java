/*
 * Loads one reward video from the kwad SDK as soon as it is constructed; there is no separate load
 * call. codeZoneId must parse as a long position id. A failed parse, an SDK error or an empty ad
 * list all go through failed(), which reports to the state listener and tells the app only when
 * spareType is empty. On success the first ad gets the shared interactionListener and is handed to
 * readyShow with type "ks". After that, playback events are forwarded to the listeners.
 */
package com.bravonor.adsdk.KSAd;

import android.app.Activity;
import android.text.TextUtils;

import com.bravonor.adsdk.Interface.RewardStateListener;
import com.bravonor.adsdk.Interface.RewardVideoADListener;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;

import java.util.List;

/**
 * 快手激励视频：构造时加载（快手的广告位 id 是数字），加载到就把广告交给 readyShow，
 * 由 KjRewardVideoAD.show() 展示。没有备用广告（spareType 为空）时失败才告诉使用者。
 */
public class KsRewardVideo {
    private RewardVideoADListener rewardVideoADListener;
    private String codeZoneId;
    private String spareType;
    private RewardStateListener rewardStateListener;
    /**
     * Passed through unchanged as the retry count in every error report.
     */
    private int errorTime;

    public KsRewardVideo(Activity mActivity, RewardVideoADListener rewardVideoADListener, String codeZoneId,
                         String spareType, RewardStateListener rewardStateListener, int errorTime) {
        this.rewardVideoADListener = rewardVideoADListener;
        this.codeZoneId = codeZoneId;
        this.spareType = spareType;
        this.rewardStateListener = rewardStateListener;
        this.errorTime = errorTime;
        loadAd();
    }

    private void loadAd() {
        long posId;
        try {
            // A non-numeric id such as "abc" ends here with code 0, and no SDK request is made.
            posId = Long.parseLong(codeZoneId);
        } catch (NumberFormatException e) {
            failed(0, "广告位id错误：" + codeZoneId);
            return;
        }
        KsScene scene = new KsScene.Builder(posId).build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                failed(code, msg);
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> adList) {
                if (adList == null || adList.isEmpty()) {
                    failed(0, "没有广告");
                    return;
                }
                // Only the first ad is used; any further ads in the list are ignored.
                KsRewardVideoAd ad = adList.get(0);
                ad.setRewardAdInteractionListener(interactionListener);
                // This SDK has no separate cache callback, so load success, readyShow and cached
                // fire back to back, in this order.
                rewardVideoADListener.videoLoadSuccess();
                rewardStateListener.readyShow(true, ad, "ks");
                rewardVideoADListener.videoCached();
            }
        });
    }

    private void failed(int code, String msg) {
        // With a spare network set the app is not told; the state listener gets the error in both
        // cases, together with spareType.
        if (TextUtils.isEmpty(spareType)) {
            rewardVideoADListener.videoAdFailed(msg);
        }
        rewardStateListener.error("ks", msg, spareType, codeZoneId, String.valueOf(code), errorTime);
    }

    /**
     * This is a field initialiser, so it runs before the constructor body and is already set when
     * loadAd attaches it to the ad.
     */
    private KsRewardVideoAd.RewardAdInteractionListener interactionListener = new KsRewardVideoAd.RewardAdInteractionListener() {
        @Override
        public void onVideoPlayStart() {
            rewardVideoADListener.videoADShow();
            rewardStateListener.show("ks", codeZoneId, "rewardVideo");
        }

        @Override
        public void onAdClicked() {
            rewardVideoADListener.videoADClick();
            rewardStateListener.click("ks", codeZoneId, "rewardVideo");
        }

        @Override
        public void onVideoPlayEnd() {
            // Play end, reward and dismiss go only to the app; only show and click are also
            // reported to the state listener.
            rewardVideoADListener.videoPlayComplete();
        }

        @Override
        public void onRewardVerify() {
            rewardVideoADListener.videoRewardVerify();
        }

        @Override
        public void onPageDismiss() {
            rewardVideoADListener.videoAdClose();
        }
    };
}
