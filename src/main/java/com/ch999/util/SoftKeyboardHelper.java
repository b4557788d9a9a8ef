package com.ch999.util;

import android.content.Context;

/**
 * Screen insets needed when placing views above the soft keyboard.
 */
public class SoftKeyboardHelper {

    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
