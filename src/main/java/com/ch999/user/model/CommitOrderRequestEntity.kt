package com.ch999.user.model

/**
 * recharge/submitRechargeOrder/v1: the order created for a phone top-up, to be paid.
 */
class CommitOrderRequestEntity {
    var orderId: String? = null
}
