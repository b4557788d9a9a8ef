package com.ch999.jiujibase.util

import android.graphics.Color
import android.graphics.Paint
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.RegexUtils

fun String.isNumeric(): Boolean {
    // pattern covers decimal forms such as "1.5", "-0.25", "0." and "0.00"; pattern1 covers whole
    // numbers such as "-12". Either match is enough.
    val pattern = "^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$"
    val pattern1 = "^(-?[1-9]\\d*)|0$"

    return RegexUtils.isMatch(pattern, this) ||
            RegexUtils.isMatch(pattern1, this)
}

fun String.measureTextWidth(textSize: Float): Int {
    val paint = Paint()
    paint.textSize = textSize
    return SizeUtils.dp2px(paint.measureText(this))
}

/**
 * Empty input returns 0 before ColorUtils.string2Int is reached; any other text, numeric or not, goes to ColorUtils.string2Int as
 * is.
 */
fun String.toIntOrZero(): Int = if (this.isEmpty()) 0 else ColorUtils.string2Int(this)

/**
 * position is passed as both gradient ends, so the span gets one flat color. Padding 5.5, radius 3
 * and margin 3 are fixed here.
 */
fun SpanUtils.setRoundBackgroundSpan(position: Int, strokeWidth: Float, stokeColor: Int, textSize: Float = 3f): SpanUtils {
    val span = GradientTagSpan(Utils.getApp(), strokeWidth, textSize,
        5.5f, 3f, Color.WHITE,
        0f, 3f)
    span.setGradientColors(position, position)
    span.setTextColor(stokeColor)
    setSpans(span)
    return this
}

/**
 * Like [setRoundBackgroundSpan], but with nullable colors:
 * - start / end: fall back to 0 when null
 * - stokeColor: falls back to Color.WHITE when null
 */
fun SpanUtils.setNullableRoundBackgroundSpan(
    start: Int?,
    end: Int?,
    strokeWidth: Float,
    stokeColor: Int?,
    textSize: Float = 4f,
    textPadding: Float = 5.5f,
    strokeRadius: Float = 3f,
    marginLeft: Float = 3f
): SpanUtils {
    // The defaults match the fixed values of setRoundBackgroundSpan, except textSize, which
    // defaults to 4 instead of 3.
    val span = GradientTagSpan(Utils.getApp(), strokeWidth, textSize, textPadding, strokeRadius, Color.WHITE, 0f, marginLeft)
    span.setGradientColors(start ?: 0, end ?: 0)
    span.setTextColor(stokeColor ?: Color.WHITE)
    setSpans(span)
    return this
}
