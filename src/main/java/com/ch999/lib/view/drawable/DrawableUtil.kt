package com.ch999.lib.view.drawable

import android.graphics.drawable.GradientDrawable

object DrawableUtil {
    /** A filled circle of [size] px. */
    fun createCircleDrawable(size: Int, color: Int): GradientDrawable =
        GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
            setSize(size, size)
        }
}
