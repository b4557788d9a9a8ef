package com.ch999.jiujibase.aacBase;

import androidx.lifecycle.ViewModel;

/**
 * View model of a screen of type T.
 */
public class BaseViewModel<T> extends ViewModel {

    /** The screen this model serves, set by attachView before any request. */
    protected T view;

    /** Keeps the screen and starts observing this model's data for it. */
    public void attachView(T view) {
        this.view = view;
        onInit();
        observeData();
    }

    /** Sets up the model's requests; runs when a screen is attached. */
    protected void onInit() {
    }

    /** Subscribes the screen to this model's live data; runs once the screen is attached. */
    protected void observeData() {
    }
}
