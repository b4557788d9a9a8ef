package com.ch999.payment.model.bean

/** Answer of order/detail/v2: address, delivery, prices and products, or wxInfo for a repair order. */
class OrderPayInfoEntity {
    var address: AddressBean? = null
    var orderRecord: OrderRecordBean? = null
    var payInfo: PayInfoBean? = null
    var totalCount: Int = 0
    var productList: List<ProductBean>? = null
    var wxInfo: WxInfoBean? = null

    class AddressBean {
        var delivery: Int? = null
        var shop: ShopBean? = null
        var express: ExpressBean? = null
    }

    class ShopBean {
        var area: AreaBean? = null
    }

    class AreaBean {
        var areaName: String? = null
        var areaPhone: String? = null
        var areaAddress: String? = null
    }

    class ExpressBean {
        var consignee: String? = null
        var phone: String? = null
        var address: String? = null
    }

    class OrderRecordBean {
        var delivery: String? = null
    }

    class PayInfoBean {
        var totalPriceText: String? = null
        var recoverDiscountText: String? = null
        var discountPriceText: String? = null
        var integralDiscountText: String? = null
        var payDescription: String? = null
    }

    class ProductBean {
        var image: String? = null
        var name: String? = null
        var specifications: String? = null
        var config: String? = null
        var priceText: String? = null
        var count: Int = 0
        var typeName: String? = null
        var afterSaleWarranty: ArrayList<OrderAssembliesEntity.AfterSaleWarrantyData>? = null
    }

    class WxInfoBean {
        var phoneModel: String? = null
        var image: String? = null
        var warrantyStatus: String? = null
        var imei: String? = null
        var totalPrice: String? = null
        var youhuiPrice: String? = null
        var servicePrice: String? = null
        var payDescription: String? = null
        var price: String? = null
    }
}
