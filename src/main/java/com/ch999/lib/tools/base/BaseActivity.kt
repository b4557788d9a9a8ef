/*
 * Base activity that pins text to the default font scale, gates creation on
 * AppWidgetUtils.isAgreed() and styles the status bar once a content view is set. onCreate either
 * shows the lazily built AgreementDialog or starts the intent from
 * AppWidgetUtils.getDisagreeIntent() and finishes. The View overload of setContentView applies
 * ImmersionBar after the layout exists.
 */
package com.ch999.lib.tools.base

import agreement.AgreementDialog
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ch999.lib.tools.R
import com.ch999.lib.tools.utils.AppWidgetUtils
import com.gyf.immersionbar.ImmersionBar

open class BaseActivity : AppCompatActivity() {
    private val agreementDialog by lazy {
        AgreementDialog(this)
    }

    // Ignores the system font scale so layouts keep their designed text size
    override fun getResources(): Resources? {
        val resources = super.getResources()
        if (resources.configuration.fontScale != 1.0f) {
            val newConfig = Configuration()
            // setToDefaults resets every field of the new configuration, not just fontScale; once
            // applied, later calls read 1.0 and skip this block, so a system scale of 1.3 is
            // replaced on the first call only.
            newConfig.setToDefaults()
            resources.updateConfiguration(newConfig, resources.displayMetrics)
        }
        return resources
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AppWidgetUtils.isAgreed()) {
            agreementDialog.show()
        } else {
            startActivity(AppWidgetUtils.getDisagreeIntent())
            finish()
        }
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        // Runs after super so the view with id fake_status_bar is already attached; only this View
        // overload applies the bar, not the layout-id overload.
        ImmersionBar.with(this).statusBarView(R.id.fake_status_bar).statusBarColor(android.R.color.transparent).statusBarDarkFont(true).init()
    }
}
