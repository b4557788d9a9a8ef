package com.ch999.jiujibase.view;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.ch999.View.LoadingDialog;
import com.ch999.baseres.BaseActivity;

/**
 * Base of the app's screens: adds the loading dialog {@code dialog}, an open loadData() step, and
 * records the time of the last touch on any screen (the demo mode measures idle time from it).
 */
public abstract class PririlixBaseActivity extends BaseActivity {

    private static long lastTouchTime = 0;

    protected LoadingDialog dialog;

    public static long getLastTouchTime() {
        return lastTouchTime;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = new LoadingDialog(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        lastTouchTime = System.currentTimeMillis();
        return super.dispatchTouchEvent(ev);
    }

    /** True until the screen is finishing or destroyed. */
    public boolean isAlive() {
        return !isFinishing() && !isDestroyed();
    }

    public void loadData() {
    }

    @Override
    protected void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
