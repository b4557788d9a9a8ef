/*
 * Shows a fixed-width, non-cancelable, centered dialog with a changed order address and its
 * contact line, which closes only through its close button. The constructor inflates and styles
 * the layout and builds the underlying dialog. bindAddress then fills the address text and shows
 * the dialog. The close button dismisses it and then notifies the listener registered with
 * setOnCloseListener.
 */
package com.ch999.order.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.ch999.commonUI.BaseDialog
import com.ch999.commonUI.DensityUtils
import com.ch999.jiujibase.view.RoundButtonDrawable
import com.ch999.order.R
import com.ch999.order.databinding.DialogAddressChangeBinding
import com.ch999.order.model.bean.ChangeOrderAddressEntity

class AddressChangeDialog(
    var context: Context,
): BaseDialog(context) {

    /**
     * Inflated on first access, which happens inside init, so the view exists before setCustomView
     * receives it.
     */
    private val binding: DialogAddressChangeBinding by lazy {
        DialogAddressChangeBinding.inflate(LayoutInflater.from(context))
    }

    init {
        binding.root.background = RoundButtonDrawable().apply {
            setColor(ColorUtils.getColor(R.color.white))
            setCornerRadius(SizeUtils.dp2px(11f).toFloat())
        }
        setCustomView(binding.root)
        setDialogWidth(DensityUtils.dp2px(context, 279f))
        setDialogHeight(-2)
        setAnimationStyle(0)
        setGravity(Gravity.CENTER)
        // All sizing, animation and gravity settings come before create(), and the cancelable flag
        // is set on the dialog obtained after it.
        create()
        getDialog().setCancelable(false)
        binding.tvAddress.background = RoundButtonDrawable().apply {
            setColor(ColorUtils.getColor(R.color.es_gr3))
            setCornerRadius(SizeUtils.dp2px(6f).toFloat())
        }
        binding.btnClose.setOnClickListener { onCloseClick(it) }
    }

    /**
     * Declared after init, so its null initializer runs after the init block; register the
     * callback through setOnCloseListener after construction.
     */
    private var closeListener : (() -> Unit)? = null

    fun setOnCloseListener(onCloseListener: (() -> Unit)) {
        this.closeListener = onCloseListener
    }

    fun bindAddress(bean: ChangeOrderAddressEntity.OrderAddressListBean?) {
        // With a null bean the text keeps whatever it held before, yet the dialog is still shown
        // below.
        if (bean != null) {
            SpanUtils.with(binding.tvAddress)
                .append(bean.getDetialAddress())
                .setForegroundColor(ColorUtils.getColor(R.color.font_dark))
                // invisible filler line that spaces the address from the contact info
                .append("11\n")
                .setForegroundColor(Color.TRANSPARENT)
                .setFontSize(SizeUtils.dp2px(6f))
                .append(bean.getContactPersonInfo())
                .setForegroundColor(ColorUtils.getColor(R.color.es_gr))
                .create()
        }
        show()
    }

    private fun onCloseClick(view: View){
        dismiss()
        closeListener?.let { it() }
    }

}
