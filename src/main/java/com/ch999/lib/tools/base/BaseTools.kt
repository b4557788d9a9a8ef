/*
 * Routes a few common UI needs through one swappable delegate. Each call reads
 * DependencyHolder.dependency at call time and falls back to a lazily built DefaultDependencyImpl
 * when it is null, so a delegate assigned later is used from the next call on. The fallback uses
 * plain platform widgets, a fixed host and an AppCompat alert dialog.
 */
package com.ch999.lib.tools.base

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import com.ch999.lib.common.extension.DialogUtils

object BaseTools {

    /**
     * Built only on the first fallback, so an app whose delegate is set before any call never
     * creates it.
     */
    private val defaultDependencyLazy = lazy { DefaultDependencyImpl() }

    private val defaultDependency: DefaultDependencyImpl
        get() = defaultDependencyLazy.value

    /**
     * Re-evaluated on every access, so setting or clearing the delegate at runtime switches
     * behaviour immediately.
     */
    private val dependency: DependencyHolder.ToolsDelegate
        get() = DependencyHolder.dependency ?: defaultDependency

    val host: String
        get() {
            return dependency.getHost()
        }

    fun createImageView(context: Context): ImageView {
        return dependency.createImageView(context)
    }

    fun requestPermissions(
        activity: Activity,
        permissions: Array<out String>,
        callback: () -> Unit
    ): Boolean {
        return dependency.requestPermissions(activity, permissions, callback)
    }

    /**
     * Only the ok button gets a listener here; the cancel listener is passed as null, so the
     * delegate alone decides what cancel does.
     */
    fun showAlertDialog(
        activity: Activity,
        title: CharSequence? = null,
        message: CharSequence? = null,
        cancelText: CharSequence? = "取消",
        okText: CharSequence? = "确定",
        okListener: (() -> Unit)? = null
    ) {
        dependency.showAlertDialog(
            activity,
            title,
            message,
            cancelText,
            null, okText
        ) { dialog: DialogInterface, _: Int ->
            DialogUtils.dismissDialog(dialog)
            // DialogUtils.dismissDialog runs before the caller's callback, so okListener runs
            // after the dialog has been dismissed.
            okListener?.invoke()
        }
    }

    /**
     * Returns without doing anything when either argument is null, so the delegate only ever
     * receives non-null values.
     */
    fun showToast(context: Context?, s: String?) {
        if (context == null) {
            return
        }
        if (s == null) {
            return
        }
        dependency.showToast(context, s)
    }
}

/**
 * Used whenever DependencyHolder.dependency is null.
 */
private class DefaultDependencyImpl : DependencyHolder.ToolsDelegate {
    override fun getHost(): String {
        return "https://m.shop.example"
    }

    override fun createImageView(context: Context): ImageView {
        return AppCompatImageView(context)
    }

    override fun showToast(context: Context, s: String) {
        Toast.makeText(context, s, Toast.LENGTH_SHORT).apply {
            // Text toasts ignore gravity when targeting API 30 and above
            if (context.applicationInfo.targetSdkVersion <= 29) {
                // For example, targetSdkVersion 29 centers the toast, while 30 leaves the system
                // position.
                setGravity(Gravity.CENTER, 0, 0)
            }
            show()
        }
    }

    override fun requestPermissions(
        activity: Activity,
        permissions: Array<out String>,
        callback: () -> Unit
    ): Boolean {
        // Returns false and never invokes callback.
        return false
    }

    override fun showAlertDialog(
        activity: Activity, title: CharSequence?,
        message: CharSequence?,
        cancelText: CharSequence?,
        cancelListener: DialogInterface.OnClickListener?,
        okText: CharSequence?,
        okListener: DialogInterface.OnClickListener?
    ) {
        // Builds and shows the dialog in one step, passing both listeners through unchanged.
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(cancelText, cancelListener)
            .setPositiveButton(okText, okListener)
            .show()
    }
}
