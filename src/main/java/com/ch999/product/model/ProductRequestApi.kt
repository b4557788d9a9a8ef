/*
 * Groups the product page's network calls. Each request is built on a new HttpClient, set to GET
 * or POST with an endpoint and parameters, tagged with the passed Context, and handed to the
 * caller's callback. The class holds no fields, so calls need no order and results arrive only
 * through the callbacks. All endpoints share one mall host except the installment and credit
 * calls, which use a separate credit host. Those two calls also read the user id and sign ticket
 * from BaseInfo instead of taking them as arguments. Integer arguments are either turned into text
 * or sent with putInt, depending on the method.
 */
package com.ch999.product.model

import android.content.Context
import com.ch999.jiujibase.data.BaseInfo
import com.ch999.jiujibase.data.ProductSkusBean
import com.ch999.jiujibase.util.JsonCallback
import com.ch999.jiujibase.util.JsonResponseCallback
import com.ch999.jiujibase.util.ResultCallback
import com.ch999.product.data.DepositRemindBean
import com.ch999.product.data.DetailNoCacheEntity
import com.ch999.product.data.DetailStaticEntity
import com.ch999.product.data.ProCityDetailEntity
import com.ch999.product.data.ProductCollectResultBean
import com.ch999.product.data.ProductDetailDetailEntity
import com.ch999.product.data.ProductLiveAddress
import com.ch999.product.data.ProductPartsAndServices
import com.ch999.product.data.ProductRushResultBean
import com.ch999.product.data.ProductSpecEntity
import com.ch999.product.data.PromotionCouponBean
import com.ch999.product.data.ShowConfigBean
import com.ch999.product.helper.ActionHelper
import com.gardevex.baselib.http.HttpClient
import java.util.Date

/**
 * An instance can be shared across calls or recreated, since nothing is kept between requests.
 */
