/*
 * Runs the product search page: a search box with debounced as-you-type lookups, a foldable search
 * history with edit and delete states, a hot-search ranking and a "discovery" ad flow. The public
 * show* and set* methods take loaded data and render it, while the private helpers keep the panels
 * consistent. mMode records whether the history panel is idle, in list-edit mode or showing delete
 * on one long-pressed item, and setSearchPanelVisible and resetSearchMode move between those
 * states. The show/hide choices for hot search and discovery persist in AppConfigStore under
 * "hotSearchIsHide" and "searchIsHide" and are read again on every refresh. Searches end in
 * routeSearchKeyword, which tries a keyword direct-link rule from urlSearches before opening
 * ProductSearchNewListActivity.
 */
package com.ch999.product.view.activity

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.ch999.baseres.permission.PermissionRequestView
import com.ch999.commonUI.DensityUtils
import com.ch999.jiujibase.aacBase.BaseAACActivity
import com.ch999.jiujibase.config.AppRoutes
import com.ch999.jiujibase.data.BaseInfo
import com.ch999.jiujibase.util.AgreementManager
import com.ch999.jiujibase.view.RoundButtonDrawable
import com.ch999.product.R
import com.ch999.product.adapter.ImmediaSearchListAdapter
import com.ch999.product.adapter.ProHotSearchAdapter
import com.ch999.product.adapter.SearchHistoryAdapter
import com.ch999.product.data.AdAndRankEntity
import com.ch999.product.data.ImmediateSearchEntity
import com.ch999.product.data.ProductSearchHistoryEntity
import com.ch999.product.data.SearchHistoryShowBean
import com.ch999.product.data.SearchHostoryEntity
import com.ch999.product.databinding.ActivityProductSearchBinding
import com.ch999.product.databinding.ItemAdvertisingPositionBinding
import com.ch999.product.presenter.ProductSearchViewModel
import com.ch999.product.view.baseview.BaseSearchListActivity
import com.ch999.statistics.Statistics
import com.ch999.util.FullScreenUtils
import com.jakewharton.rxbinding.widget.RxTextView
import com.gardevex.baselib.http.HttpClient
import com.gardevex.mylib.Routers.Router
import com.gardevex.mylib.Tools.LogUtil
import com.gardevex.mylib.Tools.StringUtils
import com.gardevex.mylib.utils.ImageLoader
import com.xugter.xflowlayout.XFlowLayout
import config.AppConfigStore
import router.Route
import app.statistics.BaseActivityContract
import rx.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

