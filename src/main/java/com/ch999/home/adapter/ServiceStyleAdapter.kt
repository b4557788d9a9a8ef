/*
 * Renders a service home screen as a vertical list of five kinds of rows: a paged grid of menu
 * shortcuts, one featured device, a horizontal list of promotions, a nearby store card, and a news
 * list. The main adapter picks a layout from each item's itemType, binds it through view binding,
 * and hands the row's content to the matching private bind method. Rows with nested lists build
 * one of the nested adapters below from the content's item list. Taps are routed by passing the
 * item's link, plus the context, to Router.
 */
package com.ch999.home.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.ch999.commonUI.DensityUtils
import com.ch999.home.R
import com.ch999.home.databinding.ItemServicestyleDeviceBinding
import com.ch999.home.databinding.ItemServicestyleMenuBinding
import com.ch999.home.databinding.ItemServicestyleMenuChildBinding
import com.ch999.home.databinding.ItemServicestyleNewsBinding
import com.ch999.home.databinding.ItemServicestyleNewsChildBinding
import com.ch999.home.databinding.ItemServicestyleOptimizationBinding
import com.ch999.home.databinding.ItemServicestyleOptimizationChildBinding
import com.ch999.home.databinding.ItemServicestyleStoreBinding
import com.ch999.home.model.bean.ServiceStyleBean
import com.ch999.home.model.bean.ServiceStyleBeanDevice
import com.ch999.home.model.bean.ServiceStyleBeanMenu
import com.ch999.home.model.bean.ServiceStyleBeanStore
import com.ch999.jiujibase.config.PririlixRoutes
import com.ch999.jiujibase.util.DrawableUtils
import com.ch999.jiujibase.util.ScreenUtils
import com.ch999.jiujibase.view.HorizontalScrollBarDecoration
import com.ch999.jiujibase.view.RoundButton
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardevex.mylib.Routers.Router
import com.gardevex.mylib.utils.ImageLoader

class ServiceStyleAdapter : BaseMultiItemQuickAdapter<ServiceStyleBean, BaseViewHolder>() {

    /**
     * Type numbers 1 to 5 map to layouts here, and convert binds by the same numbers, so a new row
     * kind must be added in both places.
     */
    init {
        addItemType(1, R.layout.item_servicestyle_menu)
        addItemType(2, R.layout.item_servicestyle_device)
        addItemType(3, R.layout.item_servicestyle_optimization)
        addItemType(4, R.layout.item_servicestyle_store)
        addItemType(5, R.layout.item_servicestyle_news)
    }

    /**
     * Each row's content is cast to the bean type its itemType implies, so a mismatched pair
     * throws ClassCastException; an itemType outside 1 to 5 binds nothing.
     */
    override fun convert(holder: BaseViewHolder, item: ServiceStyleBean) {
        when (item.itemType) {
            1 -> {
                val binding = ItemServicestyleMenuBinding.bind(holder.itemView)
                bindMenu(binding, item.content as ServiceStyleBeanMenu)
            }
            2 -> {
                val binding = ItemServicestyleDeviceBinding.bind(holder.itemView)
                bindDevice(binding, item.content as ServiceStyleBeanDevice)
            }
            3 -> {
                val binding = ItemServicestyleOptimizationBinding.bind(holder.itemView)
                bindOptimization(binding, item.content as ServiceStyleBeanMenu)
            }
            4 -> {
                val binding = ItemServicestyleStoreBinding.bind(holder.itemView)
                bindStore(binding, item.content as ServiceStyleBeanStore)
            }
            5 -> {
                val binding = ItemServicestyleNewsBinding.bind(holder.itemView)
                bindNews(binding, item.content as ServiceStyleBeanMenu)
            }
        }
    }

    private fun bindMenu(binding: ItemServicestyleMenuBinding, menu: ServiceStyleBeanMenu) {
        val newList = arrayListOf<ServiceStyleBeanMenu>()
        // one page per 8 menu entries
        menu.list.chunked(8).forEach {
            // Each page keeps the parent title; for example, 19 entries give chunks of 8, 8 and 3,
            // so three pages.
            newList.add(ServiceStyleBeanMenu(menu.title, it as MutableList<ServiceStyleBeanMenu.MenuItemBean>))
        }
        // Each page becomes one grid page in MenuViewPagerAdapter.
        binding.menuList.setAdapter(MenuViewPagerAdapter(newList))
        // The scroll indicator is added only when there is more than one page to swipe between.
        if (newList.size > 1) {
            binding.menuList.addItemDecoration(HorizontalScrollBarDecoration())
        }
    }