class ProductRequestApi {
    /**
     * A POST whose only parameter is ppid; the callback receives a DepositRemindBean.
     */
    fun addDepositRemind(context: Context, ppid:String?, resultCallback: JsonCallback<DepositRemindBean>){
        HttpClient().post()
            .url("https://m.mall.example/web/api/querecord/addDepositRemind/v1")
            .put("ppid",ppid)
            .tag(context)
            .build()
            .execute(resultCallback)
    }
    /**
     * A POST that pairs one basket id with one service id; the callback receives the response
     * typed as String.
     */
    fun appendService(context: Context,basketId:String?,serviceId:String?, resultCallback: JsonResponseCallback<String>){
        HttpClient().post()
            .url("https://m.mall.example/web/api/tmpBasket/appendService/v1")
            .put("basketId",basketId)
            .put("serviceId",serviceId)
            .tag(context)
            .build()
            .execute(resultCallback)
    }
    /**
     * Takes every parameter of buyV5 plus selectRecover, referrer and recommendAreaId, and posts
     * to the direct-buy endpoint instead of the v5 one.
     */
    fun buyDirect(
        context: Context,
        ppid:String?,
        ppidInGroup:String?,
        pririlixServices:String?,
        diy:String?,
        count:Int,
        gift:String?,
        supplementOption:String?,
        selectRecover:Boolean?,
        couponCode:String?,
        sourceType:Int,
        groupBuyId:String?,
        referrer:String?,
        recommendAreaId:String?,
        resultCallback: JsonCallback<String>
    ){
        // count is sent as text through put, while sourceType goes through putInt.
        HttpClient().post()
            .url("https://m.mall.example/web/api/tmpBasket/buy/direct/v1")
            .put("ppid",ppid)
            .put("ppidInGroup",ppidInGroup)
            .put("count",count.toString())
            .put("pririlixServices",pririlixServices)
            .put("diy",diy)
            .put("gift",gift)
            .put("groupBuyId",groupBuyId)
            .put("supplementOption",supplementOption)
            .put("referrer",referrer)
            .put("recommendAreaId",recommendAreaId)
            .run {
                // selectRecover is optional. When it is null the builder is passed through
                // unchanged, so the key is left out. When it is true or false it is added with
                // putBoolean. Both branches yield the builder, so the chain can continue to
                // couponCode.
                if (selectRecover!=null) {
                    putBoolean("selectRecover",selectRecover)
                }
                else
                    this
            }
            .put("couponCode",couponCode)
            .putInt("sourceType",sourceType)
            .tag(context)
            .build()
            .execute(resultCallback)
    }
    /**
     * Sends the same core order fields as buyDirect but without selectRecover, referrer or
     * recommendAreaId. Like buyDirect, it turns count into text, so a count of 2 is sent as "2".
     */
    fun buyV5(
        context: Context,
        ppid:String?,
        ppidInGroup:String?,
        pririlixServices:String?,
        diy:String?,
        count:Int,
        gift:String?,
        supplementOption:String?,
        sourceType:Int,
        couponCode:String?,
        groupBuyId:String?,
        resultCallback: JsonCallback<String>
    ){
        HttpClient().post()
            .url("https://m.mall.example/web/api/tmpBasket/buy/v5")
            .put("ppid",ppid)
            .put("ppidInGroup",ppidInGroup)
            .put("count",count.toString())
            .put("pririlixServices",pririlixServices)
            .put("diy",diy)
            .put("gift",gift)
            .put("supplementOption",supplementOption)
            .putInt("sourceType",sourceType)
            .put("couponCode",couponCode)
            .put("groupBuyId",groupBuyId)
            .tag(context)
            .build()
            .execute(resultCallback)
    }
    /**
     * ppids is sent as one string parameter rather than a list; the callback receives a
     * ProductCollectResultBean.
     */
    fun collectGoods(context: Context,ppids:String?, resultCallback: JsonCallback<ProductCollectResultBean>){
        HttpClient().post()
            .url("https://m.mall.example/web/api/products/collectGoods/v1")
            .put("ppids",ppids)
            .tag(context)
            .build()
            .execute(resultCallback)
    }
    /**
     * The same ppid value is sent under both uqId and ppid, and type is always 1 through putInt.
     */
    fun getLiveAddress(context: Context, ppid:String?,resultCallback: JsonCallback<ProductLiveAddress>){
        HttpClient().get()
            .url("https://m.mall.example/web/api/live/getLiveAddress/v2")
            .put("uqId",ppid)
            .put("ppid",ppid)
            .putInt("type",1)
            .tag(context)
            .build()
            .execute(resultCallback)
    }
    /**
     * A GET by ppid that uses JsonResponseCallback rather than JsonCallback; the callback receives
     * ProductPartsAndServices.
     */
    fun getPartsList(context: Context,ppid:String?,resultCallback: JsonResponseCallback<ProductPartsAndServices>){
        HttpClient().get()
            .url("https://m.mall.example/web/api/productRank/getPartsList/v4")
            .put("ppid",ppid)
            .tag(context)
            .build()
            .execute(resultCallback)
    }
    /**
     * interfaceLevel becomes the last path segment of the URL, so passing "v2" makes v2 the final
     * segment. promotionIds goes as a single query value, and the result is a list of
     * PromotionCouponBean.
     */
    fun getPromotionCoupons(context: Context,interfaceLevel:String,promotionIds:String?,resultFloddTypeCallback: JsonResponseCallback<List<PromotionCouponBean>>){
        HttpClient().get()
            .url("https://m.mall.example/web/api/nc/products/getProductPromotionCoupons/$interfaceLevel")
            .put("promotionIds",promotionIds)
            .tag(context)
            .build()
            .execute(resultFloddTypeCallback)
    }
    /**
     * Sends no parameters apart from the context tag; the callback receives a list of
     * ShowConfigBean.
     */
    fun getShowConfig(context: Context,resultCallback: JsonResponseCallback<List<ShowConfigBean>>){
        HttpClient().get()
            .url("https://m.mall.example/web/api/sc/products/getShowConfig")
            .tag(context)
            .build()
            .execute(resultCallback)
    }
    /**
     * ppid, shopId and cityId all go as strings, with no conversion; the callback receives a list
     * of ProductSkusBean.
     */
    fun getSkus(context: Context,ppid:String?,shopId:String?,cityId:String?,resultCallback: JsonCallback<List<ProductSkusBean>>){
        HttpClient().get()
            .url("https://m.mall.example/web/api/products/getSkus/v1")
            .put("ppid",ppid)
            .put("shopId",shopId)
            .put("cityId",cityId)
            .tag(context)
            .build()
            .execute(resultCallback)
    }
    /**
     * buyNum goes through putInt, while qid and pririlixServices are sent as strings; the callback
     * receives a ProductRushResultBean.
     */
    fun getRushResult(context: Context,qid: String?,buyNum:Int,pririlixServices:String?,resultCallback: JsonCallback<ProductRushResultBean>){
        HttpClient().get()
            .url("https://m.mall.example/web/api/rush/getRushResult/v1")
            .put("qid",qid)
            .putInt("buyNum",buyNum)
            .put("pririlixServices",pririlixServices)
            .tag(context)
            .build()
            .execute(resultCallback)
    }
    /**
     * The only method here that takes a plain ResultCallback. It posts id and pririlixServices.
     */
    fun rushSale(context: Context,id: String?,pririlixServices:String?,resultCallback: ResultCallback<String>){
        HttpClient().post()
            .url("https://m.mall.example/web/api/rushSale/rush/v2")
            .put("id",id)
            .put("pririlixServices",pririlixServices)
            .tag(context)
            .build()
            .execute(resultCallback)
    }

