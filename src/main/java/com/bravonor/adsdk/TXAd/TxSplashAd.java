/*
 * Shows a splash ad from the SplashAD library inside a container supplied by the caller, and
 * passes its lifecycle events on to two listeners. The constructor stores its arguments and calls
 * loadAd at once. loadAd adds an empty RelativeLayout to the container and, on that layout's first
 * global layout pass, creates the SplashAD and fetches it into the layout. The SplashADListener
 * field forwards show, click, dismiss, exposure and failure to the KjSplashAdListener and the
 * AdStateListener. When the ad appears, that listener moves the skip views into the layout and
 * starts an AdClickGuard countdown, which the dismiss and click callbacks share.
 */
package com.bravonor.adsdk.TXAd;

import android.app.Activity;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravonor.adsdk.Interface.AdStateListener;
import com.bravonor.adsdk.Interface.KjSplashAdListener;
import com.bravonor.adsdk.R;
import com.bravonor.adsdk.Utils.AdClickGuard;
import com.bravonor.adsdk.global.GlobalConstants;
import com.bravonor.adsdk.view.roundView;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class TxSplashAd {

    private Activity context;
    private String txAppId;
    private String adZoneId;
    private String spareType;
    private KjSplashAdListener splashAdListener;
    private ViewGroup viewGroup;
    private AdStateListener stateListener;

    private roundView skip;
    /**
     * Given in seconds and multiplied by 1000 for the fetch timeout, so 3 becomes 3000 ms.
     */
    private int overTime;
    /**
     * Passed unchanged to stateListener.error, so the owner can count its fallback attempts.
     */
    private int errorTime;

    private long start_time;
    private View splash_skip;
    private RelativeLayout rl_splash;
    private RelativeLayout layout_2;
    private SplashAD txSplashAD;

    private boolean click = false;
    /**
     * Global layout fires on every layout pass; this counter makes sure only the first pass
     * creates and fetches a SplashAD.
     */
    private int requestTime = 0;
    public TxSplashAd(Activity context, String txAppId, String adZoneId,String spareType, KjSplashAdListener splashAdListener, ViewGroup viewGroup, AdStateListener stateListener, roundView skip, int overTime, int errorTime) {
        this.context = context;
        this.txAppId = txAppId;
        this.adZoneId = adZoneId;
        this.spareType = spareType;
        this.splashAdListener = splashAdListener;
        this.viewGroup = viewGroup;
        this.stateListener = stateListener;
        this.skip = skip;
        this.overTime = overTime;
        this.errorTime = errorTime;
        loadAd();
    }

    private void loadAd() {
        layout_2 = new RelativeLayout(context);
        // The height comes from the container's measured height, which is 0 if the container has
        // not been measured yet.
        RelativeLayout.LayoutParams layoutParams_2 = new RelativeLayout.LayoutParams(GlobalConstants.Width, viewGroup.getMeasuredHeight());
        layout_2.setLayoutParams(layoutParams_2);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()));
        TextView textView = new TextView(context);
        textView.setLayoutParams(textParams);
        View view = LayoutInflater.from(context).inflate(R.layout.bravonor_sdk_skip, null);
        splash_skip = view.findViewById(R.id.splash_skip);
        rl_splash = view.findViewById(R.id.rl_splash);
        if (layout_2.getParent() != null) {
            ((ViewGroup) layout_2.getParent()).removeAllViews();
        }

        viewGroup.addView(layout_2);

        // Reference time for the load-time log written in onADPresent.
        start_time = System.currentTimeMillis();
        layout_2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (requestTime == 0 ){
                    // Runs only once layout_2 has been laid out, so the ad is fetched into a
                    // container whose size is known.
                    txSplashAD = new SplashAD(context, splash_skip,adZoneId, bdSplashADListener,overTime * 1000);
                    txSplashAD.fetchAndShowIn(layout_2);
                    requestTime++;
                }

            }
        });
    }

    SplashADListener bdSplashADListener = new SplashADListener() {
        @Override
        public void onADDismissed() {
            //界面消失
            if (!AdClickGuard.isCountDownCancelled()){
                splashAdListener.onAdDismiss();
                AdClickGuard.cancelCountDown();
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            // The empty layout is taken out of the caller's container before the failure is
            // reported.
            if (viewGroup != null) {
                if (layout_2 != null) {
                    viewGroup.removeView(layout_2);
                }
            }
            // onFailed reaches the app only when spareType is empty, but stateListener.error is
            // always called so the owner can try its fallback.
            if ("".equals(spareType)){
                splashAdListener.onFailed(adError.getErrorMsg());
            }
            stateListener.error("",adError.getErrorMsg(),spareType,adZoneId,"" + adError.getErrorCode(),errorTime);
        }

        @Override
        public void onADPresent() {
            Log.i("interface_time", "Splash_getAD_TX：" + (System.currentTimeMillis() - start_time));
            //开屏广告播出
            splashAdListener.onAdShow();
            stateListener.show("tx_Present",adZoneId,"splash");
            // A view that already has a parent cannot be added again, so each skip view's old
            // parent is cleared (all its children removed) before the view goes into layout_2.
            if (skip.getParent() != null){
                ((ViewGroup)skip.getParent()).removeAllViews();
            }
            if (splash_skip.getParent() != null){
                ((ViewGroup)splash_skip.getParent()).removeAllViews();
            }
            layout_2.addView(splash_skip);
            layout_2.addView(skip);

            // The countdown shown on skip is the state that onADDismissed and onADClicked check
            // and cancel.
            AdClickGuard.startCountDown(5,null,context,skip);
        }

        @Override
        public void onADClicked() {
            //广告被点击
            splashAdListener.onAdClick();
            // A click counts as the end of the splash: dismiss is sent and the countdown
            // cancelled, so a later onADDismissed stays silent.
            splashAdListener.onAdDismiss();
            AdClickGuard.cancelCountDown();
            stateListener.click("",adZoneId,"splash");
        }

        @Override
        public void onADTick(long l) {
        }

        @Override
        public void onADLoaded(long l) {

        }

        @Override
        public void onADExposure() {
            Log.i("ADstate","exposure");
            // Reports show with an empty first argument, which is distinct from the "tx_Present"
            // marker sent from onADPresent.
            stateListener.show("",adZoneId,"splash");
        }
    };
}
