package com.ch999.jiujibase.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text button drawn on a RoundButtonDrawable built from the RoundButton attributes (colour or
 * gradient, corner radii, stroke). The colour, gradient, radius and border setters change that
 * drawable.
 */
class RoundButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val roundDrawable: RoundButtonDrawable =
        RoundButtonDrawable.createFromAttributes(context, attrs, defStyleAttr)

    init {
        background = roundDrawable
    }

    override fun setBackgroundColor(color: Int) {
        roundDrawable.setColor(color)
        background = roundDrawable
    }

    fun setRadius(radius: Int) {
        roundDrawable.cornerRadius = radius.toFloat()
    }

    fun setBorder(width: Int, color: Int) {
        roundDrawable.updateStroke(width, color)
    }

    fun setStroke(width: Int, color: Int) {
        roundDrawable.updateStroke(width, color)
    }

    fun setStrokeColors(color: Int) {
        roundDrawable.setStrokeColor(color)
    }

    /** Fills the button with a left-to-right gradient of the given colours. */
    fun setGradient(colors: IntArray?) {
        roundDrawable.applyHorizontalGradient(colors)
        background = roundDrawable
    }

    fun setGradient(startColor: Int, endColor: Int) {
        setGradient(intArrayOf(startColor, endColor))
    }

    fun setGradient(type: Int, orientation: GradientDrawable.Orientation?, colors: IntArray?) {
        roundDrawable.configureGradient(type, orientation, colors)
        background = roundDrawable
    }

    fun setGradientBackground(type: Int, orientation: GradientDrawable.Orientation?, colors: IntArray?) {
        setGradient(type, orientation, colors)
    }
}
