package com.ch999.user.model

/**
 * exchangeCode/serviceCodeList/v2: the user's service codes.
 */
class ServiceCouponBean {
    var serviceCodeList: List<ServiceCodeListBean>? = null

    class ServiceCodeListBean {
        var code: String? = null
        var validTime: String? = null
        var name: String? = null
        var des: String? = null
        var labelV1: String? = null
        var cardColorV1: MyCouponListBean.ListBean.YouHuiMaColorBean = MyCouponListBean.ListBean.YouHuiMaColorBean()
    }
}
