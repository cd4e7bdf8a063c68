/*
 * Loads a Baidu interstitial as soon as it is constructed and reports its lifecycle to three
 * listeners. The caller's KjInterstitialADListener gets load, show, dismiss, click and failure
 * events. When the ad is ready, the InterstitialAd object itself goes to
 * interstitialListener.readyShow with the "bd" tag, which leaves the actual showing to that
 * listener. AdStateListener records shows, clicks and errors under the "inScreen" label.
 */
package com.bravonor.adsdk.BDAd;

import android.app.Activity;

import com.baidu.mobads.AdView;
import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;
import com.bravonor.adsdk.Interface.AdStateListener;
import com.bravonor.adsdk.Interface.InterstitialListener;
import com.bravonor.adsdk.Interface.KjInterstitialADListener;

public class BdInterstitialAd {
    private Activity mActivity;
    private String bdAppId;
    private String adZoneId;
    /**
     * Kept as a field so the ready callback can pass on the exact instance that loadAd created.
     */
    private InterstitialAd interstitialAd;
    private KjInterstitialADListener listener;
    private String spareType;
    private InterstitialListener interstitialListener;
    private AdStateListener adStateListener;
    private int errorTime;

    public BdInterstitialAd(Activity mActivity, KjInterstitialADListener listener, String bdAppId, String adZoneId, String spareType,
                            InterstitialListener interstitialListener,AdStateListener adStateListener,int errorTime) {
        this.mActivity = mActivity;
        this.listener = listener;
        this.bdAppId = bdAppId;
        this.adZoneId = adZoneId;
        this.spareType = spareType;
        this.interstitialListener = interstitialListener;
        this.adStateListener = adStateListener;
        this.errorTime = errorTime;
        loadAd();
    }

    private void loadAd() {
        AdView.setAppSid(mActivity, bdAppId);
        interstitialAd = new InterstitialAd(mActivity, adZoneId);
        interstitialAd.setListener(new InterstitialAdListener() {

            @Override
            public void onAdReady() {
                listener.onAdLoadComplete();
                // The caller hears that loading completed before the ad object is offered to
                // interstitialListener for display.
                interstitialListener.readyShow(true,interstitialAd,"bd");
            }

            @Override
            public void onAdPresent() {
                listener.onAdShow();
                adStateListener.show("bd",adZoneId,"inScreen");
            }

            @Override
            public void onAdDismissed() {
                listener.onAdDismiss();//广告隐藏
            }

            @Override
            public void onAdClick(InterstitialAd interstitialAd) {
                listener.onAdClick();
                adStateListener.click("bd",adZoneId,"inScreen");
            }

            @Override
            public void onAdFailed(String reason) {
                // Failures reach the caller only when spareType is empty. adStateListener is
                // always told, with the zone id and errorTime.
                if ("".equals(spareType)){
                    listener.onFailed(reason);
                }
                adStateListener.error("bd",reason,spareType,adZoneId,"",errorTime);
            }
        });
        // The listener is attached before the request starts, so the ready and failure callbacks
        // have a handler when they arrive.
        interstitialAd.loadAd();
    }
}
