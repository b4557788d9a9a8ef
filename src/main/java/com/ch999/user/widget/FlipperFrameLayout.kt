package com.ch999.user.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds a ViewFlipper and flips it only while the frame is on screen and the list that holds it
 * is not being scrolled.
 */
class FlipperFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var flipper: ViewFlipper? = null
    private var recyclerView: RecyclerView? = null
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) startFlipping() else flipper?.stopFlipping()
        }
    }

    fun setViewFlipperTarget(flipper: ViewFlipper?) {
        this.flipper = flipper
    }

    fun setRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        recyclerView?.addOnScrollListener(scrollListener)
    }

    private fun startFlipping() {
        val target = flipper ?: return
        if (isAttachedToWindow && target.childCount > 1 && !target.isFlipping) target.startFlipping()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startFlipping()
    }

    override fun onDetachedFromWindow() {
        flipper?.stopFlipping()
        super.onDetachedFromWindow()
    }
}
