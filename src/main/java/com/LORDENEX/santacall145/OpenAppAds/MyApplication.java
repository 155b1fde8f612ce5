/*
 * Creates one app-open ad manager when the process starts and keeps it in a static field for
 * activities to reach. The manager starts a load at once and holds at most one ad. Each
 * showAdIfAvailable call takes the held ad and clears the field before showing it, so the same ad
 * is never shown twice. Whether the ad showed, failed to show or was missing, the caller's
 * listener runs once and a fresh load starts.
 */
package com.LORDENEX.santacall145.OpenAppAds;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.LORDENEX.santacall145.Configs;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * The application: at its start it makes the app-open ad manager, which loads the first ad.
 */
public class MyApplication extends Application {

    /**
     * Set in onCreate, so it is null only until the application object is created.
     */
    public static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }

    /**
     * Holds at most one loaded AdMob app-open ad.
     */
    public static class AppOpenManager {
        private static final String TAG = "AppOpenManager";

        public interface OnShowAdCompleteListener {
            void onShowAdComplete();
        }

        private final Application application;
        /**
         * Filled by a successful load and emptied by showAdIfAvailable; a failed load leaves it
         * unchanged.
         */
        private AppOpenAd appOpenAd;

        AppOpenManager(Application application) {
            this.application = application;
            // Loading starts at construction, so an ad can be ready by the first show.
            loadAd();
        }

        private void loadAd() {
            AppOpenAd.load(application, Configs.APP_OPEN_ID, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull AppOpenAd ad) {
                    appOpenAd = ad;
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // A failed load is only logged; the next attempt comes from the next
                    // showAdIfAvailable call.
                    Log.i(TAG, loadAdError.getMessage());
                }
            });
        }

        /**
         * Shows the loaded ad and calls onShowAdComplete when it closes; without one it calls
         * onShowAdComplete at once and loads the next ad.
         */
        public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener listener) {
            AppOpenAd ad = appOpenAd;
            // Clearing the field before showing means a second call during the show finds no ad
            // and goes straight to its listener.
            appOpenAd = null;
            if (ad == null) {
                listener.onShowAdComplete();
                loadAd();
                return;
            }
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    listener.onShowAdComplete();
                    loadAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // A failed show is handled like a dismissal, so the caller still goes on and a
                    // new ad loads.
                    onAdDismissedFullScreenContent();
                }
            });
            ad.show(activity);
        }
    }
}
