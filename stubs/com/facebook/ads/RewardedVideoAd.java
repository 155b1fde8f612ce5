/*
 * Stand-in for the Meta Audience Network SDK (not served by any registry here): called members
 * only. Every load succeeds with a blank test ad, reported on the main looper.
 */
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends BlankFullScreenAd<RewardedVideoAdListener> {

    public RewardedVideoAd(Context context, String placementId) {
    }

    @Override
    protected void present() {
        listener.onLoggingImpression(this);
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoClosed();
    }
}
