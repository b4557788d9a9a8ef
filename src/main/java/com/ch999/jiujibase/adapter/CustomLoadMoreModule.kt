/*
 * Load-more module that installs ClassicsLoadMoreView as the footer for the adapter it wraps.
 */
package com.ch999.jiujibase.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule

class CustomLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*,*>): BaseLoadMoreModule(baseQuickAdapter) {

    init {
        loadMoreView = ClassicsLoadMoreView()
    }

}
