/*
 * Robolectric tests of the video list and the video call screen. callOf taps a grid entry and
 * returns the intent started for result with request code 12. The tests check that intent's
 * extras, then build VideoCallActivity from it. Accept, completion and decline each leave result
 * code 12 and finish the call screen. The last test requests an interstitial, whose stub load is
 * posted to the main looper. It then hands result 12 back to the list and expects the ad toast.
 */
package com.LORDENEX.santacall145.Activities;

import static com.LORDENEX.santacall145.Activities.Screens.scrollDownUpDown;
import static com.LORDENEX.santacall145.Activities.Screens.tap;
import static com.LORDENEX.santacall145.Activities.Screens.title;
import static com.LORDENEX.santacall145.Activities.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.LORDENEX.santacall145.AdmobAds.AwoInterstitialAds;
import com.LORDENEX.santacall145.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /**
     * Taps the entry at the given position and takes the next activity the list started for
     * result. The assertion pins request code 12, which is the same number the call screen later
     * returns as its result code.
     */
    static Intent callOf(VideoListActivity list, int position) {
        tap(list.findViewById(R.id.recyclerView), position);
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(12, started.requestCode);
        return started.intent;
    }

    @Test
    public void listShowsTheVideosAndOpensACall() {
        VideoListActivity list = Robolectric.setupActivity(VideoListActivity.class);
        RecyclerView videos = list.findViewById(R.id.recyclerView);
        // The grid holds four videos, and index 3 is Rudolph.
        assertEquals(4, videos.getAdapter().getItemCount());
        assertEquals("Rudolph", title(videos, 3));

        Intent call = callOf(list, 3);
        assertEquals(VideoCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("Rudolph", call.getStringExtra("title"));
        assertEquals("rudolph.jpg", call.getStringExtra("imagePath"));
        // The video path is an android.resource URI made of the package name and the raw resource
        // id, as shown for entry 3.
        assertEquals("android.resource://com.LORDENEX.santacall145/" + R.raw.vvvv, call.getStringExtra("videoPath"));
    }

    /**
     * On a 320 by 420 dp screen the grid scrolls. Scrolling 1000 px down, up and down again makes
     * the list recycle and rebind rows, so position 3 must still show Rudolph and still start
     * Rudolph's call.
     */
    @Test
    @Config(qualifiers = "w320dp-h420dp") // a small phone: the grid scrolls
    public void rowsKeepTheirVideoAfterScrollingBack() {
        VideoListActivity list = Robolectric.setupActivity(VideoListActivity.class);
        scrollDownUpDown(list.findViewById(R.id.recyclerView));
        assertEquals("Rudolph", title(list.findViewById(R.id.recyclerView), 3));
        assertEquals("Rudolph", callOf(list, 3).getStringExtra("title"));
    }

    @Test
    public void acceptingPlaysTheVideoUntilItEnds() {
        VideoListActivity list = Robolectric.setupActivity(VideoListActivity.class);
        Intent call = callOf(list, 0);
        VideoCallActivity activity = Robolectric.buildActivity(VideoCallActivity.class, call).setup().get();
        assertEquals("Santa Claus", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertNotNull(((ImageView) activity.findViewById(R.id.imgProfile)).getDrawable());

        // The first wait runs what the click posted. Two 1000 ms steps follow, after which the
        // call view must be gone, the answer view shown and the duration label at 00:02.
        activity.findViewById(R.id.llayoutAccept).performClick();
        waitFor(0);
        waitFor(1000);
        waitFor(1000);
        assertEquals(View.GONE, activity.findViewById(R.id.consCall).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.consAnswer).getVisibility());
        VideoView video = activity.findViewById(R.id.videoView);
        // The VideoView shadow records the URI the activity set, which must be exactly the
        // videoPath extra.
        assertEquals(call.getStringExtra("videoPath"), shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());
        assertEquals("00:02", ((TextView) activity.findViewById(R.id.tvDuration)).getText().toString());

        // Calls the registered completion listener by hand with a null MediaPlayer. The activity's
        // listener therefore must not rely on its argument to set result 12 and finish.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEquals(12, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void decliningReturnsToTheListAndItsIntervalAd() {
        VideoListActivity list = Robolectric.setupActivity(VideoListActivity.class);
        Intent call = callOf(list, 1);
        VideoCallActivity activity = Robolectric.buildActivity(VideoCallActivity.class, call).setup().get();
        activity.findViewById(R.id.llayoutDecline).performClick();
        assertEquals(12, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        // The interstitial is requested first, and waitFor(0) runs the stub's posted load so an ad
        // is ready.
        AwoInterstitialAds.AdmobInterstitialRequest(list);
        waitFor(0);
        // receiveResult finds the request code of the earlier start by this same intent object,
        // then delivers result code 12 to the list.
        shadowOf(list).receiveResult(call, 12, null);
        waitFor(0);
        assertEquals("Now Ad Showing!", ShadowToast.getTextOfLatestToast());
    }
}
