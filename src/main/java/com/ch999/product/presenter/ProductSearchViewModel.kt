/*
 * Backs the product search screen. Each request method calls SearchHistoryModel with a callback
 * that wraps the outcome as success or failure data in one of five LiveData fields. observeData
 * subscribes the view to those fields and forwards successful values to its display methods. The
 * history flow is chained: requestSearchHistory sends locally stored keys only when a user id
 * exists. Its observer stores the returned history and, with no user id, triggers
 * fetchSuggestWords, whose result is shown as history. Failures are posted, but the observers act
 * only on success.
 */
package com.ch999.product.presenter

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.RegexUtils
import com.ch999.jiujibase.aacBase.BaseViewModel
import com.ch999.jiujibase.data.BaseInfo
import com.ch999.jiujibase.data.BaseObserverData
import com.ch999.jiujibase.util.JsonCallback
import com.ch999.jiujibase.util.JsonResponseCallback
import com.ch999.product.data.AdAndRankEntity
import com.ch999.product.data.ImmediateSearchEntity
import com.ch999.product.data.PageContentListEntity
import com.ch999.product.data.ProductRealmOperation
import com.ch999.product.data.ProductSearchHistoryEntity
import com.ch999.product.data.SearchHostoryEntity
import com.ch999.product.model.SearchHistoryModel
import com.ch999.product.view.activity.ProductSearchActivity
import com.gardevex.baselib.http.callback.HttpCallback
import com.gardevex.mylib.http.iface.DataResponse
import io.realm.Sort
import okhttp3.Call

class ProductSearchViewModel : BaseViewModel<ProductSearchActivity>() {

    /**
     * Created on first use and shared by every request method; all network and storage calls in
     * this class go through it.
     */
    private val model: SearchHistoryModel by lazy {
        SearchHistoryModel()
    }

    /**
     * Fed by requestSearchHistory; its observer drives the local-history insert and the logged-in
     * or logged-out display branch.
     */
    private val searchHistoryData: MutableLiveData<BaseObserverData<SearchHostoryEntity>> =
        MutableLiveData<BaseObserverData<SearchHostoryEntity>>()

    /**
     * Only fetchHotKeyword posts here, and only success values, so its observer never receives a
     * failure.
     */
    private val keywordData: MutableLiveData<BaseObserverData<String>> =
        MutableLiveData<BaseObserverData<String>>()

    private val adRankData: MutableLiveData<BaseObserverData<AdAndRankEntity>> =
        MutableLiveData<BaseObserverData<AdAndRankEntity>>()

    /**
     * Holds the list from fetchSuggestWords, which is shown through the same showSearchHistory
     * call as server history.
     */
    private val suggestData: MutableLiveData<BaseObserverData<ArrayList<String>>> =
        MutableLiveData<BaseObserverData<ArrayList<String>>>()

    private val immediateData: MutableLiveData<BaseObserverData<ArrayList<ImmediateSearchEntity>>> =
        MutableLiveData<BaseObserverData<ArrayList<ImmediateSearchEntity>>>()

    /**
     * fetchHotKeyword makes its request only when searchType parses to this value.
     */
    private val targetType = 3

    fun requestSearchHistory(searchType: String) {
        // With no user id the history argument is empty; otherwise it is the local keys joined by
        // joinSearchHistory, so local history is sent only for a logged-in user.
        var historys =
            if (TextUtils.isEmpty(BaseInfo.getInstance(view).info.userId)) "" else joinSearchHistory()
        model.loadHotAndHistorySearch(view, historys, searchType,
            object : JsonResponseCallback<SearchHostoryEntity>(view) {
                override fun onSucc(
                    entity: SearchHostoryEntity,
                    msg: String?,
                    info: String?,
                    id: Int
                ) {
                    // LiveData setValue must run on the main thread, so these callbacks have to be
                    // delivered there.
                    searchHistoryData.value = BaseObserverData.obtainSuccData(entity)
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    searchHistoryData.value = BaseObserverData.obtainFailData(e.message)
                }
            })
    }

    /**
     * Delegates to the model's saveSearchKey with the given key; nothing is posted to any
     * LiveData.
     */
    fun deleteHistory(context: Context, history: String) {
        model.saveSearchKey(context, history)
    }

    /**
     * Delegates to the model's deleteSearchHistory; no LiveData update follows.
     */
    fun saveHistory(context: Context, history: String) {
        model.deleteSearchHistory(context, history)
    }

    /**
     * Only forwards targetClass, which may be null, to the model's clearTable; no page is opened
     * here.
     */
    fun openTargetPage(context: Context, targetClass: Class<*>?) {
        model.clearTable(context, targetClass)
    }

    fun uploadHistoryAndSearch(
        context: Context,
        historys: List<String>,
        searchType: String
    ) {
        // After the model's deleteHistoryItems succeeds, the whole history is reloaded through
        // requestSearchHistory with the same searchType, so the view is redrawn by the
        // searchHistoryData observer.
        model.deleteHistoryItems(
            context, historys,
            object : JsonCallback<String>(view, HttpCallback()) {
                override fun onSucc(o: Any, msg: String?, info: String?, id: Int) {
                    requestSearchHistory(searchType)
                }

                // A failure posts nothing, so the displayed history stays as it was.
                override fun onError(call: Call, e: java.lang.Exception, id: Int) {
                }
            })
    }

