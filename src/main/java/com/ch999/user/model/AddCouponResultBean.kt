package com.ch999.user.model

/**
 * exchangeCode/addPrizeCode/v2: which list the redeemed code went to (type) and the code itself.
 */
class AddCouponResultBean {
    var type: Int = 0
    var code: String? = null
}
