package com.ch999.product.view.fragment

import com.ch999.product.data.ProductLiveAddress
import com.gardevex.mylib.Routers

/**
 * When invoked, opens the ProductLiveAddress's productAddress through the router with the
 * fragment's context; the address is read from the held object at call time.
 */
class OpenLiveAddressAction(
    private val liveAddress: ProductLiveAddress,
    private val fragment: ProductDetailFragment
) : () -> Unit {

    override fun invoke() {
        Routers.Router.Builder()
            .url(liveAddress.productAddress)
            .context(fragment.getFragmentContext())
            .open()
    }
}
