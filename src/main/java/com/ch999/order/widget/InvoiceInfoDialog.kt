/*
 * Shows a confirmation dialog that lists electronic invoice details as label and value rows above
 * a fixed notice. The class wraps a BaseDialog rather than extending it. Init inflates the layout
 * and builds the dialog, and showInvoiceInfo fills invoiceItems, turns them into row views and
 * shows the dialog. Cancel only dismisses, while confirm clears the rows, calls the listener
 * passed to the constructor and dismisses.
 */
package com.ch999.order.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.ch999.commonUI.BaseDialog
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.order.R
import com.ch999.order.databinding.DialogInvoiceInformationBinding
import com.ch999.order.databinding.ItemInvoiceSingleDialogBinding

class InvoiceInfoDialog(
    context: Context,
    listener: () -> Unit
) {
    private var binding: DialogInvoiceInformationBinding? = null
    private val dialog: BaseDialog
    /**
     * Rows are rebuilt on each showInvoiceInfo call. The confirm button also clears them.
     */
    private val invoiceItems = mutableListOf<InvoiceInfoData>()
    private var onResetListener: (() -> Unit)? = listener

    data class InvoiceInfoData(var title: String, var info: String) {
        companion object {
            const val TYPE_LABEL = "发票类型"
            const val TITLE_LABEL = "发票抬头"
            const val EMAIL_LABEL = "电子邮箱"
            const val TAX_ID_LABEL = "公司税号"
            const val NOTICE_TEXT = "请确认开票信息、邮箱无误，电子发票将在系统开具完成后发送到您的邮箱，请注意查收。"
        }
    }

    init {
        // Must run before the BaseDialog is built, because setCustomView reads binding's root.
        initView(context)
        dialog = BaseDialog(context).apply {
            setCustomView(binding?.root)
            setAnimationStyle(0)
            setDialogHeight(-2)
            create()
            setCancelable(true)
        }
    }

    private fun populateItems(compat: LinearLayoutCompat?) {
        compat?.removeAllViews()
        // Prior rows are removed first so repeated calls don't stack. The divider is hidden only
        // on the last row; with no tax ID there are three rows, so index 2 drops its divider.
        invoiceItems.forEachIndexed { index, invoiceInfo ->
            ItemInvoiceSingleDialogBinding.inflate(LayoutInflater.from(compat?.context)).apply {
                tvTitle.text = invoiceInfo.title
                tvInfo.text = invoiceInfo.info
                if (index == invoiceItems.lastIndex) divider.visibility = View.GONE
                compat?.addView(root)
            }
        }
    }

    private fun initView(context: Context) {
        binding = DialogInvoiceInformationBinding.inflate(LayoutInflater.from(context))
        binding?.run {
            SpanUtils.with(tvNotice)
                .append("*").setForegroundColor(ColorUtils.getColor(R.color.es_red1)).setFontSize(10, true)
                .append(InvoiceInfoData.NOTICE_TEXT).setForegroundColor(ColorUtils.getColor(R.color.es_sb1))
                .create()
            btnCancel.setOnClickListener { onDismissClick(it) }
            PriceUtils.setOnSingleClickListener(btnConfirm) { onClearClick(it) }
        }
    }

    private fun onDismissClick(view: View) {
        dialog.dismiss()
    }

    /**
     * The order is clear, notify, then dismiss; only confirm reaches the listener, and cancel does
     * not.
     */
    private fun onClearClick(view: View) {
        invoiceItems.clear()
        onResetListener?.invoke()
        dialog.dismiss()
    }

    /**
     * Rows come out as type, title, optional tax ID, then email. An empty companyTaxId, the
     * default, leaves out the tax ID row, giving three rows instead of four.
     */
    fun showInvoiceInfo(invoicePayAble: String, email: String, companyTaxId: String = "") {
        invoiceItems.clear()
        invoiceItems.add(InvoiceInfoData(InvoiceInfoData.TYPE_LABEL, "电子发票"))
        invoiceItems.add(InvoiceInfoData(InvoiceInfoData.TITLE_LABEL, invoicePayAble))
        if (companyTaxId.isNotEmpty()) invoiceItems.add(InvoiceInfoData(InvoiceInfoData.TAX_ID_LABEL, companyTaxId))
        invoiceItems.add(InvoiceInfoData(InvoiceInfoData.EMAIL_LABEL, email))
        populateItems(binding?.llInvoiceInfo)
        dialog.show()
    }
}
