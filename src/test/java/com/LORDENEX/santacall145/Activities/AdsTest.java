/*
 * Robolectric tests of the ad gates. Tapping a locked character or video must open that same entry
 * after the rewarded ad, and a disabled interstitial must still run its continuation. With no
 * rewarded ad loaded, the retry dialog must open the entry once a new ad arrives. unlock is shared
 * by the tests and returns the next started activity, or null when nothing started; waitFor(0)
 * runs where a load or a result needs the main looper.
 */
package com.LORDENEX.santacall145.Activities;

import static com.LORDENEX.santacall145.Activities.Screens.tap;
import static com.LORDENEX.santacall145.Activities.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.LORDENEX.santacall145.AdmobAds.AwoInterstitialAds;
import com.LORDENEX.santacall145.Configs;
import com.LORDENEX.santacall145.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** Taps a locked entry and watches the rewarded ad; returns what the ad's end opened. */
    static Intent unlock(android.app.Activity list, int position) {
        RecyclerView entries = list.findViewById(R.id.recyclerView);
        tap(entries, position);
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void rewardedAdOpensTheTappedCharacterNotTheLastLoaded() {
        ChatListActivity list = Robolectric.setupActivity(ChatListActivity.class);
        // Position 1 of the chat grid is Elf.
        Intent chat = unlock(list, 1);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("Elf", chat.getStringExtra("title"));
        assertEquals("elf.jpg", chat.getStringExtra("imagePath"));

        // coming back from the chat runs the interval interstitial
        AwoInterstitialAds.AdmobInterstitialRequest(list);
        waitFor(0);
        // 21 is the request code ChatListActivity starts chats with, as ChatListTest checks.
        shadowOf(list).receiveResult(chat, 21, null);
        waitFor(0);
        assertEquals("Now Ad Showing!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withInterstitialsSwitchedOffTheCallerStillGoesOn() {
        boolean[] closed = {false};
        // The flag is static, so it is restored in finally to leave other tests unaffected.
        Configs.SHOW_INTERSTITIAL = false;
        try {
            AwoInterstitialAds.ShowInterstitialAds(Robolectric.setupActivity(MainActivity.class), () -> closed[0] = true);
        } finally {
            Configs.SHOW_INTERSTITIAL = true;
        }
        assertTrue(closed[0]);
    }

    @Test
    public void rewardedAdOpensTheTappedVideo() {
        VideoListActivity list = Robolectric.setupActivity(VideoListActivity.class);
        Intent call = unlock(list, 2);
        assertEquals(VideoCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("Elf", call.getStringExtra("title"));
        // The video extra is the resource URI built from R.raw.vvv, which ties position 2 to Elf's
        // video.
        assertEquals("android.resource://com.LORDENEX.santacall145/" + R.raw.vvv, call.getStringExtra("videoPath"));
    }

    @Test
    public void withNoRewardedAdLoadedTryAgainShowsTheNextOne() {
        ChatListActivity list = Robolectric.setupActivity(ChatListActivity.class);
        // The first unlock consumes the only loaded rewarded ad, so the second finds none.
        unlock(list, 1); // uses up the loaded ad

        // No activity starts; the No Rewarded Ads dialog appears instead.
        assertNull(unlock(list, 3));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Rewarded Ads", shadowOf(dialog).getTitle().toString());
        waitFor(0); // the new load arrives
        // The positive button retries with the newly loaded ad, which opens Rudolph, the entry at
        // position 3, and closes the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(0);
        Intent chat = shadowOf(list).getNextStartedActivity();
        assertEquals("Rudolph", chat.getStringExtra("title"));
        assertTrue(!dialog.isShowing());
    }
}
