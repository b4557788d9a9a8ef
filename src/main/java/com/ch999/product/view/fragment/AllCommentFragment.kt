package com.ch999.product.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.util.JsonCallback
import com.ch999.product.R
import com.ch999.product.adapter.ProductCommentTagAdapter
import com.ch999.product.helper.CommentReplyDialog
import com.ch999.product.data.ProductDetailCommentDataEntity
import com.ch999.product.model.ProductCommentModel
import com.ch999.product.presenter.ProductCommentPresenter
import com.gardevex.baselib.http.callback.HttpCallback
import okhttp3.Call
import product.contract.ProductDetailCommentContract.ProductDetailCommentContractInner

/**
 * The reviews page of the product detail: the review tags and the first page of reviews of the
 * product set by setProductId, of the type set by setCommentType (a tag picks the type one above
 * its index, as the detail's showComments does); each review can be liked, and a tap on it opens
 * its replies.
 */
class AllCommentFragment(private val listener: AllCommentListener?) : Fragment(),
    ProductDetailCommentContractInner.ProductDetailCommentView {

    constructor() : this(null)

    /** The detail screen hosting this page. */
    interface AllCommentListener {
        fun backToDetail()
    }

    private var presenter: ProductDetailCommentContractInner.ProductDetailCommentModel? = null
    private var productId: String = ""
    private var commentType = 0
    private var selectedIndex = 0
    private val tags = mutableListOf<ProductDetailCommentDataEntity.ProductCommentTagBean>()
    private val tagAdapter = ProductCommentTagAdapter(tags)
    private var commentList: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_all_comment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        commentList = view.findViewById(R.id.comment_list)
        view.findViewById<RecyclerView>(R.id.comment_tags).adapter = tagAdapter
        tagAdapter.setOnItemClickListener { _, _, position ->
            setSelectedIndex(position)
            setCommentType(position + 1)
        }
        view.findViewById<View>(R.id.comment_back).setOnClickListener { listener?.backToDetail() }
        ProductCommentPresenter(requireContext(), this, ProductCommentModel(requireContext()))
        loadComments()
    }

    fun setProductId(productId: String) {
        this.productId = productId
        loadComments()
    }

    fun setCommentType(type: Int) {
        commentType = type
        loadComments()
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        markSelectedTag()
    }

    private fun loadComments() {
        // the page of the first review page, sorted by default, reviews with or without text
        if (view != null) presenter?.requestCommentList(productId, commentType.toString(), 0, false, 1, "")
    }

    private fun markSelectedTag() {
        tags.forEachIndexed { i, tag -> tag.selected = i == selectedIndex }
        tagAdapter.notifyDataSetChanged()
    }

    override fun setPresenter(presenter: ProductDetailCommentContractInner.ProductDetailCommentModel) {
        this.presenter = presenter
    }

    override fun showComments(entity: ProductDetailCommentDataEntity?, isReturn: Boolean) {
        val list = commentList ?: return
        tags.clear()
        entity?.tags?.let { tags.addAll(it) }
        markSelectedTag()
        list.removeAllViews()
        for (comment in entity?.list.orEmpty()) {
            val row = layoutInflater.inflate(R.layout.item_product_comment, list, false)
            row.findViewById<TextView>(R.id.comment_user).text = comment.userName
            row.findViewById<TextView>(R.id.comment_content).text = comment.content
            val like = row.findViewById<TextView>(R.id.comment_like)
            like.setOnClickListener { likeComment(comment.id, like) }
            row.setOnClickListener { CommentReplyDialog(requireContext(), comment.id, productId, comment.content).show() }
            list.addView(row)
        }
    }

    private fun likeComment(id: String, like: TextView) {
        presenter?.requestAdvert(id, object : JsonCallback<String>(context, HttpCallback()) {
            override fun onSucc(o: Any, msg: String?, info: String?, id: Int) {
                like.setText(R.string.product_comment_liked)
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                ToastUtils2.showError(context, e.message)
            }
        })
    }

    /** The page says the reviews failed to load (not the error's own text); a tap loads them again. */
    override fun onFail(msg: String?) {
        commentList?.let { list ->
            list.removeAllViews()
            list.addView(TextView(list.context).apply {
                setText(R.string.base_load_failed)
                setOnClickListener { loadComments() }
            })
        }
    }
}
