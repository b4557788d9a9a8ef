/*
 * Reports a count of zero to the fragment's listener, if set.
 */
package com.ch999.product.view.fragment

class ResetTabAction(
    private val fragment: ProductDetailFragment
) : () -> Unit {

    override fun invoke() {
        fragment.listener?.onCountChanged(0)
    }
}
