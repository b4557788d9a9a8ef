package com.ch999.user.model

/**
 * user/checkUserBindInfo/v1: which third-party accounts are linked to the user.
 */
class BindUserInfo {
    var weixinBind: Boolean = false
    var weixinNickname: String? = null
    var qqBind: Boolean = false
    var qqNickname: String? = null
}
