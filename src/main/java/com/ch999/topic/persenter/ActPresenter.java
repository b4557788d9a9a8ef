/*
 * Fetches activity categories through TopicApi and hands the list to an OrderCountView. When the
 * JsonCallback delivers a non-null cached copy, onCache shows it first, and the network result
 * then replaces it through onSucc, so one loadActs call can reach view.onSucc twice.
 */
package com.ch999.topic.persenter;

import android.content.Context;

import app.topic.TopicApi;

import com.ch999.baseres.OrderCountView;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.topic.model.ActData;
import com.gardevex.baselib.http.callback.HttpCallback;

import java.util.List;

import okhttp3.Call;

public class ActPresenter {
    TopicApi api = new TopicApi();
    OrderCountView view;
    /**
     * Holds the most recent list, overwritten by each cache or network delivery.
     */
    List<ActData> actList;

    public ActPresenter(OrderCountView view) {
        this.view = view;
    }

    public void loadActs(Context context) {
        api.getActCategories(context, new JsonCallback<List<ActData>>(context, new HttpCallback()) {
            @Override
            public void onCache(Object response, int total) {
                super.onCache(response, total);
                // A null cache entry is skipped, so the view gets nothing until the network reply
                // or error arrives.
                if (response != null) {
                    actList = (List<ActData>) response;
                    view.onSucc(actList);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Only the exception message reaches the view, and getMessage may return null.
                view.onFail(e.getMessage());
            }

            @Override
            public void onSucc(Object response, String hint, String erroe, int total) {
                actList = (List<ActData>) response;
                view.onSucc(actList);
            }
        });
    }
}
