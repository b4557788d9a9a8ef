package com.ch999.user.model

import com.ch999.util.UserData

/**
 * user/reLoginInfo/v1: the account last signed in on this device.
 */
class ReLoginInfo : UserData()
