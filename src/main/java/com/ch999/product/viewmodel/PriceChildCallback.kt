/*
 * Mirrors PriceCallback but targets ShowPlayViewPriceChildViewModel's price LiveData, so the child
 * view's price requests and results stay separate from the parent's.
 */
package com.ch999.product.viewmodel

import android.content.Context
import com.ch999.jiujibase.data.BaseObserverData
import com.ch999.jiujibase.util.JsonResponseCallback
import com.ch999.product.data.ShowPlayPriceBean
import okhttp3.Call

class PriceChildCallback(context: Context, private val model:ShowPlayViewPriceChildViewModel): JsonResponseCallback<ShowPlayPriceBean>(context) {
    override fun onSucc(
        response: ShowPlayPriceBean,
        extra1: String?,
        extra2: String?,
        code: Int
    ) {
        // The typed response needs no cast and is wrapped as success data as delivered.
        model.getPriceLiveData().value = BaseObserverData.obtainSuccData(response)
    }

    override fun onError(call: Call, e: Exception, code: Int) {
        model.getPriceLiveData().value = BaseObserverData.obtainFailData(e.localizedMessage)
    }

}
