/*
 * Serves two independent requests for a store page: the store list for given pid, third and
 * terminalId values, and parking details for a numeric store id. Both pass the raw response object
 * to the same OrderCountView, so the view has to tell a store list from a ParkingInfoNew by its
 * type. Errors of either request go to onFail with the exception message.
 */
package com.ch999.topic.persenter;

import android.content.Context;

import app.topic.TopicApi;

import com.ch999.baseres.OrderCountView;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.topic.model.ParkingInfoNew;
import com.ch999.topic.model.StoreData;
import com.gardevex.baselib.http.callback.HttpCallback;

import java.util.List;

import okhttp3.Call;

public class StoreParkingPresenter {
    TopicApi api = new TopicApi();
    List<StoreData> storeList;
    OrderCountView view;

    public StoreParkingPresenter(OrderCountView view) {
        this.view = view;
    }

    public void getStoreData(Context context, String pid, String third, String terminalId) {
        api.getStoreList(context, pid, third, terminalId, new JsonCallback<List<StoreData>>(context, new HttpCallback()) {
            @Override
            public void onCache(Object response, int total) {
                super.onCache(response, total);
                if (response != null) {
                    // Unlike the other presenters, the cached response is passed on uncast and is
                    // not stored in a field.
                    view.onSucc(response);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                view.onFail(e.getMessage());
            }

            @Override
            public void onSucc(Object response, String hint, String e, int total) {
                view.onSucc(response);
            }
        });
    }

    public void loadParking(Context context, int id) {
        // There is no onCache override here, so this presenter forwards only the network result of
        // the parking request to the view.
        api.getParkingInfoNew(context, id, new JsonCallback<ParkingInfoNew>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.onFail(e.getMessage());
            }

            @Override
            public void onSucc(Object response, String hint, String erroe, int total) {
                view.onSucc(response);
            }
        });
    }
}
