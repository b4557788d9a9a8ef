package com.ch999.home.holder.base

import android.widget.ImageView
import com.ch999.jiujibase.util.PriceUtils

/**
 * Sizes an advertisement picture by the "width,height" the floor gives for it.
 */
object AdSizeHelper {
    /**
     * Keeps the view's width (the screen width while it is not laid out yet) and sets the height
     * to match the picture's ratio; a missing or unreadable size leaves the view as it is.
     */
    fun applyImageSize(view: ImageView?, imageSize: String?) {
        view ?: return
        val sizes = imageSize?.split(",")?.map { PriceUtils.parseInt(it.trim()) } ?: return
        if (sizes.size < 2 || sizes[0] <= 0 || sizes[1] <= 0) return
        val params = view.layoutParams ?: return
        val width = if (view.width > 0) view.width else view.resources.displayMetrics.widthPixels
        params.height = width * sizes[1] / sizes[0]
        view.layoutParams = params
    }
}
