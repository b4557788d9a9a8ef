/*
 * Animates a view's layout height between its measured full height and a collapsed height, which
 * is either a fixed pixel value or a fraction of the full height. Both heights are captured on the
 * first expand or collapse call, so the view must be measured by then. expand, collapse and toggle
 * set the target state and start a ValueAnimator whose update callback writes each frame's height
 * into the layout params and notifies the listener once the end height is reached; any call made
 * while an animation runs is dropped.
 */
package com.ch999.product.utils

import android.animation.ValueAnimator
import android.view.View

class ExpandAnimator(val view: View, private val collapseRatio: Float = 0f, private val fixedHeight: Int = 0) {

    private var expandedHeight = 0
    private var collapsedHeight = 0
    private var animating = false

    var expanded = false
    private var duration = 1 * 1000
    private var listener: ExpandListener? = null

    private fun measureHeights(){
        // Measured only once, so later size changes of the view are not picked up. Example:
        // collapseRatio 0.3 and a measured height of 400 px give a collapsedHeight of 120; a
        // non-zero fixedHeight wins over the ratio.
        if (expandedHeight == 0) {
            expandedHeight = view.measuredHeight
            collapsedHeight = if (fixedHeight == 0) (expandedHeight * collapseRatio).toInt() else fixedHeight
        }
    }

    private fun applyHeight(height: Int){
        view.layoutParams.height = height
        // Reassigning the same params object is what requests a new layout with the changed
        // height.
        view.layoutParams = view.layoutParams
    }

    private fun startAnimation(){
        val anim = if (expanded) ValueAnimator.ofFloat(collapsedHeight.toFloat(), expandedHeight.toFloat())
        else ValueAnimator.ofFloat(expandedHeight.toFloat(), collapsedHeight.toFloat())
        anim.duration = duration.toLong()
        anim.addUpdateListener {
            // Frame values are truncated to whole pixels, and the end check compares against the
            // exact target height.
            val value = (it.animatedValue as? Float)?.toInt() ?: 0
            applyHeight(value)
            if (expanded) {
                if (value == expandedHeight) {
                    animating = false
                    listener?.onExpanded()
                }
            } else {
                if (value == collapsedHeight) {
                    animating = false
                    listener?.onCollapsed()
                }
            }
        }
        anim.start()
        animating = true
    }


    // 收缩
    fun collapse(){
        measureHeights()

        // Calls arriving mid-animation, including those from toggle, are ignored rather than
        // reversing the running animation.
        if (animating) {
            return
        }

        animating = true
        expanded = false
        startAnimation()
    }

    // 展开
    fun expand(){
        measureHeights()

        if (animating) {
            return
        }

        animating = true
        expanded = true
        startAnimation()
    }

    fun setDuration(duration: Int) {
        this.duration = duration
    }

    fun setListener(listener: ExpandListener) {
        this.listener = listener
    }

    fun setOnExpandListener(listener: ExpandListener) = setListener(listener)

    fun isExpanded(): Boolean = expanded

    // 切换
    fun toggle(){
        if (expanded) {
            collapse()
        } else {
            expand()
        }
    }
}
