// Stand-in for com.jude.swipbackhelper.SwipeBackPage (the swipe-back settings of one activity).
package com.jude.swipbackhelper;

/** Whether an activity may be closed by swiping from its left edge. */
public class SwipeBackPage {

    private boolean swipeBackEnable = true;

    SwipeBackPage() {
    }

    /** Turns the swipe-to-close gesture on or off for this page. */
    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
        return this;
    }
}
