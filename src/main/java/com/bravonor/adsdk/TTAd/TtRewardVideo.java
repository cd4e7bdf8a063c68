/*
 * Loads one reward video through the bytedance openadsdk at construction, using whatever state
 * TTAdSdk.getAdManager() already holds. Loading takes two steps. onRewardVideoAdLoad stores the
 * ad, attaches the interaction listener and reports load success. onRewardVideoCached then hands
 * the stored ad to readyShow with type "tt". Errors go to the state listener with code and
 * spareType, and to the app only when spareType is empty.
 */
package com.bravonor.adsdk.TTAd;

import android.app.Activity;
import android.text.TextUtils;

import com.bravonor.adsdk.Interface.RewardStateListener;
import com.bravonor.adsdk.Interface.RewardVideoADListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * 穿山甲激励视频：构造时加载（SDK 已由 KjRewardVideoAD 初始化），视频缓存好后把广告交给 readyShow，
 * 由 KjRewardVideoAD.show() 展示。没有备用广告（spareType 为空）时失败才告诉使用者。
 */
public class TtRewardVideo {
    private Activity mActivity;
    private RewardVideoADListener rewardVideoADListener;
    private String codeZoneId;
    private String spareType;
    private RewardStateListener rewardStateListener;
    private int errorTime;
    /**
     * Set in onRewardVideoAdLoad and read in onRewardVideoCached, so readyShow receives whatever
     * this holds when the cache callback fires.
     */
    private TTRewardVideoAd mTTRewardVideoAd;

    public TtRewardVideo(Activity mActivity, RewardVideoADListener rewardVideoADListener, String codeZoneId,
                         String spareType, RewardStateListener rewardStateListener, int errorTime) {
        this.mActivity = mActivity;
        this.rewardVideoADListener = rewardVideoADListener;
        this.codeZoneId = codeZoneId;
        this.spareType = spareType;
        this.rewardStateListener = rewardStateListener;
        this.errorTime = errorTime;
        loadAd();
    }

    private void loadAd() {
        // The code id is passed as a string here, unlike the kwad loader, which needs a numeric
        // id.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeZoneId).build();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                if (TextUtils.isEmpty(spareType)) {
                    rewardVideoADListener.videoAdFailed(message);
                }
                rewardStateListener.error("tt", message, spareType, codeZoneId, String.valueOf(code), errorTime);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                mTTRewardVideoAd = ad;
                // The listener is attached at load time, before the cache callback, so no
                // interaction event can be missed between the two.
                mTTRewardVideoAd.setRewardAdInteractionListener(interactionListener);
                rewardVideoADListener.videoLoadSuccess();
            }

            @Override
            public void onRewardVideoCached() {
                rewardStateListener.readyShow(true, mTTRewardVideoAd, "tt");
                rewardVideoADListener.videoCached();
            }
        });
    }

    /**
     * Created as a field initialiser, so it exists before the constructor calls loadAd.
     */
    private TTRewardVideoAd.RewardAdInteractionListener interactionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
        @Override
        public void onAdShow() {
            rewardVideoADListener.videoADShow();
            rewardStateListener.show("tt", codeZoneId, "rewardVideo");
        }

        @Override
        public void onAdVideoBarClick() {
            rewardVideoADListener.videoADClick();
            rewardStateListener.click("tt", codeZoneId, "rewardVideo");
        }

        @Override
        public void onVideoComplete() {
            rewardVideoADListener.videoPlayComplete();
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
            // A callback with rewardVerify false is dropped; the app hears of the reward only when
            // the flag is true.
            if (rewardVerify) {
                rewardVideoADListener.videoRewardVerify();
            }
        }

        @Override
        public void onAdClose() {
            rewardVideoADListener.videoAdClose();
        }
    };
}
