package com.ch999.user.model

/**
 * user/getMyInfo/v1: the user's profile.
 */
class UserMyInfoData {
    var nickName: String? = null
    var mobile: String? = null
    var email: String? = null
    var avatar: String? = null
}
