// Stand-in for com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener of SmartRefreshLayout 1.x.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/** Hears refresh, load-more and the header's movement. */
public interface OnMultiPurposeListener extends OnRefreshListener, OnLoadMoreListener {

    /** The header moved; see RefreshInternal.onMoving for the values. */
    void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset,
            int headerHeight, int maxDragHeight);
}
