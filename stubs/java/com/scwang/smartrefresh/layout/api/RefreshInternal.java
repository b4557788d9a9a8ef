// Stand-in for com.scwang.smartrefresh.layout.api.RefreshInternal of SmartRefreshLayout 1.x (what headers and footers share).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** A header or footer shown by a refresh layout while its content is pulled. */
public interface RefreshInternal {

    /** The view the layout shows. */
    View getView();

    /**
     * Follows the pull: percent is offset / height (1 at the release point), offset the pulled
     * distance in px, height this view's height, maxDragHeight the furthest pull.
     */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** The layout moved from one state to another. */
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** Refreshing or loading finished; returns how long in ms to keep showing the result. */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
