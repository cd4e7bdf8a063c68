package com.kwad.sdk.api;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the Kuaishou reward video (an ad service that no registry serves): showing plays a
 * blank ad, a black full-screen view over the activity for a second (a tap on it is a click),
 * then play end, a verified reward and the page's dismissal. Callbacks come on the main thread.
 */
public class KsRewardVideoAd {

    private static final long PLAY_MILLIS = 1000;

    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        final RewardAdInteractionListener l = listener;
        final View blank = new View(activity);
        blank.setBackgroundColor(Color.BLACK);
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                l.onAdClicked();
            }
        });
        activity.addContentView(blank, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                l.onVideoPlayStart();
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                l.onVideoPlayEnd();
                l.onRewardVerify();
                ViewGroup parent = (ViewGroup) blank.getParent();
                if (parent != null) {
                    parent.removeView(blank);
                }
                l.onPageDismiss();
            }
        }, PLAY_MILLIS);
    }

    public interface RewardAdInteractionListener {
        void onVideoPlayStart();

        void onAdClicked();

        void onVideoPlayEnd();

        void onRewardVerify();

        void onPageDismiss();
    }
}
