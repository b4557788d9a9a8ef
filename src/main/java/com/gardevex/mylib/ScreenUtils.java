package com.gardevex.mylib;

import android.content.Context;

/** Screen sizes in px. */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
