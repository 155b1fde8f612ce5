/*
 * Places an AdMob banner sized to the full screen width into a container, and swaps in a Facebook
 * banner when AdMob reports a load failure. getAdSize turns the display width into
 * density-independent pixels, and AdaptiveBannerAds uses that as the banner width. Nothing happens
 * when Configs.SHOW_BANNER is false.
 */
package com.LORDENEX.santacall145.AdmobAds;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.FrameLayout;

import com.LORDENEX.santacall145.Configs;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class AdaptiveBannerAds {
    public static AdSize getAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts pixels to dp, which the adaptive size API expects: a 1080-pixel-wide screen at
        // density 3.0 gives 360, and the cast drops any fraction.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    public static void AdaptiveBannerAds(AdView adView, FrameLayout frameLayout, Activity activity) {
        if (Configs.SHOW_BANNER) {
            adView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");  // Replace with your Banner Ad Unit ID
            adView.setAdSize(AdaptiveBannerAds.getAdSize(activity));

            frameLayout.addView(adView);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            // On a failed load, the container is handed to the Facebook fallback, which clears it
            // first.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.i("Ads banner error: ", loadAdError.toString());
                    loadFacebookBanner(activity, frameLayout);
                }
            });
        }
    }

    private static void loadFacebookBanner(Activity activity, FrameLayout frameLayout) {
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, "", com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        // Removing the failed AdMob view leaves the Facebook banner as the container's only child.
        frameLayout.removeAllViews(); // Clear any previous views
        frameLayout.addView(adView);
        adView.loadAd();
    }
}