@Route(value = ["productSearch", "https://m.9ji.com/search-form"], stringParams = ["searchType"])
class ProductSearchActivity :
    BaseAACActivity<ProductSearchViewModel>(),
    View.OnClickListener,
    BaseActivityContract {

    /**
     * MODE_NORMAL is the idle panel. MODE_SEARCH_LIST is set when setSearchPanelVisible(false)
     * shows the history edit bar. MODE_HISTORY is set by a long press that shows delete on a
     * single item.
     */
    companion object {

        private const val MODE_HISTORY = 2
        private const val MODE_NORMAL = 0
        private const val MODE_SEARCH_LIST = 1
    }

    /**
     * Set in onCreate; the binding getter force-unwraps it, so any view access before onCreate
     * throws.
     */
    private var _binding: ActivityProductSearchBinding? = null
    private var immediateSearchAdapter: ImmediaSearchListAdapter? = null
    private var mHotSearchAdapter: ProHotSearchAdapter? = null
    /**
     * Keyword direct-link rules, null until setUrlSearches runs; routeSearchKeyword treats null
     * and empty the same.
     */
    private var urlSearches: ArrayList<SearchHostoryEntity.UrlSearchesBean>? = null
    /**
     * Shared list behind mFoldAdapter; showSearchHistory clears and refills it in place, so the
     * adapter keeps the same reference.
     */
    private var mSearchHistory: ArrayList<SearchHistoryShowBean>? = null
    private var mFoldAdapter: SearchHistoryAdapter? = null
    private var mAdAdapter: XFlowLayout.Adapter? = null
    private var mMode: Int = MODE_NORMAL
    /**
     * Handed to immediateSearchAdapter at construction; the item click handler looks up the tapped
     * entity by position in this list.
     */
    private val immediateSearchEntities: ArrayList<ImmediateSearchEntity> = ArrayList()
    /**
     * Set to false just before the code fills the box itself. The next debounced text change then
     * skips the immediate-search request, and the subscriber sets the flag back to true.
     */
    private var isTextWatch: Boolean = true
    /**
     * Search type, "1" unless an intent extra overrides it; it is sent with ViewModel requests,
     * put into the page path and passed to the result list. submitSearch and routeSearchKeyword
     * have a local or parameter of the same name that shadows it.
     */
    private var searchKey: String = "1"

    private val binding: ActivityProductSearchBinding
        get() = _binding!!

    /**
     * 刷新热搜展开/收起提示与图标。
     */
    private fun updateHotSearchViews() {
        // Both lines read the same flag; true means the ranking is hidden, so the label offers to
        // reopen it.
        binding.tvHotSearchSwitch.text = if (AppConfigStore.getBoolean("hotSearchIsHide", false)) "点击开启热搜榜" else "已展示热搜榜"
        binding.ivHotSearchSwitch.setImageResource(if (AppConfigStore.getBoolean("hotSearchIsHide", false)) R.mipmap.icon_nohide_gray else R.mipmap.icon_hide_gray)
    }

    /**
     * 重置当前搜索页模式并收起历史面板。
     */
    private fun resetSearchMode() {
        // MODE_NORMAL matches no branch and only gets the reassignment below.
        when (mMode) {
            MODE_SEARCH_LIST -> {
                // setSearchPanelVisible(true) hides the edit bar, brings back the delete icon and
                // the recommend and discovery sections, and sets MODE_NORMAL itself.
                setSearchPanelVisible(true)
                // Does nothing when the history is null, empty or has no adapter yet; otherwise it
                // clears every item's delete marker and unhides the fold control.
                mSearchHistory?.takeIf { it.isNotEmpty() && mFoldAdapter != null }?.let { list ->
                    list.forEach { it.setShowDelete(false) }
                    binding.historyFlow.setHideFold(false)
                    mFoldAdapter?.notifyDataSetChanged()
                }
            }

            // A long press never changed the panel layout, so only the per-item delete markers and
            // the fold control are reset.
            MODE_HISTORY -> {
                mSearchHistory?.takeIf { it.isNotEmpty() && mFoldAdapter != null }?.let { list ->
                    list.forEach { it.setShowDelete(false) }
                    binding.historyFlow.setHideFold(false)
                    mFoldAdapter?.notifyDataSetChanged()
                }
            }
        }
        // Reached after either branch, so a tap on any background section always ends in
        // MODE_NORMAL.
        mMode = MODE_NORMAL
    }

    /**
     * 切换热搜榜显示状态，并刷新相关视图。
     */
    private fun toggleHotSearchHidden() {
        // The label, the icon and the stored flag flip together in one branch; list visibility is
        // then derived from the new stored value.
        if (AppConfigStore.getBoolean("hotSearchIsHide", false)) {
            binding.tvHotSearchSwitch.text = "已展示热搜榜"
            AppConfigStore.putBoolean("hotSearchIsHide", false)
            binding.ivHotSearchSwitch.setImageResource(R.mipmap.icon_hide_gray)
        } else {
            binding.tvHotSearchSwitch.text = "点击开启热搜榜"
            AppConfigStore.putBoolean("hotSearchIsHide", true)
            binding.ivHotSearchSwitch.setImageResource(R.mipmap.icon_nohide_gray)
        }
        updateHotSearchVisibility()
    }

    /**
     * 切换发现推荐的显示状态，并刷新相关视图。
     */
    private fun toggleDiscoveryHidden() {
        // Same flip as the hot-search switch, without a text label.
        if (AppConfigStore.getBoolean("searchIsHide", false)) {
            AppConfigStore.putBoolean("searchIsHide", false)
            binding.ivDiscoverySwitch.setImageResource(R.mipmap.icon_hide_gray)
        } else {
            AppConfigStore.putBoolean("searchIsHide", true)
            binding.ivDiscoverySwitch.setImageResource(R.mipmap.icon_nohide_gray)
        }
        updateDiscoveryVisibility()
    }

    /**
     * 根据配置同步热搜榜的可见性。
     */
    private fun updateHotSearchVisibility() {
        binding.hotSearchList.visibility =
            if (AppConfigStore.getBoolean("hotSearchIsHide", false)) View.GONE
            else View.VISIBLE
    }

    /**
     * 根据配置和历史编辑栏状态同步发现推荐的可见性。
     */
    private fun updateDiscoveryVisibility() {
        // Both conditions must hold. For example, with the flag false but the edit bar visible,
        // discovery stays GONE.
        binding.discoveryFlow.visibility =
            if (!AppConfigStore.getBoolean("searchIsHide", false)
                && binding.historyHeader.historyEditLayout.visibility == View.GONE
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * 打开实时搜索结果项。
     */
    private fun openImmediateItem(view: View, entity: ImmediateSearchEntity) {
        // A non-empty link is handed to the router; otherwise the result list opens with the
        // current type, the entity's name and its productId.
        if (!TextUtils.isEmpty(entity.link)) {
            Router.RouterBuilder()
                .url(entity.link)
                .from(this)
                .start()
        } else {
            val intent = Intent(view.context, ProductSearchNewListActivity::class.java)
            intent.putExtra(BaseSearchListActivity.searchTypeKey, searchKey)
            intent.putExtra(BaseSearchListActivity.wKey, entity.name)
            intent.putExtra(BaseSearchListActivity.productIdKey, entity.productId)
            view.context.startActivity(intent)
        }
    }

    /**
     * 根据搜索面板展开状态同步各区域显示状态。
     */
    private fun setSearchPanelVisible(hidden: Boolean) {
        // hidden=true means the edit bar is hidden, which is the normal panel. hidden=false shows
        // the edit bar, hides the delete icon, recommend and discovery, and sets MODE_SEARCH_LIST.
        binding.historyHeader.historyEditLayout.visibility = if (hidden) View.GONE else View.VISIBLE
        binding.historyHeader.historyDelete.visibility = if (hidden) View.VISIBLE else View.GONE
        binding.recommendLayout.visibility = if (hidden) View.VISIBLE else View.GONE
        binding.discoveryFlow.visibility = if (hidden) View.VISIBLE else View.GONE
        binding.discoveryTitle.visibility = if (hidden) View.VISIBLE else View.GONE
        binding.ivDiscoverySwitch.visibility = if (hidden) View.VISIBLE else View.GONE
        mMode = if (hidden) MODE_NORMAL else MODE_SEARCH_LIST
    }

    /**
     * 处理指定位置的搜索历史项，并同步到本地或远端。
     */
    private fun searchFromHistory(position: Int) {
        // Bound to each item's delete action; position is the adapter position and indexes
        // mSearchHistory directly.
        val viewModel = mViewModel
        viewModel.saveHistory(context, mSearchHistory!![position].text)
        // A non-empty userId sends a one-element list holding this item to uploadHistoryAndSearch;
        // otherwise fetchSuggestWords is called.
        if (!TextUtils.isEmpty(BaseInfo.getInstance(context).info.userId)) {
            val histories = ArrayList<String>()
            histories.add(mSearchHistory!![position].text)
            viewModel.uploadHistoryAndSearch(this, histories, searchKey)
        } else {
            viewModel.fetchSuggestWords(context)
        }
        // When the list held one item, the panel is put back to its normal state.
        if (mSearchHistory!!.size == 1) {
            setSearchPanelVisible(true)
        }
    }

    /**
     * 提交当前输入内容或占位key，并执行搜索跳转。
     */
    private fun submitSearch() {
        // Typed text wins: non-empty input goes to deleteHistory and is routed as it stands.
        var searchKey = binding.searchBar.etSearch.text.toString()
        if (!TextUtils.isEmpty(searchKey)) {
            mViewModel.deleteHistory(this, searchKey)
            routeSearchKeyword(searchKey)
            return
        }
        // With an empty box the hint is used instead. If it equals the default hint that setUp
        // builds from the same string resource, no keyword was configured and nothing happens.
        searchKey = binding.searchBar.etSearch.hint.toString()
        if (searchKey == "搜索${getString(R.string.comp_pririlix_short_name)}商品") {
            return
        }
        searchKey = binding.searchBar.etSearch.hint.toString()
        if (StringUtils.isEmpty(searchKey)) {
            return
        }
        mViewModel.deleteHistory(this, searchKey)
        // The hint is copied into the box with the text watcher suppressed, so the next debounced
        // change does not fetch immediate results.
        isTextWatch = false
        binding.searchBar.etSearch.setText(searchKey)
        routeSearchKeyword(searchKey)
    }

    /**
     * 解析 Intent 参数并回填搜索类型与关键词。
     */
    private fun handleIntentExtras(intent: Intent) {
        if (intent.hasExtra(BaseSearchListActivity.searchTypeKey)) {
            // An extra that exists but holds null falls back to "1"; without the extra the current
            // value is kept.
            searchKey = intent.getStringExtra(BaseSearchListActivity.searchTypeKey) ?: "1"
        }
        if (intent.hasExtra(BaseSearchListActivity.keywordKey)) {
            val keyWord = intent.getStringExtra(BaseSearchListActivity.keywordKey)
            binding.searchBar.etSearch.setText(keyWord)
        }
    }

    fun setSearchHint(str: String?) {
        // null leaves the hint unchanged, but an empty string is applied, unlike
        // setHintIfNotEmpty.
        str?.let { binding.searchBar.etSearch.hint = it }
    }

    /**
     * 当搜索框 hint 非空时同步到输入框占位文案。
     */
    fun setHintIfNotEmpty(str: String) {
        if (!TextUtils.isEmpty(str)) {
            binding.searchBar.etSearch.hint = str
        }
    }

    /**
     * 展示后台返回的推荐广告列表。
     */
    fun showAdList(adBeans: ArrayList<AdAndRankEntity.AdBean>?) {
        // The section is hidden for a null or empty list, and also while the history edit bar is
        // open (MODE_SEARCH_LIST).
        if (adBeans == null || adBeans.size <= 0 || mMode == MODE_SEARCH_LIST) {
            binding.discoveryFlow.visibility = View.GONE
            binding.discoveryTitle.visibility = View.GONE
            binding.ivDiscoverySwitch.visibility = View.GONE
        } else {
            binding.discoveryFlow.visibility = View.VISIBLE
            binding.discoveryTitle.visibility = View.VISIBLE
            binding.ivDiscoverySwitch.visibility = View.VISIBLE
            // The adapter is built once from the first non-empty list. Later calls only go through
            // notifyDataChanged() on the existing adapter.
            if (mAdAdapter == null) {
                mAdAdapter = AdAdapter(adBeans, this)
                binding.discoveryFlow.setAdapter(mAdAdapter)
            } else {
                mAdAdapter?.notifyDataChanged()
            }
            // The icon follows the stored flag: hidden shows the "nohide" icon.
            binding.ivDiscoverySwitch.setImageResource(
                if (AppConfigStore.getBoolean("searchIsHide", false))
                    R.mipmap.icon_nohide_gray
                else
                    R.mipmap.icon_hide_gray,
            )
        }
        // Has the final say on discoveryFlow and can hide it again after the VISIBLE above if the
        // flag is set or the edit bar is showing.
        updateDiscoveryVisibility()
    }

    /**
     * 展示热搜榜数据，并在空数据时隐藏榜单区域。
     */
    fun showRankList(rankBeans: ArrayList<AdAndRankEntity.RankBean>?) {
        if (!isAlive) return
        // An empty ranking hides only the switch icon and label; the list's own visibility is
        // still set from the stored flag below.
        if (rankBeans == null || rankBeans.isEmpty()) {
            binding.ivHotSearchSwitch.visibility = View.GONE
            binding.tvHotSearchSwitch.visibility = View.GONE
        } else {
            mHotSearchAdapter?.let {
                // Removes groups with null or empty children from the caller's list before
                // display. For example, three beans with one childless leave two shown. This only
                // runs once the adapter exists.
                rankBeans.removeIf { bean -> bean.children.isNullOrEmpty() }
                it.setList(rankBeans)
            }
            binding.ivHotSearchSwitch.visibility = View.VISIBLE
            // Refreshes the label text and icon from the stored flag.
            updateHotSearchViews()
        }
        updateHotSearchVisibility()
    }

    /**
     * 展示即时搜索结果。
     */
    fun showImmediateSearch(list: ArrayList<ImmediateSearchEntity>) {
        // Non-empty results replace the home layout with the result list; an empty list switches
        // back.
        if (list.size > 0) {
            immediateSearchAdapter!!.setList(list)
            binding.immediateSearchList.visibility = View.VISIBLE
            binding.searchHomeLayout.visibility = View.GONE
        } else {
            binding.immediateSearchList.visibility = View.GONE
            binding.searchHomeLayout.visibility = View.VISIBLE
        }
    }

    /**
     * 绑定搜索历史数据到折叠列表。
     */
    fun showSearchHistory(searches: ArrayList<String>) {
        LogUtil.log("searchhistory->bindSearchHistoryData:$searches")
        if (mSearchHistory == null) {
            mSearchHistory = ArrayList()
        } else {
            mSearchHistory?.clear()
        }
        // Keeps at most the first 10 entries: 14 searches give 10 items.
        val count = if (searches.size > 10) 10 else searches.size
        for (i in 0 until count) {
            // New items show their delete marker only in list-edit mode, so a refresh during
            // editing keeps the markers.
            mSearchHistory!!.add(SearchHistoryShowBean(searches[i], mMode == MODE_SEARCH_LIST))
        }
        updateHotSearchVisibility()
        if (mSearchHistory!!.size == 0) {
            binding.historyLayout.visibility = View.GONE
        } else {
            binding.historyLayout.visibility = View.VISIBLE
            // The adapter is built once over mSearchHistory; later calls only notify, because the
            // same list was refilled.
            if (mFoldAdapter == null) {
                mFoldAdapter = SearchHistoryAdapter(object : SearchHistoryAdapter.SearchHistoryListener {
                    override fun onItemClick(str: String) {
                        // Fills the box without triggering an immediate search, moves the cursor
                        // to the end, then routes the keyword.
                        isTextWatch = false
                        binding.searchBar.etSearch.setText(str)
                        binding.searchBar.etSearch.setSelection(binding.searchBar.etSearch.text.length)
                        routeSearchKeyword(str)
                    }

                    override fun onItemLongPress(position: Int) {
                        // Only the pressed item gets the delete marker; the flow is unfolded with
                        // its fold control hidden so every item is reachable.
                        if (mSearchHistory == null || mSearchHistory!!.size <= 0 || mFoldAdapter == null) return
                        for (i in mSearchHistory!!.indices) {
                            mSearchHistory!![i].setShowDelete(position == i)
                        }
                        binding.historyFlow.setHideFold(true)
                        binding.historyFlow.setFold(false)
                        mFoldAdapter?.notifyDataSetChanged()
                        mMode = MODE_HISTORY
                    }

                    override fun onDeleteClick(position: Int) {
                        searchFromHistory(position)
                    }
                })
                mFoldAdapter!!.setData(mSearchHistory)
                binding.historyFlow.setAdapter(mFoldAdapter)
            } else {
                mFoldAdapter?.notifyDataSetChanged()
            }
        }
        // Only a non-empty userId triggers the openTargetPage call.
        if (!TextUtils.isEmpty(BaseInfo.getInstance(context).info.userId)) {
            mViewModel.openTargetPage(context, ProductSearchHistoryEntity::class.java)
        }
    }

    /**
     * 缓存关键词直达规则，供搜索时匹配跳转目标页。
     */
    fun setUrlSearches(urlSearches: ArrayList<SearchHostoryEntity.UrlSearchesBean>) {
        this.urlSearches = urlSearches
    }

    /**
     * 加载搜索历史与榜单广告等页面数据。
     */
    override fun loadData() {
        // onResume calls this every time, so history and ad/rank data are refetched whenever the
        // page returns. Without agreement, no request is made and the home layout stays hidden.
        if (AgreementManager.isAgreed) {
            mViewModel.requestSearchHistory(searchKey)
            mViewModel.fetchAdAndRank()
            binding.searchHomeLayout.visibility = View.VISIBLE
        } else {
            binding.searchHomeLayout.visibility = View.GONE
        }
    }

    /**
     * 当前页面不需要额外初始化视图。
     */
    override fun findViewById() {
    }

    override fun refreshView() {
    }

    /**
     * 处理标题区取消按钮点击事件。
     */
    override fun onClick(v: View) {
        // With immediate results showing, the first press clears the box and returns to the home
        // layout. Otherwise the page closes, first routing to HOME_URL if the launching intent has
        // the "shortcut" extra.
        if (v.id == R.id.cancel) {
            if (binding.immediateSearchList.visibility == View.VISIBLE) {
                binding.immediateSearchList.visibility = View.GONE
                binding.searchHomeLayout.visibility = View.VISIBLE
                binding.searchBar.etSearch.setText("")
            } else {
                if (intent.hasExtra("shortcut")) {
                    Router.RouterBuilder().url(AppRoutes.HOME_URL)
                            .context(context)
                            .start()
                }
                finish()
            }
        }
    }

    /**
     * 初始化搜索页的视图绑定、控件和用户交互监听。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and setUp, which reach views through it.
        _binding = ActivityProductSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        FullScreenUtils.setFullScreenDefault(this, findViewById<View>(R.id.fake_status_bar), true)
        findViewById()
        setUp()
    }

    /**
     * 取消当前页面的网络请求。
     */
    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base teardown and cancels requests tagged with this activity.
        HttpClient().cancelTag(this)
    }

    /**
     * 拦截返回键，优先收起即时搜索结果。
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 4 is KeyEvent.KEYCODE_BACK. This mirrors the cancel button: open immediate results are
        // collapsed and the method returns without finishing.
        if (keyCode == 4) {
            if (binding.immediateSearchList.visibility == View.VISIBLE) {
                binding.immediateSearchList.visibility = View.GONE
                binding.searchHomeLayout.visibility = View.VISIBLE
                binding.searchBar.etSearch.setText("")
                return false
            }
            if (intent.hasExtra("shortcut")) {
                Router.RouterBuilder().url(AppRoutes.HOME_URL)
                        .context(context)
                        .start()
            }
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 收到新 Intent 时同步搜索参数。
     */
    override fun onNewIntent(intent: Intent) {
        // Only the type and keyword come from the new intent; the "shortcut" checks in onClick and
        // onKeyDown read getIntent(), which this method does not replace.
        handleIntentExtras(intent)
        super.onNewIntent(intent)
    }

    /**
     * 页面恢复时重新加载关键数据并上报统计事件。
     */
    override fun onResume() {
        // Data requests start before the base onResume runs.
        loadData()
        super.onResume()
        Statistics.getInstance().recordOrderProcess(ProductSearchActivity::class.java, HashMap<String, Any>())
    }

    /**
     * 页面停止时通知统计模块。
     */
    override fun onStop() {
        super.onStop()
        Statistics.getInstance().onStop(this)
    }

    /**
     * 初始化页面视图状态、动画及控件交互。
     */
    override fun setUp() {
        updateHotSearchViews()
        val intent = getIntent()
        handleIntentExtras(intent)
        // The recommend section appears 300 ms after setup.
        binding.recommendLayout.postDelayed({ binding.recommendLayout.visibility = View.VISIBLE }, 300L)
        // -0x1 is opaque white in ARGB; the drawable gets a 1dp es_red1 stroke.
        val searchBg = RoundButtonDrawable.createSolid(SizeUtils.dp2px(22f).toFloat(), -0x1)
        searchBg.updateStroke(SizeUtils.dp2px(1f), ColorUtils.getColor(R.color.es_red1))
        binding.searchBar.searchBox.background = searchBg
        // After 100 ms the box takes focus, the soft keyboard opens, and the search layout grows
        // horizontally from 90% to full scale around a pivot at screen-width x and top edge.
        binding.searchBar.etSearch.postDelayed({
            binding.searchBar.etSearch.setSelected(true)
            binding.searchBar.etSearch.requestFocus()
            val imm = binding.searchBar.etSearch.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.searchBar.etSearch, 0)
            val searchLayout = findViewById<View>(R.id.layout_search)
            searchLayout.pivotX = resources.displayMetrics.widthPixels.toFloat()
            searchLayout.pivotY = 0f
            val animator = ObjectAnimator.ofFloat(searchLayout, View.SCALE_X, 0.9f, 1f)
            animator.duration = 300L
            animator.start()
        }, 100L)
        // Created here so that showRankList has an adapter; before this, showRankList skips
        // setList.
        mHotSearchAdapter = ProHotSearchAdapter()
        binding.hotSearchList.setAdapter(mHotSearchAdapter)
        binding.searchBar.searchClear.setOnClickListener { binding.searchBar.etSearch.setText("") }
        binding.tvHotSearchSwitch.setOnClickListener { toggleHotSearchHidden() }
        binding.ivHotSearchSwitch.setOnClickListener { toggleHotSearchHidden() }
        binding.ivDiscoverySwitch.setOnClickListener { toggleDiscoveryHidden() }
        findViewById<View>(R.id.cancel).setOnClickListener(this)
        // The hint comes from the stored "search_key" value; the default text is the same string
        // that submitSearch treats as "no hint".
        binding.searchBar.etSearch.hint = AppConfigStore.getString("search_key", "搜索${getString(R.string.comp_pririlix_short_name)}商品")
        binding.searchBar.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId != 3) return@setOnEditorActionListener false
            submitSearch()
            true
        }
        binding.searchBar.searchSubmit.setOnClickListener { submitSearch() }
        binding.searchBar.searchScan.setOnClickListener {
            PermissionRequestView(this).requestWithCallback(4097, object : PermissionRequestView.PermissionCallback {
                override fun onResult(allGranted: Boolean) {
                    // Camera permission is checked again even when all were granted; only then is
                    // the scanner route opened, and every other path shows the denied tip.
                    if (allGranted) {
                        if (DensityUtils.hasPermissions(context, Manifest.permission.CAMERA)) {
                            Router.RouterBuilder()
                                .url("ZXingScan")
                                .context(context)
                                .start()
                            return
                        }
                    }
                    DensityUtils.showPermissionDeniedTip(context, 16789508)
                }
            })
        }
        // skip(1) drops the current value that RxTextView emits on subscribe, so a keyword
        // pre-filled by handleIntentExtras during setUp fires no lookup, while one set later in
        // onNewIntent does. debounce(200) means typing "abc" quickly produces one lookup for
        // "abc".
        RxTextView.textChanges(binding.searchBar.etSearch).skip(1).debounce(200L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { charSequence ->
                    if (!TextUtils.isEmpty(charSequence) && isTextWatch) {
                        binding.searchBar.searchClear.visibility = View.VISIBLE
                        if (AgreementManager.isAgreed) {
                            mViewModel.fetchImmediateSearch(this, charSequence.toString(), searchKey)
                        }
                    } else {
                        binding.searchBar.searchClear.visibility = View.GONE
                        if (AgreementManager.isAgreed) {
                            binding.searchHomeLayout.visibility = View.VISIBLE
                        } else {
                            binding.searchHomeLayout.visibility = View.GONE
                        }
                        binding.immediateSearchList.visibility = View.GONE
                    }
                    // The flag is reset after every debounced emission, so each suppression covers
                    // one emission only.
                    isTextWatch = true
                },
                {
                    // 输入监听中的异常直接忽略
                }
            )
        // The panel switches first, so mode becomes MODE_SEARCH_LIST even when there is no
        // history. Every item then shows delete, and the flow is unfolded.
        binding.historyHeader.historyDelete.setOnClickListener {
            setSearchPanelVisible(false)
            if (mSearchHistory == null || mSearchHistory!!.size <= 0 || mFoldAdapter == null) return@setOnClickListener
            for (bean in mSearchHistory!!) {
                bean.setShowDelete(true)
            }
            binding.historyFlow.setHideFold(true)
            binding.historyFlow.setFold(false)
            mFoldAdapter?.notifyDataSetChanged()
        }
        // A non-empty userId sends the whole current list to uploadHistoryAndSearch, otherwise
        // fetchSuggestWords is called; either way the panel goes back to normal.
        binding.historyHeader.historyClearAll.setOnClickListener {
            mViewModel.openTargetPage(context, ProductSearchHistoryEntity::class.java)
            if (!TextUtils.isEmpty(BaseInfo.getInstance(context).info.userId)) {
                val histories = ArrayList<String>()
                for (bean in mSearchHistory!!) {
                    histories.add(bean.text)
                }
                mViewModel.uploadHistoryAndSearch(this, histories, searchKey)
            } else {
                mViewModel.fetchSuggestWords(context)
            }
            setSearchPanelVisible(true)
        }
        // Undoes the delete icon's edit mode: the panel returns to normal and all markers are
        // cleared.
        binding.historyHeader.historyDone.setOnClickListener {
            setSearchPanelVisible(true)
            if (mSearchHistory == null || mSearchHistory!!.size <= 0 || mFoldAdapter == null) return@setOnClickListener
            for (bean in mSearchHistory!!) {
                bean.setShowDelete(false)
            }
            binding.historyFlow.setHideFold(false)
            mFoldAdapter?.notifyDataSetChanged()
        }
        // Taps on these background regions leave any edit mode.
        binding.historyLayout.setOnClickListener { resetSearchMode() }
        binding.recommendLayout.setOnClickListener { resetSearchMode() }
        binding.searchHomeLayout.setOnClickListener { resetSearchMode() }
        binding.immediateSearchList.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        immediateSearchAdapter =
            ImmediaSearchListAdapter(immediateSearchEntities)
        binding.immediateSearchList.setAdapter(immediateSearchAdapter)
        // The entity's name is passed to deleteHistory before the item opens.
        immediateSearchAdapter!!.setOnItemClickListener { _, view, position ->
            val entity = immediateSearchEntities[position]
            mViewModel.deleteHistory(this, entity.name)
            openImmediateItem(view, entity)
        }
        // The hot keyword is fetched once here, while history and ad/rank data refresh on every
        // resume.
        mViewModel.fetchHotKeyword(this, searchKey)
    }

    /**
     * 返回当前页面的 ViewModel 类型。
     */
    override fun getViewModelClass(): Class<ProductSearchViewModel> {
        return ProductSearchViewModel::class.java
    }

    /**
     * 返回当前页面路径。
     */
    override fun getPagePath(): String {
        // Embeds the search type: "1" gives "app/native/searchProduct?searchType=1".
        return String.format("app/native/searchProduct?searchType=%s", searchKey)
    }

    /**
     * 根据关键词直达规则或默认搜索页执行跳转。
     */
    private fun routeSearchKeyword(searchKey: String) {
        // The parameter is the keyword; the field this.searchKey is used below as the type.
        var url: String? = null
        if (urlSearches != null && urlSearches!!.size > 0) {
            for (searchesBean in urlSearches!!) {
                // Comma lists are matched by exact equality, and the first matching rule wins. A
                // rule "iphone,apple" matches "apple" but not "app".
                if (searchesBean.keyword.contains(",")) {
                    val keywords =
                        searchesBean.keyword.split(",").toTypedArray()
                    for (keyword in keywords) {
                        if (searchKey == keyword) {
                            url = searchesBean.appUrl
                            break
                        }
                    }
                    if (!StringUtils.isEmpty(url)) break
                } else if (searchKey == searchesBean.keyword) {
                    url = searchesBean.appUrl
                    break
                }
            }
        }
        // A null or empty url falls back to the result list, with the type and the keyword.
        if (!StringUtils.isEmpty(url)) {
            Router.RouterBuilder().url(url)
                .context(context)
                .start()
        } else {
            val intent = Intent(this, ProductSearchNewListActivity::class.java)
            intent.putExtra(BaseSearchListActivity.searchTypeKey, this.searchKey)
            intent.putExtra(BaseSearchListActivity.wKey, searchKey)
            startActivity(intent)
        }
    }

    /**
     * 发现推荐广告卡片的流式布局适配器。
     */
    class AdAdapter(
        private val list: ArrayList<AdAndRankEntity.AdBean>,
        private val activity: ProductSearchActivity,
    ) : XFlowLayout.Adapter() {

        /**
         * Counts the list captured when the adapter was built.
         */
        override fun getCount(): Int {
            return list.size
        }

        /**
         * Each call inflates a new card. The image stays GONE unless the item has a non-empty
         * image.
         */
        override fun getView(i: Int): View {
            val binding =
                ItemAdvertisingPositionBinding.inflate(LayoutInflater.from(activity.context))
            binding.tvTitle.text = list[i].title
            binding.ivImage.visibility = View.GONE
            list.getOrNull(i)?.image?.let {
                if (it.isNotEmpty()) {
                    binding.ivImage.visibility = View.VISIBLE
                    ImageLoader.load(list[i].image, binding.ivImage)
                }
            }
            // A tap routes to the item's link.
            binding.getRoot().setOnClickListener {
                Router.RouterBuilder()
                    .url(list[i].link)
                    .context(activity.context)
                    .start()
            }
            // -2 is WRAP_CONTENT; the 10dp right and bottom margins space the cards in the flow.
            val params = LinearLayout.LayoutParams(-2, -2)
            params.setMargins(0, 0, DensityUtils.dip2px(activity.context, 10f), DensityUtils.dip2px(activity.context, 10f))
            binding.getRoot().setLayoutParams(params)
            return binding.getRoot()
        }
    }
}
