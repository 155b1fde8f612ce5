/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry here): called members only.
 * Every load succeeds with a blank test ad, reported on the main looper.
 */
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
