/*
 * Data holders for a scanned cart: a cart key, the staff member's details and a list of basket
 * lines with product, price and count.
 */
package com.ch999.cart.model

data class ScanCartListBean(
    val basketList: List<Basket>,
    val cartKey: String,
    val staffInfo: StaffInfo
) {
    /**
     * Among these fields, checked alone is var and defaults to true, so every line starts selected
     * and can be toggled after parsing.
     */
    data class Basket(
        val color: String,
        val count: Int,
        val display: Boolean,
        val id: Int,
        val imagePath: String,

        val isMobile: Boolean,
        val name: String,
        val ppid: Int,
        val price: Float,
        val que: Int,

        var checked: Boolean = true,
    )

    data class StaffInfo(
        val area: String,
        val areaId: Int,
        val areaName: String,
        val ch999Id: Int,
        val headImage: String,
        val userName: String
    )
}
