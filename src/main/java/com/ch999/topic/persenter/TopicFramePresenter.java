/*
 * Drives three requests for a topic flow screen, each reporting to its own listener. loadFrame
 * sends FrameData to an OrderCountView, submit reports a flow-order submission to a
 * SubmitInterFace, and locate reports a charge-order submission to a TopicLocatInterface. The
 * constructor chosen decides which listeners are set. A caller should invoke only the methods
 * whose listener it supplied; the three-argument constructor sets all of them.
 */
package com.ch999.topic.persenter;

import android.content.Context;

import app.topic.TopicApi;

import com.ch999.baseres.OrderCountView;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.topic.model.FrameData;
import com.ch999.topic.model.iterface.SubmitInterFace;
import com.ch999.topic.model.iterface.TopicLocatInterface;
import com.gardevex.baselib.http.callback.HttpCallback;

import okhttp3.Call;

public class TopicFramePresenter {
    FrameData frameData;
    OrderCountView view;
    TopicApi api = new TopicApi();
    TopicLocatInterface locatView;
    SubmitInterFace submitView;

    /**
     * Sets only locatView, for use with locate.
     */
    public TopicFramePresenter(TopicLocatInterface locatView) {
        this.locatView = locatView;
    }

    /**
     * Sets only submitView, for use with submit.
     */
    public TopicFramePresenter(SubmitInterFace submitView) {
        this.submitView = submitView;
    }

    public TopicFramePresenter(TopicLocatInterface locatView, OrderCountView view, SubmitInterFace submitView) {
        this.locatView = locatView;
        this.view = view;
        this.submitView = submitView;
    }

    public void submit(Context context, String linkStr, String code, String data) {
        api.submitFlowOrder(context, linkStr, code, data, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                submitView.isFail(e.getMessage());
            }

            @Override
            public void onSucc(Object response, String hint, String erroe, int total) {
                // The response is forwarded uncast, although the JsonCallback is typed for a
                // String payload.
                submitView.isSucc(response);
            }
        });
    }

    /**
     * Sets only view, for use with loadFrame.
     */
    public TopicFramePresenter(OrderCountView view) {
        this.view = view;
    }

    public void loadFrame(Context context, String lastid) {
        api.getFlowInfo(context, lastid, new JsonCallback<FrameData>(context, new HttpCallback()) {
            @Override
            public void onCache(Object response, int total) {
                super.onCache(response, total);
                // Cached frame data is shown first when present, so view.onSucc can run twice:
                // once from the cache and once from the network.
                if (response != null) {
                    frameData = (FrameData) response;
                    view.onSucc(frameData);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                view.onFail(e.getMessage());
            }

            @Override
            public void onSucc(Object response, String hint, String erroe, int total) {
                frameData = (FrameData) response;
                view.onSucc(frameData);

            }
        });
    }

    public void locate(Context context, String terId,String bid) {
        api.submitChargeOrder(context, terId,bid, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                locatView.fail(e.getMessage());
            }

            // The parameter names differ from the other callbacks, but the signature is the same;
            // only the response is used.
            @Override
            public void onSucc(Object response, String hint, String t, int err) {
                locatView.succs(response);
            }
        });
    }


}
