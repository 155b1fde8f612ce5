/*
 * Stand-in for the Meta Audience Network SDK (not served by any registry here): called members
 * only. Every load succeeds with a blank test ad, reported on the main looper.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * What the blank interstitial and rewarded video share: isAdLoaded() is true once the posted load
 * has arrived, and show() or destroy() uses the ad up.
 */
public abstract class BlankFullScreenAd<L extends AdListener> implements Ad {
    protected L listener;
    private boolean loaded;

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    /**
     * Always succeeds here; the real SDK can call onError instead.
     */
    public void loadAd(LoadAdConfig loadAdConfig) {
        listener = loadAdConfig.listener;
        post(() -> {
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void destroy() {
        loaded = false;
    }

    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        post(this::present);
        return true;
    }

    /**
     * Runs the listener's calls of one showing, on the main looper.
     */
    protected abstract void present();

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public class LoadAdConfig {
        private L listener;

        public LoadAdConfig withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
