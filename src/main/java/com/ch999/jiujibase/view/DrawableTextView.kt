/*
 * Text view that reports taps on its compound drawables to an optional listener. On each
 * ACTION_DOWN with a listener set, onTouchEvent copies the four compoundDrawables into the
 * mDrawable fields. It then tests the touch point against a rectangle per side, built from
 * padding, compound padding and the drawable's intrinsic size, and calls back every side that
 * contains it. The event then always goes on to the superclass, so normal text handling and click
 * listeners still run.
 */
package com.ch999.jiujibase.view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

class DrawableTextView : AppCompatTextView {
    /**
     * Values 0 to 3 follow the order of the compoundDrawables array: left, top, right, bottom.
     */
    private val drawableLeftIndex = 0
    private val drawableTopIndex = 1
    private val drawableRightIndex = 2
    private val drawableBottomIndex = 3

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var mDrawableLeft: Drawable? = null
    private var mDrawableTop: Drawable? = null
    private var mDrawableRight: Drawable? = null
    private var mDrawableBottom: Drawable? = null

    private var onDrawableClickListener: OnDrawableClickListener? = null

    /**
     * Every callback has an empty default body, so an implementer overrides only the sides it
     * needs.
     */
    interface OnDrawableClickListener {

        //左边点击反馈
        fun onLeftDrawableClick() {}

        //上边点击反馈
        fun onTopDrawableClick() {}

        //右边点击反馈
        fun onRightDrawableClick() {}

        //底部点击反馈
        fun onBottomDrawableClick() {}
    }

    /**
     * The rectangle runs from paddingLeft to paddingLeft plus the intrinsic width, and is centred
     * vertically in the content area. For example, height 100, compound paddings of 10 and a
     * drawable 24 tall give centerY 50, so the rectangle spans y 38 to 62. With no left drawable,
     * the result is false.
     */
    private fun isTouchOnLeftDrawable(motionEvent: MotionEvent): Boolean {
        val dr = mDrawableLeft ?: return false

        val drawableHeight = dr.intrinsicHeight
        val drawableWidth = dr.intrinsicWidth
        val centerY = (height - compoundPaddingBottom - compoundPaddingTop) * 0.5 + compoundPaddingTop
        val left = paddingLeft
        val top = centerY - drawableHeight * 0.5
        val right = paddingLeft + drawableWidth
        val bottom = centerY + drawableHeight * 0.5
        // The double edges are truncated to int, and Rect.contains includes the left and top edges
        // but excludes the right and bottom ones.
        val bounds = Rect(left, top.toInt(), right, bottom.toInt())

        return bounds.contains(motionEvent.x.toInt(), motionEvent.y.toInt())
    }

    /**
     * Centred horizontally between the compound paddings, with its lower edge at height minus
     * paddingBottom.
     */
    private fun isTouchOnBottomDrawable(motionEvent: MotionEvent): Boolean {
        val dr = mDrawableBottom ?: return false

        val drawableHeight = dr.intrinsicHeight
        val drawableWidth = dr.intrinsicWidth
        val centerX = (width - compoundPaddingRight - compoundPaddingLeft) * 0.5 + compoundPaddingLeft
        val left = centerX - drawableWidth * 0.5
        val top = height - paddingBottom - drawableHeight
        val right = centerX + drawableWidth * 0.5
        val bottom = height - paddingBottom
        val bounds = Rect(left.toInt(), top, right.toInt(), bottom)

        return bounds.contains(motionEvent.x.toInt(), motionEvent.y.toInt())
    }

    /**
     * Centred horizontally like the bottom case, but starting at paddingTop and extending down by
     * the intrinsic height.
     */
    private fun isTouchOnTopDrawable(motionEvent: MotionEvent): Boolean {
        val dr = mDrawableTop ?: return false

        val drawableHeight = dr.intrinsicHeight
        val drawableWidth = dr.intrinsicWidth
        val centerX = (width - compoundPaddingRight - compoundPaddingLeft) * 0.5 + compoundPaddingLeft
        val left = centerX - drawableWidth * 0.5
        val top = paddingTop
        val right = centerX + drawableWidth * 0.5
        val bottom = paddingTop + drawableHeight
        val bounds = Rect(left.toInt(), top, right.toInt(), bottom)

        return bounds.contains(motionEvent.x.toInt(), motionEvent.y.toInt())
    }

