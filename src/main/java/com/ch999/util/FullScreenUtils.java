package com.ch999.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Full-screen pages: the content draws under a transparent status bar, and a placeholder view
 * (the "fake status bar") takes the status bar's height so the page content starts below it.
 */
public class FullScreenUtils {

    public static void setFullScreenDefault(Activity activity, View fakeStatusBar, boolean darkText) {
        if (activity == null) {
            return;
        }
        StatusBarUtil.setTransparentForWindow(activity, darkText);
        if (fakeStatusBar != null) {
            int height = StatusBarUtil.getStatusBarHeight(activity);
            ViewGroup.LayoutParams params = fakeStatusBar.getLayoutParams();
            if (params != null && params.height >= 0) {
                params.height = height;
                fakeStatusBar.setLayoutParams(params);
            } else {
                fakeStatusBar.setPadding(fakeStatusBar.getPaddingLeft(), height,
                        fakeStatusBar.getPaddingRight(), fakeStatusBar.getPaddingBottom());
            }
        }
    }

    /** A status bar of the given colour, content below it. */
    public static void setFullScreenColor(Activity activity, int color, boolean darkText) {
        StatusBarUtil.setTransparentForWindow(activity, darkText);
        activity.getWindow().setStatusBarColor(color);
        View content = activity.findViewById(android.R.id.content);
        content.setPadding(0, StatusBarUtil.getStatusBarHeight(activity), 0, 0);
    }

    /** Transparent status bar over a drawer layout: its content gets the status bar's height on top. */
    public static void setFullScreenForDrawerLayout(Activity activity, DrawerLayout drawerLayout) {
        StatusBarUtil.setTransparentForWindow(activity, true);
        if (drawerLayout != null && drawerLayout.getChildCount() > 0) {
            View content = drawerLayout.getChildAt(0);
            content.setPadding(content.getPaddingLeft(), StatusBarUtil.getStatusBarHeight(activity),
                    content.getPaddingRight(), content.getPaddingBottom());
        }
    }
}
