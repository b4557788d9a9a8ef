package com.gardevex.mylib.utils;

import android.content.Context;

import java.io.File;

/** Paths of files in the app's cache folder. */
public class CacheUtils {

    public static String getCachePath(Context context, String name) {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(dir, name).getAbsolutePath();
    }
}
