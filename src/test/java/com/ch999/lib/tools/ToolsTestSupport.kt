package com.ch999.lib.tools

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.ch999.lib.tools.utils.AppWidgetUtils
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The privacy state the start hands to the tools (AppWidgetUtils.init). */
fun agreePrivacy(context: Context, agreed: Boolean = true) {
    AppWidgetUtils.init(context, object : AppWidgetUtils.AgreementHelper {
        override val isAgreed: Boolean = agreed
        override val disagreeIntent: Intent = Intent(Intent.ACTION_VIEW)
    })
}

/** Accepts the tools' usage agreement if it is showing. */
fun acceptToolsAgreement() {
    (ShadowAlertDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
        ?.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Runs the main looper until [condition] holds (work on other threads posts back to it). */
fun waitUntil(condition: () -> Boolean) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    fail("condition not reached")
}
