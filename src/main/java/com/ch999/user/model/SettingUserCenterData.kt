/*
 * Wraps a single NewUserCenterData.UserBean, which must always be supplied and cannot be null.
 */
package com.ch999.user.model

class SettingUserCenterData(
    var user: NewUserCenterData.UserBean
)
