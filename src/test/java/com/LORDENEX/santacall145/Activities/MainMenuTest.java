/*
 * Opens MainActivity and checks three things: a banner AdView is the first child of its frame, the
 * camera permission is requested, and the two menu entries start ChatListActivity and
 * VideoListActivity. The camera request matters to VideoCallActivity, which shows the front
 * preview only when that permission is granted.
 */
package com.LORDENEX.santacall145.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.FrameLayout;

import com.LORDENEX.santacall145.R;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void menuEntriesOpenTheChatAndVideoLists() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ShadowActivity shadow = shadowOf(main);
        assertTrue(((FrameLayout) main.findViewById(R.id.frameLayout)).getChildAt(0) instanceof AdView);
        // Only the first requested permission is checked, so others may be requested alongside
        // CAMERA.
        assertEquals(Manifest.permission.CAMERA, shadow.getLastRequestedPermission().requestedPermissions[0]);

        main.findViewById(R.id.llayoutFakeChat).performClick();
        // getNextStartedActivity takes started intents in order, so each click's intent is checked
        // before the next click.
        assertEquals(ChatListActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.llayoutFakeVideoCall).performClick();
        assertEquals(VideoListActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
