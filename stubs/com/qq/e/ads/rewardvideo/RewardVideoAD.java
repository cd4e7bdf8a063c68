package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the GDT (Tencent ads) reward video (an ad service that no registry serves):
 * loading always succeeds and the ad expires 30 minutes after it; showing (once) plays a blank
 * ad, a black full-screen view over the activity for a second (a tap on it is a click), then
 * completion, reward and close. Callbacks come on the main thread.
 */
public class RewardVideoAD {

    private static final long PLAY_MILLIS = 1000;
    private static final long VALID_MILLIS = 30 * 60 * 1000;

    private final Context context;
    private final RewardVideoADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long expireTimestamp;
    private boolean shown;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAD() {
        expireTimestamp = SystemClock.elapsedRealtime() + VALID_MILLIS;
        shown = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public boolean hasShown() {
        return shown;
    }

    /** In SystemClock.elapsedRealtime() time. */
    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public void showAD() {
        shown = true;
        final View blank = new View(context);
        blank.setBackgroundColor(Color.BLACK);
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClick();
            }
        });
        if (context instanceof Activity) {
            ((Activity) context).addContentView(blank, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onADShow();
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onVideoComplete();
                listener.onReward();
                ViewGroup parent = (ViewGroup) blank.getParent();
                if (parent != null) {
                    parent.removeView(blank);
                }
                listener.onADClose();
            }
        }, PLAY_MILLIS);
    }
}
