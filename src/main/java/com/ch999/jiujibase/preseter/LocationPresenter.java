/*
 * Fetches location data for a LocationView through MallApi. getCityByLocation resolves a lat/lng
 * pair to a LocationCity, and getPoiByGps resolves a DynamicsEvent position to a MapPoiEntity.
 * Each request routes success and failure to its own pair of view callbacks, and errors reach the
 * view only as the exception message. The presenter keeps no state beyond its view, context and
 * MallApi instance.
 */
package com.ch999.jiujibase.preseter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ch999.jiujibase.data.LocationCity;
import com.ch999.jiujibase.data.MapPoiEntity;
import com.ch999.jiujibase.request.MallApi;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.util.JsonResponseCallback;
import com.gardevex.baselib.http.callback.HttpCallback;
import com.gardevex.mylib.utils.DynamicsEvent;

import okhttp3.Call;


public class LocationPresenter {
    /**
     * This is a fresh MallApi on which setHome is never called, so its getPosition always sends
     * moreTwoHour as false for this presenter.
     */
    private MallApi locationRequest;
    private LocationView view;
    private Context context;

    public interface LocationView {
        void onCityLoaded(LocationCity city);
        void onCityError(String error);
        void onPoiLoaded(MapPoiEntity mapPoiEntity);
        void onPoiError(String error);
    }

    public LocationPresenter(Context context, LocationView view) {
        this.context = context;
        this.view = view;
        locationRequest = new MallApi();
    }

    /**
     * 请求定位数据
     *
     * @param lat 纬度
     * @param lng 经度
     */
    public void getCityByLocation(Context context, String lat, String lng) {
        // The context argument, not the stored field, tags the request and builds the callback.
        locationRequest.getPosition(context, lat, lng, new JsonCallback<LocationCity>(context, new HttpCallback()) {
            @Override
            public void onError(@org.jetbrains.annotations.NotNull Call call, @org.jetbrains.annotations.NotNull Exception e, int id) {
                view.onCityError(e.getMessage());
            }

            @Override
            public void onSucc(@org.jetbrains.annotations.NotNull Object result, @org.jetbrains.annotations.Nullable String msg, @org.jetbrains.annotations.Nullable String rdesc, int id) {
                // This is an unchecked cast of the untyped success result.
                view.onCityLoaded((LocationCity) result);
            }
        });
    }

    /**
     * Takes no context, unlike getCityByLocation. The callback and MallApi.getAddressByMap both
     * get their context from ActivityUtils.getTopActivity().
     */
    public void getPoiByGps(DynamicsEvent gps) {
        locationRequest.getAddressByMap(gps, new JsonResponseCallback<MapPoiEntity>(
                com.blankj.utilcode.util.ActivityUtils.getTopActivity()) {
            @Override
            public void onSucc(MapPoiEntity obj, @Nullable String msg, @Nullable String rdesc, int id) {
                view.onPoiLoaded(obj);
            }

            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                view.onPoiError(e.getMessage());
            }
        });
    }
}
