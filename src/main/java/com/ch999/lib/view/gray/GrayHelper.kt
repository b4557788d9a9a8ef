package com.ch999.lib.view.gray

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View

/**
 * Draws a view and its children in grey through a layer paint with zero saturation.
 */
object GrayHelper {

    @JvmStatic
    fun gray(view: View) {
        val matrix = ColorMatrix().apply { setSaturation(0f) }
        val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(matrix) }
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    @JvmStatic
    fun unGray(view: View) {
        view.setLayerType(View.LAYER_TYPE_NONE, null)
    }
}
