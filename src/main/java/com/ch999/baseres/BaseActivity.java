package com.ch999.baseres;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base screen: keeps the activity as {@code context} and offers the three steps subclasses fill
 * in and call themselves: findViewById(), setUp() and refreshView().
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Whether the user has accepted the privacy policy; set by the agreement gate. */
    private static boolean agreePolicy = false;

    protected Context context;

    public static void setAgreePolicy(boolean agree) {
        agreePolicy = agree;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    public Context getContext() {
        return context;
    }

    /** Looks up the views; no-op unless overridden. */
    public void findViewById() {
    }

    public abstract void setUp();

    public abstract void refreshView();
}
