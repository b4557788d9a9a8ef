/*
 * Turns order-detail responses into one display model, OrderAssembliesEntity, and posts it to the
 * caller's LiveData as success data, or as fail data carrying the exception message.
 * loadOrderDetail picks the request by tab. Tab 3 issues a GET whose GoodProductsEntity result is
 * mapped inline. Any other tab goes through requestOrderDetail, and its callback builds the repair
 * layout when tab is 2 and the general layout otherwise. Each build fills contactPerson and
 * address where it applies, a product list whose last item is marked with isLine, and an ordered
 * list of pay rows in which absent discounts are left out.
 */
package com.ch999.payment.model

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.ch999.jiujibase.data.BaseObserverData
import com.ch999.jiujibase.util.JsonResponseCallback
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.payment.R
import com.ch999.payment.model.bean.GoodProductsEntity
import com.ch999.payment.model.bean.OrderAssembliesEntity
import com.ch999.payment.model.bean.OrderPayInfoEntity
import com.gardevex.baselib.http.HttpClient
import okhttp3.Call

class OrderDetailModel {

    /**
     * Only the exact text "0.00" becomes empty, and an empty result stays empty. Callers skip a
     * row when the result is empty, so a formatted "0.00" discount produces no row.
     */
    private fun String.blankIfZeroPrice():String{
        return if (this=="0.00") "" else this
    }

    /**
     * Pay rows come in a fixed order: delivery, total amount, item count, then the optional
     * old-recover, discount and integral rows, and last an untitled description row.
     */
    private fun OrderAssembliesEntity.buildOrderDetail(remoteData: OrderPayInfoEntity){
        // Only delivery == 1 takes the shop area's address and its name and phone. Any other
        // value, including a null address object, uses the express fields. Null parts render as
        // "null" in the templates, so a missing consignee and phone gives "null null".
        this.contactPerson = if(remoteData.address?.delivery==1){
            //配送信息
            this.address = remoteData.address?.shop?.area?.areaAddress
            "${remoteData.address?.shop?.area?.areaName} ${remoteData.address?.shop?.area?.areaPhone}"
        }else{
            //寄送信息
            this.address = remoteData.address?.express?.address
            "${remoteData.address?.express?.consignee} ${remoteData.address?.express?.phone}"
        }
        // A new list is assigned on each build, so rows never pile up if the same entity is built
        // twice.
        this.orderPayInfo = arrayListOf<OrderAssembliesEntity.PayInfoBean>()
        orderPayInfo?.add(OrderAssembliesEntity.PayInfoBean().apply {
            title = StringUtils.getString(R.string.distribution)
            content = remoteData.orderRecord?.delivery
        })
        orderPayInfo?.add(OrderAssembliesEntity.PayInfoBean().apply {
            title = StringUtils.getString(R.string.order_total_amount)
            content = "¥"+ PriceUtils.formatDoublePrice(remoteData.payInfo?.totalPriceText)
        })
        orderPayInfo?.add(OrderAssembliesEntity.PayInfoBean().apply {
            title = StringUtils.getString(R.string.product_numbers)
            content = remoteData.totalCount.toString()+"件"
        })
        // Example: a discount that formats to "0.00" becomes "", so no row is added. One that
        // formats to "5.00" adds a row reading "-¥5.00".
        val recoverDiscountText = PriceUtils.formatDoublePrice(remoteData.payInfo?.recoverDiscountText).blankIfZeroPrice()
        if(recoverDiscountText.isNotEmpty()){
            orderPayInfo?.add(OrderAssembliesEntity.PayInfoBean().apply {
                title = StringUtils.getString(R.string.oldRecover)
                content = "-¥${recoverDiscountText}"
            })
        }
        val discountPriceText = PriceUtils.formatDoublePrice(remoteData.payInfo?.discountPriceText).blankIfZeroPrice()
        if(discountPriceText.isNotEmpty()){
            orderPayInfo?.add(OrderAssembliesEntity.PayInfoBean().apply {
                title = StringUtils.getString(R.string.discount_price_title)
                content = "-¥${discountPriceText}"
            })
        }
        val integralDiscountText = PriceUtils.formatDoublePrice(remoteData.payInfo?.integralDiscountText).blankIfZeroPrice()
        if(integralDiscountText.isNotEmpty()){
            orderPayInfo?.add(OrderAssembliesEntity.PayInfoBean().apply {
                title = StringUtils.getString(R.string.integral_discount_price)
                content = "-¥${integralDiscountText}"
            })
        }
        // The final row sets only content, so its title keeps whatever default PayInfoBean has.
        orderPayInfo?.add(OrderAssembliesEntity.PayInfoBean().apply {
            content = remoteData.payInfo?.payDescription
        })
        // The mapped List is cast to ArrayList. A null productList leaves productList null, and
        // the apply block is then skipped.
        this.productList = (remoteData.productList?.map { it2->
            OrderAssembliesEntity.ProductInfoBean().apply {
                productImg = it2.image
                // Name and specifications are joined with no separator; missing specifications add nothing.
                productName = it2.name+(it2.specifications ?: "")
                if(!it2.config.isNullOrEmpty()){
                    productDescriptions = "配置："+it2.config
                }
                productPrice = PriceUtils.formatDoublePrice(it2.priceText)
                productNumbes = "x${it2.count}"
                typeName = it2.typeName
                afterSaleWarranty = it2.afterSaleWarranty
            }
        } as ArrayList<OrderAssembliesEntity.ProductInfoBean>?)?.apply {
            // Only the last product is flagged, and an empty list flags none.
            lastOrNull()?.isLine = true
        }
    }

