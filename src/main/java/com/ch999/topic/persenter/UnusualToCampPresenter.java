/*
 * Loads topic list data of a given type through TopicApi and delivers it as TopicUnusualToCampData
 * to an OrderCountView. The latest result is kept in campData.
 */
package com.ch999.topic.persenter;

import android.content.Context;

import app.topic.TopicApi;

import com.ch999.baseres.OrderCountView;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.topic.model.TopicUnusualToCampData;
import com.gardevex.baselib.http.callback.HttpCallback;

import okhttp3.Call;

public class UnusualToCampPresenter {
    TopicApi api = new TopicApi();
    TopicUnusualToCampData campData;
    OrderCountView view;

    public UnusualToCampPresenter(OrderCountView view) {
        this.view = view;
    }

    public void loadCampData(Context context, int type) {
        api.getTopicList(context, type, new JsonCallback<TopicUnusualToCampData>(context, new HttpCallback()) {
            @Override
            public void onCache(Object response, int total) {
                super.onCache(response, total);
                // Cached data is shown only for type 1. For any other type, such as 2, the view
                // waits for the network result and gets one onSucc per call instead of two.
                if (response != null && type == 1) {
                    campData = (TopicUnusualToCampData) response;
                    view.onSucc(campData);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                view.onFail(e.getMessage());
            }

            @Override
            public void onSucc(Object response, String hint, String erroe, int total) {
                // The network result always overwrites campData, including for type 1 after the
                // cached copy was shown.
                campData = (TopicUnusualToCampData) response;
                view.onSucc(campData);
            }
        });
    }
}
