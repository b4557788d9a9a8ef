/*
 * Fetches the price-trend data of one product variant, identified by ppid, and tags the request
 * with the Context supplied at construction.
 */
package com.ch999.product.model;

import android.content.Context;

import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.product.data.ProductPriceTrendEntity;
import com.gardevex.baselib.http.HttpClient;

public class PriceTrendModel {
    private Context context;

    public PriceTrendModel(Context context) {
        this.context = context;
    }


    /**
     * A fresh HttpClient is built per call, so separate loads never share a builder.
     */
    public void loadPriceTrend(String ppid, final JsonCallback<ProductPriceTrendEntity> callback) {
        new HttpClient().get()
                .url("https://m.shop.example/web/api/cc/products/productPriceTrend/v1")
                .addParam("ppid", ppid)
                .tag(context).build()
                .execute(callback);
    }
}
