package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the Pangle (bytedance openadsdk) reward video (an ad service that no registry
 * serves): showing plays a blank ad, a black full-screen view over the activity for a second (a
 * tap on it is a click), then completion, a verified reward and close. Callbacks come on the
 * main thread.
 */
public class TTRewardVideoAd {

    private static final long PLAY_MILLIS = 1000;

    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        final RewardAdInteractionListener l = listener;
        final View blank = new View(activity);
        blank.setBackgroundColor(Color.BLACK);
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                l.onAdVideoBarClick();
            }
        });
        activity.addContentView(blank, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                l.onAdShow();
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                l.onVideoComplete();
                l.onRewardVerify(true, 1, "奖励");
                ViewGroup parent = (ViewGroup) blank.getParent();
                if (parent != null) {
                    parent.removeView(blank);
                }
                l.onAdClose();
            }
        }, PLAY_MILLIS);
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onVideoComplete();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onAdClose();
    }
}
