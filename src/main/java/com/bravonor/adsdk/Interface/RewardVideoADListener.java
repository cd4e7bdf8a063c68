/*
 * Reward video callbacks for the app. The loaders below call videoLoadSuccess before videoCached,
 * and call videoAdFailed only when no spare network is set.
 */
package com.bravonor.adsdk.Interface;

/**
 * 激励视频给使用者（App）的回调。
 */
public interface RewardVideoADListener {

    void videoAdFailed(String msg);

    void videoLoadSuccess();

    void videoCached();

    void videoADShow();

    void videoPlayComplete();

    void videoAdClose();

    void videoADClick();

    void videoRewardVerify();
}
