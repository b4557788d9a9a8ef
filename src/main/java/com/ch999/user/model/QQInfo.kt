package com.ch999.user.model

/**
 * QQ get_simple_userinfo answer (ret 0 = success).
 */
class QQInfo {
    var ret: Int = 0
    var msg: String? = null
    var nickname: String? = null
    var figureurl_qq_1: String? = null
}
