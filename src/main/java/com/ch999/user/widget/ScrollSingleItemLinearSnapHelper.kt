/*
 * Limits a fling in a RecyclerView to at most one item either side of the item currently chosen as
 * the snap view, keeping the parent LinearSnapHelper's target when it already lies within that
 * range.
 */
package com.ch999.user.widget

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * LinearSnapHelper可以实现类似Gallery效果的SnapHelper.
 * 原生的SnapHelper在fling左右滑动的时候没有限定只最多滑动到下一个item.
 * */
class ScrollSingleItemLinearSnapHelper : LinearSnapHelper() {

    /**
     * 重写LinearSnapHelper的该方法用于设置flind的目标位置
     * */
    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager?,
        velocityX: Int,
        velocityY: Int
    ): Int {
        val superPosition =
            super.findTargetSnapPosition(layoutManager, velocityX, velocityY)

        //获得 LinearSnapHelper 的方法 findSnapView 返回的可见项
        if (layoutManager == null) {
            return superPosition
        } else {
            // Falls back to the parent's target when there is no layout manager, no snap view, or
            // the snap view has no adapter position.
            val centerView = findSnapView(layoutManager) ?: return superPosition
            val centerItemPosition = layoutManager.getPosition(centerView);
            if (centerItemPosition == RecyclerView.NO_POSITION) {
                return superPosition
            }
            //以当前可见项为准，目标位置最多向左或向右移动一个item
            var rightItemPosition = centerItemPosition + 1
            var leftItemPosition = rightItemPosition - 2
            // Clamps to the centre item ±1; for centre 5, a parent target of 9 becomes 6, 2
            // becomes 4, and 5 stays 5.
            return when {
                superPosition > rightItemPosition -> {
                    rightItemPosition
                }
                superPosition < leftItemPosition -> {
                    leftItemPosition
                }
                else -> {
                    superPosition
                }
            }
        }
    }
}
