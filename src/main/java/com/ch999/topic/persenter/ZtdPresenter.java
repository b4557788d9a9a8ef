/*
 * Loads the pickup store list for a given store id and forwards it to an OrderCountView. A
 * non-null cached response is shown first, and the network result follows.
 */
package com.ch999.topic.persenter;

import android.content.Context;

import app.topic.TopicApi;

import com.ch999.baseres.OrderCountView;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.topic.model.TopicZtdData;
import com.gardevex.baselib.http.callback.HttpCallback;

import java.util.List;

import okhttp3.Call;

public class ZtdPresenter {
    TopicApi api = new TopicApi();
    /**
     * Last list delivered, replaced by every cache or network callback.
     */
    List<TopicZtdData> ztdList;
    OrderCountView view;

    public ZtdPresenter(OrderCountView view) {
        this.view = view;
    }

    public void loadZtdList(Context context, String storeid) {
        api.getPickupStores(context, storeid, new JsonCallback<List<TopicZtdData>>(context, new HttpCallback()) {
            @Override
            public void onCache(Object response, int total) {
                super.onCache(response, total);
                if (response != null) {
                    ztdList = (List<TopicZtdData>) response;
                    view.onSucc(ztdList);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors leave ztdList alone, so after a failure it still holds the last list that
                // arrived.
                view.onFail(e.getMessage());
            }

            @Override
            public void onSucc(Object response, String hint, String erroe, int total) {
                ztdList = (List<TopicZtdData>) response;
                view.onSucc(ztdList);
            }
        });
    }
}
