/*
 * Runs two searches for a SearchCityView: cities near a coordinate, and stores by keyword. Each
 * search forwards its parsed payload unchanged. City search sends a SearchCityBean list to
 * showCities, and store search sends a StoreSearchData to onSucc. Errors from either go to onFail
 * with the exception message.
 */
package com.ch999.topic.persenter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.topic.TopicApi;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.topic.model.SearchCityBean;
import com.ch999.topic.model.StoreSearchData;
import com.gardevex.baselib.http.callback.HttpCallback;
import search.SearchCityView;

import java.util.List;

import okhttp3.Call;

public class StoreSearchPresenter {
    SearchCityView searchView;
    TopicApi api = new TopicApi();
    public StoreSearchPresenter(SearchCityView view) {
        this.searchView = view;
    }


    public void searchCity(Context context, String lat, String lng) {
        // lat and lng are passed on as strings exactly as given; nothing is parsed or
        // range-checked here.
        api.searchMapCities(context, lat, lng, new JsonCallback<List<SearchCityBean>>(context, new HttpCallback()) {
            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int i) {
                searchView.onFail(e.getMessage());
            }

            @Override
            public void onSucc(Object o, @Nullable String s, @Nullable String s1, int i) {
                // The list is handed over as an untyped Object, so showCities must cast it.
                searchView.showCities(o);
            }
        });
    }

    /**
     * 门店页搜索
     */
    public void loadStoreSearch(Context context, String key) {
        api.searchStores(context, key, new JsonCallback<StoreSearchData>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                searchView.onFail(e.getMessage());
            }

            @Override
            public void onSucc(Object o, String s, String s1, int i) {
                // The view receives an untyped Object and must cast it to StoreSearchData.
                searchView.onSucc(o);
            }
        });
    }

}
