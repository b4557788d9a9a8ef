/*
 * Shows one full ad image taken from the first element of a list, and routes to that element's
 * link when clicked. bind hides the item and shows it again only when the object is a list whose
 * first element has an image path. The `link` field stores that link and is read when the image is
 * clicked.
 */
package com.ch999.home.adapter.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.ch999.home.R
import com.ch999.home.databinding.ItemProductAdvFloorBinding
import com.ch999.home.holder.base.AdSizeHelper
import com.ch999.home.holder.base.BaseHolder
import com.ch999.home.model.bean.CommonProductBean
import com.ch999.home.model.bean.HomeStyleBean
import com.ch999.jiujibase.util.LinkHelper
import com.ch999.jiujibase.util.ViewClickHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardevex.mylib.utils.ImageLoader

class NewProductAdvViewHolder(itemView: View) : BaseHolder<HomeStyleBean>(itemView) {

    private var link: String? = null
    private var binding: ItemProductAdvFloorBinding? = null

    /**
     * Screen width halved minus 16dp, e.g. 1080px at density 3 gives 540 - 48 = 492px; it is
     * worked out on first access.
     */
    private val halfWidth by lazy { ScreenUtils.getScreenWidth() / 2 - SizeUtils.dp2px(16f) }

    override fun initViews(view: View?) {
        view ?: return

        binding = ItemProductAdvFloorBinding.bind(view).apply {
            ivAdv?.let {
                ViewClickHelper.setClickListener(it) {
                    LinkHelper.route(view.context, link)
                }
            }
        }
    }

    override fun bind(bean: HomeStyleBean?) {
        // Starts hidden, so a non-list, an empty list or a missing image leaves the item gone.
        setItemVisibility(View.GONE)

        (bean?.`object` as? List<*>)?.apply {

            (getOrNull(0) as CommonProductBean?)?.apply {

                if (imagePath.isNullOrEmpty()) return

                setItemVisibility(View.VISIBLE)
                // The size from imageSize is set on ivAdv before loading, and loadImageOriginal
                // uses default_log as the placeholder.
                AdSizeHelper.applyImageSize(binding?.ivAdv, imageSize)
                ImageLoader.loadImageOriginal(imagePath, binding?.ivAdv, R.mipmap.default_log)
                this@NewProductAdvViewHolder.link = link
            }


        }
    }

    override fun recycle() {
    }

    companion object Factory {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
            return NewProductAdvViewHolder(layoutInflater.inflate(
                R.layout.item_product_adv_floor,
                parent,
                false
            ))
        }
    }
}
