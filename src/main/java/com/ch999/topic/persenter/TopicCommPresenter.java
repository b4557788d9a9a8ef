/*
 * Loads a topic and its comments by activity id and gives them to an OrderCountView as one
 * TopicCommData. A cached copy, when present, is shown first. The network result then replaces it
 * in commData and is delivered again, so onSucc can run twice per call.
 */
package com.ch999.topic.persenter;

import android.app.Activity;

import app.topic.TopicApi;
import com.ch999.baseres.OrderCountView;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.topic.model.TopicCommData;
import com.gardevex.baselib.http.callback.HttpCallback;

import okhttp3.Call;

public class TopicCommPresenter {
    OrderCountView view;
    TopicApi api = new TopicApi();
    TopicCommData commData;

    public TopicCommPresenter(OrderCountView orderCountView) {
        view = orderCountView;
    }

    public void loadTopicComments(Activity activity, String actid) {
        api.getTopicAndComments(activity, actid, new JsonCallback<TopicCommData>(activity, new HttpCallback()) {
            @Override
            public void onCache(Object data, int id) {
                super.onCache(data, id);
                // A null cache entry is ignored; only a non-null cached object reaches the view.
                if (data != null) {
                    commData = (TopicCommData) data;
                    view.onSucc(commData);
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                view.onFail(e.getMessage());
            }

            @Override
            public void onSucc(Object o, String s, String s1, int i) {
                // Overwrites the cached copy, so commData holds the most recently delivered data.
                commData = (TopicCommData) o;
                view.onSucc(commData);
            }
        });
    }
}
