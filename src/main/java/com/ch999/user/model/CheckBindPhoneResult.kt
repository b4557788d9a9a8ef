package com.ch999.user.model

/**
 * user/checkBindByPhone: whether the phone's account is already bound to this WeChat/QQ type.
 */
class CheckBindPhoneResult {
    var isBind: Boolean = false
    var nickName: String? = null
    var avatar: String? = null
}
