/*
 * Lists the four video characters in a three-column grid. After a call started with request code
 * 12 returns, it asks the interval interstitial helper to show an ad. Each entry carries a name,
 * an android.resource URI to its raw video, an asset picture name and two flags; the adapter takes
 * the list and starts the call. A large banner and a settings button sit above the grid.
 */
package com.LORDENEX.santacall145.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.LORDENEX.santacall145.Adapters.VideoListAdapter;
import com.LORDENEX.santacall145.AdmobAds.AwoInterstitialAds;
import com.LORDENEX.santacall145.AdmobAds.LargeBannerAds;
import com.LORDENEX.santacall145.Models.VideoModel;
import com.LORDENEX.santacall145.R;
import com.LORDENEX.santacall145.Utilities.SettingsDialog;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

public class VideoListActivity extends AppCompatActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 12 is the one VideoListAdapter starts VideoCallActivity with.
        if (requestCode == 12) {
            // The callback is empty: nothing waits for the ad to close, and any result code
            // returned under request 12 leads here.
            AwoInterstitialAds.ShowInterstitialWithInterval(this, () -> {

            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        AdView adView = new AdView(this);
        // The banner view is built in code and handed, with the frame that hosts it, to the banner
        // helper.
        LargeBannerAds.LargeBanner(adView, findViewById(R.id.frameLayout), this);

        findViewById(R.id.imgBack).setOnClickListener(view -> onBackPressed());

        findViewById(R.id.imgSettings).setOnClickListener(view -> {
            SettingsDialog settingsDialog = new SettingsDialog(VideoListActivity.this);
            try {
                settingsDialog.showSettingsDialog();
            } catch (IOException e) {
                // The click listener cannot throw the checked IOException, so it is rethrown
                // wrapped in a RuntimeException.
                throw new RuntimeException(e);
            }
        });

        ArrayList<VideoModel> videos = new ArrayList<>();
        videos.add(new VideoModel("Santa Claus", videoPath(R.raw.v), "santa.jpg", false, false));
        videos.add(new VideoModel("Mrs. Claus", videoPath(R.raw.vv), "mrsclaus.jpg", false, false));
        // Elf is the only entry with the first flag set; AdsTest opens it at grid position 2
        // through a rewarded ad.
        videos.add(new VideoModel("Elf", videoPath(R.raw.vvv), "elf.jpg", true, false));
        videos.add(new VideoModel("Rudolph", videoPath(R.raw.vvvv), "rudolph.jpg", false, false));

        VideoListAdapter adapter = new VideoListAdapter(this, videos);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(VideoListActivity.this, 3));
    }

    private String videoPath(int rawId) {
        return "android.resource://" + getPackageName() + "/" + rawId;
    }
}
