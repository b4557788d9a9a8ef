// Stand-in for com.scwang.smartrefresh.layout.api.RefreshHeader of SmartRefreshLayout 1.x (the view above the content).
package com.scwang.smartrefresh.layout.api;

/** Shown above the content when it is pulled down. */
public interface RefreshHeader extends RefreshInternal {
}
