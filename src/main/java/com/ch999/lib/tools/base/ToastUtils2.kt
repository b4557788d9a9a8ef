package com.ch999.lib.tools.base

import android.content.Context

object ToastUtils2 {
    fun showToast(context: Context?, msg: String?) {
        BaseTools.showToast(context, msg)
    }
}
