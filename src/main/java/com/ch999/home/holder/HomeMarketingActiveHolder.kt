/*
 * Shows a marketing floor as a non-swipeable banner whose pages each hold two product slots. bind
 * splits the floor's product list into pairs and gives them to a new ActiveBannerAdapter. For each
 * page, the adapter fills both slots through one of two binders, chosen by the floor type. An
 * index with no product hides its slot.
 */
package com.ch999.home.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ch999.home.R
import com.ch999.home.databinding.ItemHomestyleMarketingActiveBinding
import com.ch999.home.databinding.ItemHomestyleMarketingActiveChildBinding
import com.ch999.home.holder.base.BaseHolder
import com.ch999.home.model.bean.CommonProductBean
import com.ch999.home.model.bean.HomeStyleBean
import com.ch999.jiujibase.view.RoundButton
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gcssloop.widget.RCImageView
import com.gardevex.mylib.Routers.Router
import com.gardevex.mylib.utils.ImageLoader
import com.youth.banner.adapter.BannerAdapter

class HomeMarketingActiveHolder(
    itemView: View,
) : BaseHolder<HomeStyleBean>(itemView) {

    private var binding: ItemHomestyleMarketingActiveBinding? = null

    private var products: List<CommonProductBean>? = null

    override fun initViews(itemView: View) {
        binding = ItemHomestyleMarketingActiveBinding.bind(itemView)
    }

    /**
     * Returns after loading only the background when the floor object is not a product list.
     */
    override fun bind(data: HomeStyleBean) {
        binding?.run {
            ImageLoader.load(data.backgroundPicture, topBg)

            val datas = data.`object` as? List<CommonProductBean> ?: return
            // Pairs the products into pages, so five products become three pages of two, two and
            // one.
            val list = ArrayList(datas.chunked(2))
            this@HomeMarketingActiveHolder.products = datas
            productBanner.adapter =
                ActiveBannerAdapter(itemView.context, data.type, list)
            // Pages can't be swiped by hand, and auto looping runs only when there is more than
            // one page.
            productBanner.setUserInputEnabled(false)
            productBanner.isAutoLoop(list.size > 1)
        }
    }


    /**
     * Binds one page of up to two products. The floor type decides whether the slots use the plain
     * binder or the binder that can show a tag.
     */
    private class ActiveBannerAdapter(
        val context: Context,
        val type: Int,
        mDatas: List<List<CommonProductBean>>
    ) : BannerAdapter<List<CommonProductBean>, ActiveBannerAdapter.BannerViewHolder>(mDatas) {

        override fun onBindView(
            holder: BannerViewHolder,
            data: List<CommonProductBean>,
            position: Int,
            size: Int
        ) {
            // Type 56 takes the tagged binder; every other type uses the image-only binder for
            // both slots.
            if (type == 56) {
                val activeOne = holder.binding.activityOneLayout
                val activeOneTag = holder.binding.purchaseOneTag
                val activeOneImage = holder.binding.purchaseOneRv
                bindDualBannerItem(0, activeOne, activeOneTag, activeOneImage, data)

                val activeTwo = holder.binding.activeTwoLayout
                val activeTwoTag = holder.binding.purchaseOneTag
                val activeTwoImage = holder.binding.purchaseTwoRv
                bindDualBannerItem(1, activeTwo, activeTwoTag, activeTwoImage, data)
            } else {
                val activeOne = holder.binding.activityOneLayout
                val activeOneImage = holder.binding.purchaseOneRv
                bindSingleBannerItem(0, activeOne, activeOneImage, data)

                val activeTwo = holder.binding.activeTwoLayout
                val activeTwoImage = holder.binding.purchaseTwoRv
                bindSingleBannerItem(1, activeTwo, activeTwoImage, data)
            }
        }

        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
            return BannerViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_homestyle_marketing_active_child, parent, false))
        }

        class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val binding = ItemHomestyleMarketingActiveChildBinding.bind(view)
        }

        /**
         * A missing item, such as slot 1 on the last page of an odd count, makes the slot
         * INVISIBLE, so it keeps its space and the layout stays aligned. The image tag holds the
         * product id, or null.
         */
        private fun bindSingleBannerItem(
            itemIndex: Int,
            itemLayout: View,
            itemImage: RCImageView,
            datas: List<CommonProductBean>
        ) {
            val data = datas.getOrNull(itemIndex)
            itemLayout.visibility = if (data == null) View.INVISIBLE else View.VISIBLE
            itemImage.tag = data?.id
            ImageLoader.load(data?.imagePath, itemImage)
            itemLayout.setOnClickListener {
                Router.RouterBuilder().url(data?.link).context(context).go()
            }
        }

        /**
         * When the page has an item at itemIndex, only its image and link are bound and the method
         * returns early. The tag and nested product lines below run only when that item is absent.
         */
        private fun bindDualBannerItem(
            itemIndex: Int,
            itemLayout: View,
            itemTag: RoundButton,
            itemImage: RCImageView,
            datas: List<CommonProductBean>
        ) {
            datas.getOrNull(itemIndex)?.let {
                itemLayout.visibility = View.VISIBLE
                ImageLoader.load(it.imagePath, itemImage)
                itemLayout.setOnClickListener { v ->
                    Router.RouterBuilder().url(it.link).context(context).go()
                }

                return
            }

            var data = datas.getOrNull(itemIndex)?.product?.get(0)
            itemLayout.visibility = if (data == null) View.INVISIBLE else View.VISIBLE
            val hasTitle = !data?.title.isNullOrEmpty()
            itemTag.visibility = if (hasTitle) {
                View.VISIBLE
            } else {
                View.GONE
            }
            itemTag.text = data?.title
            ImageLoader.load(data?.imagePath, itemImage)
            itemLayout.setOnClickListener {
                Router.RouterBuilder().url(data?.link).context(context).go()
            }
        }
    }

    /**
     * Inflates the floor layout against parent without attaching it, as a RecyclerView view holder
     * requires.
     */
    companion object Factory {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
            return HomeMarketingActiveHolder(layoutInflater.inflate(R.layout.item_homestyle_marketing_active,
                parent,
                false))
        }
    }
}
