package com.talraro.fastandroid.safe

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper

/**
 * Shows and dismisses dialogs without crashing when their activity is finishing or gone.
 */
object SafeDialogs {

    @JvmStatic
    fun show(dialog: Dialog?) {
        DialogLifecycle.show(dialog)
    }

    @JvmStatic
    fun dismiss(dialog: Dialog?) {
        DialogLifecycle.dismiss(dialog)
    }

    @JvmStatic
    fun showSafely(dialog: Dialog?) {
        DialogLifecycle.show(dialog)
    }

    @JvmStatic
    fun safeShow(dialog: Dialog?) {
        DialogLifecycle.show(dialog)
    }

    @JvmStatic
    fun safeDismiss(dialog: Dialog?) {
        DialogLifecycle.dismiss(dialog)
    }

    /**
     * Ties a dialog to the activity it was created on: it is shown only while that activity is
     * alive, and register/unregister show and dismiss it for a span such as a loading phase.
     */
    object DialogLifecycle {

        @JvmStatic
        fun show(dialog: Dialog?) {
            if (dialog == null || dialog.isShowing || !isHostAlive(dialog)) return
            try {
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun dismiss(dialog: Dialog?) {
            if (dialog == null || !dialog.isShowing) return
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun register(dialog: Dialog?) {
            show(dialog)
        }

        @JvmStatic
        fun unregister(dialog: Dialog?) {
            dismiss(dialog)
        }

        private fun isHostAlive(dialog: Dialog): Boolean {
            val activity = findActivity(dialog.context) ?: return true
            return !activity.isFinishing && !activity.isDestroyed
        }

        private fun findActivity(context: Context?): Activity? {
            var current = context
            while (current is ContextWrapper) {
                if (current is Activity) return current
                current = current.baseContext
            }
            return null
        }
    }
}
