/*
 * Lets XML give each compound drawable (left, top, right, bottom) a pixel width and height. The
 * attribute constructors read eight dimensions, then re-bound the drawables the TextView super
 * constructor has already loaded and set them again. A side with one dimension left at 0 gets it
 * from the drawable's intrinsic aspect ratio. The one-argument constructor reads nothing, so
 * drawable bounds are left as given.
 */
package com.ch999.im.imui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.ch999.im.imui.R

/**
 * 描述: TextView左上右下加ImageView
 */
open class IMTextImageView: AppCompatTextView {
    constructor(context: Context): super(context)
    constructor(context: Context, attributeSet: AttributeSet?): super(context, attributeSet) {
        readAttributes(context, attributeSet)
    }
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int): super(context, attributeSet, defStyleAttr) {
        readAttributes(context, attributeSet)
    }

    private var leftWidth: Int = 0
    private var leftHeight: Int = 0
    private var topWidth: Int = 0
    private var topHeight: Int = 0
    private var rightWidth: Int = 0
    private var rightHeight: Int = 0
    private var bottomWidth: Int = 0
    private var bottomHeight: Int = 0

    private fun scaleDrawable(drawable: Drawable?, width: Int, height: Int) {
        if (drawable == null) {
            return
        }
        // Ratio is height over width; example: intrinsic 40x20 gives 0.5.
        val aspectRatio: Double = drawable.intrinsicHeight.toDouble() / drawable.intrinsicWidth.toDouble()
        drawable.setBounds(0, 0, width, height)
        val rect = drawable.bounds
        if (rect.right == 0 && rect.bottom == 0) {
            return
        } else if (rect.right == 0) {
            val rightNew = rect.bottom / aspectRatio
            rect.right = rightNew.toInt()
            drawable.bounds = rect
        }
        // With only width given, height is width × ratio; example: width 30, ratio 0.5 gives
        // height 15.
        if (rect.bottom == 0) {
            val bottomNew = rect.right * aspectRatio
            rect.bottom = bottomNew.toInt()
            drawable.bounds = rect
        }
    }

    private fun applyDrawableBounds() {
        // compoundDrawables is ordered left, top, right, bottom, which matches the size pairs used
        // below.
        val drawables = compoundDrawables
        for (i in drawables.indices) {
            when (i) {
                0 -> scaleDrawable(drawables[0], leftWidth, leftHeight)
                1 -> scaleDrawable(drawables[1], topWidth, topHeight)
                2 -> scaleDrawable(drawables[2], rightWidth, rightHeight)
                3 -> scaleDrawable(drawables[3], bottomWidth, bottomHeight)
            }
        }
        // Setting them again makes the TextView use the new bounds; setCompoundDrawables keeps
        // each drawable's bounds as they are.
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3])
    }

    fun readAttributes(context: Context, attributeSet: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.TextImageView)
        leftWidth = typedArray.getDimensionPixelOffset(R.styleable.TextImageView_drawableLeftWidth, 0)
        leftHeight = typedArray.getDimensionPixelOffset(R.styleable.TextImageView_drawableLeftHeight, 0)
        topWidth = typedArray.getDimensionPixelOffset(R.styleable.TextImageView_drawableTopWidth, 0)
        topHeight = typedArray.getDimensionPixelOffset(R.styleable.TextImageView_drawableTopHeight, 0)
        rightWidth = typedArray.getDimensionPixelOffset(R.styleable.TextImageView_drawableRightWidth, 0)
        rightHeight = typedArray.getDimensionPixelOffset(R.styleable.TextImageView_drawableRightHeight, 0)
        bottomWidth = typedArray.getDimensionPixelOffset(R.styleable.TextImageView_drawableBottomWidth, 0)
        bottomHeight = typedArray.getDimensionPixelOffset(R.styleable.TextImageView_drawableBottomHeight, 0)
        typedArray.recycle()
        applyDrawableBounds()
    }

    /**
     * Replaces all four drawables with just this top one, sized to its minimum width and height.
     */
    fun setTopDrawable(drawable: Drawable) {
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        setCompoundDrawables(null, drawable, null, null)
    }

    /**
     * Square top drawable of the given size; passing null clears all compound drawables.
     */
    fun setTopDrawableSized(drawable: Drawable?, size: Int) {
        drawable?.setBounds(0, 0, size, size)
        setCompoundDrawables(null, drawable, null, null)
    }
}
