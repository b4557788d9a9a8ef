/*
 * Turns the image-search HTTP response into a success or failure entry on the owning
 * ProductPicSearchViewModel's search-result LiveData, so observers of that one LiveData see either
 * outcome.
 */
package com.ch999.product.viewmodel

import android.content.Context
import com.ch999.jiujibase.data.BaseObserverData
import com.ch999.jiujibase.util.JsonCallback
import com.ch999.product.data.ProducListSearchEntity
import com.gardevex.baselib.http.callback.HttpCallback
import okhttp3.Call

class PicSearchCallback(context: Context, private val model:ProductPicSearchViewModel,callback: HttpCallback) : JsonCallback<ProducListSearchEntity.ProductBean>(context,callback) {
    override fun onSucc(response: Any, extra1: String?, extra2: String?, code: Int) {
        // The untyped response is cast to the product bean before it is wrapped as success data.
        model.getSearchResult().value = BaseObserverData.obtainSuccData(response as ProducListSearchEntity.ProductBean)
    }

    override fun onError(call: Call, e: Exception, code: Int) {
        model.getSearchResult().value = BaseObserverData.obtainFailData(e.message)
    }
}
