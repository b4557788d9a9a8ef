/*
 * Carries a purchase-limit check result: a state code and message, plus one entry per restricted
 * product.
 */
package com.ch999.jiujibase.model

data class PurchaseRestrictionInspectionResultBean(
    val limitbuyProductList: List<LimitbuyProduct>,
    val message: String,
    val state: Int
) {
    /**
     * Sale counts for one product or SKU; limitProductType tells which kind ppidOrPid holds.
     */
    data class LimitbuyProduct(
        val buyNum: Int,// 本次购买数量
        val currentNum: Int,// 已售数量
        val limitNum: Int,
        val limitProductType: String, // ProductItem或SKU
        val ppidOrPid: Int,// productItem或SKU Id
        val productName: String,
        val surplusNum: Int// 剩余可购买数量
    )

}
