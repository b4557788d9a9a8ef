/*
 * Handles the second stage of the upload-then-search flow. A successful upload hands the returned
 * file path to the view model's image search. An upload failure is reported on the same
 * search-result LiveData that the search itself fills.
 */
package com.ch999.product.viewmodel

import android.content.Context
import com.ch999.jiujibase.data.BaseObserverData
import com.ch999.jiujibase.data.FileResultBean
import com.ch999.jiujibase.util.JsonCallback
import com.gardevex.baselib.http.callback.HttpCallback
import okhttp3.Call

class PicUploadCallback(private val context:Context,private val model:ProductPicSearchViewModel,callback: HttpCallback) : JsonCallback<FileResultBean>(context,callback) {
    override fun onSucc(response: Any, extra1: String?, extra2: String?, code: Int) {
        val bean = response as FileResultBean
        model.searchByImage(context,bean.filePath)
    }

    override fun onError(call: Call, e: Exception, code: Int) {
        model.getSearchResult().value = BaseObserverData.obtainFailData(e.message)
    }
}
