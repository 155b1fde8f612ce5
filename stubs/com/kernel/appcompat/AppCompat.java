/*
 * Stand-in for the closed com.kernel.appcompat library: its work does not show from its caller,
 * so this does nothing.
 */
package com.kernel.appcompat;

import android.app.Activity;

public class AppCompat {
    public static void supportLibrary(Activity activity) {
    }
}
