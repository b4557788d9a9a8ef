// Stand-in for com.scwang.smartrefresh.layout.api.OnTwoLevelListener of SmartRefreshLayout 1.x (the second floor of TwoLevelHeader).
package com.scwang.smartrefresh.layout.api;

/** Called when the header is pulled past its second floor and released. */
public interface OnTwoLevelListener {
    /** Returns whether to open the second floor. */
    boolean onTwoLevel(RefreshLayout refreshLayout);
}
