/*
 * Fetches a store's details and its comments and passes each parsed result straight to one shared
 * OrderCountView. onSucc therefore receives either a ShopdetailData or a
 * ShopdetailData.ShopCommentBean, and the view has to tell them apart by type. Errors from either
 * request go to onFail with the exception message.
 */
package com.ch999.topic.persenter;

import android.content.Context;

import app.topic.TopicApi;
import com.ch999.baseres.OrderCountView;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.topic.model.ShopdetailData;
import com.gardevex.baselib.http.callback.HttpCallback;

import okhttp3.Call;

public class ShopDetailPresenter {
    Context context;
    TopicApi api;
    OrderCountView view;

    public ShopDetailPresenter(Context context, OrderCountView view) {
        this.context = context;
        api = new TopicApi();
        this.view = view;
    }

    /**
     * Sends the request with the context argument, not the context field set in the constructor.
     */
    public void loadShopDetail(Context context, int storeId, String storeCode) {
        api.getShopDetail(context, storeId, storeCode, new JsonCallback<ShopdetailData>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                view.onFail(e.getMessage());

            }

            @Override
            public void onSucc(Object o, String s, String s1, int i) {
                // The payload is cast directly, relying on the callback's generic type to have
                // parsed it into a ShopdetailData.
                ShopdetailData data = (ShopdetailData) o;
                view.onSucc(data);
            }
        });
    }

    public void loadShopComment(Context context, String storeCode) {
        api.getShopComment(context, storeCode, new JsonCallback<ShopdetailData.ShopCommentBean>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                view.onFail(e.getMessage());
            }

            @Override
            public void onSucc(Object o, String s, String s1, int i) {
                // Comments arrive as a nested bean of ShopdetailData and reach the same onSucc as
                // the store details.
                ShopdetailData.ShopCommentBean data = (ShopdetailData.ShopCommentBean) o;
                view.onSucc(data);
            }
        });
    }
}
