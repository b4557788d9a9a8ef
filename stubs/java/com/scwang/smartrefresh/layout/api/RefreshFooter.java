// Stand-in for com.scwang.smartrefresh.layout.api.RefreshFooter of SmartRefreshLayout 1.x (the view below the content).
package com.scwang.smartrefresh.layout.api;

/** Shown below the content when it is pulled up or loads more. */
public interface RefreshFooter extends RefreshInternal {

    /** Shows or clears the "no more data" state; returns whether the footer supports it. */
    boolean setNoMoreData(boolean noMoreData);
}
