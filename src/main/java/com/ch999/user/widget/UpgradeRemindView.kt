package com.ch999.user.widget

import android.app.AlertDialog
import android.content.Context
import com.ch999.user.model.NewUserCenterData

/**
 * The membership-upgrade notice of the me tab: shows the notice's title and text once per
 * notice; its button confirms (the confirm listener then runs).
 */
class UpgradeRemindView(private val context: Context?) {
    private var onConfirm: (() -> Unit)? = null
    private var shownId = -1

    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirm = listener
    }

    fun showRemind(remind: NewUserCenterData.MemberUpgradeRemindBean?) {
        if (context == null || remind == null || remind.name.isNullOrEmpty() || remind.id == shownId) return
        shownId = remind.id
        AlertDialog.Builder(context)
            .setTitle(remind.name)
            .setMessage(remind.centerText)
            .setPositiveButton(remind.buttonName ?: "确定") { dialog, _ ->
                dialog.dismiss()
                onConfirm?.invoke()
            }
            .setCancelable(false)
            .show()
    }
}
