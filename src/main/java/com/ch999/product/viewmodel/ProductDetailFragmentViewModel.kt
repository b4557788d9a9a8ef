/*
 * Backs the product detail screen: each public load method sends one request through the lazily
 * created ProductRequestApi, or a new MallApi, and its callback writes the outcome into one
 * dedicated MutableLiveData that the fragment observes. Most results are wrapped in
 * BaseObserverData success or failure objects; some use Kotlin Result, and a few post plain
 * values. The cached detail requests can emit twice, once from cache with the cache flag true and
 * once from the network with it false. Callbacks assign value directly, which LiveData allows only
 * on the main thread. The track and showSpecsPopup helpers send StatisticsLogger events and need
 * no request.
 */
package com.ch999.product.viewmodel

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ch999.commonModel.ProvinceData
import com.ch999.jiujibase.data.BaseInfo
import com.ch999.jiujibase.data.BaseObserverData
import com.ch999.jiujibase.data.ProductNewPackageBean
import com.ch999.jiujibase.data.ProductSkusBean
import com.ch999.jiujibase.request.MallApi
import com.ch999.jiujibase.util.JsonCallback
import com.ch999.jiujibase.util.JsonResponseCallback
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.lib.statistics.StatisticsLogger
import com.ch999.product.data.DetailNoCacheEntity
import com.ch999.product.data.DetailStaticEntity
import com.ch999.product.data.ProCityDetailEntity
import com.ch999.product.data.ProductDetailDetailEntity
import com.ch999.product.data.ProductLiveAddress
import com.ch999.product.data.ProductRushResultBean
import com.ch999.product.data.ProductSpecEntity
import com.ch999.product.data.PromotionCouponBean
import com.ch999.product.data.ShowConfigBean
import com.ch999.product.model.ProductRequestApi
import com.gardevex.baselib.http.callback.HttpCallback
import com.gardevex.mylib.Tools.LogUtil
import java.util.ArrayList
import java.util.LinkedHashMap
import okhttp3.Call

@Suppress("unused")
class ProductDetailFragmentViewModel : ViewModel() {

    /**
     * Built on the first load call and reused by every later request; the MallApi calls construct
     * their own instance each time instead.
     */
    private val service: ProductRequestApi by lazy { ProductRequestApi() }

    /**
     * Fed by loadStaticDetail from both cache and network, so an observer may see two successes,
     * told apart by the cache flag.
     */
    val staticDetailData: MutableLiveData<BaseObserverData<DetailStaticEntity>> = MutableLiveData()
    /**
     * Written by loadCityDetail; a null cache hit writes nothing, so only real cached data or the
     * network result arrive.
     */
    val cityDetailData: MutableLiveData<BaseObserverData<ProCityDetailEntity>> = MutableLiveData()
    /**
     * Written by loadLimitBuyDetail after its limit-buy statusCode has been derived.
     */
    val noCacheDetailData: MutableLiveData<BaseObserverData<DetailNoCacheEntity>> = MutableLiveData()
    val specData: MutableLiveData<BaseObserverData<ProductSpecEntity>> = MutableLiveData()
    /**
     * Holds the bare entity with no success or failure wrapper; loadProductDetail posts nothing on
     * error, so the last value stays.
     */
    val detailData: MutableLiveData<ProductDetailDetailEntity> = MutableLiveData()
    /**
     * Set to null when the request fails, so observers must handle a null value.
     */
    val guessYouLikeData: MutableLiveData<ProCityDetailEntity.GuessYouLike?> =
        MutableLiveData()
    val rushResultData: MutableLiveData<BaseObserverData<Any>> = MutableLiveData()
    val stringData: MutableLiveData<BaseObserverData<String>> = MutableLiveData()
    val liveAddressData: MutableLiveData<BaseObserverData<ProductLiveAddress>> = MutableLiveData()
    /**
     * Written by loadDetailNoCache (getShopStock), not by loadLimitBuyDetail.
     */
    val limitBuyData: MutableLiveData<BaseObserverData<DetailNoCacheEntity>> = MutableLiveData()
    /**
     * Success holds a map with keys "cityName" and "data", built in loadDetailNoCacheWithCity.
     */
    val cityNameMapData: MutableLiveData<BaseObserverData<Map<String, Any>>> = MutableLiveData()
    val addCartMessageData: MutableLiveData<BaseObserverData<Any>> = MutableLiveData()
    /**
     * Receives "0" when no user is logged in or the request fails, otherwise the server message.
     */
    val userIdData: MutableLiveData<String> = MutableLiveData()
    val stringResultData: MutableLiveData<Result<String>> = MutableLiveData()
    val skusData: MutableLiveData<BaseObserverData<List<ProductSkusBean>>> = MutableLiveData()
    val showConfigData: MutableLiveData<Result<List<ShowConfigBean>>> = MutableLiveData()
    val promotionCouponData: MutableLiveData<Result<List<PromotionCouponBean>>> = MutableLiveData()
    val promotionInfoData: MutableLiveData<BaseObserverData<String>> = MutableLiveData()
    /**
     * Holds keys "textView", "type" and "data" from loadProvinceData, so the observer knows which
     * view asked.
     */
    val mapData: MutableLiveData<Map<String, Any?>> = MutableLiveData()


