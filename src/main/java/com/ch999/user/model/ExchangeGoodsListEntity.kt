/*
 * Models a redeemable-goods listing: the outer entity carries a title and links plus a list of
 * sessions, each session carries timing and status text plus a list of items. Each item reformats
 * its price on every read and picks a two-colour button background from a status code and a
 * remaining-stock count. The status codes are the companion constants, shared by the colour logic.
 */
package com.ch999.user.model

import com.blankj.utilcode.util.ColorUtils
import com.ch999.jiujibase.util.PriceUtils

/**
 * 兑换商品
 */
class ExchangeGoodsListEntity {
    var title: String? = null

    var listLink: String? = null
    var link: String? = null

    var exchangeGoods: List<ExchangeGoodsBean>? = null

    class ExchangeGoodsBean {
        var title: String? = null
        var status = 0
        var statusName: String? = null
        var startTime: String? = null
        var startDayTime: String? = null
        var endTime: String? = null
        var startDay: String? = null
        var endDateTime: String? = null
        var startDateTime: String? = null

        var list: List<ListBean>? = null

        class ListBean {
            var id = 0
            var name: String? = null
            var description: String? = null
            var startTime: String? = null
            var endTime: String? = null
            var status: Int? = null
            var price: String? = null
                get() {
                    // A positive parsed price becomes the formatted price followed by " + ", so
                    // "12" reads as formatPrice("12") + " + ". Anything else reads as "", never
                    // null.
                    return (if (PriceUtils.parseDouble(field) > 0) PriceUtils.formatPrice(field) + " + " else "")
                }
            var memberPrice: String? = null
            var point = 0
            var tag: String? = null
            var imagePath: String? = null
            var link: String? = null
            var end: String? = null

            /**
             * 剩余数量
             */
            var surplusCount = 0

            /**
             * 总数
             */
            var totalCount = 0

            /**
             * The colours come from the passed arguments, not from this item's own status and
             * surplusCount fields, so callers must pass those in.
             */
            fun getFunBtBgColor(status: Int, surplusCount: Int): IntArray {
                var bgColor = intArrayOf(
                    ColorUtils.string2Int("#FEB266"), ColorUtils.string2Int("#FE8C19")
                )
                // Any other status keeps the default orange pair, same as an
                // ongoing session with stock.
                when (status) {
                    CLOSED_SESSION -> bgColor = intArrayOf(ColorUtils.string2Int("#F7F8FA"), ColorUtils.string2Int("#EBEBEB"))
                    // Zero stock during an ongoing session keeps the same orange pair but with a
                    // 66 alpha byte, making it partly transparent.
                    ONGOING_SESSION -> bgColor = if (surplusCount == 0) { //暂无库存
                        intArrayOf(ColorUtils.string2Int("#66FEB266"), ColorUtils.string2Int("#66FE8C19"))
                    } else {
                        intArrayOf(ColorUtils.string2Int("#FEB266"), ColorUtils.string2Int("#FE8C19"))
                    }
                    SESSIONS_NOT_STARTED -> bgColor = intArrayOf(ColorUtils.string2Int("#6BD6A6"), ColorUtils.string2Int("#2AC57F"))
                }
                return bgColor
            }
        }
    }

    /**
     * The when in getFunBtBgColor compares against these values 0, 1 and 2.
     */
    companion object {

        //场次未开始兑换状态
        const val SESSIONS_NOT_STARTED = 2

        //正在开始兑换状态
        const val ONGOING_SESSION = 1

        //已结束兑换状态
        const val CLOSED_SESSION = 0
    }
}
