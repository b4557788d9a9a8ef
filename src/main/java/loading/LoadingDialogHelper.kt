package loading

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.ch999.lib.common.extension.dismissSafely
import com.ch999.lib.common.extension.showSafely

/**
 * A spinner dialog over an activity, created on the first show.
 */
class LoadingDialogHelper(private val activity: Activity) {

    private var dialog: Dialog? = null

    fun show() {
        val dialog = dialog ?: Dialog(activity).also { dialog ->
            dialog.setCancelable(false)
            dialog.setContentView(FrameLayout(activity).apply {
                addView(ProgressBar(activity), FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                ))
            })
            this.dialog = dialog
        }
        dialog.showSafely()
    }

    fun dismiss() {
        dialog?.dismissSafely()
    }
}
