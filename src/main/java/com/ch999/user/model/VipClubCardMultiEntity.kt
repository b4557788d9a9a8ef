package com.ch999.user.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/** A member card of the VIP club: 1 = the club level card (VipClubBean), 0 = a phone-member card (IphoneVipBean). */
class VipClubCardMultiEntity(override val itemType: Int, val data: Any?) : MultiItemEntity