    /**
     * The repair layout always has exactly one product row, built from wxInfo. Its pay rows are
     * the repair price, the two optional deductions, and then a payment line.
     */
    private fun OrderAssembliesEntity.buildWxOrderDetail(remoteData: OrderPayInfoEntity) {
        this.productList = arrayListOf<OrderAssembliesEntity.ProductInfoBean>().apply {
            add(OrderAssembliesEntity.ProductInfoBean().apply {
                productName = remoteData.wxInfo?.phoneModel
                productImg = remoteData.wxInfo?.image

                // productDescriptions is set only for a non-empty warranty status. Otherwise it
                // keeps its default.
                remoteData.wxInfo?.warrantyStatus?.let {
                    if (it.isNotEmpty()) {
                        productDescriptions = "保修状态：${remoteData.wxInfo?.warrantyStatus}"
                    }
                }

                // The IMEI text is stored in the productPrice slot, so it shows where a price
                // would.
                remoteData.wxInfo?.imei?.let {
                    if (it.isNotEmpty()) {
                        productPrice = "IMEI：${remoteData.wxInfo?.imei}"
                    }
                }
                isLine = true
            })
        }

        this.orderPayInfo = arrayListOf<OrderAssembliesEntity.PayInfoBean>().apply {
            add(OrderAssembliesEntity.PayInfoBean().apply {
                title = StringUtils.getString(R.string.repairPrice)
                content = "¥" + PriceUtils.formatDoublePrice(remoteData.wxInfo?.totalPrice)
            })

            // Only an empty formatted string skips this row. There is no blankIfZeroPrice step
            // here.
            PriceUtils.formatDoublePrice(remoteData.wxInfo?.youhuiPrice).run{
                if(isNotEmpty()){
                    add(OrderAssembliesEntity.PayInfoBean().apply {
                        title = "已优惠"
                        // this@run is the formatted price string, not the PayInfoBean that apply
                        // has as its receiver.
                        content = "-¥${this@run}"
                    })
                }
            }

            PriceUtils.formatDoublePrice(remoteData.wxInfo?.servicePrice).run {
                if (isNotEmpty()) {
                    add(OrderAssembliesEntity.PayInfoBean().apply {
                        title = "示例服务抵扣"
                        content = "-¥${this@run}"
                    })
                }
            }

            add(OrderAssembliesEntity.PayInfoBean().apply {
                // When payDescription is null or empty, the line is built from the raw price,
                // which is not formatted. A null price renders as "需付款：￥null".
                content = if(remoteData.wxInfo?.payDescription.isNullOrEmpty()){
                    val price = remoteData.wxInfo?.price
                    "需付款：￥$price"
                }else{
                    remoteData.wxInfo?.payDescription
                }
            })
        }
    }

