/*
 * Builds the settings dialog over the given activity. It has three icon switches backed by
 * DBPreferences, a language entry that replaces this dialog with a language chooser, a Play Store
 * link for this package and a close button. The chooser stores the picked code in the
 * MyPreferences file and restarts the app at SplashActivity in a cleared task. Each
 * showSettingsDialog call builds a new dialog, so the switch state lives only in the preferences.
 */
package com.LORDENEX.santacall145.Utilities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.LORDENEX.santacall145.Activities.SplashActivity;
import com.LORDENEX.santacall145.R;

import java.io.IOException;

/**
 * The settings of every screen: the sound, vibration and flash switches, the language and rate us.
 */
public class SettingsDialog {
    private final Activity activity;

    public SettingsDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Callers must handle the declared IOException, as VideoListActivity does by wrapping it.
     */
    public void showSettingsDialog() throws IOException {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.layout_settings_dialog);
        bindSwitch(dialog, R.id.imgSound, R.id.tvSound, "KEY_SOUND", R.drawable.baseline_volume_up_24, R.drawable.baseline_volume_off_24);
        bindSwitch(dialog, R.id.imgVibration, R.id.tvVibration, "KEY_VIBRATION", R.drawable.baseline_vibration_24, R.drawable.baseline_vibration_off_24);
        bindSwitch(dialog, R.id.imgFlash, R.id.tvFlash, "KEY_FLASH", R.drawable.baseline_flash_on_24, R.drawable.baseline_flash_off_24);
        dialog.findViewById(R.id.tvLanguage).setOnClickListener(view -> {
            dialog.dismiss();
            showLanguageDialog();
        });
        // The store page is addressed by this app's package name, so it follows the application
        // id.
        dialog.findViewById(R.id.tvRateUs).setOnClickListener(view -> activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()))));
        dialog.findViewById(R.id.imgClose).setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    /**
     * The icon shows the stored state; a tap on the icon or its label flips it.
     */
    private void bindSwitch(Dialog dialog, int imageId, int textId, String key, int onIcon, int offIcon) {
        ImageView image = dialog.findViewById(imageId);
        image.setImageResource(DBPreferences.getSettingsData(activity, key) ? onIcon : offIcon);
        View.OnClickListener flip = view -> {
            // The new state is read back from preferences rather than from the icon; starting from
            // the default true, the first tap stores false and shows offIcon.
            boolean on = !DBPreferences.getSettingsData(activity, key);
            DBPreferences.setSettingsData(activity, key, on);
            image.setImageResource(on ? onIcon : offIcon);
        };
        image.setOnClickListener(flip);
        // The label shares the same listener, so a tap on either flips the switch once.
        dialog.findViewById(textId).setOnClickListener(flip);
    }

    private void showLanguageDialog() {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.layout_language_dialog);
        // ids and languages are paired by index, so both arrays must keep the same order and
        // length; the third view, for example, stores pt.
        int[] ids = {R.id.tvEnglish, R.id.tvEspanol, R.id.tvPortugeus, R.id.tvRussian, R.id.tvViet};
        String[] languages = {"en", "es", "pt", "ru", "vi"};
        for (int i = 0; i < ids.length; i++) {
            // Copied into a loop-local variable so each lambda captures its own code.
            String language = languages[i];
            dialog.findViewById(ids[i]).setOnClickListener(view -> {
                // SplashActivity applies the stored language when the app starts again.
                activity.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit()
                        .putString("KEY_LANGUAGE", language).apply();
                dialog.dismiss();
                // NEW_TASK together with CLEAR_TASK drops every open activity, so the app starts
                // over from SplashActivity.
                activity.startActivity(new Intent(activity, SplashActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            });
        }
        dialog.show();
    }
}
