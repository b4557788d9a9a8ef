/*
 * Scroll listener that forwards state changes to its base class and adds nothing.
 */
package com.ch999.user.adapter

import androidx.recyclerview.widget.RecyclerView

class HolderScrollListener: RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }
}
