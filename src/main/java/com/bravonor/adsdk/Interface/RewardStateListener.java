/*
 * Status callbacks from the per-network reward video loaders; the loaders below pass "ks", "tt" or
 * "tx" as adResource and "rewardVideo" as reCode.
 */
package com.bravonor.adsdk.Interface;

/**
 * 各家激励视频回报给 KjRewardVideoAD 的状态：展示、点击、出错（带备用广告的类型，以便换备用重试）、
 * 缓存好可以展示（交回广告对象和广告类型）。
 */
public interface RewardStateListener {

    void show(String adResource, String id, String reCode);

    void click(String adResource, String adId, String reCode);

    void error(String adResource, String errorMessage, String spareType, String adID, String reCode, int retryCount);

    void readyShow(boolean isOk, Object obj, String adType);
}
