package com.ch999.user.model

/**
 * One phone-member card of IphoneVipData (status 1 = opened).
 */
class IphoneVipBean {
    var status: Int = 0
    var couponLink: String? = null
    var openLink: String? = null
}
