/*
 * Routes three unrelated requests to one TopicView, each with its own success and failure pair.
 * They are a product check on a string, OCR on an image file, and binding a staff account from
 * AData. Each TopicApi callback maps directly onto the matching view method, so the view must
 * implement all six of them.
 */
package com.ch999.topic.persenter;

import android.app.Activity;
import android.content.Context;

import app.topic.TopicApi;

import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.topic.TopicView;
import com.ch999.topic.model.OrcData;
import com.ch999.util.AData;
import com.gardevex.baselib.http.callback.HttpCallback;

import java.io.File;

import okhttp3.Call;

public class TopicOcrPresenter {
    TopicView view;
    TopicApi api = new TopicApi();

    public TopicOcrPresenter(TopicView view) {
        this.view = view;
    }

    public void request(Context context, int i, String msg) {
        // checkProduct is called statically, while the other two requests go through the api
        // instance.
        TopicApi.checkProduct(context, msg, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // When i is 1, the view gets the exception's own message. Any other value reports
                // the original msg instead; for example, i = 0 with msg "ABC" shows "ABC".
                view.onFail(i == 1 ? e.getLocalizedMessage() : msg);
            }

            @Override
            public void onSucc(Object response, String hint, String erroe, int total) {
                view.onSucc(response);
            }
        });
    }

    public void recognize(Context context, File file) {
        api.recognizeOcr(context, file, new JsonCallback<OrcData>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.onOcrFail(e.getMessage());
            }

            @Override
            public void onSucc(Object response, String hint, String erroe, int total) {
                view.onOcrSucc(response);
            }
        });
    }

    public void verify(Activity activity, AData aData) {
        // The activity also serves as the callback's context.
        api.bindStaffAccount(activity, aData, new JsonCallback<Boolean>(activity, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.onBindFail(e.getMessage());
            }

            @Override
            public void onSucc(Object response, String hint, String erroe, int total) {
                view.onBindSucc(response);
            }
        });
    }
}
