/*
 * Runs the two scan-cart requests and publishes each outcome as a success or failure wrapper on
 * its own LiveData, so observers of a product scan and of a cart listing never see each other's
 * results. Both methods fire and forget: nothing is cached or cancelled, and a later response
 * simply overwrites the previous value.
 */
package com.ch999.cart.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cart.AutonomicCartApi
import com.ch999.cart.model.ScanCartListBean
import com.ch999.jiujibase.data.BaseObserverData
import com.ch999.jiujibase.util.JsonResponseCallback
import okhttp3.Call

class ScanCartViewModel: ViewModel() {

    private val repository = AutonomicCartApi()
    private val _cartKeyResult = MutableLiveData<BaseObserverData<ScanCartListBean>>()
    private val _ppidResult = MutableLiveData<BaseObserverData<ScanCartListBean>>()

    /**
     * The getter returns the mutable backing object itself, so observers can also write to it.
     */
    val ppidResult: MutableLiveData<BaseObserverData<ScanCartListBean>>
        get() = _ppidResult

    val cartKeyResult: MutableLiveData<BaseObserverData<ScanCartListBean>>
        get() = _cartKeyResult

    fun scanByPpid(context: Context, ppid: String, cartKey: String, staffId: String) {
        // Adds the scanned ppid to the cart identified by cartKey, for the given staffId, and
        // reports the response on ppidResult.
        repository.addToCart(ppid, cartKey, staffId,
            object : JsonResponseCallback<ScanCartListBean>(context) {
                override fun onSucc(
                    response: ScanCartListBean,
                    extra: String?,
                    result: String?,
                    i: Int
                ) {
                    ppidResult.value = BaseObserverData.obtainSuccData(response)
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    // LiveData only permits a direct value assignment on the main thread. The
                    // failure text is the exception's localized message, which may be null.
                    ppidResult.value = BaseObserverData.obtainFailData(e.localizedMessage)
                }
            })
    }

    fun scanByCartKey(context: Context, cartKey: String, staffId: String) {
        // Only lists the cart for a cart key, without adding anything. The response goes to
        // cartKeyResult.
        repository.listCart(cartKey, staffId
            , object : JsonResponseCallback<ScanCartListBean>(context) {
                override fun onSucc(
                    response: ScanCartListBean,
                    extra: String?,
                    result: String?,
                    i: Int
                ) {
                    cartKeyResult.value = BaseObserverData.obtainSuccData(response)
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    cartKeyResult.value = BaseObserverData.obtainFailData(e.localizedMessage)
                }
            })
    }
}
