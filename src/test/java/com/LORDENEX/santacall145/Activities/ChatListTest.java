/*
 * Checks the chat character grid. The five entries must show their names and pictures in order,
 * the last must open the Play Store, and a character must open ChatActivity for a result with
 * request code 21 plus its title and picture extras. A second test shrinks the screen so the grid
 * scrolls, then checks that recycled rows still map to the right entry.
 */
package com.LORDENEX.santacall145.Activities;

import static com.LORDENEX.santacall145.Activities.Screens.scrollDownUpDown;
import static com.LORDENEX.santacall145.Activities.Screens.tap;
import static com.LORDENEX.santacall145.Activities.Screens.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.LORDENEX.santacall145.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ChatListTest {

    @Test
    public void listShowsTheCharactersAndOpensThem() {
        ChatListActivity activity = Robolectric.setupActivity(ChatListActivity.class);
        ShadowActivity shadow = shadowOf(activity);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        String[] names = {"Santa Claus", "Elf", "Mrs. Claus", "Rudolph", "More Apps"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], title(list, i));
            // Every entry, More Apps included, must have a drawable in its circular image.
            assertNotNull(((ImageView) Screens.entry(list, i).findViewById(R.id.circularImageView)).getDrawable());
        }

        // Position 4, More Apps, starts a view intent on the Play Store host instead of a chat.
        tap(list, 4);
        Intent store = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("play.google.com", store.getData().getHost());

        // Mrs. Claus opens her chat directly, with no rewarded ad in between.
        tap(list, 2);
        ShadowActivity.IntentForResult chat = shadow.getNextStartedActivityForResult();
        assertEquals(21, chat.requestCode);
        assertEquals(ChatActivity.class.getName(), chat.intent.getComponent().getClassName());
        assertEquals("Mrs. Claus", chat.intent.getStringExtra("title"));
        assertEquals("mrsclaus.jpg", chat.intent.getStringExtra("imagePath"));
    }

    @Test
    @Config(qualifiers = "w320dp-h420dp") // a small phone: the grid scrolls
    public void rowsKeepTheirCharacterAfterScrollingBack() {
        ChatListActivity activity = Robolectric.setupActivity(ChatListActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Scrolling down, up and down again makes the grid recycle rows before entry 4 is checked.
        scrollDownUpDown(list);
        assertEquals("More Apps", title(list, 4));
        tap(list, 4);
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