    /**
     * Sends the same ppid, cityId, addressId, position and qid set as getDetailNoCache, minus
     * storeId, and both return a DetailNoCacheEntity.
     */
    fun getShopStock(context: Context,ppid:String?,cityId:Int,addressId:String?,qid:String?,position:String?,resultCallback: JsonCallback<DetailNoCacheEntity>){
        HttpClient().get()
            .url("https://m.mall.example/web/api/nc/products/getShopStock/v1")
            .put("ppid",ppid)
            .put("cityId",if (cityId==0) "" else cityId.toString())
            .put("addressId",addressId)
            .put("position",position)
            .put("qid",qid)
            .tag(context)
            .build()
            .execute(resultCallback)
    }
    /**
     * Uses act=getviews on a shared operate endpoint and sends ppid under the key ppriceid. The t
     * parameter is the current time in milliseconds as text, so successive calls carry different
     * query values.
     */
    fun getViews(context: Context,ppid: String?, shopId: String?, resultCallback: JsonCallback<String>){
        HttpClient().get()
            .url("https://m.mall.example/web/api/ajaxOperate/index")
            .put("act","getviews")
            .put("ppriceid",ppid)
            .put("shopId",shopId)
            .put("t",Date().time.toString())
            .tag(context)
            .build()
            .execute(resultCallback)
    }

