/*
 * Stand-in for the Meta Audience Network SDK (not served by any registry here): called members
 * only. Every load succeeds with a blank test ad, reported on the main looper.
 */
package com.facebook.ads;

/**
 * A banner height in dp, the width being the screen's.
 */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize(250);

    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