    /**
     * Anchored to the right padding: width 300, paddingRight 16 and a drawable 24 wide give x from
     * 260 to 284.
     */
    private fun isTouchOnRightDrawable(motionEvent: MotionEvent): Boolean {
        val dr = mDrawableRight ?: return false

        val drawableHeight = dr.intrinsicHeight
        val drawableWidth = dr.intrinsicWidth
        val centerY = (height - compoundPaddingBottom - compoundPaddingTop) * 0.5 + compoundPaddingTop
        val left = width - paddingRight - drawableWidth
        val top = centerY - drawableHeight * 0.5
        val right = width - paddingRight
        val bottom = centerY + drawableHeight * 0.5
        val bounds = Rect(left, top.toInt(), right, bottom.toInt())

        return bounds.contains(motionEvent.x.toInt(), motionEvent.y.toInt())
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        // Only the press is checked, so a callback fires on touch down even if the gesture later
        // moves away or is cancelled.
        if (action == MotionEvent.ACTION_DOWN) {
            // Without a listener, neither the copy nor the hit test runs, so the fields keep their
            // earlier values.
            onDrawableClickListener?.let {
                mDrawableLeft = compoundDrawables[drawableLeftIndex]
                mDrawableTop = compoundDrawables[drawableTopIndex]
                mDrawableRight = compoundDrawables[drawableRightIndex]
                mDrawableBottom = compoundDrawables[drawableBottomIndex]

                // Separate ifs rather than else-if: a touch inside two rectangles fires both
                // callbacks.
                if (isTouchOnLeftDrawable(event)) {
                    onDrawableClickListener?.onLeftDrawableClick()
                }
                if (isTouchOnTopDrawable(event)) {
                    onDrawableClickListener?.onTopDrawableClick()
                }
                if (isTouchOnRightDrawable(event)) {
                    onDrawableClickListener?.onRightDrawableClick()
                }
                if (isTouchOnBottomDrawable(event)) {
                    onDrawableClickListener?.onBottomDrawableClick()
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * 设置点击反馈
     */
    fun setOnDrawableClickListener(onDrawableClickListener: OnDrawableClickListener?) {
        // Passing null stops the drawable copy and the hit tests on later presses.
        this.onDrawableClickListener = onDrawableClickListener
    }

    // <---------------------------------------------------- 属性 ----------------------------------------->

    fun getDRAWABLE_LEFT(): Int {
        return drawableLeftIndex
    }

    fun getDRAWABLE_RIGHT(): Int {
        return drawableRightIndex
    }

    fun getDRAWABLE_TOP(): Int {
        return drawableTopIndex
    }

    fun getDRAWABLE_BOTTOM(): Int {
        return drawableBottomIndex
    }

    /**
     * Holds the drawable copied on the last ACTION_DOWN that had a listener, or what a setter
     * stored, or null.
     */
    fun getMDrawableLeft(): Drawable? {
        return mDrawableLeft
    }

    /**
     * This does not affect hit testing, because onTouchEvent overwrites the field from
     * compoundDrawables before it tests.
     */
    fun setMDrawableLeft(mDrawableLeft: Drawable?) {
        this.mDrawableLeft = mDrawableLeft
    }

    fun getMDrawableTop(): Drawable? {
        return mDrawableTop
    }

    fun setMDrawableTop(mDrawableTop: Drawable?) {
        this.mDrawableTop = mDrawableTop
    }

    fun getMDrawableRight(): Drawable? {
        return mDrawableRight
    }

    fun setMDrawableRight(mDrawableRight: Drawable?) {
        this.mDrawableRight = mDrawableRight
    }

    fun getMDrawableBottom(): Drawable? {
        return mDrawableBottom
    }

    fun setMDrawableBottom(mDrawableBottom: Drawable?) {
        this.mDrawableBottom = mDrawableBottom
    }
}
