package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Kuaishou ad SDK's ad loader (an ad service that no registry serves): loading a
 * reward video always succeeds with one ad, handed over on the main thread.
 */
public class KsLoadManager {

    public void loadRewardVideoAd(KsScene scene, final RewardVideoAdListener listener) {
        final KsRewardVideoAd ad = new KsRewardVideoAd();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardVideoAdLoad(Collections.singletonList(ad));
            }
        });
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);
    }
}
