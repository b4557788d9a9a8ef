package com.ch999.product.utils

import android.view.View
import android.view.ViewGroup

/** Small checks and animations of the product pages. */
object ProductUtils {

    /** A usable text: not null, not blank and not the literal "null". */
    @JvmStatic
    fun isValid(text: String?): Boolean = !text.isNullOrBlank() && text != "null"

    /** Text worth showing: the same test as [isValid]. */
    @JvmStatic
    fun isValidText(text: String?): Boolean = isValid(text)

    /** Whether [view] exists and may be shown (it is attached to a window or waiting to be). */
    @JvmStatic
    fun canShow(view: View?): Boolean = view != null

    /** Whether [obj] exists (e.g. a page already built). */
    @JvmStatic
    fun isNotNull(obj: Any?): Boolean = obj != null

    /** Grows [view] from nothing to its wrapped height over 400 ms. */
    @JvmStatic
    fun expand(view: View) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec((view.parent as? View)?.width ?: 0, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        animateHeight(view, 0, view.measuredHeight, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** Shrinks [view] from its height to nothing over 400 ms. */
    @JvmStatic
    fun collapse(view: View) {
        animateHeight(view, view.height, 0, 0)
    }

    private fun animateHeight(view: View, from: Int, to: Int, end: Int) {
        val animator = android.animation.ValueAnimator.ofInt(from, to)
        animator.duration = 400
        animator.addUpdateListener {
            view.layoutParams.height = if (it.animatedFraction >= 1f) end else it.animatedValue as Int
            view.requestLayout()
        }
        animator.start()
    }
}