    fun fetchImmediateSearch(
        context: Context,
        searchWord: String,
        searchType: String
    ) {
        // Results for the typed word go to immediateData and reach showImmediateSearch only on
        // success.
        model.loadRecommendSearch(
            context,
            searchWord,
            searchType,
            object : JsonResponseCallback<ArrayList<ImmediateSearchEntity>>(view) {
                override fun onSucc(
                    entity: ArrayList<ImmediateSearchEntity>,
                    msg: String?,
                    info: String?,
                    id: Int
                ) {
                    immediateData.value = BaseObserverData.obtainSuccData(entity)
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    immediateData.value = BaseObserverData.obtainFailData(e.message)
                }
            })
    }

    fun fetchSuggestWords(context: Context) {
        model.loadSearchHistory(
            context,
            object : DataResponse {
                override fun onSucc(response: Any) {
                    // The response is cast to ArrayList<String> without a check; the list then
                    // reaches showSearchHistory through suggestData.
                    suggestData.value =
                        BaseObserverData.obtainSuccData(response as ArrayList<String>)
                }

                override fun onFail(error: String) {
                    suggestData.value = BaseObserverData.obtainFailData(error)
                }
            })
    }

    fun fetchAdAndRank() {
        model.loadSearchAds(object : JsonResponseCallback<AdAndRankEntity>(view) {
            override fun onSucc(
                entity: AdAndRankEntity,
                msg: String?,
                info: String?,
                id: Int
            ) {
                // Ad and rank lists arrive together in one entity and are split apart in the
                // observer.
                adRankData.value = BaseObserverData.obtainSuccData(entity)
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                adRankData.value = BaseObserverData.obtainFailData(e.message)
            }
        })
    }

    fun fetchHotKeyword(context: Context, searchType: String) {
        // The regex check ensures toInt is reached only for integer text: "3" passes and equals
        // targetType, while "abc" fails and nothing is requested.
        if (RegexUtils.isMatch("^(-?[1-9]\\d*)|0$", searchType)) {
            if (searchType.toInt() == targetType) {
                model.loadSecondhandHomeContent(
                    context,
                    object : JsonResponseCallback<PageContentListEntity>(context) {
                        override fun onSucc(
                            data: PageContentListEntity,
                            msg: String?,
                            info: String?,
                            id: Int
                        ) {
                            // Only the first keyword's title becomes the hint; an empty list posts
                            // nothing and leaves the hint unchanged.
                            if (data.serachKeywor!!.size > 0) {
                                keywordData.value =
                                    BaseObserverData.obtainSuccData(data.serachKeywor!![0].title)
                            }
                        }

                        override fun onError(call: Call, e: Exception, id: Int) {
                            // Errors are only printed; keywordData receives no failure value.
                            e.printStackTrace()
                        }
                    })
            }
        }
    }

    // Locally stored search keys, newest first, joined by commas
    private fun joinSearchHistory(): String {
        var sb = java.lang.StringBuilder()
        var results = ProductRealmOperation.getInstance()
            .findAll(ProductSearchHistoryEntity::class.java, "searchTime", Sort.DESCENDING)
        // Example: stored keys a (newest) then b give "a,b"; the comma is skipped after the last
        // index, and with no rows the builder stays empty.
        results.forEachIndexed { index, product ->
            sb.append(product!!.searchKey)
            if (index < results.size - 1) {
                sb.append(",")
            }
        }
        return sb.toString()
    }

    protected override fun observeData() {

        searchHistoryData.observe(view) {
            if (it.isSucc) {
                // Failure values and null data are ignored here.
                it.data?.let { data ->
                    if (data.history?.size != null && data.history.size > 0) {
                        // Server-returned history is written to local storage only when the list
                        // is non-empty.
                        model.insertSearchHistory(view, data.history)
                    }
                    view.setUrlSearches(data.urlSearches)
                    // When logged out, local suggestions are loaded and shown via suggestData;
                    // when logged in, the server history is shown directly.
                    if (TextUtils.isEmpty(BaseInfo.getInstance(view).info.userId)) {
                        fetchSuggestWords(view)
                    } else {
                        view.showSearchHistory(data.history)
                    }
                    // The hint is applied after either branch, regardless of login state.
                    view.setHintIfNotEmpty(data.searchKeyword)
                }
            }
        }

        suggestData.observe(view) { data ->
            if (data.isSucc) {
                view.showSearchHistory(data.data)
            }
        }

        immediateData.observe(view) { data ->
            if (data.isSucc) {
                view.showImmediateSearch(data.data)
            }
        }

        keywordData.observe(view) { data ->
            if (data.isSucc) {
                view.setSearchHint(data.data)
            }
        }

        adRankData.observe(view) { data ->
            if (data.isSucc) {
                // Both lists are shown only when the entity is non-null.
                data.data?.let {
                    view.showAdList(it.ad)
                    view.showRankList(it.rank)
                }
            }
        }
    }
}
