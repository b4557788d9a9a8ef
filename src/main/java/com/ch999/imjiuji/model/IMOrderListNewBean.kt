package com.ch999.imjiuji.model

/**
 * A page of the user's orders for the chat's send-order list (getUserOrderByType): each order by
 * its id, type and title.
 */
class IMOrderListNewBean {
    var list: List<Order>? = null

    class Order {
        var orderId: Int = 0
        var type: Int = 0
        var title: String? = null
    }
}
