/*
 * Stand-in for the Meta Audience Network SDK (not served by any registry here): called members
 * only. Every load succeeds with a blank test ad, reported on the main looper.
 */
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
