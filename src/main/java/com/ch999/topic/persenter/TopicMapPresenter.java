/*
 * Asks TopicApi for the map apps that can be launched and passes the raw result to an
 * OrderCountView.
 */
package com.ch999.topic.persenter;

import android.content.Context;

import app.topic.TopicApi;

import com.ch999.baseres.OrderCountView;
import com.ch999.topic.model.TopicMapData;
import com.gardevex.mylib.http.iface.DataResponse;

public class TopicMapPresenter {
    TopicApi api = new TopicApi();
    TopicMapData mapData;
    OrderCountView view;

    public TopicMapPresenter(OrderCountView view) {
        this.view = view;
    }

    public void loadMap(Context context) {
        api.listLaunchableMapApps(context, new DataResponse() {
            @Override
            public void onSucc(Object response) {
                view.onSucc(response);
            }

            // On failure no view method is called, so the screen keeps whatever it showed before.
            @Override
            public void onFail(String e) {
            }
        });
    }
}
