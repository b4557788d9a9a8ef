package com.ch999.product.view.activity

import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ch999.baseres.OrderCountView
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.data.BaseInfo
import com.ch999.product.R
import com.ch999.product.data.GiftEntity
import com.ch999.product.data.ProSearchFilterBean
import com.ch999.product.data.ProducListSearchEntity
import com.ch999.product.data.SpaciaPriceEntity
import com.ch999.product.helper.RecommendSearchAdapter
import com.ch999.product.presenter.GiftPresenter
import com.ch999.product.adapter.SearchListAdapter
import com.ch999.product.view.baseview.BaseSearchListActivity

/**
 * The product result list the search page opens: the keyword (w), search type and product id of
 * the intent go to products/search, page by page; the special prices of the listed ppids follow.
 */
class ProductSearchNewListActivity : BaseSearchListActivity(), SearchListAdapter.ContrastListener {

    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyView: TextView
    private lateinit var giftView: TextView
    private lateinit var adapter: RecommendSearchAdapter
    private val filter = ProSearchFilterBean()
    private var searchType: String = "1"
    private var keyword: String = ""
    private var productId: String = ""
    private var page = 1
    private var totalPage = 1
    private var loading = false

    override fun getLayoutId(): Int = R.layout.activity_product_search_new_list

    override fun initViews() {
        recyclerView = findViewById(R.id.product_list)
        emptyView = findViewById(R.id.empty_text)
        giftView = findViewById(R.id.gift_text)
        searchType = intent.getStringExtra(searchTypeKey) ?: "1"
        keyword = intent.getStringExtra(wKey) ?: intent.getStringExtra(keywordKey) ?: ""
        productId = intent.getStringExtra(productIdKey) ?: ""
        filter.searchType = searchType
        adapter = RecommendSearchAdapter(this, searchType, this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        findViewById<TextView>(R.id.search_keyword).text = keyword
    }

    override fun initData() {
        loadPage(1, false)
    }

    override fun initEvents() {
        // the next page is asked for once the last row shows and the previous answer has come
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                if (!loading && page < totalPage && !view.canScrollVertically(1)) loadPage(page + 1, true)
            }
        })
    }

    private fun loadPage(page: Int, loadMore: Boolean) {
        loading = true
        this.page = page
        presenter.loadProducts(searchType, keyword, productId, page, filter, loadMore, false)
    }

    override fun showLoadingState(show: Boolean) {
        // true when the answer says a gift goes with this keyword
        if (show) presenter.onKeywordChanged(keyword)
    }

    override fun showProductList(entity: ProducListSearchEntity) {
        adapter.addData(entity.product.porductList)
        finishLoadMore(entity)
        requestSpecialPrices(entity.product.porductList)
    }

    override fun showEmptyState(show: Boolean, message: String?) {
        loading = false
        if (page > 1) return
        adapter.updateData(ArrayList())
        emptyView.visibility = View.VISIBLE
        emptyView.text = if (message.isNullOrEmpty()) getString(R.string.product_search_empty) else message
    }

    override fun showPageResult(data: ProducListSearchEntity, hasMore: Boolean) {
        emptyView.visibility = View.GONE
        adapter.updateData(data.product.porductList)
        finishLoadMore(data)
    }

    private fun finishLoadMore(data: ProducListSearchEntity) {
        loading = false
        totalPage = data.product.totalPage
    }

    override fun showCount(count: Int) {
    }

    override fun showProductItems(items: ArrayList<ProducListSearchEntity.ProductBean.PorductListEntity>) {
        requestSpecialPrices(items)
    }

    private fun requestSpecialPrices(items: List<ProducListSearchEntity.ProductBean.PorductListEntity>) {
        val ppids = items.mapNotNull { it.ppid }.joinToString(",")
        if (ppids.isNotEmpty()) presenter.onCategoryChanged(ppids)
    }

    override fun showGift(gift: GiftEntity) {
        giftView.visibility = View.VISIBLE
        giftView.text = getString(R.string.product_search_gift, gift.price.toString())
        giftView.setOnClickListener { claimGift() }
    }

    /** The gift line: the keyword's gift is sent to the phone number given (the user's own to start with). */
    private fun claimGift() {
        val phone = EditText(this).apply {
            inputType = InputType.TYPE_CLASS_PHONE
            setText(BaseInfo.getInstance(context).info.userMobile)
        }
        AlertDialog.Builder(this)
            .setTitle(giftView.text)
            .setView(phone)
            .setPositiveButton("领取") { _, _ ->
                GiftPresenter(this, object : OrderCountView {
                    override fun onSucc(data: Any?) = ToastUtils2.showToast(context, data?.toString())

                    override fun onFail(errorMsg: String?) = ToastUtils2.showError(context, errorMsg)
                }).sendGift(keyword, phone.text.toString().trim())
            }
            .setNegativeButton("取消", null)
            .show()
    }

    override fun showError(message: String?) {
        emptyView.visibility = View.VISIBLE
        emptyView.text = message
    }

    override fun showSpecialPrices(prices: ArrayList<SpaciaPriceEntity>) {
        val byPpid = prices.associateBy { it.ppid }
        for (item in adapter.data) {
            byPpid[item.ppid]?.let { item.spaciaPriceEntity = it }
        }
        adapter.notifyDataSetChanged()
    }

    override fun onDataChanged() {
    }

    override fun onContrastCountChanged(count: Int) {
    }
}
