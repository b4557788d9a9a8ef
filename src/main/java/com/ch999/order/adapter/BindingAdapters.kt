/*
 * Registers two data binding adapters: an imageUrl attribute loads the URL into the ImageView
 * through ImageLoader, and a singleClick attribute passes the listener to
 * PriceUtils.setOnSingleClickListener.
 */
package com.ch999.order.adapter

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.ch999.jiujibase.util.PriceUtils
import com.gardevex.mylib.utils.ImageLoader
import kotlin.jvm.JvmStatic

object BindingAdapters {
    /**
     * JvmStatic exposes these as static Java methods, which is how generated binding classes call
     * them.
     */
    @JvmStatic
    @BindingAdapter("android:imageUrl")
    fun loadImageUrl(imageView: ImageView, imageUrl : String) {
        ImageLoader.loadImage(imageUrl, imageView)
    }
    @JvmStatic
    @BindingAdapter(value = arrayOf("android:singleClick"), requireAll = true)
    fun bindSingleClick(view: View, listener: View.OnClickListener) {
        PriceUtils.setOnSingleClickListener(view, listener)
    }
}
