/*
 * Looks up and sends gift items for an OrderCountView, using a GiftModel it creates itself. Both
 * methods use the Context given at construction. Only two outcomes reach the view: a failed lookup
 * and a successful send.
 */
package com.ch999.product.presenter;

import android.content.Context;

import com.ch999.baseres.OrderCountView;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.product.data.GiftEntity;
import com.ch999.product.model.GiftModel;
import com.gardevex.baselib.http.callback.HttpCallback;
import com.gardevex.mylib.Tools.LogUtil;

import okhttp3.Call;

public class GiftPresenter {
    private Context context;
    private OrderCountView view;
    private GiftModel model;

    public GiftPresenter(Context context, OrderCountView view) {
        this.context = context;
        this.view = view;
        model = new GiftModel();
    }

    public void loadSearchGift(String keyword) {
        // A successful lookup changes nothing here. A failure is logged with its message and then
        // reported to the view as a fixed text.
        model.loadSearchGift(context, keyword, new JsonCallback<GiftEntity>(context, new HttpCallback()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.log("loadSearchGift==" + e.getLocalizedMessage());
                view.onFail("红包已经失踪了ㄟ( ▔, ▔ )ㄏ");
            }

            @Override
            public void onSucc(Object bean, String message, String error, int errorCode) {
            }
        });
    }

    public void sendGift(String giftId, String phone) {
        // Sends the gift id and phone to sendSearchGift. Success shows a fixed message; failures
        // are dropped without a view call.
        model.sendSearchGift(context, giftId, phone, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object bean, String message, String error, int errorCode) {
                view.onSucc("发送成功");
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }
}
