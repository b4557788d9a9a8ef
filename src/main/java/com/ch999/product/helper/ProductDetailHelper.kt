/*
 * Applies server-driven display settings to the sections of a product detail screen. The caller
 * assigns the section bindings, may register extra sections with bindDeliverText and
 * bindRecommend, then calls scheduleConfigs. On first use, itemMap lazily builds itemList from the
 * binding roots and pairs each entry, by position, with a key from a string-array resource. Each
 * ShowConfigBean is later routed by key, plus style if one is set, to one holder whose bindConfig
 * applies it. Two holder subclasses add extra work when show is 0.
 */
package com.ch999.product.helper

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.ch999.product.R
import com.ch999.product.adapter.DetailLookProductAdapter
import com.ch999.product.data.ShowConfigBean
import com.ch999.product.databinding.ItemProductActionsBinding
import com.ch999.product.databinding.ItemProductBuyerPhotosBinding
import com.ch999.product.databinding.ItemProductDeliveryInfoBinding
import com.ch999.product.databinding.ItemProductDetailActivityBinding
import com.ch999.product.databinding.ItemProductDetailAdvertisementBinding
import com.ch999.product.databinding.ItemProductDetailAppointmentBinding
import com.ch999.product.databinding.ItemProductDetailAppointmentReminderBinding
import com.ch999.product.databinding.ItemProductDetailAskeveryoneBinding
import com.ch999.product.databinding.ItemProductDetailBrandBinding
import com.ch999.product.databinding.ItemProductDetailChosenBinding
import com.ch999.product.databinding.ItemProductDetailCommentAndAlbumBinding
import com.ch999.product.databinding.ItemProductDetailDeliverTextBinding
import com.ch999.product.databinding.ItemProductDetailDeliverTextNoMarginBinding
import com.ch999.product.databinding.ItemProductDetailDetailsBinding
import com.ch999.product.databinding.ItemProductDetailLivingBinding
import com.ch999.product.databinding.ItemProductDetailMainImageBinding
import com.ch999.product.databinding.ItemProductDetailPriceAndTagBinding
import com.ch999.product.databinding.ItemProductDetailProductInfoBinding
import com.ch999.product.databinding.ItemProductDetailProductNameBinding
import com.ch999.product.databinding.ItemProductDetailPromotionBinding
import com.ch999.product.databinding.ItemProductDetailRushStateBinding
import com.ch999.product.databinding.ItemProductDetailSpecificationsBinding
import com.ch999.product.databinding.ItemProductDetailUsedProductBinding
import com.ch999.product.databinding.ItemProductDetailWarmPromptBinding
import com.ch999.product.databinding.ItemProductDetailWarrantyBinding
import com.ch999.product.databinding.ItemProductDetailWhiteBillBinding
import com.ch999.product.databinding.ItemProductListPriceAreaBinding
import com.ch999.product.databinding.ItemProductRecommandFittingsBinding
import com.ch999.product.databinding.ItemRankingStyleBinding
import com.ch999.product.databinding.LayoutProductComboBinding
import com.ch999.product.databinding.LayoutProductDetailDownpaymentBinding
import com.ch999.product.databinding.StubAppointmentNumberBinding
import com.ch999.product.databinding.StubProductDetailRushBuyBinding
import com.chad.library.adapter.base.BaseQuickAdapter

class ProductDetailHelper {

    /**
     * Only the bindings that buildItemList reads must be assigned before itemMap is first touched.
     * Reading an unassigned lateinit there throws UninitializedPropertyAccessException, and the
     * lazy build would not be retried.
     */
    lateinit var activityBinding: ItemProductDetailActivityBinding
    lateinit var priceTagBinding: ItemProductDetailPriceAndTagBinding
    lateinit var adOneBinding: ItemProductDetailAdvertisementBinding
    lateinit var productNameBinding: ItemProductDetailProductNameBinding
    lateinit var sellingPointBinding: ItemProductDetailProductInfoBinding

