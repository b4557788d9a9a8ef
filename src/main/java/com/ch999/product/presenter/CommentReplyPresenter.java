/*
 * Handles the comment reply screen. Each action sends one request through the reply model and
 * turns the outcome into view calls. The constructor hands the presenter to the view so the view
 * can invoke the four actions. Two callbacks also react to cached results, so the view may be
 * updated twice for one call. A successful submitReply also records the time of the user's last
 * comment in AppConfigStore.
 */
package com.ch999.product.presenter;

import android.content.Context;

import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.product.data.ProductCommentReplyEntity;
import com.gardevex.baselib.http.callback.HttpCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import config.AppConfigStore;
import okhttp3.Call;
import product.contract.ProductCommentContract;

public class CommentReplyPresenter implements ProductCommentContract.ProductCommentReplyPresenter {
    private ProductCommentContract.ProductCommentReplyModel model;
    private ProductCommentContract.ProductCommentReplyView view;
    /**
     * Stored from the constructor, but each action uses the Context passed to it instead.
     */
    private Context context;

    public CommentReplyPresenter(Context context, ProductCommentContract.ProductCommentReplyView view, ProductCommentContract.ProductCommentReplyModel model) {
        this.context = context;
        this.view = view;
        this.model = model;
        this.view.setPresenter(this);
    }

    @Override
    public void submitReply(Context context, String content, String id) {
        // Sends the content and target id through model.requestReplyList. The captured content is
        // reused on success so the view can show the typed text next to the returned reply item.
        model.requestReplyList(context, content, id, new JsonCallback<ProductCommentReplyEntity.ReviewReplyBean.ListBean>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.showMessage(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object bean, String message, String error, int errorCode) {
                // Records the moment of this successful reply as epoch milliseconds under that
                // key. Other code can read it back from AppConfigStore.
                AppConfigStore.putLong("TimeLastCommentProduct", System.currentTimeMillis());
                view.showReplyEdited((ProductCommentReplyEntity.ReviewReplyBean.ListBean) bean, content);
            }
        });
    }


    @Override
    public void likeComment(Context context, String commentId, boolean status) {
        // Only commentId is sent. On success, commentId and the requested status go straight to
        // showLikeState; the response body is not read.
        model.requestReplyDelete(context, commentId, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                view.showError(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(@NotNull Object bean, @Nullable String message, @Nullable String error, int errorCode) {
                view.showLikeState(commentId, status);
            }
        });
    }


    @Override
    public void submitRating(Context context, String comment, String id, int rank) {
        // Sends the comment text, id and rank to model.requestReplyPage. Both a cached and a fresh
        // ProductCommentReplyEntity are shown through showReplies. Errors leave the view
        // untouched.
        model.requestReplyPage(context, comment, id, rank, new JsonCallback<ProductCommentReplyEntity>(context, new HttpCallback()) {
            @Override
            public void onCache(Object cache, int errorCode) {
                super.onCache(cache, errorCode);
                view.showReplies((ProductCommentReplyEntity) cache);
            }

            @Override
            public void onSucc(Object bean, String message, String error, int errorCode) {
                view.showReplies((ProductCommentReplyEntity) bean);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    @Override
    public void deleteComment(Context context, String id, String productId) {

        // Passes id and productId to model.requestReplyEdit and shows any cached or returned reply
        // item through showReplyAdded. Errors produce no view call.
        model.requestReplyEdit(context, id, productId, new JsonCallback<ProductCommentReplyEntity.ReviewReplyBean.ListBean>(context, new HttpCallback()) {
            @Override
            public void onCache(@Nullable Object cache, int errorCode) {
                super.onCache(cache, errorCode);
                view.showReplyAdded((ProductCommentReplyEntity.ReviewReplyBean.ListBean) cache);
            }

            @Override
            public void onSucc(Object bean, String message, String error, int errorCode) {
                view.showReplyAdded((ProductCommentReplyEntity.ReviewReplyBean.ListBean) bean);
            }


            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

}