    /**
     * A POST that sends id and phone together; the reply reaches the callback as a String.
     */
    fun remindSnap(context: Context,id: String?,phone:String?, resultCallback: JsonCallback<String>){
        HttpClient().post()
            .url("https://m.mall.example/web/api/querecord/remindSnap/v1")
            .put("id",id)
            .put("phone",phone)
            .tag(context)
            .build()
            .execute(resultCallback)
    }
    /**
     * A GET by ppid only; the reply reaches the callback as a String.
     */
    fun getYunWuVipCs(context: Context,ppid: String?, resultCallback: JsonCallback<String>){
        HttpClient().get()
            .url("https://m.mall.example/web/api/yunWuVip/getCS/v1")
            .put("ppid",ppid)
            .tag(context)
            .build()
            .execute(resultCallback)
    }
    /**
     * Sends ppid, diy and qid as strings; the callback receives a ProductSpecEntity.
     */
    fun changeSpec(context: Context,ppid: String?,diy: String?, qid: String?, resultCallback: JsonCallback<ProductSpecEntity>){
        HttpClient().get()
            .url("https://m.mall.example/web/api/cc/products/changeSpec/v1")
            .put("ppid",ppid)
            .put("diy",diy)
            .put("qid",qid)
            .tag(context)
            .build()
            .execute(resultCallback)
    }
    /**
     * A GET with ppid, qid and position; the callback receives a ProductDetailDetailEntity.
     */
    fun getDetailIntroduction(context: Context, ppid: String?,qid: String?, position: String?, resultCallback: JsonCallback<ProductDetailDetailEntity>){
        HttpClient().get()
            .url("https://m.mall.example/web/api/cc/products/detailIntroduction/v2")
            .put("ppid",ppid)
            .put("qid",qid)
            .put("position",position)
            .tag(context)
            .build()
            .execute(resultCallback)
    }
    /**
     * Matches getShopStock but also sends storeId and targets the not-cached detail endpoint. It
     * maps cityId 0 to an empty value the same way.
     */
    fun getDetailNoCache(context: Context, ppid: String?, cityId: Int, addressId: String?, qid: String?, position: String?, storeId: String?, resultCallback: JsonCallback<DetailNoCacheEntity>){
        HttpClient().get()
            .url("https://m.mall.example/web/api/nc/products/getDetailNotCache/v1")
            .put("ppid",ppid)
            .put("cityId",if (cityId==0) "" else cityId.toString())
            .put("addressId",addressId)
            .put("position",position)
            .put("qid",qid)
            .put("storeId",storeId)
            .tag(context)
            .build()
            .execute(resultCallback)
    }
    /**
     * Needs only ppid and qid; the callback receives a DetailStaticEntity.
     */
    fun getDetailStatic(context: Context,ppid:String?,qid: String?, resultCallback: JsonCallback<DetailStaticEntity>){
        HttpClient().get()
            .url("https://m.mall.example/web/api/sc/products/getDetailStatic/v3")
            .put("ppid",ppid)
            .put("qid",qid)
            .tag(context)
            .build()
            .execute(resultCallback)
    }
    /**
     * Besides ppid, qid and addressId, this adds from and a fixed type of "1" sent as a string,
     * not through putInt. It also maps cityId 0 to an empty value, like the stock and detail
     * calls.
     */
    fun getProductCityDetail(context: Context,ppid: String?,from: String?,qid: String?,cityId:Int,addressId: String?, resultCallback: JsonCallback<ProCityDetailEntity>){
        HttpClient().get()
            .url("https://m.mall.example/web/api/cc/products/productCityDetail/v4")
            .put("ppid",ppid)
            .put("from",from)
            .put("qid",qid)
            .put("cityId",if (cityId==0) "" else cityId.toString())
            .put("addressId",addressId)
            .put("type","1")
            .tag(context)
            .build()
            .execute(resultCallback)
    }
    /**
     * When the flag is off, no request is built and resultCallback is never invoked, so the caller
     * gets neither success nor error.
     */
    fun getGuessYouLike(context: Context,ppid: String?,page:Int,resultCallback: JsonCallback<ProCityDetailEntity.GuessYouLike>){
        // Recommendations are only requested while the flag is enabled
        if (ActionHelper.FlagChecker.isEnabled()) {
            HttpClient().get()
                .url("https://m.mall.example/web/api/nocache/recommendProducts/v1")
                .put("ppid", ppid)
                .putInt("page", page)
                .tag(context)
                .build()
                .execute(resultCallback)
        }
    }
    /**
     * Reads userId and signTicket from BaseInfo for this context each time it is called. It sends
     * them as ch999MemberID and signTicket to the credit host.
     */
    fun getInstallmentStatus(context: Context, resultCallback: JsonCallback<String>){
        HttpClient().get()
            .url("https://credit.mall.example/api/installment/installmentUser/installmentStatus")
            .put("ch999MemberID", BaseInfo.getInstance(context).info.userId)
            .put("signTicket", BaseInfo.getInstance(context).info.signTicket)
            .tag(context)
            .build()
            .execute(resultCallback)
    }
    /**
     * Sends the same two BaseInfo values as getInstallmentStatus, added in the opposite order, to
     * the credit audit detail endpoint.
     */
    fun getCreditAuditDetail(context: Context, resultCallback: JsonCallback<String>){
        HttpClient().get()
            .url("https://credit.mall.example/api/creditAuditApi/detail")
            .put("signTicket", BaseInfo.getInstance(context).info.signTicket)
            .put("ch999MemberID", BaseInfo.getInstance(context).info.userId)
            .tag(context)
            .build()
            .execute(resultCallback)
    }

}
