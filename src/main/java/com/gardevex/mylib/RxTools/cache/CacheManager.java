package com.gardevex.mylib.RxTools.cache;

import android.content.Context;
import android.content.SharedPreferences;

/** Response texts cached on the device by key, kept until replaced. */
public class CacheManager {
    private static volatile CacheManager instance;
    private final SharedPreferences prefs;

    private CacheManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("rx_cache", Context.MODE_PRIVATE);
    }

    public static CacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager(context);
                }
            }
        }
        return instance;
    }

    /** Stores the data's text; null removes the entry. */
    public void put(String key, Object data) {
        if (data == null) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, data.toString()).apply();
        }
    }

    /** The entry, or null when none is stored. */
    public CacheEntity getEntity(String key) {
        String value = prefs.getString(key, null);
        return value == null ? null : new CacheEntity(key, value);
    }
}