    /**
     * Loads spec data for the product and posts a success or a failure carrying the exception
     * message to specData.
     */
    fun loadProductSpec(context: Context, productId: String?, sfrom: String?, token: String?) {
        service.changeSpec(
            context,
            productId,
            sfrom,
            token,
            object : JsonCallback<ProductSpecEntity>(context, HttpCallback()) {
                override fun onSucc(objAny: Any, msg: String?, s: String?, code: Int) {
                    // The payload arrives untyped; it is the ProductSpecEntity this call parses.
                    val obj = objAny as ProductSpecEntity
                    specData.value = (BaseObserverData.obtainSuccData(obj))
                }

                override fun onError(call: Call, e: Exception, code: Int) {
                    specData.value = (BaseObserverData.obtainFailData(e.message))
                }
            })
    }

    /**
     * Both the cached copy and the network copy go to detailData, so the screen can draw from
     * cache before fresh data arrives.
     */
    fun loadProductDetail(context: Context, productId: String?, sfrom: String?, other: String?) {
        service.getDetailIntroduction(
            context,
            productId,
            sfrom,
            other,
            object : JsonCallback<ProductDetailDetailEntity>(context, HttpCallback()) {
                override fun onCache(cached: Any?, msg: String?, code: Int) {
                    super.onCache(cached, msg, code)
                    detailData.value = cached as ProductDetailDetailEntity
                }

                override fun onSucc(objAny: Any, msg: String?, sfrom: String?, code: Int) {
                    // The payload arrives untyped; it is the ProductDetailDetailEntity this call parses.
                    val obj = objAny as ProductDetailDetailEntity
                    detailData.value = (obj)
                }

                // Errors are swallowed here: detailData keeps whatever cache or earlier value it
                // had.
                override fun onError(call: Call, e: Exception, code: Int) {}
            })
    }

    /**
     * Loads stock and limit-buy data that is not cached server side; both cache and network
     * results get a statusCode derived before they are posted.
     */
    fun loadLimitBuyDetail(
        context: Context,
        productId: String?,
        spuId: Int,
        sfrom: String?,
        other: String?,
        addressCode: String?,
        token: String?
    ) {
        service.getDetailNoCache(
            context, productId, spuId, sfrom, other, addressCode, token,
            object : JsonCallback<DetailNoCacheEntity>(context, HttpCallback()) {
                override fun onCache(cached: Any?, msg: String?, code: Int) {
                    super.onCache(cached, msg, code)
                    // The cached entity may be null; the safe call skips the status step, and the
                    // null is still posted as a cached success.
                    val entity = cached as DetailNoCacheEntity?
                    if (entity?.getLimitbuy() != null && entity.getLimitbuy().isSetLimit) {
                        // statusCode is 1 only when the limit needs a reservation and the time to
                        // start parses above zero, else 2: with isNeedReserve true and toStartTime
                        // "120" the result is 1, with "0" it is 2, and with isNeedReserve false it
                        // is 2 because the && stops before parsing.
                        entity.getLimitbuy().statusCode = if (entity.getLimitbuy().isNeedReserve && Integer.parseInt(entity.getLimitbuy().getToStartTime()) > 0) 1 else 2
                    }
                    // The true flag marks this emission as cached, so observers can tell it from
                    // the later network one.
                    noCacheDetailData.value = (BaseObserverData.obtainSuccData(entity, true))
                }

                override fun onError(call: Call, e: Exception, code: Int) {
                    noCacheDetailData.value = (BaseObserverData.obtainFailData(e.message))
                }

                override fun onSucc(objAny: Any, msg: String?, sfrom: String?, code: Int) {
                    // The payload arrives untyped; it is the DetailNoCacheEntity this call parses.
                    val obj = objAny as DetailNoCacheEntity
                    // Same statusCode rule as for the cached copy, applied to the network result,
                    // which is posted with the cache flag false.
                    if (obj.getLimitbuy() != null && obj.getLimitbuy().isSetLimit) {
                        obj.getLimitbuy().statusCode = if (obj.getLimitbuy().isNeedReserve && Integer.parseInt(obj.getLimitbuy().getToStartTime()) > 0) 1 else 2
                    }
                    noCacheDetailData.value = (BaseObserverData.obtainSuccData(obj, false))
                }
            })
    }

