/*
 * Builds rounded, optionally gradient-filled and stroked backgrounds on top of GradientDrawable.
 * Callers can shape an instance through the setters, or use createFromAttributes, which reads the
 * RoundButton XML attributes once. It then picks a solid or linear gradient fill, sets either
 * per-corner or uniform radii, and applies the stroke last. The only state the class adds is the
 * remembered stroke width, and setStrokeColor relies on updateStroke having set it earlier.
 */
package com.ch999.jiujibase.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.ch999.jiujibase.R

class RoundButtonDrawable : GradientDrawable {

    constructor() : super()

    constructor(orientation: Orientation, @ColorInt colors: IntArray) : super(orientation, colors)

    /**
     * Width last passed to updateStroke, kept so setStrokeColor can change only the color; it
     * stays 0 until updateStroke runs.
     */
    private var strokeWidth = 0

    fun setPerCornerRadii(leftTop: Int, rightTop: Int, bottomLeft: Int, bottomRight: Int) {
        // GradientDrawable expects x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so bottomRight is placed before bottomLeft even though it is the last
        // parameter; e.g. (8, 8, 0, 0) rounds only the top corners.
        cornerRadii = floatArrayOf(
            leftTop.toFloat(), leftTop.toFloat(),
            rightTop.toFloat(), rightTop.toFloat(),
            bottomRight.toFloat(), bottomRight.toFloat(),
            bottomLeft.toFloat(), bottomLeft.toFloat()
        )
    }

    /** The same per-corner radii, under the name the home holders call. */
    fun setRadius(leftTop: Int, rightTop: Int, bottomLeft: Int, bottomRight: Int) =
        setPerCornerRadii(leftTop, rightTop, bottomLeft, bottomRight)

    fun configureGradient(type: Int, orientation: Orientation?, @ColorInt colors: IntArray?) {
        gradientType = type
        setOrientation(orientation)
        setColors(colors)
    }

    /**
     * Two colors blend from left to right, and a third color adds a midpoint.
     */
    fun applyHorizontalGradient(@ColorInt colors: IntArray?) {
        configureGradient(LINEAR_GRADIENT, Orientation.LEFT_RIGHT, colors)
    }

    fun setStrokeColor(colorResId: Int) {
        updateStroke(strokeWidth, colorResId)
    }

    /**
     * Stores the width before applying it so that a later setStrokeColor call reuses it.
     */
    fun updateStroke(strokeWidth: Int, colorResId: Int) {
        this.strokeWidth = strokeWidth
        setStroke(this.strokeWidth, colorResId)
    }

    companion object {
        /**
         * Solid fill with one radius on all four corners and no stroke.
         */
        fun createSolid(radius: Float, colorResId: Int): RoundButtonDrawable {
            val drawable = RoundButtonDrawable()
            drawable.setColor(colorResId)
            drawable.cornerRadius = radius
            return drawable
        }

        @JvmStatic
        fun createFromAttributes(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int
        ): RoundButtonDrawable {
            // Reads the RoundButton styleable with defStyleAttr as the default-style attribute and
            // no default style resource.
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.RoundButton,
                defStyleAttr,
                0
            )

            // Background and stroke colors fall back to the white color resource; radii, stroke
            // width and the three gradient colors default to 0.
            val bgColor = typedArray.getColor(
                R.styleable.RoundButton_bgColor,
                ContextCompat.getColor(context, R.color.white)
            )
            val radius = typedArray.getDimensionPixelSize(R.styleable.RoundButton_radius, 0)
            val topLeftRadius =
                typedArray.getDimensionPixelSize(R.styleable.RoundButton_topLeftRadius, 0)
            val topRightRadius =
                typedArray.getDimensionPixelSize(R.styleable.RoundButton_topRightRadius, 0)
            val bottomLeftRadius =
                typedArray.getDimensionPixelSize(R.styleable.RoundButton_bottomLeftRadius, 0)
            val bottomRightRadius =
                typedArray.getDimensionPixelSize(R.styleable.RoundButton_bottomRightRadius, 0)
            val strokeColor = typedArray.getColor(
                R.styleable.RoundButton_strokeColor,
                ContextCompat.getColor(context, R.color.white)
            )
            val strokeWidth = typedArray.getDimensionPixelSize(R.styleable.RoundButton_strokeWidth, 0)
            val bgColorStart = typedArray.getColor(R.styleable.RoundButton_bgColorStart, 0)
            val bgColorCenter = typedArray.getColor(R.styleable.RoundButton_bgColorCenter, 0)
            val bgColorEnd = typedArray.getColor(R.styleable.RoundButton_bgColorEnd, 0)
            // Recycled only after every value has been read, since a recycled TypedArray must not
            // be read again.
            typedArray.recycle()

            // A color of 0 counts as unset, so a gradient is built only when both start and end
            // are non-zero, and the center color is optional; e.g. start red, center 0, end blue
            // gives a two-stop gradient. Otherwise bgColor becomes a solid fill.
            val drawable = if (bgColorStart != 0 && bgColorEnd != 0) {
                val colors = if (bgColorCenter == 0) {
                    intArrayOf(bgColorStart, bgColorEnd)
                } else {
                    intArrayOf(bgColorStart, bgColorCenter, bgColorEnd)
                }
                RoundButtonDrawable(Orientation.LEFT_RIGHT, colors).apply {
                    gradientType = LINEAR_GRADIENT
                }
            } else {
                RoundButtonDrawable().apply {
                    setColor(bgColor)
                }
            }

            // Any positive corner radius switches to per-corner mode and the uniform radius is
            // ignored, while corners left at 0 stay square; e.g. topLeft 8 with the others 0 gives
            // [8,8,0,0,0,0,0,0].
            val hasPerCorner =
                topLeftRadius > 0 || topRightRadius > 0 || bottomLeftRadius > 0 || bottomRightRadius > 0
            if (hasPerCorner) {
                drawable.setCornerRadii(
                    floatArrayOf(
                        topLeftRadius.toFloat(), topLeftRadius.toFloat(),
                        topRightRadius.toFloat(), topRightRadius.toFloat(),
                        bottomRightRadius.toFloat(), bottomRightRadius.toFloat(),
                        bottomLeftRadius.toFloat(), bottomLeftRadius.toFloat()
                    )
                )
            } else {
                drawable.cornerRadius = radius.toFloat()
            }
            // Goes through updateStroke so the width is remembered for later setStrokeColor calls.
            drawable.updateStroke(strokeWidth, strokeColor)

            return drawable
        }
    }
}
