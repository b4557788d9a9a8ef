package com.ch999.product.helper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.ch999.commonUI.BaseDialog
import com.ch999.commonUI.ToastUtils2
import com.ch999.product.R
import com.ch999.product.data.ProductCommentReplyEntity
import com.ch999.product.model.ReviewReplyModel
import com.ch999.product.presenter.CommentReplyPresenter
import product.contract.ProductCommentContract

/**
 * The replies to review [reviewId] of product [productId]: the review's text, the first page of
 * its replies (reviews/getByReviewId), and a box to reply. A sent reply (reviews/commitReply) is
 * loaded by its id (reviews/getByReviewReplyId) and added under the others.
 */
class CommentReplyDialog(
    private val hostContext: Context,
    private val reviewId: String,
    private val productId: String,
    review: String?,
) : BaseDialog(hostContext), ProductCommentContract.ProductCommentReplyView {

    private val content: View = LayoutInflater.from(hostContext).inflate(R.layout.dialog_comment_reply, getContainer(), false)
    private val replyList: LinearLayout = content.findViewById(R.id.reply_list)
    private val input: EditText = content.findViewById(R.id.reply_input)
    private var presenter: ProductCommentContract.ProductCommentReplyPresenter? = null

    init {
        content.findViewById<TextView>(R.id.reply_review).text = review
        content.findViewById<View>(R.id.reply_send).setOnClickListener {
            val text = input.text.toString().trim()
            // the contract's order: the review's id, then the text
            if (text.isNotEmpty()) presenter?.submitReply(hostContext, reviewId, text)
        }
        setCustomView(content)
        create()
        CommentReplyPresenter(hostContext, this, ReviewReplyModel())
        // submitRating asks for a page of the replies: the review's id, the product's, the page
        presenter?.submitRating(hostContext, reviewId, productId, 1)
    }

    override fun setPresenter(presenter: ProductCommentContract.ProductCommentReplyPresenter) {
        this.presenter = presenter
    }

    override fun showReplies(entity: ProductCommentReplyEntity?) {
        replyList.removeAllViews()
        entity?.reviewReply?.list.orEmpty().forEach(::addReply)
    }

    /** The reply was taken: it is loaded by its id to be shown (deleteComment asks reviews/getByReviewReplyId). */
    override fun showReplyEdited(bean: ProductCommentReplyEntity.ReviewReplyBean.ListBean?, msg: String?) {
        input.setText("")
        bean?.id?.let { presenter?.deleteComment(hostContext, reviewId, it) }
    }

    override fun showReplyAdded(bean: ProductCommentReplyEntity.ReviewReplyBean.ListBean?) {
        bean?.let(::addReply)
    }

    override fun showError(msg: String?) {
        ToastUtils2.showError(hostContext, msg)
    }

    override fun showMessage(msg: String?) {
        ToastUtils2.showError(hostContext, msg)
    }

    override fun showLikeState(id: String?, isLike: Boolean) {}

    private fun addReply(bean: ProductCommentReplyEntity.ReviewReplyBean.ListBean) {
        replyList.addView(TextView(hostContext).apply {
            text = bean.content
            setPadding(0, 16, 0, 16)
        })
    }
}
