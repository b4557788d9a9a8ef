package com.ch999.jiujibase.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ch999.jiujibase.config.PririlixRoutes
import com.gardevex.mylib.Routers.Router

/**
 * Opens the product detail page by ppid. The image, name and price let the page show the
 * product before its data arrives; "from" names the source.
 */
object ProductNavigator {

    /** The link of the product page on screen, "" when none is. */
    var currentPageUrl: String = ""

    fun openProductDetail(
        context: Context?, ppid: String?, image: String?, name: String?, price: String?,
        sid: String?, from: String?
    ) {
        val bundle = Bundle()
        bundle.putString("ppid", ppid)
        bundle.putString("product_image", image)
        bundle.putString("product_name", name)
        bundle.putString("product_price", price)
        if (!sid.isNullOrEmpty()) bundle.putString("sid", sid)
        if (!from.isNullOrEmpty()) bundle.putString("from", from)
        Router.RouterBuilder().setBundle(bundle).setUrl(PririlixRoutes.PRODUCT_DETAIL).setContext(context).go()
    }

    /** From the order confirmation page (true), the detail page opens in its confirmation mode. */
    fun openProductDetail(context: Context?, ppid: Any?, orderConfirmationPage: Boolean) {
        val bundle = Bundle()
        bundle.putString("ppid", ppid?.toString())
        bundle.putBoolean("orderConfirmationPage", orderConfirmationPage)
        Router.RouterBuilder().setBundle(bundle).setUrl(PririlixRoutes.PRODUCT_DETAIL).setContext(context).go()
    }

    fun openProduct(context: Context?, ppid: Any?, orderConfirmationPage: Boolean) {
        openProductDetail(context, ppid, orderConfirmationPage)
    }

    fun openProduct(context: Context?, ppid: String?, image: String?, name: String?, price: String?, sid: String?) {
        openProductDetail(context, ppid, image, name, price, sid, "")
    }

    fun toProductDetail(context: Context?, ppid: String?, image: String?, name: String?, price: String?, sid: String?) {
        openProductDetail(context, ppid, image, name, price, sid, "")
    }

    fun toProductDetail(
        context: Context?, ppid: String?, image: String?, name: String?, price: String?,
        sid: String?, from: String?
    ) {
        openProductDetail(context, ppid, image, name, price, sid, from)
    }

    /** Shares the product's name, profile and page link through the system share sheet. */
    fun shareProduct(context: Context?, ppid: Any?, image: String?, name: String?, price: Any?, profile: String?) {
        if (context == null) return
        val text = listOfNotNull(name, profile?.takeIf { it.isNotEmpty() }, price?.let { "¥$it" },
            "https://m.mall.example/product/$ppid").joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, name)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        val chooser = Intent.createChooser(intent, name)
        if (context !is android.app.Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
