/*
 * Publishes the demo-phone price response to ShowPlayViewPriceViewModel's price LiveData, wrapping
 * the bean as success data or the exception's localized message as failure data.
 */
package com.ch999.product.viewmodel

import android.content.Context
import com.ch999.jiujibase.data.BaseObserverData
import com.ch999.jiujibase.util.JsonResponseCallback
import com.ch999.product.data.ShowPlayPriceBean
import okhttp3.Call

class PriceCallback(context: Context, private val model:ShowPlayViewPriceViewModel):JsonResponseCallback<ShowPlayPriceBean>(context) {
    override fun onSucc(
        response: ShowPlayPriceBean,
        extra1: String?,
        extra2: String?,
        code: Int
    ) {
        model.getPriceLiveData().value = BaseObserverData.obtainSuccData(response)
    }

    override fun onError(call: Call, e: Exception, code: Int) {
        // A failure overwrites whatever price value the LiveData held before.
        model.getPriceLiveData().value = BaseObserverData.obtainFailData(e.localizedMessage)
    }

}
