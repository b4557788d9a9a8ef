/*
 * A vertical, full-width prompt block that inflates layout_serach_wishes into itself at
 * construction. It adds 30dp of bottom padding, paints the es_w background color and sends taps on
 * the wish entry to a fixed second-hand wish page through LinkHelper. Callers then only set the
 * prompt text or hide the hint view.
 */
package com.ch999.product.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.ch999.jiujibase.util.LinkHelper
import com.ch999.product.R
import com.ch999.product.databinding.LayoutSerachWishesBinding

class SearchWishesPromptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private var binding: LayoutSerachWishesBinding? = null

    init {
        initViews(attrs)
    }

    private fun initViews(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.layout_serach_wishes, this, true)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
        // The layout was attached to this view, so binding to this finds its children by id.
        binding = LayoutSerachWishesBinding.bind(this)
        binding?.root?.layoutParams?.width = LayoutParams.MATCH_PARENT
        binding?.root?.setPadding(0, 0, 0, SizeUtils.dp2px(30f))
        binding?.root?.setBackgroundColor(ColorUtils.getColor(R.color.es_w))
        binding?.tvWishEntry?.setOnClickListener {
            LinkHelper.route(context, "https://m.store.example/secondHand/wish")
        }
    }

    fun setPromptText(text: String) {
        binding?.tvPrompt?.text = text
    }

    fun hideHint() {
        binding?.hintView?.visibility = GONE
    }
}
