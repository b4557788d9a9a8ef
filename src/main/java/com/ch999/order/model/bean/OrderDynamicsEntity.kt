/*
 * Holds an order's progress data: status, id, delivery and count fields at the top, plus nested
 * beans for timeline nodes and their logs, product images, express details, area details and map
 * points. All fields are mutable, and most objects and lists default to null, so readers must
 * check them.
 */
package com.ch999.order.model.bean

class OrderDynamicsEntity {
    /**
     * 订单状态
     */
    var subStatus: Int = 0
    /**
     * 订单状态文字
     */
    var subStatusText: String? = ""
        get() {
            // A null assigned here reads back as an empty string, so this getter never returns
            // null.
            return field ?: ""
        }
    var subType: Int = 0
    var subId: Int = 0
    var subIdText : String ?= null //订单id文字
    var delivery: Int = 0
    var planWay: Int = 0
    var deliveryText : String? = null
    var productCountText : String ?= null
    var dynamicsNodes: List<DynamicsNodesBean>? = null
    var products: List<ProductsBean>? = null
    var expressInfo: ExpressInfoBean? = null
    var areaInfo: AreaInfoBean? = null
    var appPoints: List<PointsBean>? = null

    class DynamicsNodesBean {
        var icon: String? = null
        var name: String? = null
        var logs: List<LogsBean>? = null

        class LogsBean {
            var hasMore: Boolean = false
            var message: String? = null
            var moreTitle : String?= null
            var dateTime: String? = null
            /**
             * Logs can nest: each entry may carry its own list of further LogsBean entries, to any
             * depth.
             */
            var mores: List<LogsBean>? = null
        }
    }

    class ProductsBean {
        var ppid: Int = 0
        var image: String? = null
    }

    class ExpressInfoBean {
        var name: String? = null
        var tel: String? = null
        var number: String? = null
            get() {
                // Null and empty both read back as an empty string, so callers always get a
                // non-null value.
                return if (field.isNullOrEmpty()) "" else field
            }
    }

    class AreaInfoBean {
        var id: Int = 0
        var name: String? = null
        var phone: String? = null
        var address: String? = null
    }

    class PointsBean {
        var inProcessPoint: PointBean? = null
        var startIngPoint: PointBean? = null
        var endPoint: PointBean? = null

        class PointBean {
            /**
             * Type and subType stay null until set, unlike the Int fields of the outer classes,
             * which default to zero.
             */
            var type: Int? = null
            var subType: Int? = null
            var info: String? = null
            var image: String? = null
            var longitudeAndLatitude: LongLatitudeBean? = null

            companion object {
                const val EMPTY = 0  //空数据
                const val WHITE_INFO = 1 //白底灰字
                const val IMAGE_INFO = 2 //图片信息
                const val GRADIENT_INFO = 3 //渐变信息
                const val USER_INFO = 4 //用户信息
            }
        }

        class LongLatitudeBean {
            var latitude: String? = null
            var longitude: String? = null
        }
    }
}
