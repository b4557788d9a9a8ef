/*
 * Sends a GET with the image URL as the image parameter, tagged with the context, and hands the
 * ProductBean result to the given callback.
 */
package com.ch999.product.model

import android.content.Context
import com.ch999.jiujibase.util.JsonCallback
import com.ch999.product.data.ProducListSearchEntity
import com.gardevex.baselib.http.HttpClient

class ProductImageSearchApi {
    fun searchByImage(context: Context, imgUrl:String, resultCallback: JsonCallback<ProducListSearchEntity.ProductBean>){
        HttpClient().get()
            .url("https://m.mall.example/web/api/products/imageSearch/v1")
            .put("image",imgUrl)
            .tag(context)
            .build()
            .execute(resultCallback)
    }
}
