/*
 * Backs a screen that lists browsing history or collections. Each public method starts one request
 * through UserCenterRequest or MallApi, and its anonymous callback turns the reply into a
 * BaseObserverData success or failure set on a LiveData field. Several methods share one LiveData,
 * so observers cannot tell which call produced a value, and with overlapping calls the reply that
 * lands last wins. Nothing here tracks or cancels requests in flight, and the Context is only
 * passed through to the request and callback.
 */
package com.ch999.user.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.LogUtils
import com.ch999.jiujibase.data.BaseObserverData
import com.ch999.jiujibase.data.BaseUserInfoData
import com.ch999.jiujibase.request.MallApi
import com.ch999.jiujibase.util.JsonCallback
import com.ch999.jiujibase.util.JsonResponseCallback
import com.ch999.user.model.CollectionsOrHistoriesData
import com.ch999.user.request.UserCenterRequest
import com.gardevex.baselib.http.callback.HttpCallback
import config.AppConfigStore
import okhttp3.Call

class CollectionsOrHistoriesViewModel : ViewModel() {
    /**
     * Both request helpers live as long as the ViewModel and are reused by every call.
     */
    private val collectionsRequest: UserCenterRequest = UserCenterRequest()
    private val userRequest: MallApi = MallApi()

    /**
     * Shared by loadHistories and loadCollections, which post the same type, so the observer must
     * already know which list it asked for.
     */
    val collectionsLiveData = MutableLiveData<BaseObserverData<CollectionsOrHistoriesData>>()

    /**
     * Written by addCollectItem, addCollect and cancelCollect; success always carries true
     * whatever the body said.
     */
    val cancelCollectResult = MutableLiveData<BaseObserverData<Boolean>>()

    /**
     * Written by clearHistories and clearCollections; success always carries true.
     */
    val clearResult = MutableLiveData<BaseObserverData<Boolean>>()

    /**
     * Written by removeCollection and removeHistory; success always carries true.
     */
    val removeResult = MutableLiveData<BaseObserverData<Boolean>>()

    //加载用户信息和购物车数量
    val cartCountLiveData = MutableLiveData<BaseObserverData<Int>>()

    /**
     * Besides posting cartCount, success stores isAddCode under "user_add_order_switch" in
     * AppConfigStore, so a failed call leaves that stored flag as it was.
     */
    fun loadUserInfo(context: Context?){
        userRequest.getUserInfo(context, object: JsonCallback<BaseUserInfoData>(context, HttpCallback()){
            override fun onSucc(o: Any, msg: String?, extra: String?, code: Int) {
                // The cast throws if the callback hands over anything but BaseUserInfoData; after
                // it, o is smart-cast for the isAddCode read.
                cartCountLiveData.value = BaseObserverData.obtainSuccData((o as BaseUserInfoData).cartCount)
                AppConfigStore.putBoolean("user_add_order_switch", o.isAddCode)
            }

            override fun onError(call: Call, e: Exception, code: Int) {
                cartCountLiveData.value = BaseObserverData.obtainFailData(e.message)
            }
        })

    }

    /**
     * page and pageSize go to the request unchecked, and each reply replaces the LiveData value,
     * so it holds only the latest page rather than an accumulated list.
     */
    fun loadHistories(context: Context?, page: Int, pageSize: Int) {
        collectionsRequest.getBrowsingHistory(
            context,
            page,
            pageSize,
            object : JsonCallback<CollectionsOrHistoriesData>(context, HttpCallback()) {
                override fun onSucc(o: Any, msg: String?, extra: String?, code: Int) {
                    collectionsLiveData.value =
                        BaseObserverData.obtainSuccData(o as CollectionsOrHistoriesData)
                }

                override fun onError(call: Call, e: Exception, code: Int) {
                    e.printStackTrace()
                    // Exception.message can be null, so a failure may carry no text.
                    collectionsLiveData.value = BaseObserverData.obtainFailData(e.message)
                }

            })
    }

     /**
      * Same flow as loadHistories but through getMyCollection, writing to the same LiveData.
      */
     fun loadCollections(
        context: Context?,
        page: Int,
        pageSize: Int
    ) {
        collectionsRequest.getMyCollection(
            context,
            page,
            pageSize,
            object : JsonCallback<CollectionsOrHistoriesData>(context, HttpCallback()) {
                override fun onSucc(o: Any, msg: String?, extra: String?, code: Int) {
                    collectionsLiveData.value =
                        BaseObserverData.obtainSuccData(o as CollectionsOrHistoriesData)
                }

                override fun onError(call: Call, e: Exception, code: Int) {
                    e.printStackTrace()
                    collectionsLiveData.value = BaseObserverData.obtainFailData(e.message)
                }

            })
    }

