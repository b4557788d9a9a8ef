/*
 * Has the same shape as the child price view model, but its PriceCallback fills this instance's
 * priceLiveData. Each loadPrice call overwrites the previous value when its response arrives.
 */
package com.ch999.product.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ch999.jiujibase.data.BaseObserverData
import com.ch999.product.data.ShowPlayPriceBean
import com.ch999.product.model.ShowPlayModel

class ShowPlayViewPriceViewModel:ViewModel() {

    private val model:ShowPlayModel = ShowPlayModel()

    private val priceLiveData = MutableLiveData<BaseObserverData<ShowPlayPriceBean>>()

    fun loadPrice(context: Context,
                  goodsId:String?,
                  skuId:String?,
                  productSeriesType:String?){
        model.loadDemoPhonePrice(goodsId,skuId,productSeriesType,PriceCallback(context,this))
    }


    /**
     * The mutable LiveData is exposed directly, and the callback sets its value through this
     * getter.
     */
    fun getPriceLiveData():MutableLiveData<BaseObserverData<ShowPlayPriceBean>>{
        return priceLiveData
    }
}
