package com.LORDENEX.santacall145.AdmobAds;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.LORDENEX.santacall145.Configs;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Shared static state for interstitials: at most one loaded AdMob ad and one Facebook ad, plus the
 * callback of the latest show request.
 */
public class AwoInterstitialAds {
    public static com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd; // AdMob Interstitial Ad
    private static com.facebook.ads.InterstitialAd interstitialAdFB; // Facebook Interstitial Ad

    public static String TAG = "Ads interstitial "; // TAG for Log messages
    public static final String KEY_INT = "KEY_ADMOB"; // SharedPreferences key for ad frequency
    public static final String KEY_RATE = "KEY_RATE";
    public static int adCount; // Counter to track ad frequency

    // Callback for handling ad closure events
    public interface AdsCallBack {
        void onClosed();
    }

    /**
     * Replaced on every show call, so only the most recent caller is told when an ad closes.
     */
    static AdsCallBack callBack;

    /**
     * Loads and preloads AdMob interstitial ads. This method sets up an ad request and handles loading, displaying, and closing ad callbacks.
     * If the ad fails to load, it calls loadFacebookInterstitial to load a Facebook Interstitial ad as a fallback.
     */
    public static void AdmobInterstitialRequest(Activity activity) {
        if (Configs.SHOW_INTERSTITIAL) { // Check if interstitial ads are enabled
            AdRequest adRequest = new AdRequest.Builder().build();
            // A failed AdMob load falls through to a Facebook load; a successful one replaces any
            // ad already held.
            InterstitialAd.load(activity, "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID", adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAdd) {
                            interstitialAd = interstitialAdd; // Set loaded ad
                            Log.i(TAG, "onAdLoaded"); // Log ad loaded
                            super.onAdLoaded(interstitialAd);

                            // Set callbacks for ad display events
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Preloads the next ad before notifying the caller, so one is
                                    // usually ready for the following show.
                                    AdmobInterstitialRequest(activity); // Preload another ad
                                    Log.d(TAG, "The ad was closed."); // Log ad closure
                                    // Assumes a show method set callBack before the ad could be
                                    // displayed.
                                    callBack.onClosed(); // Trigger callback for ad closure
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Cleared on show so the same ad is never shown twice; the
                                    // null check in the show methods then falls through to
                                    // Facebook or the callback.
                                    interstitialAd = null; // Clear ad instance once shown
                                    Toast.makeText(activity, "Now Ad Showing!", Toast.LENGTH_SHORT).show();
                                    Log.d(TAG, "The ad was shown.");
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // The broken ad is dropped and the caller continues as if it closed.
                                    interstitialAd = null;
                                    callBack.onClosed();
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.i(TAG, loadAdError.getMessage()); // Log error if ad fails to load
                            interstitialAd = null;
                            loadFacebookInterstitial(activity); // Attempt to load Facebook interstitial ad
                        }
                    });
        }
    }

    /**
     * Loads a Facebook Interstitial Ad as a fallback if AdMob fails.
     *
     */
    private static void loadFacebookInterstitial(Activity activity) {
        // Each fallback load creates a new Facebook ad and destroys the previous one.
        if (interstitialAdFB != null) interstitialAdFB.destroy();
        interstitialAdFB = new com.facebook.ads.InterstitialAd(activity, "");

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed."); // Log ad displayed
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed."); // Log ad dismissed
                // Closing a Facebook ad starts a fresh AdMob request, so AdMob stays the first
                // choice.
                callBack.onClosed(); // Trigger closure callback
                AdmobInterstitialRequest(activity); // Load next ad
            }

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                // A Facebook load error only logs; the caller learns of it when a later show finds
                // no ad loaded and calls onClosed at once.
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage()); // Log error
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Optional: Log successful Facebook ad load
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Interstitial ad clicked!"); // Log ad clicked event
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Interstitial ad impression logged!"); // Log ad impression
            }
        };

        // Load and configure Facebook interstitial ad
        interstitialAdFB.loadAd(interstitialAdFB.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build());
    }

    /**
     * Displays an interstitial ad (either AdMob or Facebook) immediately. This method will show the AdMob ad if available, or fallback to the Facebook ad if AdMob is not ready.
     * If both ads fail, it calls the callback with onClosed().
     */
    public static void ShowInterstitialAds(Activity activity, final AdsCallBack activityCallBack) {
        callBack = activityCallBack;

        if (Configs.SHOW_INTERSTITIAL) {
            // AdMob takes priority; Facebook is used only when it has finished loading.
            if (interstitialAd != null) {
                interstitialAd.show(activity); // Show AdMob ad
            } else if (interstitialAdFB != null && interstitialAdFB.isAdLoaded()) {
                interstitialAdFB.show(); // Show Facebook ad
            } else {
                // The caller is always notified, even with no ad, so its flow can continue.
                activityCallBack.onClosed(); // No ads available, trigger callback
                AdmobInterstitialRequest(activity); // Preload new ads
            }
        } else {
            activityCallBack.onClosed(); // Interstitials disabled, trigger callback
        }
    }

    /**
     * Stores the current ad count in SharedPreferences for AdMob.
     *
     */
    public static void PutSharedPrefForAdmob(Activity activity, int count) {
        // Uses the same preferences file as the getter and clear methods; commit writes
        // synchronously.
        SharedPreferences pref = activity.getSharedPreferences(activity.getPackageName() + "_sharedAdmob.xml", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(KEY_INT, count);
        editor.commit();
    }

    /**
     * Retrieves the current ad count from SharedPreferences for AdMob.
     *
     * @return the current ad count.
     */
    public static int GetSharedPrefForAdmob(Activity activity) {
        SharedPreferences pref = activity.getSharedPreferences(activity.getPackageName() + "_sharedAdmob.xml", Context.MODE_PRIVATE);
        // Returns 0 when no count is stored, including right after a clear.
        return pref.getInt(KEY_INT, 0);
    }

    /**
     * Clears the ad count in SharedPreferences for AdMob.
     *
     */
    public static void ClearSharedPrefForAdmob(Activity activity) {
        SharedPreferences pref = activity.getSharedPreferences(activity.getPackageName() + "_sharedAdmob.xml", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Removes every key in this file, not just the count.
        editor.clear();
        editor.commit();
    }

    /**
     * Displays an interstitial ad if the stored ad count has reached Configs.KEY_INTERVAL, clearing the count; otherwise it increments the stored count.
     * If ads are not available, it calls the callback with onClosed().
     */
    public static void ShowInterstitialWithInterval(Activity activity, final AdsCallBack activityCallBack) {
        callBack = activityCallBack;

        // With KEY_INTERVAL at 0 every call shows an ad; with N, N calls are skipped between ads.
        if (GetSharedPrefForAdmob(activity) >= Configs.KEY_INTERVAL) { // Condition to determine when to show an ad
            ClearSharedPrefForAdmob(activity); // Clear shared preferences
            if (interstitialAd != null) {
                interstitialAd.show(activity); // Show AdMob ad
            } else if (interstitialAdFB != null && interstitialAdFB.isAdLoaded()) {
                interstitialAdFB.show(); // Show Facebook ad
            } else {
                activityCallBack.onClosed(); // No ads available, trigger callback
                AdmobInterstitialRequest(activity); // Preload new ads
            }
        } else {
            activityCallBack.onClosed(); // Do not show ad, trigger callback
            // Read again from preferences rather than reusing the field; the field only mirrors
            // the last stored value.
            adCount = GetSharedPrefForAdmob(activity) + 1; // Increment ad count
            PutSharedPrefForAdmob(activity, adCount); // Store new ad count
        }
    }
}
