/*
 * Serves the product comment screen: it pages through a product's comments with filter and sort
 * options, and posts an upvote for a single review. Requests are tagged with the Context given at
 * construction, and results go straight to the caller's callback.
 */
package com.ch999.product.model;

import android.content.Context;

import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.util.PriceUtils;
import com.ch999.product.data.ProductDetailCommentDataEntity;
import com.gardevex.baselib.http.HttpClient;

import product.contract.ProductDetailCommentContract;

import java.util.HashMap;
import java.util.Map;

public class ProductCommentModel implements ProductDetailCommentContract.ProductDetailCommentContractInner.ProductDetailCommentPresenterCallback {

    /**
     * Page length sent with every comment request, converted to a string.
     */
    public static final int PAGE_SIZE = 20;
    private Context context;

    public ProductCommentModel(Context context) {
        this.context = context;
    }

    @Override
    public void onCommentLoaded(String id,
                                String type,
                                int sortByTime,
                                boolean hasContent,
                                int page,
                                String commentTag,
                                JsonCallback<ProductDetailCommentDataEntity> callback) {
        // A timestamp parameter t is added only when PriceUtils reports the key
        // TimeLastCommentProduct; otherwise the map stays empty and params adds nothing.
        Map<String, String> timeControlParams = new HashMap<>();
        if (PriceUtils.hasKey("TimeLastCommentProduct")) {
            timeControlParams.put("t", "" + System.currentTimeMillis());
        }

        // hasContent is encoded as 1 for true and 2 for false, not 0; sortByTime and page are sent
        // as given.
        new HttpClient().get()
                .url("https://m.shop.example/web/api/nc/products/proComments/v2")
                .addParam("productId", id)
                .addParam("type", type)
                .addIntParam("hasContent", hasContent ? 1 : 2)
                .addIntParam("sortByTime", sortByTime)
                .addIntParam("page", page)
                .addParam("pageSize", String.valueOf(PAGE_SIZE))
                .addParam("commentTag", commentTag)
                .params(timeControlParams)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * Posts the review id to the upvote endpoint; the reply reaches the callback as a raw string.
     */
    @Override
    public void onAdvertLoaded(String id, JsonCallback<String> callback) {
        new HttpClient().post()
                .url("https://m.shop.example/web/api/reviews/upVote/v1")
                .addParam("id", id)
                .tag(context)
                .build()
                .execute(callback);
    }

}
