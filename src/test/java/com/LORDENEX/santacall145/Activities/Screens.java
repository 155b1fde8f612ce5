package com.LORDENEX.santacall145.Activities;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.LORDENEX.santacall145.R;

import java.time.Duration;

/** What the tests do as a user would: wait, and tap a list entry. */
final class Screens {
    private Screens() {
    }

    /**
     * Moves the paused main looper's clock on by millis and runs what falls due; 0 runs only what
     * is already due.
     */
    static void waitFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static View entry(RecyclerView list, int position) {
        waitFor(0);
        // Throws NullPointerException when the row is not laid out, as when it is scrolled off
        // screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String title(RecyclerView list, int position) {
        return ((TextView) entry(list, position).findViewById(R.id.tvTitle)).getText().toString();
    }

    /** Scrolls the list down, back up and down again, as a user looking it over would. */
    static void scrollDownUpDown(RecyclerView list) {
        for (int dy : new int[]{1000, -1000, 1000}) {
            list.scrollBy(0, dy);
            waitFor(0);
        }
    }

    static void tap(RecyclerView list, int position) {
        entry(list, position).performClick();
        waitFor(0);
    }
}
