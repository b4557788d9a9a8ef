/*
 * Builds the product-list search requests: the main search, which merges tag filters and a filter
 * bean into query parameters, plus a category mapping lookup, a special-price lookup for a batch
 * of ppids, and the search-gift lookup. Every call uses a fresh HttpClient and tags the request
 * with the Context held by the model.
 */
package com.ch999.product.model;

import android.content.Context;

import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.util.JsonResponseCallback;
import com.ch999.product.data.GiftEntity;
import com.ch999.product.data.ProSearchFilterBean;
import com.ch999.product.data.ProducListSearchEntity;
import com.ch999.product.data.SpaciaPriceEntity;
import com.gardevex.baselib.http.HttpClient;
import com.gardevex.mylib.Tools.StringUtils;

import product.contract.ProductListContract;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductSearchModel implements ProductListContract.ProductListModel {

    private final Context context;

    public ProductSearchModel(Context context) {
        this.context = context;
    }

    @Override
    public void requestProducts(String searchType,
                                String word,
                                String cId,
                                int page,
                                ProSearchFilterBean filter,
                                HashMap<String, String> tagMap,
                                boolean hasAdditionalFilters,
                                JsonResponseCallback<ProducListSearchEntity> callback) {
        // A new map is filled, so the caller's tagMap is copied rather than modified; filter
        // entries added below replace tag entries that have the same key.
        HashMap<String, String> filteredMap = new HashMap<>();

        if (tagMap != null) {
            filteredMap.putAll(tagMap);
        }

        if (filter != null) {
            if (!StringUtils.isEmpty(filter.getPpid())) {
                filteredMap.put("ppid", filter.getPpid());
            }

            // Needs a non-null hspid list whenever filter is set, since isEmpty is called on it.
            // Each id is followed by a comma, so ["3", "7"] becomes "3,7," with a trailing comma.
            if (!filter.getHspid().isEmpty()) {
                StringBuilder serviceBuilder = new StringBuilder();
                for (String serviceId : filter.getHspid()) {
                    serviceBuilder.append(serviceId).append(",");
                }
                filteredMap.put("hspid", serviceBuilder.toString());
            }

            if (!StringUtils.isEmpty(filter.getCityId())) {
                filteredMap.put("cityId", filter.getCityId());
            }

            if (!StringUtils.isEmpty(filter.getStockId())) {
                filteredMap.put("stockId", filter.getStockId());
            }

            // inStock and searchType are sent whenever a filter is present, whatever their values,
            // unlike the optional string fields above, which are skipped when empty.
            filteredMap.put("inStock", "" + filter.getInStock());
            filteredMap.put("searchType", filter.getSearchType());
        }

        // The merged map is applied first, then the fixed keys; screeningAct is 1 when
        // hasAdditionalFilters is true and 0 otherwise.
        new HttpClient()
                .get()
                .url("https://m.shop.example/web/api/products/search/v1")
                .setEnabled(false)
                .params(filteredMap)
                .addParam("coll", searchType)
                .addParam("keyword", word)
                .addParam("productId", cId)
                .addIntParam("page", page)
                .addIntParam("screeningAct", hasAdditionalFilters ? 1 : 0)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * Sends word under the key searchType, and the count argument travels under cid.
     */
    @Override
    public void requestCount(String word, int count, JsonCallback<Integer> callback) {
        new HttpClient().get()
                .url("https://m.shop.example/web/api/sc/category/search/mapping/v1")
                .addParam("searchType", word)
                .addIntParam("cid", count)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * The current time in milliseconds is sent under data, so each batch request URL is distinct.
     */
    @Override
    public void requestSpecialPrices(String ppidsString, JsonCallback<ArrayList<SpaciaPriceEntity>> callback) {
        new HttpClient().get()
                .url("https://m.shop.example/web/api/nc/products/getSpecialPrice/v1")
                .addParam("ppids", ppidsString)
                .addParam("data", "" + System.currentTimeMillis())
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * Same endpoint and act as GiftModel.loadSearchGift, but without a time parameter.
     */
    @Override
    public void requestGift(String word, JsonCallback<GiftEntity> entityJsonCallback) {
        new HttpClient().get()
                .url("https://m.shop.example/app/3_0/UserHandler.ashx")
                .addParam("act", "loadSearchGift")
                .addParam("word", word)
                .tag(context)
                .build()
                .execute(entityJsonCallback);
    }
}
