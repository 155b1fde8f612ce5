/*
 * Robolectric tests of the settings dialog that the settings image opens on the chat and main
 * screens. The first test turns sound, vibration and flash off in the dialog and checks each icon
 * swaps to its off drawable. It then taps the first chat entry and, after the answer delay, checks
 * the media player is not playing, the vibrator is idle and the torch is off. The second test
 * follows the rate and language entries. Rate starts a store intent, and choosing Spanish restarts
 * the app through the splash into a Spanish main screen. Device setup and chat opening come from
 * ChatTest, and the splash wait comes from StartAppTest.runSplash.
 */
package com.LORDENEX.santacall145.Activities;

import static com.LORDENEX.santacall145.Activities.Screens.tap;
import static com.LORDENEX.santacall145.Activities.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.LORDENEX.santacall145.R;
import com.LORDENEX.santacall145.StartAppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The Robolectric application, used only to fetch the shadowed vibrator service.
     */
    Context context = RuntimeEnvironment.getApplication();

    /**
     * Assumes the click shows its dialog at once. Otherwise the latest recorded dialog is an
     * earlier one, and the checks below would look at the wrong window.
     */
    static Dialog openSettings(Activity activity) {
        activity.findViewById(R.id.imgSettings).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Reads the resource id the image's drawable was created from through Robolectric's drawable
     * shadow, so icons are compared as R.drawable ids. This only works for drawables loaded from a
     * resource id.
     */
    static int icon(Dialog dialog, int imageId) {
        return shadowOf(((ImageView) dialog.findViewById(imageId)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void switchesOffSilenceTheNextAnswer() throws Exception {
        CameraManager cameraManager = ChatTest.setUpDevice();
        // Puts camera "0" in a known off state, so the torch check at the end reads a value this
        // test set.
        cameraManager.setTorchMode("0", false);
        ChatActivity chat = ChatTest.openChat("Mrs. Claus", "mrsclaus.jpg");

        Dialog settings = openSettings(chat);
        assertEquals(R.drawable.baseline_volume_up_24, icon(settings, R.id.imgSound));
        settings.findViewById(R.id.imgSound).performClick();
        // Vibration is toggled through its text label, the other two through their images. The
        // three icon checks below show that each target toggles its setting.
        settings.findViewById(R.id.tvVibration).performClick();
        settings.findViewById(R.id.imgFlash).performClick();
        assertEquals(R.drawable.baseline_volume_off_24, icon(settings, R.id.imgSound));
        assertEquals(R.drawable.baseline_vibration_off_24, icon(settings, R.id.imgVibration));
        assertEquals(R.drawable.baseline_flash_off_24, icon(settings, R.id.imgFlash));
        settings.findViewById(R.id.imgClose).performClick();
        assertFalse(settings.isShowing());

        // Taps the first message entry, then lets 2500 ms of looper time pass so the delayed
        // answer can arrive.
        tap(chat.findViewById(R.id.recyclerViewMessages), 0);
        waitFor(2500);
        // After the wait, the message group must hold exactly two children.
        assertEquals(2, ((ViewGroup) chat.findViewById(R.id.ViewGroup)).getChildCount());
        assertFalse(chat.mediaPlayer.isPlaying());
        assertFalse(shadowOf(context.getSystemService(Vibrator.class)).isVibrating());
        assertFalse(shadowOf(cameraManager).getTorchMode("0"));

        // on again: the icon follows
        openSettings(chat).findViewById(R.id.tvSound).performClick();
        // The reopened dialog is fetched again as the latest one. After a click on the sound text,
        // its icon must be back to on, so the icon follows the stored setting.
        assertEquals(R.drawable.baseline_volume_up_24, icon(ShadowDialog.getLatestDialog(), R.id.imgSound));
    }

    @Test
    public void choosingALanguageRestartsTheAppInIt() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Dialog settings = openSettings(main);
        settings.findViewById(R.id.tvRateUs).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        // Joining the last path segment and the query leaves the scheme and host free. The link
        // must still end in a "details" segment with id set to the app's package.
        assertEquals("details?id=com.LORDENEX.santacall145", store.getData().getLastPathSegment() + "?" + store.getData().getQuery());

        settings.findViewById(R.id.tvLanguage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvEspanol).performClick();
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // A bit test, so other flags may be set alongside FLAG_ACTIVITY_CLEAR_TASK.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // Replays the restart: the splash runs from the captured intent, and the main screen is
        // built from whatever the splash starts next.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        Intent next = StartAppTest.runSplash(splash);
        MainActivity spanish = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The first child of the fake chat layout is taken as its label, which must now read the
        // Spanish text.
        TextView label = (TextView) ((ViewGroup) spanish.findViewById(R.id.llayoutFakeChat)).getChildAt(0);
        assertEquals("Chat falso", label.getText().toString());
    }
}