    /**
     * The tab-3 path sends subid and maps the result inline instead of calling buildOrderDetail.
     * The item count is summed from the products, and a missing typeName becomes "二手良品". Numeric
     * prices are turned into strings before formatting, and there is no old-recover row.
     */
    fun loadSubOrderDetail(orderId:String,orderLiveData:MutableLiveData<BaseObserverData<OrderAssembliesEntity>>){
        HttpClient().get().url("https://m.shop.example/hsapi/vueapi/getLpSubDetail")
            .addParams("subid",orderId)
            .tag(ActivityUtils.getTopActivity())
            .build().execute(object:JsonResponseCallback<GoodProductsEntity>(ActivityUtils.getTopActivity()){
                override fun onSucc(response: GoodProductsEntity, json: String?, msg: String?, code: Int) {
                    orderLiveData.value = BaseObserverData.obtainSuccData(OrderAssembliesEntity().apply {
                        this.contactPerson = if(response.address?.delivery==1){
                            //配送信息
                            this.address = response.address?.shop?.area?.areaAddress
                            "${response.address?.shop?.area?.areaName} ${response.address?.shop?.area?.areaPhone}"
                        }else{
                            //寄送信息
                            this.address = response.address?.express?.address
                            "${response.address?.express?.consignee} ${response.address?.express?.phone}"
                        }

                        // The count is summed as a side effect inside map, so it is complete only
                        // after the map finishes. Counts 2 and 3 give "5件".
                        var productNum = 0
                        this.productList = (response.productList?.map {
                            productNum += it.count
                            OrderAssembliesEntity.ProductInfoBean().apply {
                                productImg = it.image
                                productName = it.name+(it.specifications ?: "")
                                if (!it.config.isNullOrEmpty()){
                                    productDescriptions = "配置："+it.config
                                }
                                // price is numeric here and goes through toString before
                                // formatting, unlike the text fields used by buildOrderDetail.
                                productPrice = PriceUtils.formatDoublePrice(it.price.toString())
                                productNumbes = "x${it.count}"
                                // Both null and empty typeName fall back to the fixed label.
                                typeName = if(it.typeName.isNullOrEmpty()){ "二手良品" }else{ it.typeName }
                            }
                        } as ArrayList<OrderAssembliesEntity.ProductInfoBean>?)?.apply {
                            // As in buildOrderDetail, only the last product gets the line flag.
                            lastOrNull()?.isLine = true
                        }
                        this.orderPayInfo = arrayListOf<OrderAssembliesEntity.PayInfoBean>().apply {
                            add(OrderAssembliesEntity.PayInfoBean().apply {
                                title = StringUtils.getString(R.string.distribution)
                                content = response.orderRecord?.delivery
                            })
                            add(OrderAssembliesEntity.PayInfoBean().apply {
                                title = StringUtils.getString(R.string.order_total_amount)
                                // With a null payInfo, the safe call yields null, and its toString
                                // passes the text "null" to the formatter.
                                content = "¥"+ PriceUtils.formatDoublePrice(response.payInfo?.totalPrice.toString())
                            })
                            add(OrderAssembliesEntity.PayInfoBean().apply {
                                title = StringUtils.getString(R.string.product_numbers)
                                // This uses the summed productNum, which is already final because
                                // the product mapping above has run by this point.
                                content = productNum.toString()+"件"
                            })
                            val discountPrice = PriceUtils.formatDoublePrice(
                                    response.payInfo?.discountPrice.toString()
                                ).blankIfZeroPrice()
                            if(discountPrice.isNotEmpty()){
                                add(OrderAssembliesEntity.PayInfoBean().apply {
                                    title = StringUtils.getString(R.string.discount_price_title)
                                    content = "-¥$discountPrice"
                                })
                            }
                            val integralDiscount = PriceUtils.formatDoublePrice(
                                    response.payInfo?.integralDiscount.toString()
                            ).blankIfZeroPrice()
                            if(integralDiscount.isNotEmpty()){
                                add(OrderAssembliesEntity.PayInfoBean().apply {
                                    title = StringUtils.getString(R.string.integral_discount_price)
                                    content = "-¥$integralDiscount"
                                })
                            }
                            add(OrderAssembliesEntity.PayInfoBean().apply {
                                content = response.payInfo?.payDescription
                            })

                        }
                    })
                }

                // e.message may be null, and that value is passed on as is.
                override fun onError(call: Call, e: Exception, code: Int) {
                    orderLiveData.value = BaseObserverData.obtainFailData(e.message)
                }
            })
    }

    /**
     * Only tab 3 goes to the sub-order request. Every other value, including 2, is forwarded with
     * its tab to requestOrderDetail.
     */
    fun loadOrderDetail(orderId:String, tab: Int, orderLiveData:MutableLiveData<BaseObserverData<OrderAssembliesEntity>>){
        //tab 为 3 时走良品订单详情接口
        if(tab==3){
            loadSubOrderDetail(orderId, orderLiveData)
        }else{
            requestOrderDetail(orderId, tab, orderLiveData)
        }
    }

    /**
     * The tab is both sent to the server and used in the callback to pick the builder. When this
     * method is called directly with tab 3, the general builder runs.
     */
    fun requestOrderDetail(orderId:String, tab: Int, orderLiveData:MutableLiveData<BaseObserverData<OrderAssembliesEntity>>){
        HttpClient().bodyBuilder().url("https://m.shop.example/web/api/order/detail/v2")
            .addParams("orderId",orderId)
            .addParams("tab",tab)
            .tag(ActivityUtils.getTopActivity())
            .build().execute(object: JsonResponseCallback<OrderPayInfoEntity>(ActivityUtils.getTopActivity()){
                override fun onSucc(response: OrderPayInfoEntity, json: String?, msg: String?, code: Int) {
                    // Each response builds a new entity, so observers receive a fresh object on
                    // every load.
                    orderLiveData.value = BaseObserverData.obtainSuccData(OrderAssembliesEntity().also { entity->
                        //维修订单
                        if(tab==2){
                            // Only tab 2 is treated as a repair order and read from wxInfo.
                            entity.buildWxOrderDetail(response)
                        }else{
                            entity.buildOrderDetail(response)
                        }
                    })
                }

                // As in the sub-order path, failures post fail data whose message comes from the
                // exception.
                override fun onError(call: Call, e: Exception, code: Int) {
                    orderLiveData.value = BaseObserverData.obtainFailData(e.message)
                }
            })
    }

}
