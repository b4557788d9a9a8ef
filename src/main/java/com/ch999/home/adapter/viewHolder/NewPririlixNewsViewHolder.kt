/*
 * Shows a news card with a cover image, an optional promotion badge, a title, a read count and a
 * like count with an icon. initViews gives bgView a white rounded background with separate corner
 * radii and makes the whole card route to `link`. bind refreshes that link along with the content.
 * When the bound object is not a NewMachines.ContentBean, bind changes nothing and the holder
 * keeps its earlier content.
 */
package com.ch999.home.adapter.viewHolder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ResourceUtils
import com.ch999.home.R
import com.ch999.home.databinding.ItemPririlixNewsBinding
import com.ch999.home.holder.base.AdSizeHelper
import com.ch999.home.holder.base.BaseHolder
import com.ch999.home.model.bean.HomeStyleBean
import com.ch999.home.model.bean.waterfall.NewMachines
import com.ch999.jiujibase.util.LinkHelper
import com.ch999.jiujibase.util.ViewClickHelper
import com.ch999.jiujibase.view.RoundButtonDrawable
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardevex.mylib.utils.ImageLoader

class NewPririlixNewsViewHolder(itemView: View) : BaseHolder<HomeStyleBean>(itemView) {

    private var link: String? = ""
    private var binding: ItemPririlixNewsBinding? = null

    override fun initViews(view: View?) {
        view ?: return

        binding = ItemPririlixNewsBinding.bind(view).apply {
            RoundButtonDrawable().apply {
                setColor(Color.WHITE)
                // The first radius is 0; the other three are 16dp, 8dp and 8dp, converted to
                // pixels.
                setRadius(0, SizeUtils.dp2px(16f), SizeUtils.dp2px(8f), SizeUtils.dp2px(8f))
                bgView.background = this
            }
        }

        binding?.root?.let {
            ViewClickHelper.setOnClick(it) {
                LinkHelper.route(view.context, link)
            }
        }
    }

    override fun bind(bean: HomeStyleBean?) {

        (bean?.`object` as? NewMachines.ContentBean)?.apply {

            // The size from imageSize is set on the badge view before its image is loaded into it.
            AdSizeHelper.applyImageSize(binding?.ivPromotion, imageSize)
            ImageLoader.loadImage(imagePath, binding?.ivImage, R.mipmap.default_log)
            ImageLoader.loadImageNoPlaceholder(promotionImagePath, binding?.ivPromotion)
            // The like icon follows isPraised: one drawable when praised and a grey one when not.
            ResourceUtils.getDrawable(
                if (isPraised) R.mipmap.make_zan_news
                else R.mipmap.iv_not_zan_gray
            ).apply {
                // setCompoundDrawables draws nothing without bounds, so the icon gets a 12dp
                // square first.
                setBounds(0, 0, SizeUtils.dp2px(12f), SizeUtils.dp2px(12f))
                binding?.tvLike?.setCompoundDrawables(this, null, null, null)
            }

            binding?.tvTitle?.text = title
            binding?.tvRead?.text = readCount.toString()
            binding?.tvLike?.text = likeCount.toString()
            // Qualified because inside apply the bare `link` is the bean's own field.
            this@NewPririlixNewsViewHolder.link = link

            // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift
            // between items.
            binding?.promotionLayout?.visibility = if (promotionImagePath.isNullOrEmpty()) View.INVISIBLE
            else View.VISIBLE
        }
    }

    override fun recycle() {
    }

    companion object Factory {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
            return NewPririlixNewsViewHolder(layoutInflater.inflate(
                R.layout.item_pririlix_news,
                parent,
                false
            ))
        }
    }
}
