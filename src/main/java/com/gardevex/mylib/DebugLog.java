package com.gardevex.mylib;

import android.util.Log;

/** Debug log lines under the tag "DebugLog". */
public class DebugLog {

    public static void log(String msg) {
        Log.d("DebugLog", String.valueOf(msg));
    }
}
