package com.ch999.user.model

/**
 * exchangeCode/prizeExchangeCodeList/v2: the user's exchange codes.
 */
class ExchangeCouponListBean {
    var exchangeCodeList: List<ExchangeCodeListBean>? = null

    class ExchangeCodeListBean {
        var exchangeCode: String? = null
        var validTime: String? = null
        var jpName: String? = null
        var link: String? = null
        var labelV1: String? = null
        var cardColorV1: MyCouponListBean.ListBean.YouHuiMaColorBean = MyCouponListBean.ListBean.YouHuiMaColorBean()
    }
}
