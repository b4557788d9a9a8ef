/*
 * Lazily inflates a ViewStub that holds a consult button and a route button, then toggles their
 * visibility. showButton must run first: it inflates the stub and wires both clicks once, and
 * until then hideButton and updateServiceUrl do nothing to the view. A consult tap either calls
 * the supplied listener or opens customer service with the stored url.
 */
package com.ch999.product.widget

import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import com.ch999.jiujibase.util.CustomerServiceUtil
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.product.databinding.ItemElectronicCigarettesBtBinding
import com.gardevex.mylib.Routers.Router

/**
 * @Description: ViewStub 中咨询按钮与跳转按钮的控制
 */
class ElectronicCigaretteButtonController(
    customServiceListener: () -> Unit,
    private var viewStub: ViewStub
) {

    private val routeTarget = "city"
    /**
     * Stays null until the first showButton call, and doubles as the inflated flag.
     */
    private var binding: ItemElectronicCigarettesBtBinding? = null
    private var serviceListener: (() -> Unit)? = null
    private var url = ""

    init {
        serviceListener = customServiceListener
    }

    private fun isInflated() = binding != null


    fun hideButton() {
        if (isInflated()) {
            binding?.root?.visibility = View.GONE
        }
    }

    fun showButton() {
        if (!isInflated()) {
            // A ViewStub can be inflated only once, so the isInflated check keeps this from
            // running a second time.
            binding = ItemElectronicCigarettesBtBinding.bind(viewStub.inflate())
            PriceUtils.bindClick(binding?.btnConsult) {
                // An empty url, which is the initial value, falls back to the constructor
                // listener.
                if (TextUtils.isEmpty(url))
                    serviceListener?.invoke()
                else
                    CustomerServiceUtil.openCustomerService(it.context, url, null, 0)
            }
            PriceUtils.bindClick(binding?.btnRoute) {
                Router.RouterBuilder()
                    .url(routeTarget)
                    .context(it.context)
                    .go()
            }
        } else {
            binding?.root?.run {
                if (visibility == View.GONE) {
                    visibility = View.VISIBLE
                }
            }
        }
    }

    fun updateServiceUrl(url: String) {
        this.url = url
        // With a non-empty url and an inflated view, customer service opens right away, and the
        // url is also kept for later consult taps.
        if (!TextUtils.isEmpty(url)) {
            binding?.root?.let { CustomerServiceUtil.openCustomerService(it.context, this.url, null, 0) }
        }
    }
}