    /**
     * Loads the static product content; cache hits and network results both go to staticDetailData
     * with their cache flag.
     */
    fun loadStaticDetail(context: Context, productId: String?, token: String?) {
        service.getDetailStatic(
            context,
            productId,
            token,
            object : JsonCallback<DetailStaticEntity>(context, HttpCallback()) {
                override fun onCache(cached: Any?, msg: String?, code: Int) {
                    super.onCache(cached, msg, code)
                    staticDetailData.value =(BaseObserverData.obtainSuccData(cached as DetailStaticEntity, true))
                }

                override fun onError(call: Call, e: Exception, code: Int) {
                    staticDetailData.value = (BaseObserverData.obtainFailData(e.message))
                }

                override fun onSucc(objAny: Any, msg: String?, sfrom: String?, code: Int) {
                    // The payload arrives untyped; it is the DetailStaticEntity this call parses.
                    val obj = objAny as DetailStaticEntity
                    staticDetailData.value = (BaseObserverData.obtainSuccData(obj, false))
                }
            })
    }

    fun loadLiveAddress(context: Context, productId: String?) {
        // Posts the live address on success; the cast allows null, so a success can carry a null
        // payload.
        service.getLiveAddress(context, productId, object : JsonCallback<ProductLiveAddress>(context, HttpCallback()) {
            override fun onSucc(objAny: Any, msg: String?, sfrom: String?, code: Int) {
                // The payload arrives untyped; it is the ProductLiveAddress this call parses.
                val obj = objAny as ProductLiveAddress?
                liveAddressData.value = (BaseObserverData.obtainSuccData(obj))
            }

            override fun onError(call: Call, e: Exception, code: Int) {
                liveAddressData.value = (BaseObserverData.obtainFailData(e.message))
            }
        })
    }

    fun loadProductSkus(context: Context, productId: String?, sfrom: String?, spuId: Int) {
        // spuId 0 sends an empty template, any other value its decimal text: 0 gives "", 42 gives
        // "42".
        val template = if (spuId == 0) "" else "" + spuId
        service.getSkus(context, productId, sfrom, template, object : JsonCallback<List<ProductSkusBean>>(context, HttpCallback()) {
            override fun onError(call: Call, e: Exception, code: Int) {
                skusData.value = (BaseObserverData.obtainFailData(e.message))
            }

            override fun onSucc(resultAny: Any, msg: String?, sfrom: String?, code: Int) {
                // The payload arrives untyped; it is the List<ProductSkusBean> this call parses.
                val result = resultAny as List<ProductSkusBean>
                skusData.value = (BaseObserverData.obtainSuccData(result))
            }
        })
    }

    /**
     * Loads city-dependent detail for the given city and address codes and posts it to
     * cityDetailData.
     */
    fun loadCityDetail(
        context: Context,
        productId: String?,
        cityCode: String?,
        from: String?,
        type: Int,
        addressCode: String?
    ) {
        service.getProductCityDetail(context, productId, cityCode, from, type, addressCode,
            object : JsonCallback<ProCityDetailEntity>(context, HttpCallback()) {
                override fun onCache(cached: Any?, msg: String?, code: Int) {
                    super.onCache(cached, msg, code)
                    // A missing cache entry is skipped so observers do not get an empty success
                    // before the network answer.
                    if (cached != null)
                        cityDetailData.value = (BaseObserverData.obtainSuccData(cached as ProCityDetailEntity?, true))
                }

                override fun onError(call: Call, e: Exception, code: Int) {
                    cityDetailData.value = (BaseObserverData.obtainFailData(e.message))
                }

                override fun onSucc(objAny: Any, msg: String?, sfrom: String?, code: Int) {
                    // The payload arrives untyped; it is the ProCityDetailEntity this call parses.
                    val obj = objAny as ProCityDetailEntity
                    cityDetailData.value = (BaseObserverData.obtainSuccData(obj, false))
                }
            })
    }

