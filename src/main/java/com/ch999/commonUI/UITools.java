package com.ch999.commonUI;

import android.content.Context;

/**
 * Toast shortcuts.
 */
public class UITools {

    public static void showToast(Context context, CharSequence msg) {
        ToastUtils2.show(context, msg);
    }

    public static void showShortToast(Context context, CharSequence msg) {
        ToastUtils2.show(context, msg);
    }
}
