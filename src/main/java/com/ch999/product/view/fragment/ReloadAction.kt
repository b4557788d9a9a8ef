/*
 * Calls the fragment's reloadData with false each time it runs.
 */
package com.ch999.product.view.fragment

class ReloadAction(
    private val fragment: ProductDetailFragment
) : () -> Unit {

    override fun invoke() {
        fragment.reloadData(false)
    }
}
