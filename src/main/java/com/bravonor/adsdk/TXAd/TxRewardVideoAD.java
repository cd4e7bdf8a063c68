/*
 * Loads a reward video through the qq.e SDK at construction: the RewardVideoAD is created with the
 * app id and code zone id, and loadAD is called at once. The single gdtListener receives both load
 * and playback events. onVideoCached hands the RewardVideoAD object itself to readyShow as "tx".
 * Errors report message and code to the state listener, and reach the app only when spareType is
 * empty.
 */
package com.bravonor.adsdk.TXAd;

import android.app.Activity;
import android.text.TextUtils;

import com.bravonor.adsdk.Interface.RewardStateListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

/**
 * 广点通激励视频：构造时加载，视频缓存好后把广告交给 readyShow，由 KjRewardVideoAD.show() 展示。
 * 没有备用广告（spareType 为空）时失败才告诉使用者。
 */
public class TxRewardVideoAD {
    /**
     * Fully qualified because the SDK's own RewardVideoADListener is imported under the short
     * name.
     */
    private com.bravonor.adsdk.Interface.RewardVideoADListener rewardVideoADListener;
    private String codeZoneId;
    private String spareType;
    private RewardStateListener rewardStateListener;
    private int errorTime;
    private RewardVideoAD mRewardVideoAD;

    public TxRewardVideoAD(Activity mActivity, com.bravonor.adsdk.Interface.RewardVideoADListener rewardVideoADListener,
                           String appID, String codeZoneId, String spareType, RewardStateListener rewardStateListener, int errorTime) {
        this.rewardVideoADListener = rewardVideoADListener;
        this.codeZoneId = codeZoneId;
        this.spareType = spareType;
        this.rewardStateListener = rewardStateListener;
        this.errorTime = errorTime;
        // gdtListener is a field initialiser, so it is already set when passed here.
        // mRewardVideoAD is assigned before loadAD, so onVideoCached can hand it on.
        mRewardVideoAD = new RewardVideoAD(mActivity, appID, codeZoneId, gdtListener);
        mRewardVideoAD.loadAD();
    }

    private RewardVideoADListener gdtListener = new RewardVideoADListener() {
        @Override
        public void onADLoad() {
            rewardVideoADListener.videoLoadSuccess();
        }

        @Override
        public void onVideoCached() {
            rewardStateListener.readyShow(true, mRewardVideoAD, "tx");
            rewardVideoADListener.videoCached();
        }

        @Override
        public void onADShow() {
            rewardVideoADListener.videoADShow();
            rewardStateListener.show("tx", codeZoneId, "rewardVideo");
        }

        @Override
        public void onADClick() {
            rewardVideoADListener.videoADClick();
            rewardStateListener.click("tx", codeZoneId, "rewardVideo");
        }

        @Override
        public void onVideoComplete() {
            rewardVideoADListener.videoPlayComplete();
        }

        // Unlike the bytedance loader there is no verify flag here; every reward callback reaches
        // the app.
        @Override
        public void onReward() {
            rewardVideoADListener.videoRewardVerify();
        }

        @Override
        public void onADClose() {
            rewardVideoADListener.videoAdClose();
        }

        @Override
        public void onError(AdError adError) {
            if (TextUtils.isEmpty(spareType)) {
                rewardVideoADListener.videoAdFailed(adError.getErrorMsg());
            }
            // The numeric error code is turned into a string to match the state listener's reCode
            // parameter.
            rewardStateListener.error("tx", adError.getErrorMsg(), spareType, codeZoneId, String.valueOf(adError.getErrorCode()), errorTime);
        }
    };
}
