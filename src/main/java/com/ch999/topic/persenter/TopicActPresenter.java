/*
 * Loads pages of topic activity details for a fragment and keeps the last result in details.
 * Cached data is shown only for the first page, while network data for any page replaces details
 * and is passed to the fragment. Page 1 can therefore be delivered twice, cache first.
 */
package com.ch999.topic.persenter;

import android.content.Context;

import app.topic.TopicApi;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.topic.model.TopicActDetailsData;
import com.ch999.topic.view.fragment.TopicActFragment;
import com.gardevex.baselib.http.callback.HttpCallback;
import com.gardevex.mylib.Tools.LogUtil;

import okhttp3.Call;

public class TopicActPresenter {
    TopicActFragment fragment;
    /**
     * Last loaded page, from cache or network; each load overwrites it rather than appending.
     */
    TopicActDetailsData details;
    TopicApi api = new TopicApi();

    public TopicActPresenter(TopicActFragment fragment) {
        this.fragment = fragment;
    }

    public void loadTopicActDetails(final Context context, final int page, String sortND) {
        api.getActList(context, page, sortND, new JsonCallback<TopicActDetailsData>(context, new HttpCallback()) {
            @Override
            public void onCache(Object data, int id) {
                super.onCache(data, id);
                // Cache is used only for page 1, so later pages never show stale cached items.
                if (data != null && page == 1) {
                    details = (TopicActDetailsData) data;
                    LogUtil.log("++++请求的数据" + details.getMoreproduct().getProduct().size());
                    fragment.onSucc(details);
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtil.log("+++++错误" + e.getMessage());
                fragment.onFail(e.getMessage());
            }

            @Override
            public void onSucc(Object o, String s, String s1, int i) {
                details = (TopicActDetailsData) o;
                // Logs the product count of the moreproduct section before handing the data on.
                LogUtil.log("++++请求的数据" + details.getMoreproduct().getProduct().size());
                fragment.onSucc(details);
            }
        });
    }
}
