/*
 * Shows a Baidu splash ad in a container supplied by the caller. loadAd empties the container,
 * adds a full-size RelativeLayout and lets SplashAd draw into it, with listener receiving the
 * callbacks. When the ad appears, the caller's skip view is moved into that layout and
 * AdClickGuard starts a countdown. A click cancels the countdown and reports click followed by
 * dismiss. Events go to KjSplashAdListener and, with the "splash" label, to AdStateListener.
 */
package com.bravonor.adsdk.BDAd;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdView;
import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashAdListener;
import com.bravonor.adsdk.Interface.AdStateListener;
import com.bravonor.adsdk.Interface.KjSplashAdListener;
import com.bravonor.adsdk.Utils.AdClickGuard;
import com.bravonor.adsdk.view.roundView;

public class BdSplashAd {
    private Activity context;
    private String adZoneId;
    private String bdAppId;
    private KjSplashAdListener ad;
    private ViewGroup viewGroup;
    private String spareType;
    private AdStateListener stateListener;
    private RelativeLayout layout;
    private int errorTime;
    /**
     * Set in loadAd and read in onAdPresent to log how long the ad took to appear.
     */
    private long start_time;
    private roundView skip;

    public BdSplashAd(Activity context, String adZoneId, String bdAppId, String spareType, KjSplashAdListener ad,
                      ViewGroup viewGroup, AdStateListener stateListener,int errorTime,roundView skip) {
        this.context = context;
        this.adZoneId = adZoneId;
        this.bdAppId = bdAppId;
        this.spareType = spareType;
        this.ad = ad;
        this.viewGroup = viewGroup;
        this.stateListener = stateListener;
        this.errorTime = errorTime;
        this.skip = skip;
        loadAd();
    }

    private void loadAd() {
        start_time = System.currentTimeMillis();
        AdView.setAppSid(context, bdAppId);

        // 实例化SplashAd
        layout = new RelativeLayout(context);
        RelativeLayout.LayoutParams Params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(Params);
        if (layout.getParent()!=null){
            ((ViewGroup) layout.getParent()).removeAllViews();
        }
        // The caller's container is emptied, so the new splash layout ends up as its only child.
        viewGroup.removeAllViews();
        viewGroup.addView(layout);
        // The SplashAd is not kept. It draws into layout and reports only through listener.
        new SplashAd(context, layout, listener, adZoneId, true);
    }

    SplashAdListener listener = new SplashAdListener() {
        @Override
        public void onAdDismissed() {
            //用户关闭
        }

        @Override
        public void onAdPresent() {
            // Logs the elapsed milliseconds. For example, a load started at 1000 and presented at
            // 1800 logs 800.
            Log.i("interface_time","Splash_getAD_BD："+(System.currentTimeMillis() - start_time));

            //倒计时控件
            if (null!=skip&&null!=skip.getParent()){
                ViewGroup parent = (ViewGroup) skip.getParent();
                parent.removeAllViews();
            }
            layout.addView(skip);
            // The countdown is started with 5, the splash listener, the activity and the skip
            // view.
            AdClickGuard.startCountDown(5,ad,context,skip);

            ad.onAdShow();
            stateListener.show("bd",adZoneId,"splash");
        }

        @Override
        public void onAdClick() {
            //点击
            ad.onAdClick();
            // A click ends the splash: dismiss is reported right after click and the countdown is
            // cancelled. The SDK's own onAdDismissed does nothing here.
            ad.onAdDismiss();
            AdClickGuard.cancelCountDown();
            stateListener.click("bd",adZoneId,"splash");
        }

        @Override
        public void onAdFailed(java.lang.String arg0) {
            // The caller is told of a failure only when spareType is empty. stateListener always
            // gets the reason, zone id and errorTime.
            if ("".equals(spareType)){
                ad.onFailed(arg0);
            }
            stateListener.error("bd",arg0,spareType,adZoneId,"",errorTime);

        }

        @Override
        public void onADLoaded() {
        }

    };
}
