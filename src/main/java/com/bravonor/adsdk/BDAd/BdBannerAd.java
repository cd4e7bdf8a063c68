/*
 * Shows a Baidu banner. The constructor stores its arguments and builds the view at once. It
 * attaches a listener and hands the view to the caller through bannerAdListener.AdView, so the
 * caller decides where it goes. SDK callbacks go to two places: the caller's BannerAdListener, and
 * an AdStateListener that gets show, click and error reports tagged "bd" and "banner".
 */
package com.bravonor.adsdk.BDAd;

import android.app.Activity;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.bravonor.adsdk.Interface.AdStateListener;
import com.bravonor.adsdk.Interface.BannerAdListener;

import org.json.JSONObject;

public class BdBannerAd {

    private Activity mActivity;
    private String adZoneId;
    private String bdAppId;
    private BannerAdListener bannerAdListener;
    private String spareType;
    private  AdStateListener bannerListener;
    private int errorTime;


    public BdBannerAd(Activity activity, String adZoneId, String bdAppId, String spareType, BannerAdListener bannerAdListener,
                      AdStateListener bannerListener,int errorTime) {
        this.mActivity = activity;
        this.adZoneId = adZoneId;
        this.bdAppId = bdAppId;
        this.spareType = spareType;
        this.bannerAdListener = bannerAdListener;
        this.bannerListener = bannerListener;
        this.errorTime = errorTime;
        loadAd();
    }

    private void loadAd() {

        // The app id is registered before the AdView is built, because the view itself is given
        // only the zone id.
        AdView.setAppSid(mActivity, bdAppId);

        final com.baidu.mobads.AdView adView = new com.baidu.mobads.AdView(mActivity, adZoneId);

        adView.setListener(new AdViewListener() {
            @Override
            public void onAdReady(com.baidu.mobads.AdView adView) {
                bannerAdListener.onAdReady();
            }

            @Override
            public void onAdShow(JSONObject jsonObject) {
                bannerAdListener.onAdShow();
                bannerListener.show("bd",adZoneId,"banner");

            }

            @Override
            public void onAdClick(JSONObject jsonObject) {
                bannerAdListener.onAdClick();
                bannerListener.click("bd",adZoneId,"banner");

            }

            @Override
            public void onAdFailed(String reason) {
                // The caller is told of a failure only when spareType is the empty string. The
                // state listener is told of every failure and gets spareType and errorTime with
                // the reason.
                if ("".equals(spareType)){
                    bannerAdListener.onFailed(reason);
                }
                bannerListener.error("bd",reason,spareType,adZoneId,"",errorTime);
            }

            @Override
            public void onAdSwitch() {

            }

            @Override
            public void onAdClose(JSONObject arg0) {
                bannerAdListener.onAdClose();
                // Closing destroys the same view that loadAd handed to the caller, so the caller
                // should not reuse that view afterwards.
                adView.destroy();
            }

        });
        // The view is handed out right after the listener is attached, before any callback has
        // been received.
        bannerAdListener.AdView(adView);
    }
}
