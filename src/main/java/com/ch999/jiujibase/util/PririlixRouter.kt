package com.ch999.jiujibase.util

import android.content.Context
import android.os.Bundle
import com.gardevex.mylib.Routers.Router

/**
 * Opens app pages and links through the router.
 */
object PririlixRouter {

    fun openPage(context: Context?, path: String?, bundle: Bundle?) {
        Router.RouterBuilder().setPath(path).setBundle(bundle).setContext(context).go()
    }

    fun openLink(context: Context?, link: String?) {
        Router.RouterBuilder().setUrl(link).setContext(context).go()
    }
}
