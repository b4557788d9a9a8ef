/*
 * Receives the chosen SKUs from ServiceSelectDialog; null entries mark deselected groups.
 */
package com.ch999.cart.widget

import com.ch999.cart.model.CartProductSpecData

interface OnServiceSelectedListener {
    fun onSkusSelected(selectedSkus: List<CartProductSpecData.PririlixServiceBean.SkuBean?>)
}
