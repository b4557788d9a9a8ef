package com.ch999.user.model

/**
 * youhuima/getYouHuiMaList/v3: the user's coupons.
 */
class MyCouponListBean {
    var list: List<ListBean>? = null

    class ListBean {
        var code: String? = null
        var largeCategoryName: String? = null
        var price: String? = null
        var limitPrice: String? = null
        var categoryName: String? = null
        var limit: List<String>? = null
        var validTime: String? = null
        var labelV1: String? = null
        var imageUrlV2: String? = null
        var myRecommendTitle: String? = null
        var isMyRecommend: Boolean = false
        var isUserReceive: Boolean = false
        var limitUrl: String? = null
        var couponDetailUrl: String? = null
        var youHuiMaColorV1: YouHuiMaColorBean = YouHuiMaColorBean()

        /**
         * Card colours sent by the server as colour texts; an empty one falls back to the
         * adapter's default.
         */
        class YouHuiMaColorBean {
            var buttonTextColor: String? = null
            var buttonBackColor: String? = null
            var borderLineColor: String? = null
            var cardUpColor: String? = null
            var cardDownColor: String? = null
            var labelColor: String? = null
            var subLabelColor: String? = null
        }
    }
}
