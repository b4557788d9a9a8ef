package com.ch999.product.view.fragment

import com.ch999.product.data.DetailStaticEntity
import com.gardevex.mylib.Routers

/**
 * When invoked, opens the AskEveryOneBean's url through the router, using the fragment's context,
 * so the url is read at call time.
 */
class OpenAskEveryoneAction(
    private val bean: DetailStaticEntity.AskEveryOneBean,
    private val fragment: ProductDetailFragment
) : () -> Unit {

    override fun invoke() {
        Routers.Router.Builder()
            .url(bean.url)
            .context(fragment.getFragmentContext())
            .open()
    }
}
