package com.ch999.imjiuji.model

/**
 * Orders of a type for the chat's order cards (getOrderByTypeAndUserId): the list the order cache
 * keeps, each by its order id.
 */
class IMOrderDataListBean {
    var list: List<Order>? = null

    class Order {
        var orderId: String? = null
    }
}
