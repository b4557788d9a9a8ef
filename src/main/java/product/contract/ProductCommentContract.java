/*
 * Declares the roles for replies under a product comment. The view shows a reply page, single
 * added or edited replies, errors, messages and a like state. The presenter submits replies,
 * likes, ratings and deletions. The model works in two result shapes: a whole
 * ProductCommentReplyEntity for a page, or a single nested ListBean for one reply.
 */
package product.contract;

import android.content.Context;

import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.product.common.BaseView;
import com.ch999.product.data.ProductCommentReplyEntity;

public interface ProductCommentContract {
    interface ProductCommentReplyView extends BaseView<ProductCommentReplyPresenter> {
        void showReplies(ProductCommentReplyEntity entity);

        void showReplyEdited(ProductCommentReplyEntity.ReviewReplyBean.ListBean bean, String msg);

        void showReplyAdded(ProductCommentReplyEntity.ReviewReplyBean.ListBean bean);

        void showError(String msg);

        void showMessage(String msg);

        /**
         * Identifies the item by a String id and carries the same boolean like flag that
         * likeComment takes.
         */
        void showLikeState(String id, boolean isLike);
    }

    /**
     * Unlike the finance presenters, this presenter does not extend Trackable.
     */
    interface ProductCommentReplyPresenter {
        void submitReply(Context context, String productId, String msg);

        void likeComment(Context context, String productId, boolean isLike);

        /**
         * layer is an int, while every other argument here is a String.
         */
        void submitRating(Context context, String id, String reason, int layer);

        void deleteComment(Context context, String id, String reasonId);
    }

    interface ProductCommentReplyModel {
        void requestReplyList(Context context, String id, String content, JsonCallback<ProductCommentReplyEntity.ReviewReplyBean.ListBean> callback);

        /**
         * This is the only request that returns the whole ProductCommentReplyEntity. The list and
         * edit requests return one ListBean, and delete returns a String.
         */
        void requestReplyPage(Context context, String page, String path, int pageNumber, JsonCallback<ProductCommentReplyEntity> callback);

        void requestReplyDelete(Context context, String path, JsonCallback<String> callback);

        void requestReplyEdit(Context context, String editable, String tips, JsonCallback<ProductCommentReplyEntity.ReviewReplyBean.ListBean> callback);
    }
}
