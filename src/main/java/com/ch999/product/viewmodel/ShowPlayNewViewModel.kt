/*
 * Loads demo-phone detail with a cache-first strategy and also loads its resource images.
 * loadShowPlay first publishes any cached bean; if ShowPlayHelper says it is still fresh the call
 * ends there, and if it is stale a silent refresh is scheduled after a random delay. With no cache
 * the server is queried directly and the results are shown. Results flow back through
 * ShowPlayNewCallback into playNewLiveData, and loadResource feeds resourceLiveData through
 * ShowPlayResourceCallback.
 */
package com.ch999.product.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ch999.jiujibase.data.BaseObserverData
import com.ch999.product.data.ShowPlayNewBean
import com.ch999.product.data.ShowPlayResourceBean
import com.ch999.product.helper.ShowPlayHelper
import com.ch999.product.model.ShowPlayModel
import com.gardevex.mylib.Tools.LogUtil
import java.util.Timer
import java.util.TimerTask

class ShowPlayNewViewModel:ViewModel() {

    private val model:ShowPlayModel = ShowPlayModel()
    private val playNewLiveData: MutableLiveData<BaseObserverData<ShowPlayNewBean>> = MutableLiveData()
    private val resourceLiveData = MutableLiveData<BaseObserverData<ShowPlayResourceBean>>()

    fun loadShowPlay(context: Context,goodsId:String?,skuId:String?,isAll:Boolean){
        val cacheBean = ShowPlayHelper.getCachedShowPlay(goodsId, isAll)

        // 需要刷新标志位（默认 false）
        var needRefresh = false

        if (cacheBean != null) {
            // 先返回缓存
            playNewLiveData.value = BaseObserverData.obtainSuccData(cacheBean)

            // 判断是否需要刷新
            if (ShowPlayHelper.shouldRefresh(goodsId, isAll)) {
                needRefresh = true
            } else {
                return // 不刷新直接返回
            }
        }

        if (needRefresh) {
            // The range 0..5 is inclusive, so the delay is a whole number of seconds from 0 to
            // 5000 ms; a draw of 3 waits 3000 ms.
            val delayMillis = (0..5).random() * 1000L // 随机 0~5 秒
            // Each refresh gets its own Timer, cancelled inside the task once the fetch has been
            // started so its thread ends.
            val timer = Timer()
            val task = object : TimerTask() {
                override fun run() {
                    // 随机延迟后真正刷新
                    LogUtil.log("演示机规格更新：随机延迟$delayMillis$goodsId")
                    fetchFromServer(
                        context,
                        goodsId,
                        skuId,
                        isAll,
                        silent = needRefresh
                        // 后台刷新，不给页面回调
                    )
                    timer.cancel()
                }
            }
            timer.schedule(task, delayMillis)
        }else{
            fetchFromServer(context,goodsId,skuId,isAll,needRefresh)
        }

    }

    fun loadResource(context: Context,goodsId:String?){
        model.loadDemoPhoneImages(goodsId,ShowPlayResourceCallback(context,this))
    }

    fun getResourceLiveData():MutableLiveData<BaseObserverData<ShowPlayResourceBean>>{
        return resourceLiveData
    }

    fun getPlayNewLiveData():MutableLiveData<BaseObserverData<ShowPlayNewBean>>{
        return playNewLiveData
    }

    private fun fetchFromServer(
        context: Context,
        goodsId:String?,
        skuId:String?,
        isAll: Boolean,
        silent: Boolean
    ){
        model.loadDemoPhoneDetail(goodsId, skuId, isAll,ShowPlayNewCallback(
            context, silent, this,
            goodsId, isAll
        ))
    }

}
