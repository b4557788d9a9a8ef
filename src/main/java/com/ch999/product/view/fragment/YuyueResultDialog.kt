package com.ch999.product.view.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * The result of a booking (deposit reminder): a title, a text and one button whose action gets
 * the dialog.
 */
class YuyueResultDialog : DialogFragment() {

    private var title: String? = null
    private var content: String? = null
    private var buttonText: String? = null
    private var onButton: ((YuyueResultDialog) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(content)
            .setPositiveButton(buttonText ?: "知道了") { _, _ -> onButton?.invoke(this) ?: dismissAllowingStateLoss() }
            .create()

    class Builder {
        private val dialog = YuyueResultDialog()

        fun setTitle(title: String?) = apply { dialog.title = title }

        fun setContent(content: String?) = apply { dialog.content = content }

        fun setButton(text: String?, action: (YuyueResultDialog) -> Unit) = apply {
            dialog.buttonText = text
            dialog.onButton = action
        }

        fun build(): YuyueResultDialog = dialog
    }
}
