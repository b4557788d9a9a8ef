/*
 * Glide target that feeds a SpanUtils builder: when the image arrives it is sized to 42 by 12 dp
 * and appended, followed by the city name joined to the address; if loading fails, only that
 * address text is appended.
 */
package com.ch999.product.helper

import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ch999.product.data.DetailNoCacheEntity

internal class AddressStockImageTarget(
    private val spanUtils: SpanUtils,
    private val helper: ProductChosenDialogHelper,
    private val bean: DetailNoCacheEntity.AddressStockBean
) : CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        resource.setBounds(0, 0, SizeUtils.dp2px(42f), SizeUtils.dp2px(12f))
        spanUtils.appendImage(resource)
        helper.appendAddress(spanUtils, bean.cityName + bean.address)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        helper.appendAddress(spanUtils, bean.cityName + bean.address)
    }

    /**
     * Nothing is removed here, so an image already appended stays in the span text.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
