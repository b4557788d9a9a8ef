/*
 * Thin wrappers over AppWidgetUtils: relaunchMain registers a MainIntentProvider with it, and
 * restartApp asks it to refresh system widgets.
 */
package ch999.app.UI.helper

import android.content.Context
import android.content.Intent
import ch999.app.UI.View.MainActivity
import com.ch999.jiujibase.util.AgreementManager
import com.ch999.lib.tools.utils.AppWidgetUtils

object AppRestartHelper {

    fun relaunchMain(context: Context) {
        AppWidgetUtils.init(context, MainIntentProvider(context))
    }

    fun restartApp(context: Context) {
        AppWidgetUtils.refreshSystemWidgets(context)
    }

    private class MainIntentProvider(private val context: Context) : AppWidgetUtils.AgreementHelper {
        override val isAgreed: Boolean get() {
            // Read on each access, so a later change in AgreementManager is seen.
            return AgreementManager.isAgreed
        }

        override val disagreeIntent: Intent get() {
            val intent = Intent(context, MainActivity::class.java)
            // NEW_TASK is required because the stored context need not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }
    }
}
