package com.ch999.upgrade.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.ch999.upgrade.R

/**
 * Shown while a manual update check waits for the server.
 */
class UpgradeProgressDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.upgrade_dialog_progress)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
