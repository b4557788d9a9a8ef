/*
 * Resolves the user's location and runs searches for a TopicLocatInterface view and an optional
 * SearchCityView. loadLocation turns a coordinate into a LocationCity, reports it, and then stores
 * the same latitude and longitude in BaseInfo. The city and store searches report to searchView
 * and skip all callbacks when it is null. The area and location calls always report to view.
 */
package com.ch999.topic.persenter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.topic.TopicApi;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.data.LocationCity;
import com.ch999.jiujibase.request.MallApi;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.topic.model.SearchCityBean;
import com.ch999.topic.model.StoreSearchData;
import com.ch999.topic.model.TopicAreaIdData;
import com.ch999.topic.model.iterface.TopicLocatInterface;
import com.gardevex.baselib.http.callback.HttpCallback;
import search.SearchCityView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import okhttp3.Call;

public class TopicLocatPresenter {
    TopicLocatInterface view;
    TopicApi api = new TopicApi();
    MallApi request = new MallApi();
    /**
     * Holds the last area result received by loadTopicArea.
     */
    TopicAreaIdData areaData;
    SearchCityView searchView;

    /**
     * searchView may be null; each method that uses it checks it first.
     */
    public TopicLocatPresenter(TopicLocatInterface view, SearchCityView searchView) {
        this.view = view;
        this.searchView = searchView;
    }

    public void searchCity(Context context, String lat, String lng) {
        api.searchMapCities(context, lat, lng, new JsonCallback<List<SearchCityBean>>(context, new HttpCallback()) {
            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int i) {
                // With no searchView attached, both outcomes of the city search are dropped.
                if (searchView != null) {
                    searchView.onFail(e.getMessage());
                }
            }

            @Override
            public void onSucc(Object o, @Nullable String s, @Nullable String s1, int i) {
                if (searchView != null) {
                    searchView.showCities(o);
                }
            }
        });
    }

    /**
     * 通过经纬度获取区域信息
     */
    @Deprecated
    public void loadTopicArea(Context context, String lat, String lng) {
        api.getAreaId(context, lat, lng, new JsonCallback<TopicAreaIdData>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                view.fail(e.getMessage());
            }

            @Override
            public void onSucc(Object o, String s, String s1, int i) {
                areaData = (TopicAreaIdData) o;
                // Both this call and loadLocation report to the same succs, with different data
                // types.
                view.succs(areaData);
            }
        });
    }

    /**
     * 通过经纬度获取获取当前位置信息
     *
     * @param lat     纬度
     * @param lng     经度
     */
    public void loadLocation(Context context, String lat, String lng) {
        request.getPosition(context, lat, lng, new JsonCallback<LocationCity>(context, new HttpCallback()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int i) {
                view.fail(e.getMessage());
            }

            @Override
            public void onSucc(@NotNull Object o, @org.jetbrains.annotations.Nullable String s, @org.jetbrains.annotations.Nullable String s1, int i) {
                LocationCity data = (LocationCity) o;
                // Coordinates are cached only after a successful lookup and after the view has
                // been notified; on error nothing is saved.
                view.succs(data);
                saveLocation(context, lat, lng);
            }
        });
    }

    /**
     * 缓存经纬度
     */
    private void saveLocation(Context context, String lat, String lng) {
        try {
            // Stores the strings unchanged under "lat" and "lng". Only NumberFormatException is
            // caught; it is printed and not reported to the view.
            BaseInfo.getInstance(context).update("lat", lat);
            BaseInfo.getInstance(context).update("lng", lng);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * 门店页搜索
     */
    public void loadStoreSearch(Context context, String key) {
        // Performs the same store search as StoreSearchPresenter, but does nothing when no
        // searchView is attached.
        api.searchStores(context, key, new JsonCallback<StoreSearchData>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                if (searchView != null) {
                    searchView.onFail(e.getMessage());
                }
            }

            @Override
            public void onSucc(Object o, String s, String s1, int i) {
                if (searchView != null) {
                    searchView.onSucc(o);
                }
            }
        });
    }
}
