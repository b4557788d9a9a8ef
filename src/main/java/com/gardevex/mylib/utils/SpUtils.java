package com.gardevex.mylib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Reads the texts LocalCache keeps. */
public class SpUtils {
    private final SharedPreferences prefs;

    private SpUtils(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(LocalCache.FILE, Context.MODE_PRIVATE);
    }

    public static SpUtils getInstance(Context context) {
        return new SpUtils(context);
    }

    /** The stored text, or "". */
    public String getString(String key) {
        return prefs.getString(key, "");
    }
}
