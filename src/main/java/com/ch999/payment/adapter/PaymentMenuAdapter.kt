/*
 * Lists payment methods with an icon, a name, an instalment badge and a check mark, and decides at
 * bind time which row is checked. updateItems stores an explicit selected index and a selection
 * switch before replacing the list. setTipState stores an availability flag and a tip for method
 * id 6, then rebinds every row. The listener is called from convert whenever a checked row is
 * bound, so it can fire again on any rebind of that row.
 */
package com.ch999.payment.adapter

import android.view.View
import androidx.core.content.ContextCompat

import com.ch999.payment.R
import com.ch999.payment.databinding.ItemPayMethodBinding
import com.ch999.payment.model.bean.PaymentDetailData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardevex.mylib.utils.ImageLoader

class PaymentMenuAdapter : BaseQuickAdapter<PaymentDetailData.PaymentBean, BaseViewHolder>(
    R.layout.item_pay_method, null) {

    /**
     * -1 means there is no explicit choice, so each bean's own isSelected flag decides.
     */
    private var selectedIndex = -1
    private var selectionEnabled = true
    private var selectedListener: OnPaymentSelectedListener? = null
    /**
     * Only the row whose id is 6 reads this flag and tipText.
     */
    private var available = true
    private var tipText: String? = null

    /**
     * Both selection fields are set before setList receives the list.
     */
    fun updateItems(list: List<PaymentDetailData.PaymentBean>?, selectedIndex: Int, selectionEnabled: Boolean) {
        // convert reads these fields, so they must already hold the new values when setList
        // triggers the rebind.
        this.selectedIndex = selectedIndex
        this.selectionEnabled = selectionEnabled
        setList(list)
    }
    override fun convert(holder: BaseViewHolder, item: PaymentDetailData.PaymentBean) {
        val position = holder.absoluteAdapterPosition
        ItemPayMethodBinding.bind(holder.itemView).apply {
            if (item.isInterestFreeFlag) {
                tvStage.visibility = View.VISIBLE
            } else {
                tvStage.visibility = View.GONE
            }
            tvMethodName.text = item.name

            ImageLoader.loadImage(item.icon, ivMethod)

            // An explicit index wins over the beans' flags. With selectedIndex 2, row 2 is checked
            // and every other row is unchecked, even if its isSelected is true. With selection
            // disabled, all rows are unchecked.
            if (selectionEnabled && selectedIndex != -1) {
                if (position == selectedIndex) {
                    rbAli.isChecked = true
                    rbAli.background = ContextCompat.getDrawable(context, R.mipmap.ic_check_red)
                    selectedListener?.onSelected(item)
                } else {
                    rbAli.isChecked = false
                    rbAli.background = ContextCompat.getDrawable(context, R.mipmap.icon_check_false_cart)
                }
            } else if (selectionEnabled && item.isSelected) {
                rbAli.isChecked = true
                rbAli.background = ContextCompat.getDrawable(context, R.mipmap.ic_check_red)
                selectedListener?.onSelected(item)
            } else {
                rbAli.isChecked = false
                rbAli.background = ContextCompat.getDrawable(context, R.mipmap.icon_check_false_cart)
            }
            // The tip is visible only under the checked row. It shows the title of the last
            // selected option item, because later matches overwrite earlier ones.
            tvTip.visibility = if (rbAli.isChecked) View.VISIBLE else View.INVISIBLE
            val option = item.option
            tvTip.text = ""
            if ( option != null 
                && option.item != null 
                && option.item.size > 0) {
                option.item.forEach {
                    if (it.isSelected) {
                        tvTip.text = it.title
                    }
                }
            }

            // payment method 6 shows a tip instead of the check box when it is unavailable
            rbAli.visibility = View.VISIBLE
            // This runs after the generic tip logic, so for id 6 it overrides the text and
            // visibility set above. When the method is available, only the text is cleared.
            if (item.id == 6) {
                if (!available) {
                    rbAli.visibility = View.GONE
                    tvTip.text = tipText
                    tvTip.visibility = View.VISIBLE
                } else {
                    tvTip.text = ""
                }
            }

            // Every row except the last shows a divider. On the last row the divider is INVISIBLE,
            // so it still keeps its space.
            divider.visibility = if (position < itemCount - 1) View.VISIBLE else View.INVISIBLE
        }
    }

    fun isAvailable(): Boolean = available

    fun setTipState(available: Boolean, tip: String?) {
        this.available = available
        this.tipText = tip
        notifyDataSetChanged()
    }

    interface OnPaymentSelectedListener {
        fun onSelected(payment: PaymentDetailData.PaymentBean)
    }

    fun setOnSelectedListener(listener: OnPaymentSelectedListener?) {
        this.selectedListener = listener
    }
}
