/*
 * Shows a fixed 350 by 250 AdMob banner in a container when Configs.SHOW_BANNER is set. If AdMob
 * fails to load, it replaces the banner with a Facebook rectangle of height 250. The AdMob view's
 * failure listener is the only path into loadFacebookLarge.
 */
package com.LORDENEX.santacall145.AdmobAds;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.LORDENEX.santacall145.Configs;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class LargeBannerAds {
    public static String TAG = "Ads Large Banner ";
    public static void LargeBanner(AdView adView, FrameLayout frameLayout, Activity activity) {
        if (Configs.SHOW_BANNER) {
            adView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID"); // Replace with your Banner Ad Unit ID
            // AdSize takes width and height in density-independent pixels, so the slot is 350 by
            // 250 dp on every screen density.
            adView.setAdSize(new AdSize(350, 250)); // Custom size for large banner
            frameLayout.addView(adView);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.i(TAG, loadAdError.toString());
                    loadFacebookLarge(activity,frameLayout);
                }
            });
        }
    }


    private static void loadFacebookLarge(Activity activity, FrameLayout frameLayout) {
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, "", com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250);
        // Drops the failed AdMob view so that the Facebook rectangle becomes the container's only
        // child.
        frameLayout.removeAllViews(); // Clear any previous views
        frameLayout.addView(adView);
        adView.loadAd();
    }
}
