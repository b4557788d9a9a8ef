/*
 * Sends a zero count to the fragment's listener when one exists.
 */
package com.ch999.product.view.fragment

class SelectFirstTabAction(
    private val fragment: ProductDetailFragment
) : () -> Unit {

    override fun invoke() {
        fragment.listener?.onCountChanged(0)
    }
}
