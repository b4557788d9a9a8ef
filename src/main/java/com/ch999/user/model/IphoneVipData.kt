package com.ch999.user.model

/**
 * iphoneVip/index/v4: the user's phone-member cards.
 */
class IphoneVipData {
    var iphoneVipDetail: List<IphoneVipBean>? = null
}
