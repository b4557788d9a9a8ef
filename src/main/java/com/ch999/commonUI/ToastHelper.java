package com.ch999.commonUI;

import android.content.Context;
import android.widget.Toast;

/**
 * A short toast with a message.
 */
public class ToastHelper {

    public static void show(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
