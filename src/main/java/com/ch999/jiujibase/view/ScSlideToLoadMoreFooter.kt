package com.ch999.jiujibase.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState

/**
 * The footer at the end of a sliding list: "滑动查看更多" while pulled, "释放查看更多" past the
 * release point. Letting go there calls the layout's load-more listener, which opens the "more" page.
 */
class ScSlideToLoadMoreFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs), RefreshFooter {

    init {
        gravity = Gravity.CENTER
        textSize = 12f
        setTextColor(Color.parseColor("#999999"))
        text = PULL_TEXT
        minHeight = (40 * resources.displayMetrics.density).toInt()
    }

    override fun getView(): View = this

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        text = if (percent >= 1f) RELEASE_TEXT else PULL_TEXT
    }

    override fun onStateChanged(refreshLayout: RefreshLayout?, oldState: RefreshState?, newState: RefreshState?) {
    }

    override fun onFinish(refreshLayout: RefreshLayout?, success: Boolean): Int {
        text = PULL_TEXT
        return 0
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean = false

    private companion object {
        const val PULL_TEXT = "滑动查看更多"
        const val RELEASE_TEXT = "释放查看更多"
    }
}
