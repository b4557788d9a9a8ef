package com.ch999.user.model

/**
 * youhuima/getRecommendYouHuiMaList: coupons recommended to the user, shown as MyCouponListBean items.
 */
class RecommendCouponBean {
    var list: List<MyCouponListBean.ListBean>? = null
}