    private fun bindDevice(binding: ItemServicestyleDeviceBinding, device: ServiceStyleBeanDevice) {
        binding.title.text = device.title
        // Visibility is set in both branches because recycled rows keep the state of the item they
        // showed before.
        if (!device.moreText.isNullOrEmpty()) {
            binding.deviceMore.visibility = View.VISIBLE
            binding.deviceMore.text = device.moreText
            binding.deviceMore.setOnClickListener {
                Router.RouterBuilder()
                    .url(device.moreLink)
                    .context(context)
                    .go()
            }
        } else {
            binding.deviceMore.visibility = View.GONE
        }
        val deviceBean = device.device
        ImageLoader.load(deviceBean.imagePath, binding.deviceImage, R.mipmap.default_log)
        binding.deviceName.text = deviceBean.productName
        // The price text is priceLabel, then price, then a full-width comma and the description,
        // so the price starts right after the label. For example, label "From " and price "99"
        // place the price at indices 5 to 7.
        val s = deviceBean.priceLabel + deviceBean.price + "，" + deviceBean.description
        // An empty or null tag hides the button rather than showing blank text.
        if (deviceBean.tag.isNullOrEmpty()) {
            binding.deviceTagButton.visibility = View.GONE
        } else {
            binding.deviceTagButton.visibility = View.VISIBLE
            binding.deviceTagButton.text = deviceBean.tag
        }
        // price part is drawn red and bold
        val str = DrawableUtils.colorText(
            s,
            ColorUtils.getColor(R.color.es_red1),
            deviceBean.priceLabel.length,
            (deviceBean.priceLabel.length + deviceBean.price.length)
        )
        // The bold span uses the same start and end as the colour span, so both cover only the
        // price digits.
        str.setSpan(
            StyleSpan(
                Typeface.BOLD
            ), deviceBean.priceLabel.length, (deviceBean.priceLabel.length + deviceBean.price.length), Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.devicePrice.text = str
        // The change, repair and recycle buttons each route to their own link from the same device
        // bean.
        binding.deviceChangeButton.setOnClickListener {
            Router.RouterBuilder()
                .url(deviceBean.changeLink)
                .context(context)
                .go()
        }
        binding.deviceRepairButton.setOnClickListener {
            Router.RouterBuilder()
                .url(deviceBean.repairLink)
                .context(context)
                .go()
        }
        binding.deviceRecycleButton.setOnClickListener {
            Router.RouterBuilder()
                .url(deviceBean.recycleLink)
                .context(context)
                .go()
        }
    }

    private fun bindOptimization(binding: ItemServicestyleOptimizationBinding, menu: ServiceStyleBeanMenu) {
        binding.title.text = menu.title
        binding.list.adapter = OptimizationListAdapter(menu.list)
        // More than two entries overflow the width, since each card is about half the screen, so
        // only then a scroll bar decoration is added and the bottom padding grows from 10dp to
        // 20dp.
        if(menu.list.size > 2) {
            binding.list.addItemDecoration(HorizontalScrollBarDecoration())
            binding.list.setPadding(DensityUtils.dp2px(context, 10f),0,0,DensityUtils.dp2px(context, 20f))
        }else {
            binding.list.setPadding(DensityUtils.dp2px(context, 10f),0,0,DensityUtils.dp2px(context, 10f))
        }
    }

    private fun bindStore(binding: ItemServicestyleStoreBinding, store: ServiceStyleBeanStore) {
        binding.title.text = store.title
        // As with the device row, both branches set visibility so a recycled row does not keep an
        // earlier item's "more" link.
        if (!store.moreText.isNullOrEmpty()) {
            binding.storeMore.visibility = View.VISIBLE
            binding.storeMore.text = store.moreText
            binding.storeMore.setOnClickListener {
                Router.RouterBuilder()
                    .url(store.moreLink)
                    .context(context)
                    .go()
            }
        } else {
            binding.storeMore.visibility = View.GONE
        }
        val storeBean = store.store
        ImageLoader.load(storeBean.storeImage, binding.storeImg, R.mipmap.default_log)
        // The name is shown as store name and store code joined by a middle dot.
        binding.storeName.text = storeBean.storeName + " · " + storeBean.storeCode
        binding.storeOpentime.text = storeBean.openingTime
        if (storeBean.distance.isNullOrEmpty()) {
            binding.storeDistance.visibility = View.GONE
        } else {
            binding.storeDistance.visibility = View.VISIBLE
            binding.storeDistance.text = storeBean.distance
        }
        // Tapping the image opens the store detail route, passing storeId under the bundle key
        // "shopId".
        binding.storeImg.setOnClickListener {
            val builder = Router.RouterBuilder()
            val bundle = Bundle()
            bundle.putString("shopId", storeBean.storeId)
            builder.bundle(bundle)
                .url(PririlixRoutes.STORE_DETAIL)
                .context(context)
                .go()
        }
        // The tag row is cleared before chips are added, so rebinding a recycled row does not pile
        // up chips from earlier binds.
        if (storeBean.service.isNotEmpty()) {
            binding.storeTags.visibility = View.VISIBLE
            binding.storeTags.removeAllViews()
            storeBean.service.forEach {
                // Each service becomes a small chip with white text, a transparent background, a
                // half-transparent white border and a 4dp gap on its right.
                binding.storeTags.addView(RoundButton(context).apply {
                    text = it
                    setRadius(2)
                    setTextSize(10f)
                    setBackgroundColor(0)
                    setPadding(
                        DensityUtils.dp2px(context, 4f),
                        DensityUtils.dp2px(context, 1f),
                        DensityUtils.dp2px(context, 4f),
                        DensityUtils.dp2px(context, 1f)
                    )
                    setTextColor(Color.WHITE)
                    setBorder(DensityUtils.dp2px(context, 0.5f), Color.parseColor("#80FFFFFF"))
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        rightMargin = DensityUtils.dp2px(context, 4f)
                    }
                })
            }
        } else {
            // With no services, the whole tag row is hidden.
            binding.storeTags.visibility = View.GONE
        }
    }

