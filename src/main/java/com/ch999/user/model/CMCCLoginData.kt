package com.ch999.user.model

import com.ch999.util.NewUserData

/**
 * user/validToken/v2: the one-key login token checked; the user signed in with the phone's number.
 */
class CMCCLoginData : NewUserData.DataBean()
