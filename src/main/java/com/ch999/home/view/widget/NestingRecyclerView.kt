package com.ch999.home.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils

/**
 *  描述：   嵌套RecyclerView
 */
class NestingRecyclerView: RecyclerView {

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    private var parentRecyclerView: RecyclerView? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An UNSPECIFIED (mode 0) height is replaced by an AT_MOST limit of ScreenUtils.getScreenHeight(), so the
        // nested list gets a bounded height.
        super.onMeasure(widthMeasureSpec,
            if (View.MeasureSpec.getMode(heightMeasureSpec) == 0) View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenHeight(), View.MeasureSpec.AT_MOST) else heightMeasureSpec)
    }
}
