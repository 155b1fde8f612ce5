/*
 * Launches whichever activity the manifest names as launcher, then waits in real time while idling
 * the main looper until the splash starts its next activity. The test checks that the progress bar
 * reached 100, that the next screen is MainActivity, that the splash is finishing and that the
 * fake chat entry is on screen. SettingsTest reuses runSplash after a language restart.
 */
package com.LORDENEX.santacall145;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;

import com.LORDENEX.santacall145.Activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does, from the manifest's launcher activity, and prints the screen it
 * reaches: the README's start command runs this test.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    /** Lets the splash timer run out and returns the activity that it then started. */
    public static Intent runSplash(Activity splash) throws InterruptedException {
        // The deadline and the 100 ms sleeps run on the wall clock, not Robolectric's. Each pass
        // runs what is due on the main looper and then checks for a started intent. After 20 s
        // with none, the method returns null.
        long deadline = System.currentTimeMillis() + 20000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void launcherGoesThroughTheSplashToTheMainMenu() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher class is loaded from the launch intent's component name, so the test
        // follows the manifest. asSubclass throws if that class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started: " + launcher.getSimpleName());

        Intent next = runSplash(splash);

        // The bar must be full by the time the next activity starts.
        assertEquals(100, ((ProgressBar) splash.findViewById(R.id.progressBar)).getProgress());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // isShown also requires every parent to be visible, not only the layout itself.
        assertTrue(main.findViewById(R.id.llayoutFakeChat).isShown());
        System.out.println("Reached: " + main.getClass().getSimpleName());
    }
}
