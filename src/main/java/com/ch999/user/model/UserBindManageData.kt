package com.ch999.user.model

/**
 * user/userBindManage/v2: the outcome of linking or unlinking an account.
 */
class UserBindManageData {
    var success: Boolean = false
    var message: String? = null
}
