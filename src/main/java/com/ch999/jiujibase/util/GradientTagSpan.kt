package com.ch999.jiujibase.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.text.style.ReplacementSpan
import android.util.TypedValue

/**
 * Draws its text as a tag: a rounded box behind the text, filled with a left-to-right gradient
 * (or one fill colour), with an optional border, followed by a gap. Sizes are sp (text) and dp.
 * Corners are given as top-left, top-right, bottom-right, bottom-left.
 */
class GradientTagSpan(
    context: Context,
    textSize: Float,
    radius: Float,
    paddingHorizontal: Float,
    paddingVertical: Float,
    private var borderColor: Int,
    borderWidth: Float,
    marginRight: Float
) : ReplacementSpan() {
    private val metrics = context.resources.displayMetrics
    private val textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, metrics)
    private val radiusPx = dp(radius)
    private val paddingHPx = dp(paddingHorizontal)
    private val paddingVPx = dp(paddingVertical)
    private val borderWidthPx = dp(borderWidth)
    private val marginRightPx = dp(marginRight)
    private var startColor = 0
    private var endColor = 0
    private var fillColor = 0
    private var textColor = 0
    private var corners = booleanArrayOf(true, true, true, true)

    /** A tag of 10sp text in white-on-gradient style with the usual padding. */
    constructor(context: Context, startColor: Int, endColor: Int, textColor: Int) :
            this(context, 10f, 2f, 4f, 1f, 0, 0f, 4f) {
        setGradientColors(startColor, endColor)
        setTextColor(textColor)
    }

    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics)

    fun setGradientColors(startColor: Int, endColor: Int) {
        this.startColor = startColor
        this.endColor = endColor
    }

    fun setTextColor(textColor: Int) {
        this.textColor = textColor
    }

    fun setBorderColor(borderColor: Int) {
        this.borderColor = borderColor
    }

    fun setFillColor(fillColor: Int) {
        this.fillColor = fillColor
    }

    fun setCorners(corners: BooleanArray) {
        this.corners = corners
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val tagPaint = Paint(paint)
        tagPaint.textSize = textSizePx
        val width = tagPaint.measureText(text ?: "", start, end) + paddingHPx * 2 + borderWidthPx
        return (width + marginRightPx).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val tagPaint = Paint(paint)
        tagPaint.isAntiAlias = true
        tagPaint.textSize = textSizePx
        val textWidth = tagPaint.measureText(text ?: "", start, end)
        val fm = tagPaint.fontMetrics
        // The box is centred on the line's text.
        val centre = (top + bottom) / 2f
        val textHeight = fm.descent - fm.ascent
        val rect = RectF(
            x + borderWidthPx / 2, centre - textHeight / 2 - paddingVPx,
            x + textWidth + paddingHPx * 2 + borderWidthPx / 2, centre + textHeight / 2 + paddingVPx
        )
        val radii = FloatArray(8)
        for (i in 0 until 4) {
            val r = if (corners.getOrElse(i) { true }) radiusPx else 0f
            radii[i * 2] = r
            radii[i * 2 + 1] = r
        }
        val path = Path()
        path.addRoundRect(rect, radii, Path.Direction.CW)
        tagPaint.style = Paint.Style.FILL
        if (startColor != 0 || endColor != 0) {
            tagPaint.shader = LinearGradient(rect.left, 0f, rect.right, 0f, startColor, endColor, Shader.TileMode.CLAMP)
            canvas.drawPath(path, tagPaint)
            tagPaint.shader = null
        } else if (fillColor != 0) {
            tagPaint.color = fillColor
            canvas.drawPath(path, tagPaint)
        }
        if (borderWidthPx > 0) {
            tagPaint.style = Paint.Style.STROKE
            tagPaint.strokeWidth = borderWidthPx
            tagPaint.color = borderColor
            canvas.drawPath(path, tagPaint)
        }
        tagPaint.style = Paint.Style.FILL
        tagPaint.color = if (textColor != 0) textColor else paint.color
        val baseline = centre + textHeight / 2 - fm.descent
        canvas.drawText(text ?: "", start, end, rect.left + paddingHPx, baseline, tagPaint)
    }
}
