/*
 * Loads the service-centre floor list for a location and publishes it as LiveData. refreshServices
 * starts the request, and the nested callback hands the raw JSON string from either the cache or
 * the network to fetchServices. That parse runs on an io thread and posts success or failure on
 * the main thread. Only one parse is tracked at a time, and a new response cancels the pending
 * one.
 */
package com.ch999.home.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alibaba.fastjson.JSON
import com.ch999.home.model.bean.ServiceStyleBean
import com.ch999.jiujibase.data.BaseObserverData
import com.ch999.jiujibase.util.JsonCallback
import com.gardevex.baselib.http.callback.HttpCallback

import okhttp3.Call

import request.ServiceCenterRequest

import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ServiceViewModel : ViewModel() {

    private val serviceRepository = ServiceCenterRequest()

    /**
     * Handle to the parse still in flight; it is cleared after a successful delivery.
     */
    private var subscription: Subscription? = null

    /**
     * Observers get a BaseObserverData holding either the parsed list or an error message.
     */
    val serviceLiveData = MutableLiveData<BaseObserverData<List<ServiceStyleBean>>>()

    /**
     * Holds the ViewModel so both cached and network bodies go through the same parse path; a
     * request error skips parsing and posts the failure directly.
     */
    class ServiceDataCallback(private val context: Context, private val model: ServiceViewModel, callback: HttpCallback)
        : JsonCallback<String>(context, callback) {

        override fun onSucc(response: Any, msg: String?, errorCode: String?, ret: Int) {
            model.fetchServices(context, response as String)
        }

        override fun onError(call: Call, e: Exception, id: Int) {
            model.serviceLiveData.value = BaseObserverData.obtainFailData(e.localizedMessage)
        }

        override fun onCache(data: Any?, id: Int) {
            // The super handling runs first, then the cached body is parsed exactly like a fresh
            // one.
            super.onCache(data, id)
            model.fetchServices(context, data as String)
        }
    }

    private fun fetchServices(context: Context, response: String) {
        // Cancelling the earlier parse stops an older body, such as the cache, from landing after
        // a newer one.
        subscription?.run {
            if (!isUnsubscribed){
                unsubscribe()
                subscription = null
            }
        }
        // Parsing happens off the main thread; delivery returns to the main thread, where setting
        // LiveData.value is allowed.
        subscription = Observable
                .create<List<ServiceStyleBean>> { parseServices(response, it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<List<ServiceStyleBean>>() {
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        serviceLiveData.value = BaseObserverData.obtainFailData(e.localizedMessage)
                    }

                    override fun onNext(serviceStyleBean: List<ServiceStyleBean>) {
                        serviceLiveData.value = BaseObserverData.obtainSuccData(serviceStyleBean)
                        // Clearing the handle means the next fetch has no finished subscription to
                        // cancel.
                        subscription = null
                    }
                })
    }

    /**
     * Each entry of the "floor" array becomes one bean from its type, content and description. Any
     * exception, such as a missing "floor" or a non-Int type, becomes onError, so the result is
     * all or nothing, never a partial list.
     */
    private fun parseServices(response: String, subscriber : Subscriber<in List<ServiceStyleBean>>) {
        try {
            val json = JSON.parseObject(response)
            val floors = json.getJSONArray("floor")
            val styleBeans = mutableListOf<ServiceStyleBean>()
            for (i in 0 until floors.size) {
                val floor = floors.getJSONObject(i)
                val type = floor["type"] as Int
                val content = floor.getString("content")
                val description = floor.getString("description")
                val styleBean = ServiceStyleBean.getStyleBean(type, content, description)
                styleBeans.add(styleBean)
            }
            subscriber.onNext(styleBeans)
        } catch (e: Exception) {
            e.printStackTrace()
            subscriber.onError(e)
        }
    }

    fun refreshServices(context: Context, latitude: String, longitude: String) {
        // A fresh HttpCallback is made for each refresh.
        val callback = HttpCallback()
        serviceRepository.getServiceCenterList(latitude, longitude, ServiceDataCallback(context, this, callback))
    }
}
