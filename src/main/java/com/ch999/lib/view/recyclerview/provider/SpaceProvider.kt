/*
 * Supplies blank divider rows for a provider-based adapter. onCreateViewHolder builds a plain View
 * sized from the constructor values and styles it with the provider's own SpaceStyle. convert
 * restyles a reused view from the item only when that item is itself a SpaceStyle, and otherwise
 * leaves the view as it is. Styling either collapses the view to zero size, or sets its size,
 * start and end margins and background color.
 */
package com.ch999.lib.view.recyclerview.provider

import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import style.SpaceStyle

/**
 * 显示空白分隔的 Provider
 */
open class SpaceProvider(
    @Px override val height: Int = 1,
    @Px override val width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    @Px override val defaultMargin: Int = 0,
    @Px override val marginStart: Int = 0,
    @Px override val marginEnd: Int = 0,
    @ColorInt override val color: Int = 0,
    override val hidden: Boolean = false,
) : ItemProvider<MultiItemEntity>(1048593), SpaceStyle {

    /**
     * The constructor's width and height are set in the params here, because applyStyle only
     * collapses the view when hidden.
     */
    private fun createSpaceView(parent: ViewGroup): View {
        return View(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(this@SpaceProvider.width, this@SpaceProvider.height)
            applyStyle(this, this@SpaceProvider)
        }
    }

    private fun applyStyle(view: View?, style: SpaceStyle?) {
        // A hidden style collapses the view to zero size.
        if (view == null || style == null) {
            return
        }
        if (style.hidden) {
            // A view without layout params is not resized.
            view.layoutParams?.let {
                it.width = 0
                it.height = 0
                view.layoutParams = it
            }
            return
        }
        view.layoutParams?.let {
            it.width = style.width
            it.height = style.height
            // The RecyclerView.LayoutParams set in createSpaceView extend MarginLayoutParams, so
            // views made there take the margins.
            if (it is ViewGroup.MarginLayoutParams) {
                // A non-zero per-side margin wins, and defaultMargin is used otherwise. With
                // marginStart 0, marginEnd 4 and defaultMargin 16, the result is start 16 and end
                // 4.
                it.marginStart =
                    if (style.marginStart != 0) style.marginStart else style.defaultMargin
                it.marginEnd = if (style.marginEnd != 0) style.marginEnd else style.defaultMargin
            }
            view.layoutParams = it
        }
        view.setBackgroundColor(style.color)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        // An item that is not a SpaceStyle gives null, so the recycled view keeps whatever style
        // it had before.
        applyStyle(holder.itemView, item as? SpaceStyle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(createSpaceView(parent))
    }
}
