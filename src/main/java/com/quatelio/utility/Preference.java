package com.quatelio.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in the SharedPreferences file "Preference". The system caches the file per
 * name, so a new wrapper per getInstance call reads and writes the same values.
 */
public class Preference {

    private final SharedPreferences sharedPreferences;

    private Preference(Context context) {
        sharedPreferences = context.getSharedPreferences("Preference", Context.MODE_PRIVATE);
    }

    public static Preference getInstance(Context context) {
        return new Preference(context);
    }

    public void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    /** Returns "" when the key was never written. */
    public String getString(String key) {
        return sharedPreferences.getString(key, "");
    }

    /** Removes every value; used on sign-out. */
    public void clear() {
        sharedPreferences.edit().clear().apply();
    }
}
