/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry here): called members only.
 * Every load succeeds with a blank test ad, reported on the main looper.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BlankFullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * While shown, the user earns the reward: one "coins".
 */
public class RewardedAd extends BlankFullScreenAd {
    /**
     * Fixed reward; real ones come from ad unit settings.
     */
    private final RewardItem rewardItem = new RewardItem(1, "coins");

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        post(() -> callback.onAdLoaded(new RewardedAd()));
    }

    public RewardItem getRewardItem() {
        return rewardItem;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        present(() -> listener.onUserEarnedReward(rewardItem));
    }
}
