/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry here): called members only.
 * Every load succeeds with a blank test ad, reported on the main looper.
 */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
