/*
 * Presents a full-width remark editor 70% of the screen tall, hands the typed text to the optional
 * onConfirm callback on confirm, and keeps a debounced character counter. Callers prefill and open
 * it through setRemark, which calls show() itself. The counter is driven by a text-change stream
 * that is wired up once in init.
 */
package com.ch999.cart.view.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.KeyboardUtils
import com.ch999.cart.R
import com.ch999.cart.databinding.DialogCartConfirmOrderRemarkBinding
import com.ch999.commonUI.BaseDialog
import com.ch999.jiujibase.util.DrawableUtils
import com.jakewharton.rxbinding.widget.RxTextView
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import rx.android.schedulers.AndroidSchedulers

class RemarkDialog(context: Context, private val onConfirm: ((remark: String) -> Unit)?) : BaseDialog(context) {

    private val binding: DialogCartConfirmOrderRemarkBinding =
        DialogCartConfirmOrderRemarkBinding.inflate(LayoutInflater.from(context))

    init {

        binding.tvCancel.setOnClickListener(this::onCancelClick)
        binding.tvConfirm.setOnClickListener(this::onConfirmClick)
        // skip(1) drops the current-text value that textChanges emits on subscribe. debounce waits
        // for 500 ms without typing, so the counter is redrawn once per pause, and the result is
        // then switched to the main thread before views are touched.
        RxTextView.textChanges(binding.etRemark)
            .skip(1)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onTextChanged(context, it) }

        val outMetrics = context.resources.displayMetrics
        setDialogWidth(outMetrics.widthPixels)
        setDialogHeight((outMetrics.heightPixels * 0.7f).roundToInt())
        setGravity(0)
        setCustomView(binding.root)
        create()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // The raw text is passed even when empty; cancel dismisses without calling back.
        onConfirm?.invoke(binding.etRemark.text.toString())
        dismiss()
    }

    // Shows "length/100" with the typed length highlighted
    private fun onTextChanged(context: Context, charSequence: CharSequence) {
        // For 12 characters the label becomes "12/100", and only indices 0 to 2, the digits, get
        // the dark color.
        binding.tvCount.text = DrawableUtils.colorSpan(
            charSequence.length.toString() + "/100",
            ContextCompat.getColor(context, R.color.font_dark),
            0,
            charSequence.length.toString().length
        )
    }

    fun getBinding(): DialogCartConfirmOrderRemarkBinding {
        return binding
    }

    fun setRemark(remark: String?) {
        val temp = remark ?: ""
        binding.etRemark.setText(temp)
        binding.etRemark.setSelection(temp.length)
        show()
        // This programmatic setText also reaches the counter stream after the debounce. The
        // keyboard is raised only when there is no existing remark.
        if (temp.isEmpty()) {
            KeyboardUtils.showSoftInput(binding.etRemark)
        }
    }
}
