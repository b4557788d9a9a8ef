/*
 * Holds one app-wide, mutable delegate that BaseTools consults on every call, along with the
 * contract that delegate must fulfil. Leaving it null makes BaseTools use its built-in defaults.
 */
package com.ch999.lib.tools.base

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.widget.ImageView

object DependencyHolder {
    /**
     * A plain var with no synchronization, read each time BaseTools needs a delegate.
     */
    var dependency: ToolsDelegate? = null

    interface ToolsDelegate {
        fun getHost(): String
        fun createImageView(context: Context): ImageView
        fun showToast(context: Context, s: String)
        fun requestPermissions(
            activity: Activity,
            permissions: Array<out String>,
            callback: () -> Unit
        ): Boolean

        fun showAlertDialog(
            activity: Activity,
            title: CharSequence?,
            message: CharSequence?,
            cancelText: CharSequence?,
            cancelListener: DialogInterface.OnClickListener?,
            okText: CharSequence?,
            okListener: DialogInterface.OnClickListener?
        )
    }
}
