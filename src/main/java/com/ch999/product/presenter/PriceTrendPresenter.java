/*
 * Fetches a product's price trend through a PriceTrendModel built with the same Context and
 * reports the result to a PriceTrendView along with a caller-chosen type. The type is never sent
 * with the request. It only travels through the callback so the view can tell which request a
 * result or failure belongs to.
 */
package com.ch999.product.presenter;

import android.content.Context;

import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.product.data.ProductPriceTrendEntity;
import com.ch999.product.model.PriceTrendModel;
import com.ch999.product.view.baseview.PriceTrendView;
import com.gardevex.baselib.http.callback.HttpCallback;

import okhttp3.Call;

public class PriceTrendPresenter {

    private Context context;
    private PriceTrendModel model;
    private PriceTrendView view;

    public PriceTrendPresenter(Context context, PriceTrendView view) {
        this.context = context;
        model = new PriceTrendModel(context);
        this.view = view;
    }

    /**
     * The anonymous callback captures type, so several loads with different types can run at once
     * and each result still reaches the view with its own type.
     */
    public void loadPriceTrend(int type, String productId) {
        model.loadPriceTrend(productId, new JsonCallback<ProductPriceTrendEntity>(context, new HttpCallback()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                view.onFail(type, e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object bean, String message, String error, int errorCode) {
                view.onSucc(type, bean);
            }
        });
    }
}
