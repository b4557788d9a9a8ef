// Stand-in for com.scwang.smartrefresh.layout.constant.RefreshState of SmartRefreshLayout 1.x (the states of a refresh layout).
package com.scwang.smartrefresh.layout.constant;

/** What a refresh layout is doing. */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish,
    PullUpToLoad,
    ReleaseToLoad,
    Loading,
    LoadFinish,
    ReleaseToTwoLevel
}
