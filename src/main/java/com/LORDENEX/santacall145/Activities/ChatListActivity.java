/*
 * Shows the characters read from chatdata.json in a three-column grid, with a large banner ad, a
 * settings dialog and a back arrow. The adapter gets this activity as its context, and tapping a
 * character opens the chat from there. When a result arrives for request code 21, the activity
 * asks for an interval-limited interstitial ad.
 */
package com.LORDENEX.santacall145.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.LORDENEX.santacall145.Adapters.ChatListAdapter;
import com.LORDENEX.santacall145.AdmobAds.AwoInterstitialAds;
import com.LORDENEX.santacall145.AdmobAds.LargeBannerAds;
import com.LORDENEX.santacall145.R;
import com.LORDENEX.santacall145.Utilities.JsonHelper;
import com.LORDENEX.santacall145.Utilities.SettingsDialog;
import com.google.android.gms.ads.AdView;

import java.io.IOException;

public class ChatListActivity extends AppCompatActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 21 is checked; the result code and the returned data are ignored.
        if (requestCode == 21) {
            AwoInterstitialAds.ShowInterstitialWithInterval(this, () -> {

            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout reused here is activity_video_list, and it supplies the frameLayout, imgBack,
        // imgSettings and recyclerView ids used below.
        setContentView(R.layout.activity_video_list);
        AdView adView = new AdView(this);
        LargeBannerAds.LargeBanner(adView, findViewById(R.id.frameLayout), this);

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        findViewById(R.id.imgSettings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingsDialog settingsDialog = new SettingsDialog(ChatListActivity.this);
                try {
                    settingsDialog.showSettingsDialog();
                } catch (IOException e) {
                    // An IOException from the settings dialog is rethrown unchecked and ends the
                    // app.
                    throw new RuntimeException(e);
                }
            }
        });

        ChatListAdapter adapter = new ChatListAdapter(this, JsonHelper.getCharacterData(ChatListActivity.this, "chatdata.json"));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setAdapter(adapter);
        // Three columns, so for example seven characters fill three rows, with one item on the
        // last row.
        recyclerView.setLayoutManager(new GridLayoutManager(ChatListActivity.this, 3));

    }

}
