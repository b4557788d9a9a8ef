// Stand-in for com.scwang.smartrefresh.layout.listener.OnLoadMoreListener of SmartRefreshLayout 1.x.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when more data should be loaded. */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
