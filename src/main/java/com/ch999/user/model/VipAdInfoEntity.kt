package com.ch999.user.model

/** vipClub/getAdInfoList/v2: the ad spaces of the club's menu row. */
class VipAdInfoEntity {
    var addInfo: List<VipClubBean.MenuBean>? = null
}
