package com.ch999.jiujibase.model

/**
 * One product of a purchase-restriction check: its ProductItem or SKU id, which of the two it is,
 * and the quantity to buy.
 */
data class PurchaseRestrictionInspectionProductBean(
    val ppidOrPid: Int,
    val limitProductType: String?,
    val buyNum: Int
)
