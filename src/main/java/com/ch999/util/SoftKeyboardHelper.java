package com.ch999.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Screen insets needed when placing views above the soft keyboard.
 */
public class SoftKeyboardHelper {

    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public interface OnSoftKeyboardChangeListener {
        void onSoftKeyboardChange(int keyboardHeight, boolean visible);
    }

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Watches the activity's window: when the visible part shrinks by more than a quarter of the
     * screen the keyboard counts as shown. The listener hears each change with the keyboard height.
     */
    public void observeSoftKeyboard(Activity activity, OnSoftKeyboardChangeListener listener) {
        if (activity == null) return;
        final View decorView = activity.getWindow().getDecorView();
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean lastVisible;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = decorView.getRootView().getHeight();
                int keyboardHeight = screenHeight - rect.bottom;
                boolean visible = keyboardHeight > screenHeight / 4;
                if (visible != lastVisible) {
                    lastVisible = visible;
                    listener.onSoftKeyboardChange(visible ? keyboardHeight : 0, visible);
                }
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void removeGlobalOnLayoutListener(Activity activity) {
        if (activity == null || layoutListener == null) return;
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        layoutListener = null;
    }
}
