package com.gardevex.mylib.utils;

import android.content.Context;

import java.io.File;

/** Paths of files in the app's own files folder (external when mounted). */
public class FileUtils {

    public static String getFilePath(Context context, String name) {
        return new File(getDir(context), name).getAbsolutePath();
    }

    private static File getDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }
}
