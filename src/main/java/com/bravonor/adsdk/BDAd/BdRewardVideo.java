/*
 * Loads a Baidu reward video during construction: it registers the app id, then creates and loads
 * a RewardVideoAd wired to rewardVideoAdListener. Once the video material has downloaded, the
 * caller is told it loaded, rewardStateListener.readyShow receives the RewardVideoAd for later
 * playback, and the caller is then told it is cached. Finishing playback counts as earning the
 * reward. Shows, clicks and errors are also sent to rewardStateListener with the "rewardVideo"
 * label.
 */
package com.bravonor.adsdk.BDAd;

import android.app.Activity;

import com.baidu.mobads.AdView;
import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.bravonor.adsdk.Interface.RewardStateListener;
import com.bravonor.adsdk.Interface.RewardVideoADListener;

public class BdRewardVideo {
    private Activity mActivity;
    private RewardVideoADListener rewardVideoADListener;
    private String bdAppId;
    private RewardVideoAd mRewardVideoAd;
    private String adZoneId;
    private String spareType;
    private RewardStateListener rewardStateListener;
    private int errorTime;

    public BdRewardVideo(Activity mActivity, RewardVideoADListener rewardVideoADListener, String bdAppId, String adZoneId,
                         String spareType, RewardStateListener rewardStateListener,int errorTime) {
        this.mActivity = mActivity;
        this.rewardVideoADListener = rewardVideoADListener;
        this.adZoneId = adZoneId;
        this.spareType = spareType;
        this.rewardStateListener = rewardStateListener;
        this.errorTime = errorTime;
        // The order is fixed: the app id is registered first, and only then is the ad created and
        // loaded.
        bdRegister(bdAppId);
        bdRewardVideo(adZoneId);
    }

    private void bdRegister(String bdAppId) {
        AdView.setAppSid(mActivity, bdAppId);
    }

    private void bdRewardVideo(String adZoneId) {
        mRewardVideoAd = new RewardVideoAd(mActivity, adZoneId, rewardVideoAdListener, true);
        mRewardVideoAd.load();
    }

    /**
     * This listener is a field initializer, so it is set before the constructor body runs and is
     * not null when bdRewardVideo passes it in.
     */
    private RewardVideoAd.RewardVideoAdListener rewardVideoAdListener = new RewardVideoAd.RewardVideoAdListener() {

        @Override
        public void onVideoDownloadSuccess() {
            rewardVideoADListener.videoLoadSuccess();
            // readyShow falls between the two caller notifications, so by the time videoCached
            // fires the state listener already holds the ad.
            rewardStateListener.readyShow(true,mRewardVideoAd,"bd");
            rewardVideoADListener.videoCached();
        }

        @Override
        public void onVideoDownloadFailed() {
            // The caller sees the fixed cache-failure message only when spareType is empty.
            // rewardStateListener always gets it, with the zone id and errorTime.
            if ("".equals(spareType)){
                rewardVideoADListener.videoAdFailed("视频物料缓存失败");
            }
            rewardStateListener.error("bd","视频物料缓存失败",spareType,adZoneId,"",errorTime);
        }

        @Override
        public void playCompletion() {
            // The reward is reported before play-complete. onAdClose ignores playScale, so
            // playCompletion is the only source of the reward signal.
            rewardVideoADListener.videoRewardVerify();
            rewardVideoADListener.videoPlayComplete();
        }

        @Override
        public void onAdShow() {
            rewardVideoADListener.videoADShow();
            rewardStateListener.show("bd",adZoneId,"rewardVideo");
        }

        @Override
        public void onAdClick() {
            rewardVideoADListener.videoADClick();
            rewardStateListener.click("bd",adZoneId,"rewardVideo");
        }

        @Override
        public void onAdClose(float playScale) {
            //用户关闭广告
            rewardVideoADListener.videoAdClose();
        }

        @Override
        public void onAdFailed(String arg0) {
            if ("".equals(spareType)){
                // The failure rule is the same as for a download failure, except that the SDK's
                // reason string is passed through.
                rewardVideoADListener.videoAdFailed(arg0);
            }
            rewardStateListener.error("bd",arg0,spareType,adZoneId,"",errorTime);
        }
    };
}
