/*
 * Holds one page of discount product records along with the paging counters that came with it.
 */
package com.ch999.user.model

class MemberShipProductListEntity {
    var current: Int = 0
    var pages = 1
    var records: List<MemberDiscountProductEntity>? = null
    var searchCount: Boolean = false
    var size: Int = 0
    var total: Int = 0
}
