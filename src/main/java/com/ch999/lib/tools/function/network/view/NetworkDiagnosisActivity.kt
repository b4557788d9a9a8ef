/*
 * Routed screen, reporting the same path as its screenUrl, that shows
 * NetworkDiagnosisResultFragment under the title 网络诊断.
 */
package com.ch999.lib.tools.function.network.view

import androidx.fragment.app.Fragment

import com.ch999.lib.tools.base.fragment.CommonFragmentActivity

import router.Route

import app.statistics.BaseActivityContract

@Route("app/native/tools/function/networkDiagnosis")
class NetworkDiagnosisActivity : CommonFragmentActivity(), BaseActivityContract {

    override val screenUrl: String = "app/native/tools/function/networkDiagnosis"

    override fun initBackButton() {
        super.initBackButton()
        // The title is set after the base setup runs, so this value is the one that remains.
        activityTitle = "网络诊断"
    }

    override fun createFragment(): Fragment {
        return NetworkDiagnosisResultFragment()
    }
}