    /**
     * Picks the coupon API path from the version and posts the list or the exception as a Result.
     */
    fun loadRecommendByVersion(context: Context, version: Int, productId: String?) {
        val apiVersion = getApiVersion(version)
        service.getPromotionCoupons(context, apiVersion, productId,
            object : JsonResponseCallback<List<PromotionCouponBean>>(context) {
            override fun onSucc(result: List<PromotionCouponBean>, msg: String?, sfrom: String?, code: Int) {
                promotionCouponData.value = (Result.success(result))
            }

            override fun onError(call: Call, e: Exception, code: Int) {
                promotionCouponData.value = (Result.failure(e))
            }
        })
    }

    private fun getApiVersion(version: Int): String {
        // Only version 13 uses "v2"; every other value, 7 included, maps to "v1".
        return if (version == 13) "v2" else "v1"
    }

    fun isNewVersion(version: Int): Boolean {
        // True for 13 and 7 only, so version 7 counts as new here even though getApiVersion still
        // sends it "v1".
        return version == 13 || version == 7
    }

    /**
     * Loads guess-you-like recommendations for the product and recommendation type.
     */
    fun loadGuessYouLike(context: Context, productId: String?, recType: Int) {
        service.getGuessYouLike(context, productId, recType,
            object : JsonCallback<ProCityDetailEntity.GuessYouLike>(context, HttpCallback()) {
                override fun onError(call: Call, e: Exception, code: Int) {
                    guessYouLikeData.value = (null)
                }

                override fun onSucc(resultAny: Any, msg: String?, sfrom: String?, code: Int) {
                    // The payload arrives untyped; it is the ProCityDetailEntity.GuessYouLike this call parses.
                    val result = resultAny as ProCityDetailEntity.GuessYouLike
                    guessYouLikeData.value = (result)
                }
            })
    }

    /**
     * Sends the spec popup exposure event; the "type" parameter carries the view's text, and the
     * map stays empty when view is null.
     */
    fun trackSpecsPopup(productId: String?, view: TextView?) {
        val params = LinkedHashMap<String, String>()
        if (view != null) {
            params["type"] = view.text.toString()
        }
        StatisticsLogger.instance.trackEvent("specsPopup", productId, "规格弹窗曝光", false, params)
    }

    /**
     * Runs the caller's click handler, then reports the confirm event under the product id the
     * chosen package resolves to.
     */
    private fun trackSpecsPopupConfirm(
        listener: View.OnClickListener,
        pProductId: String?,
        mCheckedPackage: Map<String, Int>,
        mPackageList: List<ProductNewPackageBean>,
        view: TextView?,
        v: View
    ) {
        // The wrapped listener runs first and in every case, so tracking never blocks or changes
        // the click's own effect.
        listener.onClick(v)

        var productId = pProductId

        // The labelled run block lets return@check stop the lookup early while productId keeps its
        // default pProductId.
        run check@{
            // Only an entry for this product that is not -1 can change the id: with {"100": 5} and
            // a package whose id is 5, productId becomes that package's getSelectedPpid("100");
            // with no entry or -1 it stays "100".
            if(mCheckedPackage.containsKey(pProductId)) {
                val checkedId = mCheckedPackage[pProductId]!!
                if (checkedId == -1) return@check

                // the first package with the checked id decides the reported product id
                mPackageList.forEach { packageBean ->
                    if (checkedId == packageBean.getId()) {
                        productId = packageBean.getSelectedPpid(pProductId)
                        return@check
                    }
                }
            }

        }

        // A null view reports an empty string as the label.
        StatisticsLogger.instance.trackEvent("specsPopupConfirm", productId, view?.text?.toString() ?: "")
    }

    /**
     * Replaces the view's click handling so every click goes through trackSpecsPopupConfirm, which
     * forwards to listener before tracking.
     */
    fun showSpecsPopup(
        productId: String?,
        mPackageList: List<ProductNewPackageBean>,
        mCheckedPackage: Map<String, Int>,
        view: TextView?, listener: View.OnClickListener
    ) {
        PriceUtils.setOnClickListener(view) { v -> trackSpecsPopupConfirm(listener, productId, mCheckedPackage, mPackageList, view, v) }
    }

