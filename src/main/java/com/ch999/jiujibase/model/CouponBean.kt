package com.ch999.jiujibase.model

import java.io.Serializable

/**
 * The coupons of an order: whether the coupon row is shown (isDisplay) and usable (isEnable), and
 * the coupons themselves.
 */
class CouponBean : Serializable {
    var isDisplay: Boolean = false
    var isEnable: Boolean = false
    var list: List<ListBean> = ArrayList()

    class ListBean : Serializable {
        var code: String = ""
        /** Face value, as the server formats it. */
        var price: String = ""
        /** The spending threshold, e.g. "满100可用". */
        var limitPriceStr: String = ""
        var type: TypeBean = TypeBean()
        var youHuiMaColorV1: ColorBean = ColorBean()
        /** Usage limits; the last one is the validity period. */
        var limit: List<String> = ArrayList()
        var isEnable: Boolean = false
        /** Why a coupon can't be used. */
        var disableInfo: String = ""
        /** Selected for the order. */
        var isUse: Boolean = false
    }

    class TypeBean : Serializable {
        var name: String = ""
        var largeName: String = ""
    }

    /** Card colours as "#RRGGBB" strings. */
    class ColorBean : Serializable {
        var cardUpColor: String = ""
        var cardDownColor: String = ""
        var borderLineColor: String = ""
        var labelColor: String = ""
        var subLabelColor: String = ""
    }
}
