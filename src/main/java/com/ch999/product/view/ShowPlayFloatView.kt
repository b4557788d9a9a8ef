package com.ch999.product.view

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.ch999.commonUI.DensityUtils
import com.ch999.jiujibase.util.floatUtil.FloatViewManager
import com.ch999.jiujibase.util.floatUtil.IFloatWindowImpl
import com.ch999.product.R
import com.ch999.product.helper.ShowPlayHelper

/**
 * The button floating over the app while the demo phone's showcase is left: a tap returns to
 * it. Pages may hide it while they scroll (FloatViewManager, name "ShowPlayFloatView").
 */
class ShowPlayFloatView(context: Context) : AppCompatTextView(context), FloatViewManager.FloatView {
    private var window: IFloatWindowImpl? = null

    init {
        setText(R.string.showplay_float_back)
        setTextColor(context.resources.getColor(R.color.es_w))
        setBackgroundResource(R.drawable.showplay_float_bg)
        gravity = Gravity.CENTER
        val padding = DensityUtils.dp2px(context, 10f)
        setPadding(padding, padding, padding, padding)
        setOnClickListener { ShowPlayHelper.startPlay(context, false, null, true) }
    }

    fun show() {
        window?.setVisible(true)
    }

    fun hide() {
        window?.setVisible(false)
    }

    fun destroy() {
        window?.remove()
        FloatViewManager.remove(NAME)
    }

    override fun setShow(show: Boolean) {
        if (show) show() else hide()
    }

    companion object {
        const val NAME = "ShowPlayFloatView"

        /** The app's one showcase button, made on first use. */
        @JvmStatic
        fun createFloatWindow(context: Context): IFloatWindowImpl {
            val existing = FloatViewManager.get(NAME) as ShowPlayFloatView?
            existing?.window?.let { return it }
            val view = ShowPlayFloatView(context.applicationContext)
            val window = IFloatWindowImpl(context, view)
            view.window = window
            FloatViewManager.put(NAME, view)
            return window
        }
    }
}