    /**
     * Adds the product to the cart with fixed arguments (empty strings, 1 and 0) and reports the
     * outcome to addCartMessageData.
     */
    fun addToCart(context: Context, productId: String?) {
        service.buyV5(context,
            productId,
            "",
            "",
            "",
            1,
            "",
            "",
            0,
            "",
            "",
            object : JsonCallback<String>(context, HttpCallback()) {
                override fun onError(call: Call, e: Exception, code: Int) {
                    addCartMessageData.value = (BaseObserverData.obtainFailData(e.message))
                }

                override fun onSucc(statusBar: Any, msg: String?, sfrom: String?, code: Int) {
                    // The response payload is ignored; success always posts the same fixed message
                    // text.
                    addCartMessageData.value = (BaseObserverData.obtainSuccMsg("添加成功"))
                }
            })
        // The cart event is logged right after the request is sent, not after it succeeds, so it
        // fires even if the add fails.
        val map: MutableMap<String, String> =
            LinkedHashMap()
        map["tag"] = "productMore"
        StatisticsLogger.instance.trackEvent("cartProduct", productId, "商品加购", true, map)
    }

    /**
     * Posts the response msg text as a Result; the typed payload is not used.
     */
    fun loadDeliveryInfo(context: Context) {
        service.getCreditAuditDetail(context, object : JsonCallback<String>(context, HttpCallback()) {
            override fun onError(call: Call, e: Exception, code: Int) {
                stringResultData.value = Result.failure<String>(e)
            }

            override fun onSucc(statusBar: Any, msg: String?, sfrom: String?, code: Int) {
                stringResultData.value = Result.success(msg!!)
            }
        })
    }

    /**
     * Success bundles msg, sfrom, tag and position so the observer can tie the coupon answer back
     * to the item tapped.
     */
    fun loadPromotionInfo(context: Context, id: String?, tag: String?, position: Int) {
        MallApi().getCouponCode(context, id, object : JsonCallback<String>(context, HttpCallback()) {
            override fun onError(call: Call, e: Exception, code: Int) {
                promotionInfoData.value = (BaseObserverData.obtainFailData(e.message))
            }

            override fun onSucc(statusBar: Any, msg: String?, sfrom: String?, code: Int) {
                promotionInfoData.value = (BaseObserverData.obtainSuccData(msg, sfrom, tag, position))
            }
        })
    }

    /**
     * Joins the package id and item ids with commas for the buy event: id "1" with items ["2","3"]
     * gives "1,2,3".
     */
    fun trackRecommendPackageBuy(id: String?, items: MutableList<String>?) {
        val prodIds = if(!id.isNullOrEmpty()) StringBuilder(id) else StringBuilder()
        items?.let {
            it.forEach { item ->
                prodIds.append(",")
                prodIds.append(item)
            }
        }
        StatisticsLogger.instance.trackEvent("buyRecommendPackage", prodIds.toString(), "推荐套餐立即购买")
    }

    /**
     * Loads display configuration and posts the list or the exception as a Result.
     */
    fun loadShowConfig(context: Context) {
        service.getShowConfig(context, object : JsonResponseCallback<List<ShowConfigBean>>(context) {
            override fun onSucc(result: List<ShowConfigBean>, msg: String?, sfrom: String?, code: Int) {
                showConfigData.value = Result.success(result)
            }

            override fun onError(call: Call, e: Exception, code: Int) {
                showConfigData.value = Result.failure(e)
            }
        })
    }

    /**
     * Calls the same getShopStock endpoint as loadDetailNoCache but passes token where that method
     * passes other, and pairs the result with the city name.
     */
    fun loadDetailNoCacheWithCity(
        context: Context,
        productId: String?,
        spuId: Int,
        cityName: String?,
        from: String?,
        token: String?,
        addressCode: String?
    ) {
        service.getShopStock(context, productId, spuId, from, token, addressCode, object : JsonCallback<DetailNoCacheEntity>(context, HttpCallback()) {
            override fun onError(call: Call, e: Exception, code: Int) {
                cityNameMapData.value = (BaseObserverData.obtainFailData(e.message))
            }

            override fun onSucc(objAny: Any, msg: String?, sfrom: String?, code: Int) {
                // The payload arrives untyped; it is the DetailNoCacheEntity this call parses.
                val obj = objAny as DetailNoCacheEntity
                val map: MutableMap<String, Any> =
                    LinkedHashMap()
                // A null city name is stored as "" so the map value is never null.
                map["cityName"] = if (cityName == null) "" else cityName
                map["data"] = obj
                cityNameMapData.value = (BaseObserverData.obtainSuccData(map))
            }
        })
    }

