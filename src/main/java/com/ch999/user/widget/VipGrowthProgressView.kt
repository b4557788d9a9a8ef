package com.ch999.user.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.ch999.user.model.UserGlorySystemBean

/**
 * The growth bar of the level card: the part from startGrowth to currentGrowth of the way to
 * nextGrowth in the card colour over a light track.
 */
class VipGrowthProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progress = 0f
    private var color = Color.DKGRAY

    fun setData(data: UserGlorySystemBean, colorHex: String) {
        val range = data.nextGrowth - data.startGrowth
        progress = if (range <= 0) 1f else ((data.currentGrowth - data.startGrowth).toFloat() / range).coerceIn(0f, 1f)
        color = try {
            Color.parseColor(colorHex)
        } catch (e: Exception) {
            Color.DKGRAY
        }
        invalidate()
    }

    /** How far the relegation mark sits above the card's bottom edge: the bar's own height. */
    fun getRelegationOffsetHeight(): Float = height.toFloat()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        paint.color = Color.argb(60, Color.red(color), Color.green(color), Color.blue(color))
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, paint)
        paint.color = color
        canvas.drawRoundRect(0f, 0f, width * progress, height.toFloat(), radius, radius, paint)
    }
}
