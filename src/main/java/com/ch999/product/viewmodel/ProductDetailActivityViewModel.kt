/*
 * Wraps the product-detail network calls in a ViewModel and hands each result to the screen
 * through LiveData. Each public method starts one request through ProductRequestApi or MallApi and
 * builds a BaseObserverData: a success wrapper with the decoded payload, or a failure wrapper with
 * the exception message. It posts that wrapper to the LiveData kept for that kind of request.
 * Calls are independent and need no order. Observers tell results apart by which LiveData fired
 * and, for cart adds, by the echoed id.
 */
package com.ch999.product.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.ch999.jiujibase.data.BaseObserverData
import com.ch999.jiujibase.model.DialogBean
import com.ch999.jiujibase.model.PurchaseRestrictionInspectionProductBean
import com.ch999.jiujibase.model.PurchaseRestrictionInspectionResultBean
import com.ch999.jiujibase.request.MallApi
import com.ch999.jiujibase.util.JsonCallback
import com.ch999.jiujibase.util.JsonResponseCallback
import com.ch999.jiujibase.util.StringJsonCallback
import com.ch999.lib.statistics.StatisticsLogger
import com.ch999.product.data.DepositRemindBean
import com.ch999.product.data.ProductCollectResultBean
import com.ch999.product.model.ProductRequestApi
import com.gardevex.baselib.http.callback.HttpCallback
import com.xuexiang.xutil.net.JsonUtil
import okhttp3.Call

class ProductDetailActivityViewModel : ViewModel() {

    /**
     * Both API objects are built lazily, so neither exists until the first request that needs it.
     */
    private val productModel by lazy { ProductRequestApi() }
    private val requestService by lazy { MallApi() }

    /**
     * Each LiveData keeps only its latest result, and an observer that attaches later still
     * receives that last value. Values are set with value rather than postValue, which requires
     * the callbacks to run on the main thread.
     */
    val collectLiveData = MutableLiveData<BaseObserverData<ProductCollectResultBean>>()
    val messageLiveData = MutableLiveData<BaseObserverData<String>>()
    val cartLiveData = MutableLiveData<BaseObserverData<String>>()
    val depositRemindLiveData = MutableLiveData<BaseObserverData<DepositRemindBean>>()
    val resultLiveData = MutableLiveData<BaseObserverData<Any>>()
    val stringLiveData = MutableLiveData<BaseObserverData<String>>()
    val restrictionLiveData = MutableLiveData<BaseObserverData<PurchaseRestrictionInspectionResultBean>>()

    // Shows the message of the "dialog" entry carried in the response extra as a toast
    private fun showDialog(extra: String?) {
        // A null parse result ends the chain through the safe call. Otherwise the "dialog" entry's
        // text is decoded again: {"dialog":{"message":"Sold out"}} yields a DialogBean whose
        // message is "Sold out".
        val bean = JsonUtil.fromJson(JSON.parseObject(extra)?.getString("dialog"), DialogBean::class.java)
        // A missing bean or an empty message shows nothing.
        if (bean != null && !TextUtils.isEmpty(bean.message)) {
            ToastUtils.showShort(bean.message)
        }
    }

    /**
     * Calls addDepositRemind for id and posts either the DepositRemindBean or the error text to
     * depositRemindLiveData.
     */
    fun requestProduct(context: Context, id: String?) {
        productModel.addDepositRemind(context, id, object : JsonCallback<DepositRemindBean>(context, HttpCallback()) {
            override fun onError(call: Call, e: Exception, code: Int) {
                depositRemindLiveData.value = BaseObserverData.obtainFailData(e.message)
            }

            override fun onSucc(response: Any, extra: String?, msg: String?, code: Int) {
                depositRemindLiveData.value = BaseObserverData.obtainSuccData(response as DepositRemindBean)
            }
        })
    }

    /**
     * buyV5 takes id before messageId, so its arguments are not in this method's parameter order.
     */
    fun addToCart(
        context: Context,
        profileId: String?,
        productId: String?,
        productGroup: String?,
        userId: String?,
        quantity: Int,
        entrustSalerId: String?,
        exchange: String?,
        messageId: String?,
        id: Int,
        origin: String?
    ) {
        productModel.buyV5(context, profileId, productId, productGroup, userId, quantity, entrustSalerId, exchange, id, messageId, origin, object : JsonCallback<String>(context, HttpCallback()) {
            override fun onError(call: Call, e: Exception, code: Int) {
                val observerData = BaseObserverData.obtainFailData<String>(e.message)
                observerData.extra = observerData.extra
                // Both paths copy the caller's id into the result, so an observer can match the
                // answer to the item it asked about.
                observerData.id = id
                cartLiveData.value = observerData
            }

            override fun onSucc(response: Any, extra: String?, msg: String?, code: Int) {
                // The response string becomes the success message and is also stored as data,
                // alongside the server's extra and msg.
                val succData = BaseObserverData.obtainSuccMsg<String>(response as String)
                succData.extra = extra
                succData.msg = msg
                succData.id = id
                succData.data = response
                cartLiveData.value = succData
            }
        })

        // The event is logged once the request call returns, whatever the callback reports later.
        StatisticsLogger.logEvent("cartProduct", profileId, "商品加购", true, ProductTagMap(productId))
    }