    /**
     * Same stock request as loadDetailNoCacheWithCity but posts the bare entity to limitBuyData.
     */
    fun loadDetailNoCache(context: Context, productId: String?, spuId: Int, from: String?, other: String?, addressCode: String?) {
        service.getShopStock(context, productId, spuId, from, other, addressCode, object : JsonCallback<DetailNoCacheEntity>(context, HttpCallback()) {
            override fun onError(call: Call, e: Exception, code: Int) {
                limitBuyData.value = (BaseObserverData.obtainFailData(e.message))
            }

            override fun onSucc(objAny: Any, msg: String?, sfrom: String?, code: Int) {
                // The payload arrives untyped; it is the DetailNoCacheEntity this call parses.
                val obj = objAny as DetailNoCacheEntity
                limitBuyData.value = (BaseObserverData.obtainSuccData(obj))
            }
        })
    }

    /**
     * Loads the area tree with level argument 1 and echoes textView and type back so the observer
     * can fill the right view.
     */
    fun loadProvinceData(context: Context, textView: TextView?, type: Int) {
        MallApi().getAreaTree(context, 1, object : JsonCallback<List<ProvinceData>>(context, HttpCallback()) {
            override fun onError(call: Call, e: Exception, code: Int) {
                val map = LinkedHashMap<String, Any?>()
                map["textView"] = textView
                map["type"] = type
                // On failure an empty list is posted in the same map shape, so the observer always
                // gets a map and never an error.
                map["data"] = ArrayList<ProvinceData>()
                mapData.value = (map)
            }

            override fun onSucc(objAny: Any, msg: String?, sfrom: String?, code: Int) {
                // The payload arrives untyped; it is the List<ProvinceData> this call parses.
                val obj = objAny as List<ProvinceData>
                val map = LinkedHashMap<String, Any?>()
                map["textView"] = textView
                map["type"] = type
                map["data"] = obj
                mapData.value = (map)
            }
        })
    }

    /**
     * With no stored user id it posts "0" at once and sends no request; otherwise it asks the
     * installment status endpoint.
     */
    fun fetchUserId(context: Context) {
        if (TextUtils.isEmpty(
                BaseInfo.getInstance(context).info.userId
            )
        ) {
            userIdData.value = ("0")
        } else {
            service.getInstallmentStatus(context, object : JsonCallback<String>(context, HttpCallback()) {
                override fun onError(call: Call, e: Exception, code: Int) {
                    userIdData.value = ("0")
                }

                override fun onSucc(statusBar: Any, msg: String?, sfrom: String?, code: Int) {
                    // A null message also falls back to "0", matching the logged-out and error
                    // cases.
                    userIdData.value = (msg ?: "0")
                }
            })
        }
    }

    /**
     * Records the product view on the server; both outcomes are only logged and no LiveData
     * changes.
     */
    fun recordBrowse(context: Context, productId: String?, from: String?) {
        service.getViews(context, productId, from,
            object : JsonCallback<String>(context, HttpCallback()) {
                override fun onError(call: Call, e: Exception, code: Int) {
                    LogUtil.log("浏览记录：" + e.localizedMessage)
                }

                override fun onSucc(statusBar: Any, msg: String?, sfrom: String?, code: Int) {
                    LogUtil.log("浏览记录：$msg")
                }
            })
    }

    /**
     * Calls remindSnap and posts the sfrom field, not msg, as the success value.
     */
    fun fetchShareText(context: Context, productId: String?, from: String?) {
        service.remindSnap(context, productId, from,
            object : JsonCallback<String>(context, HttpCallback()) {
                override fun onError(call: Call, e: Exception, code: Int) {
                    stringData.value = (BaseObserverData.obtainFailData(e.message))
                }

                override fun onSucc(statusBar: Any, msg: String?, sfrom: String?, code: Int) {
                    stringData.value = (BaseObserverData.obtainSuccData(sfrom))
                }
            })
    }

    /**
     * Requests the rush result and posts only its record id as the success message.
     */
    fun fetchProductInfo(context: Context, productId: String?, addLink: Int, from: String?) {
        service.getRushResult(context, productId, addLink, from, object : JsonCallback<ProductRushResultBean>(context, HttpCallback()) {
            override fun onError(call: Call, e: Exception, code: Int) {
                rushResultData.value = (BaseObserverData.obtainFailData(e.message))
            }

            override fun onSucc(objAny: Any, msg: String?, sfrom: String?, code: Int) {
                // The payload arrives untyped; it is the ProductRushResultBean this call parses.
                val obj = objAny as ProductRushResultBean?
                rushResultData.value = (BaseObserverData.obtainSuccMsg(obj!!.getRecordId()))
            }
        })
    }
}
