package com.gardevex.mylib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small texts kept on the device (the user's level, the service phone...). SpUtils reads the same
 * store.
 */
public class LocalCache {
    static final String FILE = "local_cache";

    private final SharedPreferences prefs;

    private LocalCache(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static LocalCache get(Context context) {
        return new LocalCache(context);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** The stored text, or null. */
    public String getAsString(String key) {
        return prefs.getString(key, null);
    }
}
