/*
 * Home screen shown after the splash: a full-screen, title-less layout inflated through view
 * binding, with a large banner ad and a settings button. Two tiles open the chat list and the
 * video list. On each creation it asks for camera permission if the permission is not yet granted.
 */
package com.LORDENEX.santacall145.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.LORDENEX.santacall145.AdmobAds.LargeBannerAds;
import com.LORDENEX.santacall145.R;
import com.LORDENEX.santacall145.Utilities.SettingsDialog;
import com.LORDENEX.santacall145.databinding.ActivityMainBinding;
import com.google.android.gms.ads.AdView;
import com.kernel.appcompat.AppCompat;

import java.io.IOException;

public class MainActivity extends AppCompatActivity {


    private ActivityMainBinding activityMainBinding;

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, which is why it comes ahead
        // of the binding inflate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activityMainBinding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(activityMainBinding.getRoot());
        AppCompat.supportLibrary(this);

        AdView adView = new AdView(this);
        LargeBannerAds.LargeBanner(adView, findViewById(R.id.frameLayout), this);



        activityMainBinding.imgSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingsDialog settingsDialog = new SettingsDialog(MainActivity.this);
                try {
                    settingsDialog.showSettingsDialog();
                } catch (IOException e) {
                    // An IOException from the settings dialog is rethrown unchecked and ends the
                    // app.
                    throw new RuntimeException(e);
                }
            }
        });

        // The tiles only start the next screens, so MainActivity stays on the back stack beneath
        // them.
        activityMainBinding.llayoutFakeChat.setOnClickListener(view -> {
            startActivity(new Intent(MainActivity.this, ChatListActivity.class));
        });
        activityMainBinding.llayoutFakeVideoCall.setOnClickListener(view -> {
            startActivity(new Intent(MainActivity.this, VideoListActivity.class));
        });


        // The check runs on every onCreate, so the request is made again each time while the
        // permission is still missing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Request code 67 tags this request; no result callback is overridden in this class.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 67);
        }
    }

}
