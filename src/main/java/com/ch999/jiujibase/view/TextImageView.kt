/*
 * Provides a TextView whose four compound drawables can be sized from XML attributes or in code.
 * The two-argument and three-argument constructors read eight width and height values and then
 * resize the drawables the base class has already loaded from XML. For each side, a width or
 * height left at 0 is derived from the drawable's intrinsic aspect ratio. The setDrawable helpers
 * instead give every drawable passed a square size and replace all four sides at once.
 */
package com.ch999.jiujibase.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ch999.jiujibase.R

/**
 * 支持在XML中指定Drawable的left,top,right,bottom大小
 * ***/

open class TextImageView : AppCompatTextView {
    /**
     * A 0 here means "not set" for that side.
     */
    private var leftWidth: Int = 0
    private var leftHeight: Int = 0
    private var topWidth: Int = 0
    private var topHeight: Int = 0
    private var rightWidth: Int = 0
    private var rightHeight: Int = 0
    private var bottomWidth: Int = 0
    private var bottomHeight: Int = 0

    /**
     * This constructor reads no attributes, so every size stays 0 and drawables keep their own
     * bounds.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttributes(context, attrs)
    }


    /**
     *  Sets the configured size; when one side is 0 it is computed from the drawable's intrinsic aspect ratio
     * 以配置的大小设置图片，宽或高为0时按图片原始宽高比计算
     */
    private fun scaleDrawable(drawable: Drawable?, width: Int, height: Int) {
        drawable?.apply {
            // scale is height over width; for example, an intrinsic size of 40×20 gives 0.5.
            val scale = intrinsicHeight.toDouble() / intrinsicWidth.toDouble()
            if (width == 0 && height == 0) return@apply
            setBounds(0, 0, width, height)

            val rect = bounds
            // Only one zero side is derived from the other; with both at 0 the drawable keeps the
            // bounds it already had.
            if (rect.right != 0 || rect.bottom != 0) {
                if (rect.right == 0) {
                    // With the 40×20 example, a configured height of 10 gives a width of 10 / 0.5
                    // = 20.
                    rect.right = (rect.bottom / scale).toInt()
                    bounds = rect
                }

                if (rect.bottom == 0) {
                    // A configured width of 30 gives a height of 30 × 0.5 = 15.
                    rect.bottom = (rect.right * scale).toInt()
                    bounds = rect
                }
            }
        }


    }

    /**
     * 对四个方向的Drawable设置大小，充分利用{@link TextView#setCompoundDrawables}的API
     */
    private fun applyDrawableSizes() {
        // compoundDrawables is ordered left, top, right, bottom, which matches the index-to-size
        // mapping below.
        for (i in compoundDrawables.indices) {
            when (i) {
                0 -> scaleDrawable(compoundDrawables[0], leftWidth, leftHeight)
                1 -> scaleDrawable(compoundDrawables[1], topWidth, topHeight)
                2 -> scaleDrawable(compoundDrawables[2], rightWidth, rightHeight)
                3 -> scaleDrawable(compoundDrawables[3], bottomWidth, bottomHeight)
            }
        }
        // Passing the drawables back to setCompoundDrawables makes the view use the bounds set
        // above and update its layout.
        setCompoundDrawables(
            compoundDrawables[0],
            compoundDrawables[1],
            compoundDrawables[2],
            compoundDrawables[3]
        )
    }


    /**
     * 从Xml中读取,四个方向上的Drawable的宽高
     */
    fun initAttributes(context: Context, attributeSet: AttributeSet?) {
        // The base constructor has already applied the XML drawables, so their sizes can be
        // changed here.
        context.obtainStyledAttributes(attributeSet, R.styleable.TextImageView).apply {
            this@TextImageView.leftWidth =
                getDimensionPixelOffset(R.styleable.TextImageView_drawableLeftWidth, 0)
            this@TextImageView.leftHeight =
                getDimensionPixelOffset(R.styleable.TextImageView_drawableLeftHeight, 0)
            this@TextImageView.topWidth =
                getDimensionPixelOffset(R.styleable.TextImageView_drawableTopWidth, 0)
            this@TextImageView.topHeight =
                getDimensionPixelOffset(R.styleable.TextImageView_drawableTopHeight, 0)
            this@TextImageView.rightWidth =
                getDimensionPixelOffset(R.styleable.TextImageView_drawableRightWidth, 0)
            this@TextImageView.rightHeight =
                getDimensionPixelOffset(R.styleable.TextImageView_drawableRightHeight, 0)
            this@TextImageView.bottomWidth =
                getDimensionPixelOffset(R.styleable.TextImageView_drawableBottomWidth, 0)
            this@TextImageView.bottomHeight =
                getDimensionPixelOffset(R.styleable.TextImageView_drawableBottomHeight, 0)
            // The typed array is recycled only after all eight values have been copied into
            // fields.
            recycle()
            applyDrawableSizes()
        }


    }

    /**
     * 提供动态设置四个方向的drawable的大小
     */
    open fun setDrawablesWithSize(
        left: Drawable?,
        top: Drawable?,
        right: Drawable?,
        bottom: Drawable?,
        drawableWidth: Int
    ) {
        // Each non-null drawable becomes a square of drawableWidth pixels; the intrinsic ratio is
        // ignored here.
        left?.setBounds(0, 0, drawableWidth, drawableWidth)
        top?.setBounds(0, 0, drawableWidth, drawableWidth)
        right?.setBounds(0, 0, drawableWidth, drawableWidth)
        bottom?.setBounds(0, 0, drawableWidth, drawableWidth)
        setCompoundDrawables(left, top, right, bottom)
    }

    open fun setLeftDrawable(left: Drawable?, drawableWidth: Int) {
        // The other three sides are passed as null, so any drawables already on them are removed.
        setDrawablesWithSize(left, null, null, null, drawableWidth)
    }


    open fun setRightDrawable(right: Drawable?, drawableWidth: Int) {
        setDrawablesWithSize(null, null, right, null, drawableWidth)
    }

    /**
     * Unlike the left and right variants, this one requires a non-null drawable.
     */
    fun setTopDrawable(top: Drawable, drawableWidth: Int) {
        setDrawablesWithSize(null, top, null, null, drawableWidth)
    }


}
