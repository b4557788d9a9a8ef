/*
 * Holds the price request and result for a child price view. loadPrice passes goodsId, skuId and
 * productSeriesType to ShowPlayModel with a PriceChildCallback, which writes the outcome to
 * priceLiveData.
 */
package com.ch999.product.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ch999.jiujibase.data.BaseObserverData
import com.ch999.product.data.ShowPlayPriceBean
import com.ch999.product.model.ShowPlayModel

class ShowPlayViewPriceChildViewModel:ViewModel() {

    /**
     * Each instance owns its own ShowPlayModel rather than sharing one.
     */
    private val model:ShowPlayModel = ShowPlayModel()
    private val priceLiveData = MutableLiveData<BaseObserverData<ShowPlayPriceBean>>()

    fun loadPrice(context: Context,
                  goodsId:String?,
                  skuId:String?,
                  productSeriesType:String?){
        model.loadDemoPhonePrice(goodsId,skuId, productSeriesType, PriceChildCallback(context,this))
    }

    fun getPriceLiveData():MutableLiveData<BaseObserverData<ShowPlayPriceBean>>{
        return priceLiveData
    }

}
