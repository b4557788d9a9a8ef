// Stand-in for com.example.ricky.loadinglayout.LoadingLayout2 (the second loading layout of the library, with its callback interfaces).
package com.example.ricky.loadinglayout;

import android.content.Context;
import android.util.AttributeSet;

/** A LoadingLayout; also holds the callback interfaces that screens implement. */
public class LoadingLayout2 extends LoadingLayout {

    /** A screen that can reload its data. */
    public interface Listener {
        void onReload();
    }

    /** A screen that can reload its data. */
    public interface LoadingCallback {
        void onReload();
    }

    /** Heard when the user asks to load again from an empty or error layer. */
    public interface OnLoadingRepeatListener {
        void onLoadingRepeat();
    }

    public LoadingLayout2(Context context) {
        super(context);
    }

    public LoadingLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
