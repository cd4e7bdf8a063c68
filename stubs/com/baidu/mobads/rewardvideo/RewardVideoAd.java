package com.baidu.mobads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the Baidu mobads reward video (an ad service that no registry serves): loading
 * always succeeds; showing plays a blank ad, a black full-screen view over the activity for a
 * second (a tap on it is a click), then completion and close. Callbacks come on the main thread.
 */
public class RewardVideoAd {

    private static final long PLAY_MILLIS = 1000;

    private final Context context;
    private final RewardVideoAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onVideoDownloadSuccess();
            }
        });
    }

    public void show() {
        final View blank = new View(context);
        blank.setBackgroundColor(Color.BLACK);
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        if (context instanceof Activity) {
            ((Activity) context).addContentView(blank, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.playCompletion();
                ViewGroup parent = (ViewGroup) blank.getParent();
                if (parent != null) {
                    parent.removeView(blank);
                }
                listener.onAdClose(1f);
            }
        }, PLAY_MILLIS);
    }

    public interface RewardVideoAdListener {
        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);
    }
}
