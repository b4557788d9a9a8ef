package com.ch999.user.model

/** userUpgrade/getUserGlorySystem/v1: the level card's art, growth values and the delay notice. */
class UserGlorySystemBean {
    var delayExpireText: String? = null
    var delayExpireLink: String? = null
    var applyData: ApplyData = ApplyData()
    var backGroundPic: String? = null
    var topRightIcon: String? = null
    var levelIcon: String? = null
    var questionMarkPic: String? = null
    var trianglePic: String? = null
    var starIcon: String? = null
    var starCount: Int = 0
    var startGrowth: Int = 0
    var currentGrowth: Int = 0
    var nextGrowth: Int = 0
    var relegationGrowth: Int = 0
    var isShowRelegation: Boolean = false
    var relegationFlag: Boolean = false
    var nextUserClassName: String? = null
    var exceedText: String? = null
    var growthLink: String? = null

    class ApplyData {
        var btnText: String? = null
        var btnTextColor: String = ""
        var btnBgColor: String = ""
        var btnLink: String? = null
    }
}
