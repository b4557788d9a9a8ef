package com.ch999.lib.tools.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * A half-circle scale of 0..180° along the bottom edge; touching it turns the arm to the touched
 * angle, which is drawn in the middle.
 */
class ProtractorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /** The arm's angle in degrees, 0 (right) to 180 (left). */
    var angle: Int = 90
        private set

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333")
        strokeWidth = 3f
        style = Paint.Style.STROKE
    }
    private val armPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#F21C1C")
        strokeWidth = 5f
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333")
        textAlign = Paint.Align.CENTER
        textSize = 64f
    }

    private val centerX get() = width / 2f
    private val centerY get() = height - paddingBottom - 8f
    private val radius get() = min(width / 2f, centerY) - 16f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            val degrees = Math.toDegrees(atan2((centerY - event.y).toDouble(), (event.x - centerX).toDouble()))
            angle = degrees.roundToInt().coerceIn(0, 180)
            invalidate()
            return true
        }
        return event.action == MotionEvent.ACTION_UP || super.onTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val r = radius
        if (r <= 0) return
        canvas.drawArc(centerX - r, centerY - r, centerX + r, centerY + r, 180f, 180f, false, linePaint)
        for (d in 0..180 step 10) {
            val rad = Math.toRadians(d.toDouble())
            val inner = if (d % 30 == 0) r - 40 else r - 20
            canvas.drawLine(
                centerX + (inner * cos(rad)).toFloat(), centerY - (inner * sin(rad)).toFloat(),
                centerX + (r * cos(rad)).toFloat(), centerY - (r * sin(rad)).toFloat(), linePaint
            )
        }
        val rad = Math.toRadians(angle.toDouble())
        canvas.drawLine(centerX, centerY, centerX + (r * cos(rad)).toFloat(), centerY - (r * sin(rad)).toFloat(), armPaint)
        canvas.drawText("$angle°", centerX, centerY - r / 3, textPaint)
    }
}
