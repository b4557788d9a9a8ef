/*
 * Handles the demo-phone detail response for ShowPlayNewViewModel. It publishes the result or
 * error to the view model's LiveData unless the request was a silent background refresh. On
 * success it always passes the response, today's date, goodsId and isAll to
 * ShowPlayHelper.saveCache, whether silent or not.
 */
package com.ch999.product.viewmodel

import android.content.Context
import com.ch999.jiujibase.data.BaseObserverData
import com.ch999.jiujibase.util.JsonResponseCallback
import com.ch999.product.data.ShowPlayNewBean
import com.ch999.product.helper.ShowPlayHelper
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.Call

class ShowPlayNewCallback(
    context: Context,
    private val silent: Boolean,
    private val model:ShowPlayNewViewModel,
    private val goodsId:String?,
    private val isAll:Boolean
): JsonResponseCallback<ShowPlayNewBean>(context){
    override fun onSucc(
        response: ShowPlayNewBean,
        extra1: String?,
        extra2: String?,
        code: Int
    ) {
        if (!silent) {
            model.getPlayNewLiveData().value = BaseObserverData.obtainSuccData(response)
        }
        // 存入缓存
        val format = SimpleDateFormat("yyyy-MM-dd").format(Date().time)
        ShowPlayHelper.saveCache(format, goodsId, isAll,response)
    }

    override fun onError(call: Call, e: Exception, code: Int) {
        if (!silent) {
            // Errors never touch the cache, so an earlier cached entry stays in place.
            model.getPlayNewLiveData().value = BaseObserverData.obtainFailData(e.localizedMessage)
        }
    }
}
