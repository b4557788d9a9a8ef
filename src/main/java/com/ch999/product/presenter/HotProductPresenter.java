/*
 * Builds two requests against fixed endpoints using the HttpClient builder and passes the caller's
 * callback straight to execute. All result handling therefore stays with the caller, and the class
 * keeps no state.
 */
package com.ch999.product.presenter;

import android.content.Context;

import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.product.data.ProductCategoryHotSaleEntity;
import com.ch999.product.data.SpecialSale;
import com.gardevex.baselib.http.HttpClient;

import java.util.List;

public class HotProductPresenter {
    /**
     * Sends region as the parentDiyId parameter and storeId as cName, and attaches the context as
     * the request tag.
     */
    public void loadHotProducts(Context context, String region, String storeId, final JsonCallback<List<ProductCategoryHotSaleEntity>> callback) {
        new HttpClient()
                .newRequest()
                .url("https://m.mall.example/web/api/category_diy/hot_product/diy_hot_confg/v1")
                .addParam("parentDiyId", region)
                .addParam("cName", storeId)
                .tag(context)
                .build()
                .execute(callback);
    }


    /**
     * Sends no parameters; only the context tag is attached.
     */
    public void loadSpecialSale(Context context, final JsonCallback<SpecialSale> jsonCallback) {
        new HttpClient()
                .newRequest()
                .url("https://m.mall.example/web/api/bargain/getSpecialSale/v1")
                .tag(context)
                .build()
                .execute(jsonCallback);
    }
}
