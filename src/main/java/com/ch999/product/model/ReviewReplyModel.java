/*
 * Handles the replies under one review: paging the reply list, posting a new reply, fetching one
 * reply by review and reply id, and a POST to the upvote endpoint. Each method receives the
 * Context for its request tag as an argument, so the model holds no state beyond the page size
 * constant.
 */
package com.ch999.product.model;

import android.content.Context;

import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.util.PriceUtils;
import com.ch999.product.data.ProductCommentReplyEntity;
import com.gardevex.baselib.http.HttpClient;

import product.contract.ProductCommentContract;

import java.util.HashMap;
import java.util.Map;

public class ReviewReplyModel implements ProductCommentContract.ProductCommentReplyModel {

    /**
     * Number of replies requested per page; sent as an int, whereas ProductCommentModel sends its
     * page size as a string.
     */
    public static final int PAGE_SIZE = 20;

    @Override
    public void requestReplyPage(Context context, String id, String productId, int page, JsonCallback<ProductCommentReplyEntity> callback) {
        // Adds t with the current time only when PriceUtils has the TimeLastCommentProduct key,
        // the same rule the comment list uses.
        Map<String, String> timeControlParams = new HashMap<>();
        if (PriceUtils.hasKey("TimeLastCommentProduct")) {
            timeControlParams.put("t", "" + System.currentTimeMillis());
        }

        new HttpClient().get()
                .url("https://m.shop.example/web/api/reviews/getByReviewId/v2")
                .addParam("id", id)
                .addParam("productId", productId)
                .addIntParam("page", page)
                .addIntParam("pageSize", PAGE_SIZE)
                .params(timeControlParams)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * Posts the id to the same upvote endpoint as ProductCommentModel.onAdvertLoaded and passes
     * the raw string reply on.
     */
    @Override
    public void requestReplyDelete(Context context, String id, JsonCallback<String> callback) {
        new HttpClient().post()
                .url("https://m.shop.example/web/api/reviews/upVote/v1")
                .addParam("id", id)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * Posts the reply text for review id; the callback receives a single reply item, not a page.
     */
    @Override
    public void requestReplyList(Context context, String id, String content, JsonCallback<ProductCommentReplyEntity.ReviewReplyBean.ListBean> callback) {
        new HttpClient().post()
                .url("https://m.shop.example/web/api/reviews/commitReply/v1")
                .addParam("id", id)
                .addParam("content", content)
                .tag(context)
                .build()
                .execute(callback);
    }

    @Override
    public void requestReplyEdit(Context context, String reviewId, String replyId, JsonCallback<ProductCommentReplyEntity.ReviewReplyBean.ListBean> callback) {
        // Same optional timestamp rule as requestReplyPage.
        Map<String, String> timeControlParams = new HashMap<>();
        if (PriceUtils.hasKey("TimeLastCommentProduct")) {
            timeControlParams.put("t", "" + System.currentTimeMillis());
        }

        new HttpClient().get()
                .url("https://m.shop.example/web/api/reviews/getByReviewReplyId/v1")
                .addParam("reviewId", reviewId)
                .addParam("replyId", replyId)
                .params(timeControlParams)
                .tag(context)
                .build()
                .execute(callback);
    }
}
