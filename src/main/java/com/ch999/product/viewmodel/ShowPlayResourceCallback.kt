/*
 * Publishes the demo-phone resource image response to ShowPlayNewViewModel's resource LiveData as
 * success data, or the exception's localized message as failure data. Unlike detail loading,
 * nothing here is cached or silenced.
 */
package com.ch999.product.viewmodel

import android.content.Context
import com.ch999.jiujibase.data.BaseObserverData
import com.ch999.jiujibase.util.JsonResponseCallback
import com.ch999.product.data.ShowPlayResourceBean
import okhttp3.Call

class ShowPlayResourceCallback(context: Context,private val model: ShowPlayNewViewModel):JsonResponseCallback<ShowPlayResourceBean>(context) {
    override fun onSucc(
        response: ShowPlayResourceBean,
        extra1: String?,
        extra2: String?,
        code: Int
    ) {
        model.getResourceLiveData().value = BaseObserverData.obtainSuccData(response)
    }

    override fun onError(
        call: Call,
        e: Exception,
        code: Int
    ) {
        model.getResourceLiveData().value = BaseObserverData.obtainFailData(e.localizedMessage)
    }

}