    /**
     * Only the title and the list are bound here; each news entry handles its own tap in
     * NewsListAdapter.
     */
    private fun bindNews(binding: ItemServicestyleNewsBinding, menu: ServiceStyleBeanMenu) {
        binding.title.text = menu.title
        binding.list.adapter = NewsListAdapter(menu.list)
    }

    /**
     * Holds one page per chunk of up to eight menu entries. Each page is a RecyclerView built in
     * code, not inflated from a layout.
     */
    class MenuViewPagerAdapter(val datas: List<ServiceStyleBeanMenu>) : RecyclerView.Adapter<MenuViewPagerAdapter.MHolder>() {
        override fun getItemCount(): Int {
            return datas.size
        }

        /**
         * The cast holds because onCreateViewHolder builds every page as a RecyclerView; a new
         * MenuListAdapter is set on each bind, so the page always shows its own chunk.
         */
        override fun onBindViewHolder(holder: MHolder, position: Int) {
            (holder.itemView as RecyclerView).adapter = MenuListAdapter(datas[position].list)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MHolder {
            return MHolder(RecyclerView(parent.context).apply {
                // A 4-column grid lays out a full chunk of eight entries in two rows.
                layoutManager = GridLayoutManager(parent.context, 4)
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Padding is 10dp above and below each page, with none at the sides.
                setPadding(0,DensityUtils.dp2px(context, 10f),0,DensityUtils.dp2px(context, 10f))
            })
        }

        class MHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }

    /**
     * The entries are copied into a new mutable list for the base adapter, so later changes to the
     * caller's list are not seen here.
     */
    class MenuListAdapter(datas: List<ServiceStyleBeanMenu.MenuItemBean>) :
        BaseQuickAdapter<ServiceStyleBeanMenu.MenuItemBean, BaseViewHolder>(R.layout.item_servicestyle_menu_child, datas.toMutableList()) {

        override fun convert(holder: BaseViewHolder, item: ServiceStyleBeanMenu.MenuItemBean) {
            val binding = ItemServicestyleMenuChildBinding.bind(holder.itemView)
            // Each cell is a quarter of the screen width minus 20dp, using integer division. For
            // example, on a 1080px screen at density 3, 20dp is 60px, so (1080 − 60) / 4 = 255px.
            binding.root.layoutParams.width = (ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 20f)) / 4
            binding.title.text = item.title
            ImageLoader.load(item.imagePath, binding.image, R.mipmap.default_log)
            // Tapping a menu cell hands the entry's link to Router.
            binding.root.setOnClickListener {
                Router.RouterBuilder()
                    .url(item.link)
                    .context(context)
                    .go()
            }
        }
    }

    /**
     * Shows each entry as an image, a title and a content line; tapping a row routes to its link.
     */
    class NewsListAdapter(datas: List<ServiceStyleBeanMenu.MenuItemBean>) :
        BaseQuickAdapter<ServiceStyleBeanMenu.MenuItemBean, BaseViewHolder>(R.layout.item_servicestyle_news_child, datas.toMutableList()) {
        override fun convert(holder: BaseViewHolder, item: ServiceStyleBeanMenu.MenuItemBean) {
            val binding = ItemServicestyleNewsChildBinding.bind(holder.itemView)
            ImageLoader.load(item.imagePath, binding.image, R.mipmap.default_log)
            binding.title.text = item.title
            binding.content.text = item.content
            binding.root.setOnClickListener {
                Router.RouterBuilder()
                    .url(item.link)
                    .context(context)
                    .go()
            }
        }
    }

    /**
     * Shows each promotion as an image card whose width is set so about two cards fit across the
     * screen.
     */
    class OptimizationListAdapter(datas: List<ServiceStyleBeanMenu.MenuItemBean>) :
        BaseQuickAdapter<ServiceStyleBeanMenu.MenuItemBean, BaseViewHolder>(R.layout.item_servicestyle_optimization_child, datas.toMutableList()) {
        override fun convert(holder: BaseViewHolder, item: ServiceStyleBeanMenu.MenuItemBean) {
            val binding = ItemServicestyleOptimizationChildBinding.bind(holder.itemView)
            // The width is half the screen minus 50dp. For example, a 1080px screen at density 3
            // gives (1080 − 150) / 2 = 465px, so a third card sits off-screen and must be scrolled
            // to.
            binding.root.layoutParams.width = (ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 50f)) / 2
            ImageLoader.load(item.imagePath, binding.img, R.mipmap.default_log)
            binding.root.setOnClickListener {
                Router.RouterBuilder()
                    .url(item.link)
                    .context(context)
                    .go()
            }
        }
    }


}
