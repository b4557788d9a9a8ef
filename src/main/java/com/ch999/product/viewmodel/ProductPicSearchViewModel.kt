/*
 * Drives product search by image and holds its single result stream. uploadAndSearch uploads a
 * local file through MallApi, PicUploadCallback then calls searchByImage with the returned path,
 * and PicSearchCallback writes the outcome to searchResult. searchByImage can also be called
 * directly with an existing image URL.
 */
package com.ch999.product.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ch999.jiujibase.data.BaseObserverData
import com.ch999.jiujibase.request.MallApi
import com.ch999.product.data.ProducListSearchEntity
import com.ch999.product.model.ProductImageSearchApi
import com.gardevex.baselib.http.callback.HttpCallback
import java.io.File

class ProductPicSearchViewModel:ViewModel() {

    /**
     * Created lazily on the first searchByImage call and reused afterwards.
     */
    private val imageSearchApi: ProductImageSearchApi by lazy { ProductImageSearchApi() }

    private val searchResult:MutableLiveData<BaseObserverData<ProducListSearchEntity.ProductBean>> = MutableLiveData()

    fun getSearchResult():MutableLiveData<BaseObserverData<ProducListSearchEntity.ProductBean>>{
        return searchResult
    }


    fun searchByImage(context:Context,imgUrl:String){
        getModel().searchByImage(context,imgUrl,PicSearchCallback(context,this,HttpCallback()))
    }

    fun uploadAndSearch(context: Context,file:String){
        // A fresh callback is created per request, each holding a reference to this view model.
        MallApi().uploadFile(context, File(file),1,PicUploadCallback(context,this,HttpCallback()))
    }

    private fun getModel():ProductImageSearchApi{
        return imageSearchApi
    }


}
