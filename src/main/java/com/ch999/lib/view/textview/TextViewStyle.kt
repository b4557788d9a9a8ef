package com.ch999.lib.view.textview

import android.graphics.Paint
import android.widget.TextView

/**
 * Medium bold: the glyphs are filled and stroked with a thin outline, heavier than normal and
 * lighter than bold. false goes back to plain filled glyphs.
 */
fun TextView.setMediumBold(mediumBold: Boolean) {
    paint.style = if (mediumBold) Paint.Style.FILL_AND_STROKE else Paint.Style.FILL
    paint.strokeWidth = if (mediumBold) 0.8f else 0f
    invalidate()
}

/**
 * The text look of this library's views, for TextViews built in code: medium bold.
 */
fun TextView.applyTextStyle() {
    setMediumBold(true)
}
