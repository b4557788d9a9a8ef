/*
 * Lists recommended accessory products on the order confirmation screen, each row with a checkbox.
 * Ticking a row calls requestPayment for its ppid with count 1, and unticking calls
 * queryOrderStatus with the row's cart ids joined together. The presenter and loading dialog come
 * from bindPresenterAndDialog; until it is called, toggling a checkbox changes only the checkbox.
 */
package com.ch999.cart.adapter

import com.blankj.utilcode.util.SpanUtils
import com.ch999.View.LoadingDialog
import com.ch999.cart.R
import com.ch999.cart.databinding.ItemRecommendedProductBinding
import com.ch999.cart.model.StockStateTimeData.OrderRecommendPartsBean
import com.ch999.cart.presenter.ConfirmOrderPresenter
import com.ch999.jiujibase.util.ProductNavigator
import com.ch999.jiujibase.util.ViewClickHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talraro.fastandroid.safeDismiss
import com.gardevex.mylib.utils.ImageLoader

class OrderGoodProductRecommendAdapter: BaseQuickAdapter<OrderRecommendPartsBean.ListBean, BaseViewHolder>(R.layout.item_recommended_product) {

    private var dialog : LoadingDialog? = null
    private var mPresenter: ConfirmOrderPresenter ?= null
    /**
     * This field is overwritten on every convert, so it ends up holding the most recently bound
     * row.
     */
    private var binding: ItemRecommendedProductBinding? = null

    /**
     * 将id列表用逗号拼接
     */
    private fun joinCartIds(list: List<String>): String {
        // For example, ["12", "34"] gives "12,34", and an empty list gives an empty string.
        val resultId = StringBuilder()
        list.forEachIndexed { index, id ->
            resultId.append(id)
            if (index != list.lastIndex) {
                resultId.append(",")
            }
        }
        return resultId.toString()
    }

    override fun convert(holder: BaseViewHolder, data: OrderRecommendPartsBean.ListBean) {
        val rowBinding = ItemRecommendedProductBinding.bind(holder.itemView)
        // The click lambdas below use rowBinding rather than the field, because the field will
        // point at a later row by the time a click happens.
        binding = rowBinding
        ImageLoader.loadImage(data.imagePath,binding?.ivProduct)
        binding?.tvName?.text = data.productName
        // The old listener is cleared first so that setting the checked state on a recycled row
        // does not fire a request.
        binding?.cbSelect?.setOnCheckedChangeListener(null)
        binding?.cbSelect?.isChecked = data.count > 0
        // Taps on the image, description and price all go through the name's click handler, so one
        // product page opening path serves the whole row.
        binding?.ivProduct?.setOnClickListener {
            rowBinding.tvName.callOnClick()
        }
        binding?.tvDesc?.setOnClickListener {
            rowBinding.tvName.callOnClick()
        }
        binding?.tvPrice?.setOnClickListener {
          rowBinding.tvName.callOnClick()
        }
        binding?.tvName?.let {
            ViewClickHelper.setClickListener(it) {
                ProductNavigator.openProduct(context, data.ppid, true)
            }
        }
        binding?.cbSelect?.setOnCheckedChangeListener { buttonView, isChecked ->
            dialog?.safeDismiss()
            if (isChecked) {
                mPresenter?.requestPayment(data.ppid, 1)
            }else{
                mPresenter?.queryOrderStatus(joinCartIds(data.cartIdList))
            }
        }
        binding?.tvDesc?.text = data.desc
        SpanUtils.with(binding?.tvPrice).append("\u00a5").append(data.price).setFontSize(16,true).setBold().create()
    }

    fun bindPresenterAndDialog(mPresenter: ConfirmOrderPresenter?, dialog: LoadingDialog) {
        this.mPresenter = mPresenter
        this.dialog = dialog
    }
}