    lateinit var kindlyReminderBinding: ItemProductDetailWarmPromptBinding
    lateinit var modelInformationBinding: ItemProductDetailSpecificationsBinding
    lateinit var comparativeInformationBinding: ItemProductActionsBinding
    lateinit var promotionBinding: ItemProductDetailPromotionBinding
    lateinit var whiteBillBinding: ItemProductDetailWhiteBillBinding
    lateinit var chosenBinding: ItemProductDetailChosenBinding
    lateinit var deliveryBinding: ItemProductDeliveryInfoBinding
    lateinit var mainImageBinding: ItemProductDetailMainImageBinding
    lateinit var livingBinding: ItemProductDetailLivingBinding
    lateinit var commentAndAlbumBinding: ItemProductDetailCommentAndAlbumBinding
    lateinit var askEveryoneBinding: ItemProductDetailAskeveryoneBinding
    lateinit var comboBinding: LayoutProductComboBinding
    lateinit var appointmentBinding: ItemProductDetailAppointmentBinding
    lateinit var appointmentReminderBinding: ItemProductDetailAppointmentReminderBinding
    lateinit var rushStateBinding: ItemProductDetailRushStateBinding
    lateinit var recommendFittingsBinding: ItemProductRecommandFittingsBinding
    lateinit var detailsBinding: ItemProductDetailDetailsBinding
    lateinit var brandBinding: ItemProductDetailBrandBinding
    lateinit var warrantyBinding: ItemProductDetailWarrantyBinding
    lateinit var usedProductBinding: ItemProductDetailUsedProductBinding
    lateinit var rankBinding: ItemRankingStyleBinding

    var buyerPhotosBinding: ItemProductBuyerPhotosBinding? = null
    var listPriceAreaBinding: ItemProductListPriceAreaBinding? = null
    var secondListPriceAreaBinding: ItemProductListPriceAreaBinding? = null
    var rushBuyBinding: StubProductDetailRushBuyBinding? = null
    var downpaymentBinding: LayoutProductDetailDownpaymentBinding? = null
    var appointmentNumberBinding: StubAppointmentNumberBinding? = null

    /**
     * Keys are matched to itemList by index, so their order in the resource must follow the order
     * of buildItemList.
     */
    private val keys by lazy { StringUtils.getStringArray(R.array.product_detail_key) }

    /**
     * This key and the next two are the entries that bindDeliverText and bindRecommend write into
     * itemMap after it is built.
     */
    private val logisticsTime by lazy { StringUtils.getString(R.string.logisticsTime) }

    private val repairSite by lazy { StringUtils.getString(R.string.repairSite) }

    private val recommendMode by lazy { StringUtils.getString(R.string.recommendModel) }

    private val itemList by lazy {
        buildItemList()
    }

    /**
     * The first call to bindDeliverText, bindRecommend or the delayed applyConfigs triggers this
     * build, which in turn builds itemList.
     */
    private val itemMap by lazy {
        buildItemMap()
    }

    /**
     * The order here is fixed: position n is paired with the nth resource key, so inserting or
     * moving an entry shifts every key after it.
     */
    private fun buildItemList(): List<ProductItemHolder?> {
        val temList = ArrayList<ProductItemHolder?>()
        temList.add(ProductItemHolder(priceTagBinding.root))
        temList.add(ProductItemHolder(adOneBinding.root))
        temList.add(ProductItemHolder(productNameBinding.root))
        temList.add(ProductItemHolder(sellingPointBinding.root))
        temList.add(ProductItemHolder(kindlyReminderBinding.root))
        temList.add(ProductItemHolder(modelInformationBinding.root))
        temList.add(ProductItemHolder(comparativeInformationBinding.root))
        temList.add(ProductItemHolder(activityBinding.root))
        temList.add(ProductItemHolder(usedProductBinding.root))
        temList.add(ProductItemHolder(whiteBillBinding.root))
        temList.add(ProductItemHolder(chosenBinding.root))
        temList.add(ProductItemHolder(deliveryBinding.root))
        temList.add(ProductItemHolder(warrantyBinding.root))
        temList.add(ProductItemHolder(comboBinding.root))
        temList.add(ProductItemHolder(askEveryoneBinding.root))
        temList.add(ProductItemHolder(commentAndAlbumBinding.root))
        temList.add(ProductItemHolder(brandBinding.root))
        temList.add(ProductItemHolder(recommendFittingsBinding.root))
        temList.add(ProductItemHolder(detailsBinding.root))
        temList.add(ProductItemHolder(promotionBinding.root))
        temList.add(ProductItemHolder(rankBinding.root))
        //占位，无需显隐处理
        temList.add(null)
        return temList
    }