    /**
     * Calls buyDirect and reports the outcome to messageLiveData.
     */
    fun submitOrder(
        context: Context,
        profileId: String?,
        productId: String?,
        productGroup: String?,
        userId: String?,
        quantity: Int,
        entrustSalerId: String?,
        exchange: String?,
        loadActionType: Boolean?,
        messageId: String?,
        id: Int,
        source: String?,
        presentProductIds: String?,
        relationIds: String?
    ) {
        productModel.buyDirect(
            context,
            profileId,
            productId,
            productGroup,
            userId,
            quantity,
            entrustSalerId,
            exchange,
            loadActionType,
            messageId,
            id,
            source,
            presentProductIds,
            relationIds,
            object : JsonCallback<String>(context, HttpCallback()) {
                override fun onError(call: Call, e: Exception, code: Int) {
                    val observerData = BaseObserverData.obtainFailData<String>(e.message)
                    observerData.extra = extraData
                    messageLiveData.value = observerData
                }

                override fun onSucc(response: Any, extra: String?, msg: String?, code: Int) {
                    // The toast from the response extra is shown before observers see the success
                    // result.
                    showDialog(extra)
                    val succData = BaseObserverData.obtainSuccMsg<String>(response as String)
                    succData.extra = extra
                    messageLiveData.value = succData
                }
            })
    }

    /**
     * Posts the collect result to collectLiveData together with the server's msg, so the screen
     * can show the server's wording.
     */
    fun collectProduct(context: Context, id: String?) {
        productModel.collectGoods(context, id, object : JsonCallback<ProductCollectResultBean>(context, HttpCallback()) {
            override fun onError(call: Call, e: Exception, code: Int) {
                collectLiveData.value = BaseObserverData.obtainFailData(e.message)
            }

            override fun onSucc(response: Any, extra: String?, msg: String?, code: Int) {
                val succData = BaseObserverData.obtainSuccData(response as ProductCollectResultBean)
                succData.msg = msg
                collectLiveData.value = succData
            }
        })
    }

    /**
     * Calls rushSale with a StringJsonCallback. The success result carries the response's string
     * form as its message rather than as typed data.
     */
    fun loadResult(context: Context, profileId: String?, productId: String?) {
        productModel.rushSale(context, profileId, productId, object : StringJsonCallback<String>(context, HttpCallback()) {
            override fun onError(call: Call, e: Exception, code: Int) {
                resultLiveData.value = BaseObserverData.obtainFailData(e.message)
            }

            override fun onSucc(response: Any, extra: String?, msg: String?, code: Int) {
                resultLiveData.value = BaseObserverData.obtainSuccMsg(response.toString())
            }
        })
    }

    /**
     * Calls getYunWuVipCs for profileId. On success the response's string form is posted as data
     * to stringLiveData.
     */
    fun fetchInfo(context: Context, profileId: String?) {
        productModel.getYunWuVipCs(context, profileId, object : JsonCallback<String>(context, HttpCallback()) {
            override fun onError(call: Call, e: Exception, code: Int) {
                stringLiveData.value = BaseObserverData.obtainFailData(e.message)
            }

            override fun onSucc(response: Any, extra: String?, msg: String?, code: Int) {
                stringLiveData.value = BaseObserverData.obtainSuccData(response.toString())
            }
        })
    }

    /**
     * Uses MallApi rather than ProductRequestApi, and context may be null here.
     */
    fun checkPurchaseRestriction(
        context: Context?,
        ppids: List<Int?>?,
        products: List<PurchaseRestrictionInspectionProductBean?>?
    ) {
        requestService.checkPurchaseRestriction(context, ppids, products, object : JsonResponseCallback<PurchaseRestrictionInspectionResultBean?>(context) {
            // The callback is typed, so no cast is needed, and a null response is passed on as
            // success data.
            override fun onSucc(response: PurchaseRestrictionInspectionResultBean?, extra: String?, msg: String?, code: Int) {
                val succData = BaseObserverData.obtainSuccData<PurchaseRestrictionInspectionResultBean>(response)
                succData.extra = succData.extra
                restrictionLiveData.value = succData
            }

            override fun onError(call: Call, e: Exception, code: Int) {
                restrictionLiveData.value = BaseObserverData.obtainFailData(e.message)
            }
        })
    }

    /**
     * Builds the attribute map for the cart statistics event.
     */
    internal class ProductTagMap(productGroup: String?) : HashMap<String, String>() {
        init {
            this["tag"] = "product"
            // A null or empty value leaves the key out: ProductTagMap("123") gives {tag=product,
            // ppidInGroup=123}, while ProductTagMap(null) gives only {tag=product}.
            if (productGroup != null && productGroup.isNotEmpty()) {
                put("ppidInGroup", productGroup)
            }
        }
    }
}
