package com.ch999.jiujibase.util;

import android.content.Context;

/** Sizes of the display. */
public class DisplayUtils {

    /** Width of the screen in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
