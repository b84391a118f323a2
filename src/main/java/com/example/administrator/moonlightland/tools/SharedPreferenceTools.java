/*
 * Reads and writes strings in the private preferences file named filename. Each getInstance call
 * builds a new wrapper, but Android hands back the same preferences object for the same name, so
 * all wrappers see one set of values.
 */
package com.example.administrator.moonlightland.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the account's values in the preferences named "filename", where MyDataActivity also
 * reads them directly.
 */
public class SharedPreferenceTools {
    private final SharedPreferences preferences;

    private SharedPreferenceTools(Context context) {
        preferences = context.getSharedPreferences("filename", Context.MODE_PRIVATE);
    }

    public static SharedPreferenceTools getInstance(Context context) {
        return new SharedPreferenceTools(context);
    }

    public String getString(String key) {
        // A missing key reads as the empty string, never null.
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, yet a getString right after already returns the
        // new value.
        preferences.edit().putString(key, value).apply();
    }
}
