/*
 * Adds a fixed gap before items in a linear list, on the left when the list is horizontal and on
 * top otherwise. With spacing 8 and includeFirst false, three items get offsets 0, 8 and 8.
 */
package com.ch999.lib.view.recyclerview.decoration

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal open class PririlixDividerItemDecoration(
    @Px private val spacing: Int,
    private val orientation: Int = LinearLayoutManager.VERTICAL,
    private val includeFirst: Boolean = false,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // A view with no adapter position gets -1 here and, like position 0, gets no gap unless
        // includeFirst is set.
        if (includeFirst || parent.getChildAdapterPosition(view) > 0) {
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                outRect.left = spacing
            } else {
                outRect.top = spacing
            }
        }
    }
}
