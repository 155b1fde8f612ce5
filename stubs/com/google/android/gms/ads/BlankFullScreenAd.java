/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry here): called members only.
 * Every load succeeds with a blank test ad, reported on the main looper.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * What the blank interstitial, rewarded and app-open ads share: show() reports shown, then the
 * ad's own step, then dismissed, on the main looper.
 */
public abstract class BlankFullScreenAd {
    private FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
    };

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    protected void present(Runnable whileShown) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        post(() -> {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            whileShown.run();
            callback.onAdDismissedFullScreenContent();
        });
    }
}
