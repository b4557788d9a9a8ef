/*
 * Builds the service row shown under a product when an order is confirmed: a header holding the
 * selected-service summary, plus a list of the services already bought for that product. showIn is
 * the only entry point. It binds the selection before filtering the bought services, because the
 * header layout depends on the selection's accessory tag, and then sets the click flag and the
 * presenter. Tapping the row opens ServiceSelectDialog only when the selection allows choosing,
 * and choosing SKUs there notifies the presenter.
 */
package com.ch999.cart.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils
import com.ch999.cart.R
import com.ch999.cart.databinding.ItemCartConfirnCommodifyServicesBinding
import com.ch999.cart.databinding.LayoutCommodifyServicesBinding
import com.ch999.cart.model.CartProductSpecData
import com.ch999.cart.model.OrderProductBean
import com.ch999.cart.presenter.OrderContract
import com.ch999.jiujibase.util.DrawableUtils
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.jiujibase.util.ViewClickHelper

class CommodityServiceWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {


    private var binding: LayoutCommodifyServicesBinding? = null

    private var selectService = false
    private var presenter: OrderContract.ConfirmOrderView? = null
    private var selectedService: OrderProductBean.ProductBean.ServiceSelectedBean? = null
    private var noBoughtServices = false
    /**
     * Although lazy, it is first touched in initView, so it is built together with the widget.
     */
    private val servicesSelectDialog by lazy {
        ServiceSelectDialog(
            context
        )
    }

    init {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.layout_commodify_services, this, true)

        // The layout is inflated into this widget, so binding to this makes the whole widget the
        // click target and the padded root.
        binding = LayoutCommodifyServicesBinding.bind(this)
        ViewClickHelper.setClickListener(binding?.root) { onContainerClick(it) }

        servicesSelectDialog.setOnServiceListener(object : OnServiceSelectedListener{
            override fun onSkusSelected(serviceList: List<CartProductSpecData.PririlixServiceBean.SkuBean?>) {
                // presenter is assigned only in showIn, so a callback that arrives before then
                // does nothing.
                presenter?.showPayUrl(true, "")
            }

        })
        binding?.root?.setPadding(0, SizeUtils.dp2px(2f), 0, SizeUtils.dp2px(10f))
    }
    private fun onContainerClick(view: View) {
        if (selectService){
            servicesSelectDialog.show()
        }
    }

    // Without an accessory tag the first bought service is shown in the header row
    private fun bindFirstService(boughtServices: MutableList<CartProductSpecData.PririlixServiceBean.SkuBean>) {
        if (boughtServices.isEmpty()){
            return
        }
        // Example: with bought services [A, C] and no tag, the header shows A's name and a bold
        // "¥price x1", and only C is listed. With a tag, the header keeps the tag text and both A
        // and C are listed.
        if (selectedService?.accessoryTag.isNullOrEmpty()){
            binding?.servicesTitleText?.text = boughtServices.getOrNull(0)?.let {
                it.name
            }
            binding?.servicesSelectText?.setTypeface(Typeface.DEFAULT_BOLD)
            binding?.servicesSelectText?.text = "¥" + PriceUtils.formatPrice(
                boughtServices.getOrNull(0)?.price
            ) + " x1"
            renderServiceItems(1, boughtServices)
        } else {
            binding?.servicesSelectText?.text = ""
            renderServiceItems(0, boughtServices)
        }
    }

    private fun filterBoughtServices(servicesData: List<CartProductSpecData.PririlixServiceBean?>?){
        // This is reset first so that a repeated call does not keep a stale true.
        noBoughtServices = false
        if (servicesData.isNullOrEmpty()){
            noBoughtServices = true
            return
        }
        // Null groups and null sku lists are skipped. For groups [A bought, B not] and [C bought]
        // the result is [A, C].
        val boughtServices = servicesData.mapNotNull{it?.sku?.filter { it.isIsBought }}.flatten()
        noBoughtServices = boughtServices.isEmpty()

        bindFirstService(boughtServices.toMutableList())
    }


    private fun renderServiceItems(from: Int, boughtServices: MutableList<CartProductSpecData.PririlixServiceBean.SkuBean>) {
        // The layout is cleared first so that repeated binding does not duplicate rows. Each row
        // is inflated and attached directly to serviceLayout.
        binding?.serviceLayout?.removeAllViews()
        for (i in from until boughtServices.size){
            val service = boughtServices.getOrNull(i)
            if (service == null) break
            val itemBinding = binding?.serviceLayout?.let {
                ItemCartConfirnCommodifyServicesBinding.inflate(LayoutInflater.from(context),
                    it, true)
            }
            itemBinding?.tvPrice?.text = "¥" + service.let { PriceUtils.formatPrice(it.price) } + " x1"
            itemBinding?.tvName?.text = service.name
        }
    }

    private fun bindServiceSelected(bean: OrderProductBean.ProductBean.ServiceSelectedBean, basketId: String, productType: String) {
        selectedService = bean
        // Without a tag the title is dark and 14sp; with one it is red and 12sp. An empty tag
        // leaves the title blank unless bindFirstService fills it later.
        binding?.servicesTitleText?.setTextColor(if (bean.accessoryTag.isNullOrEmpty()) ColorUtils.getColor(R.color.font_dark) else ColorUtils.getColor(R.color.es_red1))
        binding?.servicesTitleText?.setTextSize(if (bean.accessoryTag.isNullOrEmpty()) 14f else 12f)
        binding?.servicesTitleText?.text = bean.accessoryTag
        binding?.servicesSelectText?.setTypeface(Typeface.DEFAULT)
        // The whole recommendation string is spanned in grey, and the bold typeface set by
        // bindFirstService is undone first.
        binding?.servicesSelectText?.text = DrawableUtils.colorSpan(bean.serviceRecommend, ContextCompat.getColor(context, R.color.color_999), 0, bean.serviceRecommend.length)

        servicesSelectDialog.setBasketAndProductType(basketId, productType)
    }

    companion object {
        fun showIn(showView: ViewGroup, bean: OrderProductBean.ProductBean.ServiceSelectedBean?, basketId: String, productType: String, serviceList: List<CartProductSpecData.PririlixServiceBean>, view: OrderContract.ConfirmOrderView) {
            // Submit is disabled up front, so a null bean leaves it disabled and nothing is added.
            view.showSubmitEnabled(false)
            if (bean != null) {
                val container = CommodityServiceWidget(showView.context)
                showView.addView(container)
                // addView has already given the child default layout params, which are widened
                // here.
                container.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                container.bindServiceSelected(bean, basketId, productType)
                // This must follow bindServiceSelected, because bindFirstService reads
                // selectedService's accessory tag to choose the header layout.
                container.filterBoughtServices(serviceList)
                container.selectService = bean.isSelectService
                container.presenter = view
                // Submit is enabled only when at least one bought service exists. A row with
                // nothing bought and no selectable service is removed again.
                view.showSubmitEnabled(!container.noBoughtServices)
                if (!bean.isSelectService && container.noBoughtServices){
                    showView.removeView(container)
                }
            }
        }
    }
}