    /**
     * If there are more keys than list entries, the extra keys map to null through getOrNull. If
     * there are more entries than keys, the extra entries are dropped. LinkedHashMap keeps the
     * keys in resource order.
     */
    private fun buildItemMap(): MutableMap<String, ProductItemHolder?> {
        val temMap = LinkedHashMap<String, ProductItemHolder?>()
        // For example, if the third key is paired with index 2, it gets the productNameBinding
        // holder.
        for ((index, key) in keys.withIndex()) {
            val holder = itemList.getOrNull(index)
            temMap[key] = holder
        }

        return temMap
    }

    /**
     * 特殊绑定 物流时间，需要在 deliverInfoVb 绑定后才能 执行
     */
    fun bindDeliverText(
        deliverInfoVb: ItemProductDetailDeliverTextBinding,
        binding: ItemProductDetailDeliverTextNoMarginBinding? = null
    ) {
        // This replaces whatever buildItemMap stored under this key, or adds the key if the
        // resource lacks it. The call must come after the bindings used by buildItemList are set,
        // because it forces the lazy map.
        itemMap[logisticsTime] =
            DeliverTextHolder(binding, deliverInfoVb.root)
    }

    /**
     * 特殊绑定 推荐配件头部 和列表
     */
    fun bindRecommend(
        recommendTitle: View,
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
    ) {
        // A null view is still stored, so a config for this key reaches a holder built around
        // null.
        itemMap[repairSite] = ProductItemHolder(view)
        // Registering the title together with the adapter lets a hidden config also empty the
        // recommendation list.
        itemMap[recommendMode] = RecommendHolder(recommendTitle, adapter)
    }

    fun scheduleConfigs(
        list: List<ShowConfigBean>?,
    ) {
        // The configs are applied 500 ms later on the main thread, so that the holders touch views
        // only on the UI thread. A call to bindDeliverText or bindRecommend made within that
        // window is still picked up, because the lookup happens only when the task runs. Each call
        // posts its own task, and earlier tasks are not cancelled.
        ThreadUtils.getMainHandler().postDelayed({
            applyConfigs(list)
        }, 500L)
    }

    private fun applyConfigs(
        list: List<ShowConfigBean>?,
    ) {
        // A null or empty list changes nothing; sections keep their current state.
        if (!list.isNullOrEmpty()) {
            for (config in list) {
                // The key combines both fields, so key "price" with style "2" looks up "price-2",
                // while an empty or null style looks up "price" alone.
                val key = if (config.style.isNullOrEmpty()) {
                    config.key
                } else {
                    "${config.key}-${config.style}"
                }
                // Keys that are not in the map, and keys that map to null such as the placeholder
                // slot, are skipped without error.
                itemMap[key]?.bindConfig(config)
            }
        }
    }

    /**
     * Wraps the delivery-text section. The optional no-margin binding gets extra changes when the
     * section is configured as hidden.
     */
    private class DeliverTextHolder(
        private val binding: ItemProductDetailDeliverTextNoMarginBinding?,
        layout: FrameLayout,
    ) : ProductItemHolder(layout) {

        override fun bindConfig(configBean: ShowConfigBean) {
            super.bindConfig(configBean)
            // When show is 0, the icon is hidden and the text is shown. Both changes do nothing if
            // no no-margin binding was passed.
            if (configBean.show == 0) {
                binding?.ivIcon?.isGone = true
                binding?.tvText?.isVisible = true
            }
        }
    }

    /**
     * Wraps the recommendation title. It holds the list adapter so that hiding the title can also
     * clear the list.
     */
    private class RecommendHolder(
        view: View, private val adapter: BaseQuickAdapter<*, *>?,
    ) : ProductItemHolder(view) {

        override fun bindConfig(configBean: ShowConfigBean) {
            super.bindConfig(configBean)
            if (configBean.show == 0) {
                // Only a DetailLookProductAdapter is cleared. Other adapter types, or a null
                // adapter, keep their items.
                if (adapter is DetailLookProductAdapter) {
                    // Set before setList(null) is called.
                    adapter.isSuppressAppend = true
                    adapter.setList(null)
                }
            }
        }
    }
}
