package com.ch999.user.model

/**
 * exchangeCode/unionCouponList/v1: coupons of partner (union) offers.
 */
class UnionCouponListBean {
    var unionGiftCouponList: List<UnionGiftCouponListBean>? = null

    class UnionGiftCouponListBean {
        var orderId: String? = null
        var validTime: String? = null
        var projectName: String? = null
        var link: String? = null
        var labelV1: String? = null
        var cardColorV1: MyCouponListBean.ListBean.YouHuiMaColorBean = MyCouponListBean.ListBean.YouHuiMaColorBean()
    }
}
