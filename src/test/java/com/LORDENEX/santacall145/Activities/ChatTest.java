/*
 * Drives one full Santa Claus chat. Each tapped question appears at once, and its answer appears
 * 2500 ms later with sound, vibration and a torch blink, after which the answered question leaves
 * the list. setUpDevice runs during field initialization, before any activity starts: it gives
 * sound files a 200 ms length and registers camera 0 with a flash. After the last of three
 * questions the return button shows, and going back finishes the chat with result 21.
 */
package com.LORDENEX.santacall145.Activities;

import static com.LORDENEX.santacall145.Activities.Screens.tap;
import static com.LORDENEX.santacall145.Activities.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.LORDENEX.santacall145.AdmobAds.AwoInterstitialAds;
import com.LORDENEX.santacall145.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    Context context = RuntimeEnvironment.getApplication();
    /**
     * Field initializers run for each test instance, so every test starts with the flash camera
     * registered.
     */
    CameraManager cameraManager = setUpDevice();
    Vibrator vibrator = context.getSystemService(Vibrator.class);

    /** The host's part: the sound file plays for 200 ms and the device has a camera with a flash. */
    static CameraManager setUpDevice() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(200, 0));
        CameraManager cameraManager = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameraManager).addCamera("0", characteristics);
        return cameraManager;
    }

    static ChatActivity openChat(String title, String imagePath) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("title", title).putExtra("imagePath", imagePath);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    static String bubbleText(View bubble) {
        // Relies on each bubble holding its text view as the first child three layout levels down;
        // a change to that nesting breaks this lookup.
        return ((TextView) ((ViewGroup) ((ViewGroup) ((ViewGroup) bubble).getChildAt(0)).getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void everyQuestionGetsItsAnswer() {
        // An interstitial is loaded first so the chat's opening ad shows its toast.
        AwoInterstitialAds.AdmobInterstitialRequest(Robolectric.setupActivity(MainActivity.class));
        waitFor(0);
        ChatActivity chat = openChat("Santa Claus", "santa.jpg");
        waitFor(0);
        assertEquals("Now Ad Showing!", ShadowToast.getTextOfLatestToast());
        assertEquals("Santa Claus", ((TextView) chat.findViewById(R.id.tvTitle)).getText().toString());
        assertNotNull(((ImageView) chat.findViewById(R.id.imgProfile)).getDrawable());
        RecyclerView questions = chat.findViewById(R.id.recyclerViewMessages);
        LinearLayout conversation = chat.findViewById(R.id.ViewGroup);
        // Santa's chat has three questions, and the list shrinks by one for each answered
        // question.
        assertEquals(3, questions.getAdapter().getItemCount());

        tap(questions, 0);
        assertEquals("Hi Santa, are you real?", bubbleText(conversation.getChildAt(0)));
        assertTrue(chat.mediaPlayer.isPlaying());
        // At 2499 ms only the question bubble exists, and one more millisecond brings the answer,
        // which pins the answer delay at 2500 ms.
        waitFor(2499);
        assertEquals(1, conversation.getChildCount());
        waitFor(1);
        assertEquals("Ho ho ho! Of course I am real!", bubbleText(conversation.getChildAt(1)));
        assertTrue(chat.mediaPlayer.isPlaying());
        assertTrue(shadowOf(vibrator).isVibrating());
        // Answering vibrates and turns the torch on at once; 150 ms later FlashUtility's first off
        // step has run.
        assertTrue(shadowOf(cameraManager).getTorchMode("0"));
        waitFor(150);
        assertFalse(shadowOf(cameraManager).getTorchMode("0"));
        assertEquals(2, questions.getAdapter().getItemCount());

        // the picture answer, with the margins of every answer
        tap(questions, 0);
        waitFor(2500);
        // After question, answer and question, the picture answer is the conversation's fourth
        // child, index 3.
        View pictureAnswer = conversation.getChildAt(3);
        ImageView picture = (ImageView) ((ViewGroup) ((ViewGroup) ((ViewGroup) pictureAnswer).getChildAt(0)).getChildAt(0)).getChildAt(0);
        assertNotNull(picture.getDrawable());
        assertEquals(10, ((LinearLayout.LayoutParams) pictureAnswer.getLayoutParams()).leftMargin);

        // the last question
        View noneLeft = chat.findViewById(R.id.btnReturn);
        // The return button stays hidden while questions remain.
        assertEquals(View.GONE, noneLeft.getVisibility());
        tap(questions, 0);
        waitFor(2500);
        assertEquals("If you stay good until Christmas Eve, yes!", bubbleText(conversation.getChildAt(5)));
        assertEquals(View.VISIBLE, noneLeft.getVisibility());
        assertEquals(0, questions.getAdapter().getItemCount());

        chat.onBackPressed();
        // Back sends result code 21, the request code ChatListActivity waits for.
        assertEquals(21, shadowOf(chat).getResultCode());
        assertTrue(chat.isFinishing());
    }
}
