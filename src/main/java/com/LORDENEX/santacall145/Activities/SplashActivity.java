/*
 * Splash screen that applies the saved language, starts loading an interstitial ad, and fills a
 * progress bar from 0 to 100 in 50 ms steps, about 5 seconds. When the bar is full it switches to
 * the UI thread and asks the app-open ad manager to show an ad. That manager's callback then opens
 * MainActivity and finishes the splash.
 */
package com.LORDENEX.santacall145.Activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.LORDENEX.santacall145.AdmobAds.AwoInterstitialAds;
import com.LORDENEX.santacall145.OpenAppAds.MyApplication;
import com.LORDENEX.santacall145.R;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends Activity {

    ProgressBar progressBar;
    int progress = 0;
    int maxProgress = 100;
    int timeInterval = 50;

    public void loadLocale() {
        SharedPreferences pre = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        // Falls back to "en" when no language has been saved under KEY_LANGUAGE.
        String langPref = pre.getString("KEY_LANGUAGE", "en");
        setLocale(langPref);
    }

    public void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // Changing the shared resources' configuration affects strings loaded after this, so the
        // locale must be set before setContentView.
        configuration.locale = locale;
        resources.updateConfiguration(configuration, dm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the splash layout already uses the saved language.
        loadLocale();

        // The interstitial load starts here so that it can finish while the progress bar runs.
        AwoInterstitialAds.AdmobInterstitialRequest(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setMax(maxProgress);
        final Timer timer = new Timer();
        // The task runs on the Timer's background thread every 50 ms from the start, so reaching
        // 100 takes about 100 × 50 = 5000 ms.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                progress++;
                progressBar.setProgress(progress);
                if (progress >= maxProgress) {
                    // Cancelling at the limit stops further ticks, so the ad and the navigation
                    // below are scheduled only once.
                    timer.cancel();
                    // Moves to the main thread because the timer thread must not show the ad or
                    // start activities.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyApplication.appOpenManager.showAdIfAvailable(SplashActivity.this, () -> {
                                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                                startActivity(intent);
                                // Finishing removes the splash, so pressing back from MainActivity
                                // does not return to it.
                                finish();
                            });
                        }
                    });
                }
            }
        }, 0, timeInterval);
    }

}
