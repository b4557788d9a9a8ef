package com.ch999.payment.model.bean

/** Answer of hsapi/vueapi/getLpSubDetail: a second-hand ("good product") order. */
class GoodProductsEntity {
    var address: OrderPayInfoEntity.AddressBean? = null
    var orderRecord: OrderPayInfoEntity.OrderRecordBean? = null
    var payInfo: PayInfoBean? = null
    var productList: List<ProductBean>? = null

    class PayInfoBean {
        var totalPrice: Double = 0.0
        var discountPrice: Double = 0.0
        var integralDiscount: Double = 0.0
        var payDescription: String? = null
    }

    class ProductBean {
        var image: String? = null
        var name: String? = null
        var specifications: String? = null
        var config: String? = null
        var price: Double = 0.0
        var count: Int = 0
        var typeName: String? = null
    }
}
