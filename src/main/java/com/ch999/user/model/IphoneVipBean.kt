package com.ch999.user.model

/**
 * One phone-member card of IphoneVipData (status 1 = opened).
 */
class IphoneVipBean {
    var status: Int = 0
    var couponLink: String? = null
    var openLink: String = ""
    var name: String? = null
    var backgroundImgLink: String? = null
    var vipImageLink: String? = null
    var economizeText: String? = null
    var couponCount: Int = 0
    var iprice: String? = null
    var payTagText: String? = null
    var benefitList: List<BenefitBean> = emptyList()

    class BenefitBean {
        var benefitImageLink: String? = null
        var benefitName: String? = null
    }
}
