/*
 * Manages search suggestions and history: server calls load hot and past searches, keyword
 * suggestions and page-content modules, and delete history items, while the local history lives in
 * Realm through ProductRealmOperation. The searchKeys list caches the keys from the last local
 * load, and saveSearchKey checks it to avoid duplicate rows, so loadSearchHistory should run
 * before saving.
 */
package com.ch999.product.model;

import android.content.Context;

import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.util.JsonResponseCallback;
import com.ch999.product.data.AdAndRankEntity;
import com.ch999.product.data.ImmediateSearchEntity;
import com.ch999.product.data.PageContentListEntity;
import com.ch999.product.data.ProductRealmOperation;
import com.ch999.product.data.ProductSearchHistoryEntity;
import com.ch999.product.data.SearchHostoryEntity;
import com.gardevex.baselib.http.HttpClient;
import com.gardevex.mylib.http.iface.DataResponse;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchHistoryModel {
    /**
     * Snapshot of the local keys, newest first, refreshed only by loadSearchHistory; saveSearchKey
     * reads it but never adds to it.
     */
    private ArrayList<String> searchKeys = new ArrayList<>();

    public SearchHistoryModel() {
    }

    public void loadHotAndHistorySearch(Context context, String history, String searchType, final JsonResponseCallback<SearchHostoryEntity> callback) {
        new HttpClient().get()
                .url("https://m.shop.example/web/api/search/hotAndHistorySearch/v1")
                .addParam("history", history)
                .addParam("searchType", searchType)
                .tag(context).build()
                .execute(callback);
    }

    public void loadSearchHistory(Context context, final DataResponse dataResponse) {
        // Sorting on searchTime descending puts the most recent search first; saveSearchKey stores
        // that time as a millisecond string.
        RealmResults<ProductSearchHistoryEntity> searchHistoryEntities = ProductRealmOperation.getInstance().findAll(
                ProductSearchHistoryEntity.class,
                "searchTime",
                Sort.DESCENDING);
        List<String> keys = new ArrayList<>();
        for (ProductSearchHistoryEntity entity : searchHistoryEntities) {
            keys.add(entity.getSearchKey());
        }
        BaseInfo.getInstance(context).getInfo();
        // The cache is replaced, not merged, so it mirrors exactly what was just read.
        searchKeys.clear();
        searchKeys.addAll(keys);
        // The result is delivered synchronously on the calling thread, before this method returns.
        dataResponse.onSucc(keys);
    }


    public void saveSearchKey(Context context, String key) {
        ProductSearchHistoryEntity entity = new ProductSearchHistoryEntity();
        ProductRealmOperation operation = ProductRealmOperation.getInstance();
        // An existing row for the key is removed first, so a repeated search moves to the top with
        // a new time instead of appearing twice. A key saved after the last load is not in
        // searchKeys, so saving it again adds a second row.
        if (searchKeys.contains(key)) {
            operation.deleteSearchHistoryFromTable(key);
        }
        entity.setSearchKey(key);
        entity.setSearchTime(String.valueOf(new Date().getTime()));
        operation.save(entity);
    }


    public void deleteSearchHistory(Context context, String key) {

        ProductRealmOperation.getInstance().deleteSearchHistoryFromTable(key);

    }

    public void clearTable(Context context, Class cls) {
        ProductRealmOperation.getInstance().clearTable(cls);
    }

    /**
     * Bulk-inserts one entity per string, built with the one-argument constructor.
     */
    public void insertSearchHistory(Context context, ArrayList<String> histroy2) {
        ArrayList<ProductSearchHistoryEntity> entities = new ArrayList<>();
        for (String str : histroy2) {
            entities.add(new ProductSearchHistoryEntity(str));
        }
        ProductRealmOperation.getInstance().insertAll(entities);
    }

    /**
     * Sends the selected keys as the POST body content rather than as form parameters.
     */
    public void deleteHistoryItems(Context context, List<String> selectedRemoveData, final JsonCallback<String> callback) {

        new HttpClient()
                .postContent()
                .listContent(selectedRemoveData)
                .url("https://m.shop.example/web/api/search/deleteHistory/v2")
                .tag(context).build()
                .execute(callback);
    }


    public void loadRecommendSearch(Context context, String keyword, String searchType, final JsonResponseCallback<ArrayList<ImmediateSearchEntity>> callback) {

        new HttpClient().get()
                .url("https://m.shop.example/web/api/search/recommendSearch/v2")
                .addParam("keyword", keyword)
                .addIntParam("count", 10)//联想词
                .addParam("searchType", searchType)
                .tag(context).build()
                .execute(callback);

    }

    /**
     * This request and loadSecondhandDetailContent go out without a Context tag, while
     * loadSecondhandHomeContent tags its request; all three differ only in moduleId.
     */
    public void loadSearchAds(final JsonResponseCallback<AdAndRankEntity> callback) {
        new HttpClient().get()
                .url("https://m.shop.example/web/api/pageContent/query/list/v1")
                .addParam("moduleId", "m-search")
                .build()
                .execute(callback);

    }

    public void loadSecondhandHomeContent(Context context, final JsonResponseCallback<PageContentListEntity> callback) {
        new HttpClient().get()
                .url("https://m.shop.example/web/api/pageContent/query/list/v1")
                .addParam("moduleId", "secondhand-home")
                .tag(context)
                .build()
                .execute(callback);
    }

    public void loadSecondhandDetailContent( final JsonResponseCallback<AdAndRankEntity> callback) {
        new HttpClient().get()
                .url("https://m.shop.example/web/api/pageContent/query/list/v1")
                .addParam("moduleId", "secondhand-detail")
                .build()
                .execute(callback);

    }
}
