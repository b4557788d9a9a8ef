package com.ch999.user.model

import java.io.Serializable

/**
 * 积分到期信息 of a NewUserCenterData asset entry (no screen reads its fields yet).
 */
class PointOverBean : Serializable
