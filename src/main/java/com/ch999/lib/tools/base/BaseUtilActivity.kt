/*
 * Activity base that gives subclasses coroutine loading behind a dialog and routes errors and
 * messages to toasts. loadWithLoading shows the lazily created LoadingDialogHelper, runs the block
 * in lifecycleScope and hides the dialog afterwards. Result failures flow through handleResult,
 * showError, showErrorMessage and showMessage down to BaseTools.showToast.
 */
package com.ch999.lib.tools.base

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import loading.LoadingDialogHelper
import com.ch999.lib.tools.base.BaseTools

abstract class BaseUtilActivity : AppCompatActivity() {
    /**
     * Created on the first showLoading or hideLoading call, bound to this activity.
     */
    private val loadingDialogHelper by lazy {
        LoadingDialogHelper(activity)
    }

    protected val activity: BaseUtilActivity
        get() = this

    protected val context: Context
        get() = this@BaseUtilActivity

    fun loadWithLoading(
        keepLoading: Boolean = false,
        load: suspend CoroutineScope.() -> Unit
    ): Job = lifecycleScope.launch {
        showLoading()
        load()
        if (!keepLoading) hideLoading()
    }

    /**
     * Returns the same Result so callers can keep chaining; a success passes through without any
     * toast.
     */
    fun <T> Result<T>.handleResult(): Result<T> {
        onFailure {
            showError(it)
        }
        return this
    }

    fun showMessage(msg: String?) {
        showToast(msg)
    }

    fun showErrorMessage(msg: String?) {
        showMessage(msg)
    }

    fun showError(e: Throwable) {
        // localizedMessage can be null, and that null is passed on as the toast text.
        showErrorMessage(e.localizedMessage)
    }

    fun showToast(msg: String?) {
        BaseTools.showToast(activity, msg)
    }

    fun showLoading() {
        loadingDialogHelper.show()
    }

    fun v(msg: String?) {
        showToast(msg)
    }

    fun hideLoading() {
        loadingDialogHelper.dismiss()
    }
}
