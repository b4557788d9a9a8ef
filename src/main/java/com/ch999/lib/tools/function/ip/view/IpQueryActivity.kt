/*
 * A routed activity for the IP lookup screen. It runs the inherited back-button setup, sets its
 * title, and fills its body with the IP query result fragment.
 */
package com.ch999.lib.tools.function.ip.view

import androidx.fragment.app.Fragment
import com.ch999.lib.tools.base.fragment.CommonFragmentActivity
import router.Route
import router.RouteGroup
import app.statistics.BaseActivityContract

@RouteGroup("function")
@Route("app/native/tools/function/ipQuery")
class IpQueryActivity : CommonFragmentActivity(), BaseActivityContract {

    override val screenUrl: String = "app/native/tools/function/ipQuery"

    override fun initBackButton() {
        // Runs the base setup first, then sets the title.
        super<CommonFragmentActivity>.initBackButton()
        activityTitle = "IP查询"
    }

    override fun createFragment(): Fragment = IpQueryResultFragment()
}
