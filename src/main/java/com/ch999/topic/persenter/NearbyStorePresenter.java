/*
 * Requests stores near a longitude and latitude through TopicApi and forwards the list to an
 * OrderCountView. A non-null cached response is shown first and the network result follows, so
 * onSucc can fire twice for one call.
 */
package com.ch999.topic.persenter;

import android.content.Context;

import app.topic.TopicApi;

import com.ch999.baseres.OrderCountView;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.topic.model.StoreData;
import com.gardevex.baselib.http.callback.HttpCallback;

import java.util.List;

import okhttp3.Call;

public class NearbyStorePresenter {
    TopicApi api = new TopicApi();
    List<StoreData> storeList;
    OrderCountView view;

    public NearbyStorePresenter(OrderCountView view) {
        this.view = view;
    }

    public void loadNearbyStores(Context context, double longitude, double latitude) {
        // Only longitude and latitude vary between calls; the other query arguments to
        // getNearbyStores are fixed constants.
        api.getNearbyStores(context, "", longitude, latitude, "0", "", new JsonCallback<List<StoreData>>(context, new HttpCallback()) {
            @Override
            public void onCache(Object response, int total) {
                super.onCache(response, total);
                // When the cache holds nothing, the view is left untouched until the network reply
                // or error arrives.
                if (response != null) {
                    storeList = (List<StoreData>) response;
                    view.onSucc(storeList);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                view.onFail(e.getMessage());
            }

            @Override
            public void onSucc(Object response, String hint, String erroe, int total) {
                // storeList keeps the last delivered list, whichever source it came from.
                storeList = (List<StoreData>) response;
                view.onSucc(storeList);
            }
        });
    }
}
