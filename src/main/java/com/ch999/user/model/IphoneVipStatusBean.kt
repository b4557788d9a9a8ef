package com.ch999.user.model

/** iphoneVip/buyVipStatus/v2: whether the user bought a phone membership. */
class IphoneVipStatusBean {
    var status: Int = 0
    var link: String? = null
}
