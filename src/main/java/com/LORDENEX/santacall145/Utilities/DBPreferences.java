package com.LORDENEX.santacall145.Utilities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The on/off settings KEY_SOUND, KEY_VIBRATION and KEY_FLASH; each is on until switched off.
 */
public class DBPreferences {

    /**
     * All switches share the private file "DBPreferences". The language is kept elsewhere, in
     * "MyPreferences".
     */
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("DBPreferences", Context.MODE_PRIVATE);
    }

    public static boolean getSettingsData(Context context, String key) {
        return preferences(context).getBoolean(key, true);
    }

    public static void setSettingsData(Context context, String key, boolean value) {
        // apply writes on a background thread; reads in this process see the new value at once.
        preferences(context).edit().putBoolean(key, value).apply();
    }
}
