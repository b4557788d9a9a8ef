/*
 * Forwards the add-to-cart dialog's cart action as a refresh of the fragment's listener, skipped
 * when that listener is null.
 */
package com.ch999.product.view.fragment

import com.ch999.product.helper.ProductDetailAddCartSuccessDialogHelper

class AddCartSuccessListener(
    private val fragment: ProductDetailFragment
) : ProductDetailAddCartSuccessDialogHelper.CartActionListener {

    override fun onCartAction() {
        fragment.listener?.onRefresh()
    }
}
