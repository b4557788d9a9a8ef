/*
 * Serializable holder for recommended products: a title image, an isOver flag, and a product list
 * where each product nests its SKUs.
 */
package com.ch999.jiujibase.model

import java.io.Serializable

class RecommendProductBean: Serializable {
    val titleImage: String = ""
    var isOver: Boolean = false
    /**
     * Defaults to an empty list, so it is never null.
     */
    val list: List<ListBean> = ArrayList()
    class ListBean: Serializable {
        var productId: Int = 0
        var name: String = ""
        var cid: Int = 0
        var isRecommend: Boolean = false

        var sku: List<SkuBean> = ArrayList()

        class SkuBean: Serializable {
            var ppid: Int = 0
            var name: String = ""
            // Price is kept as text, not as a number.
            var price: String = ""
            var imagePath: String = ""
        }
    }
}
