/*
 * Loads and submits the changed delivery address of an order for AddressChangeActivity, publishing
 * each outcome through LiveData. queryAddress fetches a ChangeOrderAddressEntity into
 * addressLiveData. changeAddress sends the chosen address id with the order id and posts the reply
 * to resultLiveData. Both go through one lazily created OrderInvoiceRequest and wrap success or
 * error in BaseObserverData, so observers read that wrapper instead of catching exceptions.
 */
package com.ch999.order.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.ch999.jiujibase.aacBase.BaseViewModel
import com.ch999.jiujibase.data.BaseObserverData
import com.ch999.jiujibase.util.JsonResponseCallback
import com.ch999.order.model.bean.ChangeOrderAddressEntity
import com.ch999.order.model.request.OrderInvoiceRequest
import com.ch999.order.view.AddressChangeActivity
import okhttp3.Call

class AddressChangeViewModel : BaseViewModel<AddressChangeActivity>() {
    private val requestApi: OrderInvoiceRequest by lazy { OrderInvoiceRequest() }
    val addressLiveData: MutableLiveData<BaseObserverData<ChangeOrderAddressEntity>> =
        MutableLiveData()

    override fun onInit() {
    }

    fun changeAddress(orderId: String, id: Int?) {
        // A missing address id fails at once on resultLiveData, and no request is sent.
        if (id == null) {
            resultLiveData.value = BaseObserverData.obtainFailData("地址信息ID 为空，请退出页面重试")
            return
        }
        requestApi.changeOrderAddress(
            id,
            orderId,
            object : JsonResponseCallback<Any>(ActivityUtils.getTopActivity()) {
                override fun onSucc(result: Any, msg: String?, code: String?, id: Int) {
                    resultLiveData.value = BaseObserverData.obtainSuccData(result)
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    // A null exception message becomes an empty string, so the failure is still
                    // posted.
                    resultLiveData.value = BaseObserverData.obtainFailData(e.message ?: "")
                }
            })
    }

    fun queryAddress(orderNo: String?) {
        requestApi.getChangeOrderAddressInfo(
            orderNo,
            object : JsonResponseCallback<ChangeOrderAddressEntity>(ActivityUtils.getTopActivity()) {
                override fun onSucc(
                    result: ChangeOrderAddressEntity,
                    msg: String?,
                    code: String?,
                    id: Int
                ) {
                    addressLiveData.value = BaseObserverData.obtainSuccData(result)
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    addressLiveData.value = BaseObserverData.obtainFailData(e.message ?: "")
                }
            })
    }

    /**
     * Written by the early null-id failure and by both callbacks of changeAddress; queryAddress
     * never writes here.
     */
    val resultLiveData: MutableLiveData<BaseObserverData<Any>> =
        MutableLiveData()
}