    fun addCollectItem(
        context: Context?,
        id: String?
    ) {
        // Sends id to deleteMyCollection; the Boolean body is ignored and success posts true to
        // cancelCollectResult.
        collectionsRequest.deleteMyCollection(context, id, object : JsonCallback<Boolean>(
            context, HttpCallback()
        ) {
            override fun onSucc(o: Any, msg: String?, extra: String?, code: Int) {
                cancelCollectResult.value = BaseObserverData.obtainSuccData(true)

            }

            override fun onError(call: Call, e: Exception, code: Int) {
                cancelCollectResult.value = BaseObserverData.obtainFailData(e.message)
            }
        })
    }

    fun addCollect(context: Context?, id: String?) {
        // Sends id to deleteBrowsingHistory and reports through the same cancelCollectResult as
        // addCollectItem and cancelCollect.
        collectionsRequest.deleteBrowsingHistory(context, id, object : JsonCallback<Boolean>(
            context, HttpCallback()
        ) {

            override fun onSucc(o: Any, msg: String?, extra: String?, code: Int) {
                cancelCollectResult.value = BaseObserverData.obtainSuccData(true)
            }

            override fun onError(call: Call, e: Exception, code: Int) {
                cancelCollectResult.value = BaseObserverData.obtainFailData(e.message)
            }
        })
    }

     fun cancelCollect(context: Context?, id: String?) {
        // The batch request still takes a single id string, passed on unchanged.
        collectionsRequest.deleteBrowsingHistoryBatch(context, id, object: JsonCallback<Boolean>(context, HttpCallback()){
            override fun onSucc(o: Any, msg: String?, extra: String?, code: Int) {
                cancelCollectResult.value = BaseObserverData.obtainSuccData(true)
            }

            override fun onError(call: Call, e: Exception, code: Int) {
                cancelCollectResult.value = BaseObserverData.obtainFailData(e.message)
            }

        })
    }

    fun clearHistories(context: Context?){
        // Takes no id, so the request itself defines what is cleaned; success posts true to
        // clearResult.
        collectionsRequest.cleanBrowsingHistory(context, object : JsonCallback<Boolean>(
            context, HttpCallback()
        ) {
            override fun onSucc(o: Any, msg: String?, extra: String?, code: Int) {
                clearResult.value =
                    BaseObserverData.obtainSuccData(true)
            }

            override fun onError(call: Call, e: Exception, code: Int) {
                clearResult.value =
                    BaseObserverData.obtainFailData(e.message)
            }
        })

    }

    fun clearCollections(context: Context?){
        // Reports through the same clearResult as clearHistories, so a screen issuing both cannot
        // tell the replies apart.
        collectionsRequest.cleanMyCollection(context, object : JsonCallback<Boolean>(
            context, HttpCallback()
        ) {
            override fun onSucc(o: Any, msg: String?, extra: String?, code: Int) {
                clearResult.value =
                    BaseObserverData.obtainSuccData(true)
            }

            override fun onError(call: Call, e: Exception, code: Int) {
                clearResult.value =
                    BaseObserverData.obtainFailData(e.message)
            }
        })
    }

    fun removeCollection(context: Context?, id: Int){
        // Unlike the other methods, this uses JsonResponseCallback with a String-typed onSucc and
        // no HttpCallback; the returned string is ignored and only true is posted.
        collectionsRequest.addToRentCart(context, id, object: JsonResponseCallback<String>(context){
            override fun onSucc(o: String, msg: String?, extra: String?, code: Int) {
                removeResult.value =
                    BaseObserverData.obtainSuccData(true)
            }

            override fun onError(call: Call, e: Exception, code: Int) {
                // The exception goes to LogUtils.e here instead of printStackTrace.
                LogUtils.e(e)
                removeResult.value = BaseObserverData.obtainFailData(e.message)
            }

        })

    }

  fun removeHistory(context: Context?, id: Int, type: Int){
      // Sends id and type to MallApi.addToBasket; the String payload is ignored, and both outcomes
      // land in removeResult alongside removeCollection.
      userRequest.addToBasket(context, id, type, object : JsonCallback<String>(context, HttpCallback()){
          override fun onSucc(o: Any, msg: String?, extra: String?, code: Int) {
              removeResult.value =
                  BaseObserverData.obtainSuccData(true)
          }
          override fun onError(call: Call, e: Exception, code: Int) {
              // The stack trace is printed before the failure is posted, so it is logged even when
              // no observer is attached.
              e.printStackTrace()
              removeResult.value = BaseObserverData.obtainFailData(e.message)
          }
      })
    }

}
