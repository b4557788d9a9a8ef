/*
 * Lists recommended parts on the confirm-order screen. A part counts as chosen when its count is
 * above zero, which decides its background and check icon. Tapping a row shows the loading dialog
 * and asks the presenter to act. A chosen part sends its cart ids to queryOrderStatus, and an
 * unchosen one requests one unit by ppid. Tapping the name or image opens product details.
 */
package com.ch999.cart.adapter

import android.annotation.SuppressLint
import com.ch999.View.LoadingDialog
import com.ch999.cart.R
import com.ch999.cart.databinding.ItemCartConfirmOrderRecommendBinding
import com.ch999.cart.model.StockStateTimeData
import com.ch999.cart.presenter.ConfirmOrderPresenter
import com.ch999.jiujibase.util.ProductNavigator
import com.ch999.jiujibase.util.ViewClickHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardevex.mylib.utils.ImageLoader

class OrderRecommendPatrsAdapter(data: MutableList<StockStateTimeData.OrderRecommendPartsBean.ListBean>,
                                 val presenter: ConfirmOrderPresenter?,
                                 private val loadingDialog: LoadingDialog?) :
    BaseQuickAdapter<StockStateTimeData.OrderRecommendPartsBean.ListBean, BaseViewHolder>(
    R.layout.item_cart_confirm_order_recommend,
    data
) {

    @SuppressLint("SetTextI18n")
    override fun convert(
        helper: BaseViewHolder,
        item: StockStateTimeData.OrderRecommendPartsBean.ListBean
    ) {
        // Binds the view binding to the recycled row view on each convert call, instead of keeping
        // it in the holder.
        val binding = ItemCartConfirmOrderRecommendBinding.bind(helper.itemView)
        binding.tvProductName.text = item.productName
        ImageLoader.load(item.imagePath, binding.ivProduct)
        val price = "¥${item.price}"
        binding.tvPrice.text = price
        // A count of zero means the part is not chosen yet, so it gets the unselected background
        // and icon.
        if (item.count == 0) {
            binding.root.setBackgroundResource(R.drawable.bg_cart_confirm_pro_unselected)
            binding.ivSelect.setImageResource(R.mipmap.ic_cart_confirm_pro_unselected)
        } else {
            binding.root.setBackgroundResource(R.drawable.bg_cart_confirm_pro_selected)
            binding.ivSelect.setImageResource(R.mipmap.ic_cart_confirm_pro_selected)
        }
        binding.root.setOnClickListener {
            loadingDialog?.show()
            // joinToString uses its default separator, so cart ids [12, 34] are sent as "12, 34".
            if (item.count > 0) {
                presenter?.queryOrderStatus(item.cartIdList.joinToString())
            } else {
                presenter?.requestPayment(item.ppid, 1)
            }
        }
        // Forwards the tap to the image, so the name and the image share one navigation handler.
        binding.tvProductName.setOnClickListener {
            binding.ivProduct.callOnClick()
        }
        ViewClickHelper.setClickListener(binding.ivProduct) {
            ProductNavigator.openProductDetail(context, item.ppid, true)
        }
    }

}
