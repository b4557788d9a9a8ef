/*
 * A ViewPager that sizes its height to a single child. It measures the child at index currentItem
 * against its own specs minus padding, then passes that height on as an EXACTLY spec. If there is
 * no such child, the pager measures to height 0.
 */
package com.ch999.product.widget

import android.content.Context
import android.util.AttributeSet

/**
 * @Description: ViewPager whose height wraps the measured height of the current page
 */
class WrapContentHeightViewPager : androidx.viewpager.widget.ViewPager {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        var height = 0
        val child = getChildAt(currentItem)
        child?.let {
            val lp = it.layoutParams
            child.measure(
                getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight, lp.width),
                getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, lp.height)
            )
            height = child.measuredHeight
            if(height <= 0){
                height = 0
            }
        }
        // For example, a child that measures 420px makes the pager exactly 420px tall, whatever
        // height the parent offered.
        heightMeasureSpec =
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
