package com.ch999.product.view.activity

import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ch999.baseres.OrderCountView
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.data.BaseInfo
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.product.R
import com.ch999.product.data.GiftEntity
import com.ch999.product.data.ProSearchFilterBean
import com.ch999.product.data.ProducListSearchEntity
import com.ch999.product.data.SpaciaPriceEntity
import com.ch999.product.helper.RecommendSearchAdapter
import com.ch999.product.adapter.ProductSearchImageScreenAdapter
import com.ch999.product.adapter.ProductSearchSecondDiscountGoodAdapter
import com.ch999.product.presenter.GiftPresenter
import com.ch999.product.adapter.SearchListAdapter
import com.ch999.product.view.baseview.BaseSearchListActivity

/**
 * The product result list the search page opens: the keyword (w), search type and product id of
 * the intent go to products/search, page by page; the special prices of the listed ppids follow.
 * The sort bar (综合, 销量, 价格 up/down) and the drawer's brand tile send their parameters through
 * the presenter's onBrandChanged; a search type of the drawer is mapped (onSortChanged) to the
 * search type the list reloads with.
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
    private lateinit var drawer: DrawerLayout
    private lateinit var types: LinearLayout
    private lateinit var secondList: RecyclerView
    private lateinit var sortViews: List<TextView>
    private val brandAdapter = ProductSearchImageScreenAdapter()
    private val secondAdapter = ProductSearchSecondDiscountGoodAdapter()
    private var priceSort = PRICE_SORT_NONE
    /** The picked brand tile's url, "" for none. */
    private var brandUrl = ""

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
        drawer = findViewById(R.id.drawerlayout)
        types = findViewById(R.id.filter_types)
        sortViews = listOf(R.id.sort_all, R.id.sort_sales, R.id.sort_price).map { findViewById(it) }
        findViewById<RecyclerView>(R.id.filter_brands).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = brandAdapter
        }
        secondList = findViewById(R.id.second_discount_list)
        secondList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        secondList.adapter = secondAdapter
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
        sortViews.forEachIndexed { tab, view -> view.setOnClickListener { onSortTab(tab) } }
        findViewById<View>(R.id.sort_filter).setOnClickListener { drawer.openDrawer(GravityCompat.END) }
        brandAdapter.setOnItemClickListener { _, _, position ->
            brandUrl = brandAdapter.getItem(position).url
            drawer.closeDrawers()
            reload()
        }
        findViewById<View>(R.id.filter_reset).setOnClickListener {
            brandUrl = ""
            searchType = intent.getStringExtra(searchTypeKey) ?: "1"
            drawer.closeDrawers()
            reload()
        }
    }

    /** 综合, 销量 or 价格 (tabAll to tabTwo); 价格 tapped again turns its order. */
    private fun onSortTab(tab: Int) {
        priceSort = if (tab != tabTwo) PRICE_SORT_NONE else if (priceSort == PRICE_SORT_UP) PRICE_SORT_DOWN else PRICE_SORT_UP
        sortType = tab
        sortViews.forEachIndexed { i, view -> view.setTextColor(if (i == tab) Color.parseColor("#F21C1C") else Color.parseColor("#333333")) }
        sortViews[tabTwo].text = when (priceSort) {
            PRICE_SORT_UP -> "价格↑"
            PRICE_SORT_DOWN -> "价格↓"
            else -> "价格"
        }
        reload()
    }

    /** Page 1 again, with the sort and the picked brand's url parameters. */
    private fun reload() {
        filter.searchType = searchType
        presenter.onBrandChanged(searchType, Uri.parse(brandUrl).buildUpon()
            .appendQueryParameter("sort", "$sortType").appendQueryParameter("priceSort", "$priceSort").build().toString())
        loadPage(1, false)
    }

    private fun loadPage(page: Int, loadMore: Boolean) {
        loading = true
        this.page = page
        presenter.loadProducts(searchType, keyword, productId, page, filter, loadMore, brandUrl.isNotEmpty())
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
        data.imageScreen?.let { brandAdapter.setList(it) }
        data.searchTypes?.let { showTypes(it) }
        secondAdapter.setList(data.secondDiscountGoods.orEmpty())
        secondList.visibility = if (secondAdapter.data.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun showTypes(list: List<ProducListSearchEntity.SearchTypes>) {
        types.removeAllViews()
        for (type in list) {
            types.addView(TextView(this).apply {
                text = type.name
                setPadding(0, padding / 2, 0, padding / 2)
                setOnClickListener {
                    drawer.closeDrawers()
                    presenter.onSortChanged(searchType, type.cid)
                }
            })
        }
    }

    private fun finishLoadMore(data: ProducListSearchEntity) {
        loading = false
        totalPage = data.product.totalPage
    }

    /** The mapping's answer: the search type that the picked category maps to. */
    override fun showCount(count: Int) {
        searchType = "$count"
        reload()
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
        giftView.text = getString(R.string.product_search_gift, PriceUtils.formatPrice(gift.price))
        giftView.setOnClickListener { claimGift() }
    }

    /**
     * The gift line: the gift of the keyword as it was looked up (spaces removed) is sent to the phone
     * number given (the user's own to start with).
     */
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
                }).sendGift(keyword.replace(" ", ""), phone.text.toString().trim())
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
