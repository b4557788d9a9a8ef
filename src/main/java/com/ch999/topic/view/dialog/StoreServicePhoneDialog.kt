/*
 * Shows a dialog the full width of the screen with up to two phone rows: the number passed to
 * showPhoneNumbers and a backup number from PriceUtils.getServicePhone. Tapping either row dials
 * that number and then closes the dialog. The constructor builds and creates the dialog once, and
 * the close button only dismisses it. Each call to showPhoneNumbers sets which rows are visible,
 * rebinds their numbers and click handlers, and then shows the dialog, or returns without showing
 * it when there is no number at all.
 */
package com.ch999.topic.view.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.ScreenUtils
import com.ch999.commonUI.BaseDialog
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.topic.databinding.DialogStoreServicePhoneBinding
import com.gardevex.mylib.Tools.StringUtils

class StoreServicePhoneDialog(val context: Context) : BaseDialog(context) {

    /**
     * Inflated lazily on its first use in init, using the dialog's own context, so the binding
     * exists before setCustomView gets its root.
     */
    private val binding: DialogStoreServicePhoneBinding by lazy {
        DialogStoreServicePhoneBinding.inflate(LayoutInflater.from(context))
    }

    init {
        setDialogWidth(ScreenUtils.getScreenWidth())
        setDialogHeight(WindowManager.LayoutParams.WRAP_CONTENT)
        setCustomView(binding.root)
        setDialogGravity(0)
        createDialog()

        binding.closeButton.setOnClickListener {
            dismissDialog()
        }
    }

    /**
     * 更新电话号码
     *
     * @param phoneNumber 电话号码
     */
    fun showPhoneNumbers(phoneNumber: String?) {
        // The backup number is read again on every call, so a change in the stored service phone
        // shows up the next time the dialog opens.
        val backupPhone = PriceUtils.getServicePhone(context)
        var hasPhone = true
        // With phoneNumber null or empty and an empty backup, the method returns before
        // showDialog, so nothing appears; with only a backup, the dialog shows the backup row
        // alone.
        if (phoneNumber.isNullOrEmpty() == true) {
            hasPhone = false
            if (backupPhone.isNullOrEmpty()) {
                return
            }
        }
        if (!hasPhone) {
            binding.phoneLayout.visibility = View.GONE
        } else {
            binding.phoneLayout.visibility = View.VISIBLE
            // The listener is replaced on every call and captures the current argument, so a tap
            // always dials the number shown now, not an earlier one.
            binding.phoneLayout.setOnClickListener {
                onPhoneClick(phoneNumber, it)
            }
            binding.phoneText.text = "$phoneNumber"
        }
        if (backupPhone.isNullOrEmpty()) {
            binding.backupLayout.visibility = View.GONE
        } else {
            binding.backupLayout.visibility = View.VISIBLE
            binding.backupLayout.setOnClickListener {
                onBackupPhoneClick(backupPhone, it)
            }
            binding.backupText.text = "$backupPhone"
        }
        showDialog()
    }

    /**
     * 点击客服电话
     *
     * @param phoneNumber 电话号码
     * @param view 视图
     */
    private fun onPhoneClick(phoneNumber: String?, view: View) {
        // The dialog is dismissed right after the call is started, whatever StringUtils.callPhone
        // does.
        StringUtils.callPhone(context, phoneNumber)
        dismissDialog()
    }

    /**
     * 点击备用电话
     *
     * @param backupPhone 备用电话号码
     * @param view 视图
     */
    private fun onBackupPhoneClick(backupPhone: String?, view: View) {
        StringUtils.callPhone(context, backupPhone)
        dismissDialog()
    }
}
