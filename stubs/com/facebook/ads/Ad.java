/*
 * Stand-in for the Meta Audience Network SDK (not served by any registry here): called members
 * only. Every load succeeds with a blank test ad, reported on the main looper.
 */
package com.facebook.ads;

public interface Ad {
}
