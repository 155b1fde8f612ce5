/*
 * Inflates activity_main without a parent and looks up the settings icon and the two menu entries
 * once, so callers get typed fields instead of repeated findViewById calls. The caller must attach
 * getRoot itself, for example by passing it to setContentView.
 */
package com.LORDENEX.santacall145.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.LORDENEX.santacall145.R;

/**
 * View binding of activity_main.
 */
public final class ActivityMainBinding {
    private final View rootView;
    public final ImageView imgSettings;
    public final LinearLayout llayoutFakeChat;
    public final LinearLayout llayoutFakeVideoCall;

    private ActivityMainBinding(View rootView) {
        this.rootView = rootView;
        imgSettings = rootView.findViewById(R.id.imgSettings);
        llayoutFakeChat = rootView.findViewById(R.id.llayoutFakeChat);
        llayoutFakeVideoCall = rootView.findViewById(R.id.llayoutFakeVideoCall);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
