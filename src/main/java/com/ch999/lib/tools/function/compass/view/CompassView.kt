package com.ch999.lib.tools.function.compass.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.ch999.lib.tools.function.compass.model.CompassReading
import kotlin.math.min

/**
 * The dial: a ring with its north mark turned against the heading, under a fixed pointer.
 */
class CompassView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var degrees: Float = 0f
        private set

    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6f
        color = Color.parseColor("#333333")
    }
    private val northPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#F21C1C")
    }

    fun setAzimuth(reading: CompassReading) {
        degrees = reading.degrees
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val radius = min(cx, cy) - ringPaint.strokeWidth
        if (radius <= 0) return
        // fixed pointer at the top
        canvas.drawLine(cx, cy - radius - 4, cx, cy - radius + 24, northPaint)
        canvas.save()
        canvas.rotate(-degrees, cx, cy)
        canvas.drawCircle(cx, cy, radius, ringPaint)
        canvas.drawCircle(cx, cy - radius + 20, 10f, northPaint)
        canvas.restore()
    }
}
