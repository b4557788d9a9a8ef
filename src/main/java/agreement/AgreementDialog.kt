package agreement

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import com.ch999.lib.tools.R

/**
 * The tools' usage agreement. Shown until the user has agreed once; declining closes the screen.
 */
class AgreementDialog(private val activity: Activity) {

    private val prefs by lazy {
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    }

    fun show() {
        if (prefs.getBoolean(KEY_AGREED, false) || activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle(R.string.tools_agreement_title)
            .setMessage(R.string.tools_agreement_message)
            .setCancelable(false)
            .setNegativeButton(R.string.tools_agreement_disagree) { _, _ -> activity.finish() }
            .setPositiveButton(R.string.tools_agreement_agree) { _, _ ->
                prefs.edit().putBoolean(KEY_AGREED, true).apply()
            }
            .show()
    }

    private companion object {
        const val PREFS = "tools_agreement"
        const val KEY_AGREED = "agreed"
    }
}
