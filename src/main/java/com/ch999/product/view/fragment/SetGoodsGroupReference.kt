/*
 * Adapts the fragment's setGoodsGroup into a two-argument function of keywords and a hint.
 */
package com.ch999.product.view.fragment

class SetGoodsGroupReference(
    private val receiver: ProductDetailFragment
) : Function2<List<String>, String, Unit> {

    override fun invoke(keywords: List<String>, hint: String) {
        receiver.setGoodsGroup(keywords, hint)
    }
}
