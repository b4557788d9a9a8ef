package com.ch999.user.model

/**
 * vipClub/index/v4: the VIP club page (member, level card, growth, privileges, points, coupons,
 * wishes, ads, sales links), with the centre tasks (centerTask/getCenterTasks/v2) attached by the presenter.
 */
class VipClubBean {
    var userInfo: UserInfoBean = UserInfoBean()
    var privilege: List<PrivilegeBean> = emptyList()
    var privilegeLink: String = ""
    var privilegeCount: String? = null
    var privilegeIcon: String? = null
    var scrollUserClass: ScrollUserClassBean = ScrollUserClassBean()
    var pointInfo: PointInfoBean = PointInfoBean()
    var integralLink: String? = null
    var ad: List<AdvertisementBean>? = null
    var sales: List<Any>? = null
    var saleLink: String? = null
    var moreWelfareButton: MoreWelfareButton? = null
    var taskInfo: TaskInfoBean? = null
    var growUp: GrowUpBean? = null
    var wish: List<WishBean>? = null
    var couponArea: CouponAreaBean? = null

    class UserInfoBean {
        var avatar: String? = null
        var nickName: String? = null
        var level: LevelBean = LevelBean()
    }

    /** The member level's colours, "#RRGGBB" texts. */
    class LevelBean {
        var privilegeColor: String = "#333333"
        var backgroundColor: String = "#FFE1CC"
        var cardColor: String = "#333333"
    }

    class PrivilegeBean(var icon: String? = null, var name: String? = null) {
        var link: String? = null
    }

    /** The rolling level rule: expiry text, rule text and the growth page. */
    class ScrollUserClassBean {
        var expireTime: String? = null
        var ruleText: String = ""
        var growthLink: String? = null
    }

    class PointInfoBean {
        var newPoints: Int = 0
        var pointInfo: String? = null
        var pointOverVO: PointOverBean = PointOverBean()
        var link: String? = null
    }

    class AdvertisementBean {
        var image: String? = null
        var link: String? = null
        /** "width,height" of the image. */
        var imageSize: String = ""
    }

    class MenuBean {
        var icon: String? = null
        var link: String? = null
    }

    class MoreWelfareButton {
        var name: String? = null
        var url: String? = null

        fun isEmpty(): Boolean = name.isNullOrEmpty()
    }

    class TaskInfoBean {
        var taskLink: String? = null
        var dailyTasks: List<BasicsTasksBean>? = null
        var advancedTasks: List<BasicsTasksBean>? = null
        var basicsTasks: List<BasicsTasksBean>? = null

        class BasicsTasksBean {
            var name: String? = null
            var link: String? = null
        }
    }

    class GrowUpBean {
        var bgImg: String? = null
        var name: String? = null
        var toNextTips: String? = null
        var currentColor: String = "#333333"
        var defaultColor: String = "#999999"
        var value: Int = 0
        var levelGrowUp: List<LevelGrowUpBean> = emptyList()

        class LevelGrowUpBean {
            var name: String = ""
            var icon: String? = null
            var value: Int = 0
        }
    }

    class WishBean {
        var username: String? = null
        var content: String? = null
    }

    class CouponAreaBean {
        var couponLink: String? = null
        var coupon: List<CouponBean>? = null
    }

    /** A reward to receive; type is what vipClub/exchangeCode/v1 takes. */
    class CouponBean {
        var name: String? = null
        var link: String? = null
        var type: Int = 0
    }
}
