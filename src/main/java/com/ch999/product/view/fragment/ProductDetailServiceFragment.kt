/*
 * Shows a product's after-sales service section: a WebView whose content is either a URL or raw
 * HTML, a second WebView for a subsidy page, and a tabbed ViewPager2 of repair points.
 * onViewCreated runs initData and then setupViews, which wires the repair adapter, the page-resize
 * callback, the tab mediator and the expand toggle. After the view exists, the host calls
 * loadContent to load the content and subsidy page, and updateRepairPoints to fill the tabs. Two
 * seconds after new content loads, checkContentHeight measures the WebView and builds a single
 * ExpandAnimator that collapses and expands it. The statistics events read the pageSource last
 * passed to loadContent.
 */
package com.ch999.product.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ResourceUtils
import com.ch999.jiujibase.config.RouteConfig
import com.ch999.lib.statistics.StatisticsLogger
import com.ch999.product.adapter.RepairPointAdapter
import com.ch999.product.data.DetailNoCacheEntity
import com.ch999.product.databinding.FragmentProductDetailServiceBinding
import com.ch999.product.databinding.RepairPointIndicatorBinding
import com.ch999.product.helper.ActionHelper
import com.ch999.product.view.baseview.ScrollAbleFragment
import com.google.android.material.tabs.TabLayout
import com.gardevex.mylib.Routers.Router
import com.gardevex.mylib.Tools.LogUtil
import com.gardevex.mylib.Tools.StringUtils

class ProductDetailServiceFragment : ScrollAbleFragment(), View.OnClickListener, LifecycleObserver {

    /**
     * Set in onCreateView; most accesses go through safe calls, so using the fragment before
     * inflation does nothing.
     */
    private var binding: FragmentProductDetailServiceBinding? = null as FragmentProductDetailServiceBinding?

    private var proCityDetail: com.ch999.product.data.ProCityDetailEntity? = null
    /**
     * Holds the last content passed to loadContent, which is either a URL or an HTML string, so
     * that repeated calls with the same value skip reloading.
     */
    private var contentUrl: String? = null
    private var contentLoaded: Boolean = false
    private var pageSource: String? = null
    private var scrollOffset: Int = 0
    /**
     * When true, checkContentHeight collapses the content right after measuring it; setAutoExpand
     * changes this flag.
     */
    private var autoExpandEnabled: Boolean = true
    private var repairAdapter: com.ch999.product.adapter.RepairPointAdapter? = null
    private var tabMediator: com.google.android.material.tabs.TabLayoutMediator? = null
    /**
     * Pixel height of 260dp, assigned in setupViews; content taller than this gets the expand
     * toggle.
     */
    private var maxContentHeight: Int = 0
    /**
     * Built lazily by the first checkContentHeight call and reused after that; the toggle and
     * expandIfOverflow do nothing while it is null.
     */
    private var collapseHelper: com.ch999.product.utils.ExpandAnimator? = null

    override fun setupViews() {
        // The pixel value depends on screen density; at density 3 it is 780px.
        maxContentHeight = com.ch999.commonUI.DensityUtils.dpToPx(mContext, 260f)
        binding?.wv?.settings?.javaScriptEnabled = true
        repairAdapter =
            RepairPointAdapter({ bean -> trackRepairStoreClick(bean) })
        // On each scroll callback the page at the given position is measured and the pager is
        // resized to it, so the pager height follows the page being shown.
        binding?.vpRepair
            ?.registerOnPageChangeCallback(object :
                androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    val cur: android.view.View = repairAdapter!!.getHolderView(position)
                    val id: ViewPager2? = binding?.vpRepair
                    remeasurePager(cur, id)
                }
            }

            )
        binding?.vpRepair?.adapter = repairAdapter
        // Toggles the indicator and fake bold text on the custom tab views that initTabCustomView
        // creates.
        binding?.tabRepair
            ?.addOnTabSelectedListener(object :
                com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                    setTabSelectedStyle(true, tab.getCustomView())
                }

                override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                    setTabSelectedStyle(false, tab.getCustomView())
                }

                override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab) {}
            })
        val tabLayout: com.google.android.material.tabs.TabLayout? = binding?.tabRepair
        val viewPager: ViewPager2? = binding?.vpRepair
        if (tabLayout != null && viewPager != null) {
            // The mediator makes one tab per adapter item, and attach builds the tabs at once and
            // keeps them in step with the adapter.
            tabMediator =
                com.google.android.material.tabs.TabLayoutMediator(
                    tabLayout,
                    viewPager,
                    com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                        initTabCustomView(tab, position)
                    })
            tabMediator?.attach()
            binding?.tvExpand?.setOnClickListener { view -> onExpandClicked(view) }
            // The toggle starts hidden; only checkContentHeight shows it, once the content is
            // known to overflow.
            binding?.tvExpand?.setVisibility(android.view.View.GONE)
        }
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View? {
        binding = FragmentProductDetailServiceBinding.inflate(inflater)
        return binding?.getRoot()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun updateRepairViewVisibility() {
        // Brings the tab and pager in line with the feature flag, changing visibility only when it
        // differs from the flag.
        if (!com.ch999.product.helper.ActionHelper.FlagChecker.isEnabled()
            && binding?.tabRepair?.getVisibility() == android.view.View.VISIBLE
        ) {
            binding?.tabRepair?.setVisibility(android.view.View.GONE)
            binding?.vpRepair?.setVisibility(android.view.View.GONE)
        }
        if (com.ch999.product.helper.ActionHelper.FlagChecker.isEnabled()
            && binding?.tabRepair?.getVisibility() == android.view.View.GONE
        ) {
            binding?.tabRepair?.setVisibility(android.view.View.VISIBLE)
            binding?.vpRepair?.setVisibility(android.view.View.VISIBLE)
        }
    }

    /**
     * The bean type chooses the event name and the id key; beans of any other type log nothing.
     */
    private fun trackRepairStoreClick(bean: Any) {
        if (bean is DetailNoCacheEntity.MaintainStationBean) {
            StatisticsLogger.onEvent(
                "Product_PririlixRepairStoreClick",
                pageSource,
                "商详示例维修点点击",
                params = mutableMapOf("storeId" to bean.getId())
            )
        } else if (bean is DetailNoCacheEntity.BrandServiceBoBean) {
            StatisticsLogger.onEvent(
                "Product_FactoryRepairStoreClick",
                pageSource,
                "商详厂家维修点点击",
                params = mutableMapOf("companyId" to bean.getId())
            )
        }
    }

    @android.annotation.SuppressLint("SetJavaScriptEnabled")
    private fun loadSubsidyPage() {
        // Resolves to subsidyAppUrl when it is non-empty; a null detail, null tradeIn or empty URL
        // all give "".
        val url: String = proCityDetail?.tradeIn?.let { tradeIn ->
            if (!StringUtils.isEmpty(tradeIn.subsidyAppUrl)) {
                tradeIn.subsidyAppUrl
            } else null
        } ?: ""

        binding?.wvSubsidy?.settings?.javaScriptEnabled = true

        if (StringUtils.isEmpty(url)) {
            binding?.wvSubsidy?.setVisibility(android.view.View.GONE)
            return
        }

        binding?.wvSubsidy?.setVisibility(android.view.View.VISIBLE)
        // Loads only when the URL differs from the page already shown, so repeated loadContent
        // calls do not reload the subsidy page.
        if (url != binding?.wvSubsidy?.getUrl()) {
            binding?.wvSubsidy?.loadUrl(url)
            binding?.wvSubsidy?.requestLayout()
        }
    }

    private fun openStoreRoute(id: Int) {
        val bundle: android.os.Bundle = Bundle()
        // The store id travels in the bundle under "wxid" to the repair store detail route.
        bundle.putInt("wxid", id)

        com.gardevex.mylib.Routers.Router.RouterBuilder()
            .setBundle(bundle)
            .setPath(RouteConfig.REPAIR_STORE_DETAIL)
            .setContext(mContext)
            .go()
    }

    fun loadContent(
        url: String?,
        proCityDetailBean: com.ch999.product.data.ProCityDetailEntity?,
        pageSource: String?
    ) {
        // Before the view exists the whole call is dropped, including pageSource and the detail
        // bean; nothing is kept for a later call.
        if (!isViewCreated()) return

        updateRepairViewVisibility()
        this.pageSource = pageSource

        // Passing the same url twice skips the reload on the second call, which still refreshes
        // pageSource, the repair view visibility and the subsidy page.
        if (url != null && url != contentUrl && binding?.wv?.let { true } == true) {
            contentUrl = url
            contentLoaded = false
            scrollOffset = 0

            // Resets the height to wrap content, so the new content is measured at its own height
            // rather than at any fixed height the view holds.
            binding?.wv?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT

            // Any value starting with "http" (this includes https) is loaded as a URL; anything
            // else is treated as HTML markup with no base URL.
            if (contentUrl!!.startsWith("http")) {
                binding?.wv?.loadUrl(contentUrl!!)
            } else {
                binding?.wv?.loadDataWithBaseURL(null, contentUrl!!, "text/html", "UTF-8", null)
            }
            postContentCheck()
        }

        // A null bean leaves the previous detail and subsidy page unchanged.
        if (proCityDetailBean != null) {
            this.proCityDetail = proCityDetailBean
            loadSubsidyPage()
        }
    }

    // Give the page time to render before measuring it
    private fun postContentCheck() {
        // The height is read after a fixed two seconds, so it reflects whatever has been laid out
        // by then.
        binding?.wv?.postDelayed({ checkContentHeight() }, 2000L)
    }

    override fun initData() {}

    override fun onLazyLoad() {}

    private fun initTabCustomView(tab: TabLayout.Tab, position: Int) {
        val customView = RepairPointIndicatorBinding.inflate(
            LayoutInflater.from(mContext),
            binding?.tabRepair,
            false
        )

        // The position indexes the adapter items; BrandServiceBoBean gets the factory label, and
        // every other item gets the sample label.
        when (repairAdapter!!.getItems()[position]) {
            is DetailNoCacheEntity.BrandServiceBoBean -> {
                customView.tvTitle.setText("厂家维修点")
            }

            else -> {
                customView.tvTitle.setText("示例维修点")
            }
        }

        // Marks the tab that is selected when its view is built; later changes are handled by the
        // selection listener set in setupViews.
        if (position == binding?.tabRepair?.selectedTabPosition) {
            customView.viewIndicator.setVisibility(View.VISIBLE)
        }
        tab.setCustomView(customView.getRoot())
    }

    // Shows the expand toggle only when the content is taller than maxContentHeight
    private fun checkContentHeight() {
        // Falls back to 0 when the binding is null, which hides the toggle.
        val measuredHeight = binding?.wv?.height ?: 0
        LogUtil.log("startContentCheck:measuredHeight ->" + measuredHeight + "\n" + maxContentHeight)
        // With maxContentHeight at 780px, a 1200px page shows the toggle and a 500px page hides
        // it.
        if (measuredHeight > maxContentHeight) {
            binding?.tvExpand?.setVisibility(android.view.View.VISIBLE)
        } else {
            binding?.tvExpand?.setVisibility(android.view.View.GONE)
        }

        // The collapsed height is fixed on the first measurement as the smaller of the measured
        // height and the maximum; 1200px gives 780, 500px gives 500. Later loads reuse that value.
        if (collapseHelper == null) {
            val wv = binding?.wv ?: return
            collapseHelper = com.ch999.product.utils.ExpandAnimator(
                wv,
                0f,
                if (measuredHeight < maxContentHeight) {
                    measuredHeight
                } else {
                    maxContentHeight
                }
            )
        }

        // Replaced on every check; it swaps the label text and the arrow drawable to match the
        // expanded or collapsed state.
        collapseHelper!!.setOnExpandListener(object : com.ch999.product.utils.ExpandListener {
            override fun onExpanded() {
                binding?.tvExpand?.text = "收起"
                binding?.tvExpand?.setRightDrawable(
                    ResourceUtils.getDrawable(com.ch999.product.R.mipmap.comment_down_arrow_up),
                    SizeUtils.dp2px(14f)
                )
            }

            override fun onCollapsed() {
                binding?.tvExpand?.text = "展开"
                binding?.tvExpand?.setRightDrawable(
                    ResourceUtils.getDrawable(com.ch999.product.R.mipmap.comment_down_arrow_down),
                    SizeUtils.dp2px(14f)
                )
            }
        })
        collapseHelper!!.setDuration(800)

        if (autoExpandEnabled) {
            collapseHelper!!.collapse()
        }

    }

    fun updateRepairPoints(
        brandServiceBoBean: DetailNoCacheEntity.BrandServiceBoBean?,
        maintainStationBean: DetailNoCacheEntity.MaintainStationBean?
    ) {
        // With the flag off, the adapter data and the tab views are left untouched.
        if (!ActionHelper.FlagChecker.isEnabled()) {
            return
        }
        repairAdapter!!.setData(brandServiceBoBean, maintainStationBean)
        // The tab row is hidden when the adapter has no items, and the divider line copies its
        // visibility.
        binding?.tabRepair?.setVisibility(if (repairAdapter!!.getItems().isEmpty()) View.GONE else View.VISIBLE)
        binding?.viewRepairLine?.visibility = binding?.tabRepair?.visibility!!
    }

    fun setAutoExpand(enabled: Boolean) {
        this.autoExpandEnabled = enabled
    }

    /**
     * This only acts once the collapse helper exists and the content is collapsed, and only when
     * the WebView is taller than SizeUtils.dp2px(200f).
     */
    fun expandIfOverflow() {
        val collapseHelper = collapseHelper
        if (collapseHelper != null && !collapseHelper.isExpanded()) {
            val contentHeight = binding!!.wv.height
            // This 200dp threshold is separate from the 260dp maxContentHeight used for
            // collapsing.
            val threshold200 = SizeUtils.dp2px(200f)
            if (contentHeight > threshold200) {
                this.collapseHelper!!.expand()
            }
        }
    }

    fun getBottomView(): View? {
        return binding?.viewBottom;
    }

    fun getWebViewTop(): Int? {
        // Returns the subsidy WebView's y position in its parent, truncated to Int, or null when
        // the binding is missing.
        return binding?.wvSubsidy?.y?.toInt()
    }

    override fun onClick(v: android.view.View) {
        val id: Int = v.getId()
        // The clicked view's tag carries the phone number or the route path, and the cast requires
        // it to be a String.
        if (id == com.ch999.product.R.id.textCallPhone) {
            val phone: String = v.getTag() as String
            StringUtils.callPhone(mContext, phone)
        } else if (id == com.ch999.product.R.id.textCheckMorePeair) {
            val path: String = v.getTag() as String
            Router.RouterBuilder().setPath(path).setContext(mContext).go()
        }
    }

    private fun remeasurePager(cur: View, id: ViewPager2?) {
        // Posting defers the measurement until the pager has finished its current layout pass.
        id!!.post { measureAndResize(cur, id) }
    }

    // Resize the pager to the measured height of the current page
    private fun measureAndResize(cur: View, id: ViewPager2) {
        // Measures the page at its exact current width and unlimited height, which gives its
        // natural content height.
        val widthSpec =
            View.MeasureSpec.makeMeasureSpec(cur.getWidth(), View.MeasureSpec.EXACTLY)
        val heightSpec =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        cur.measure(widthSpec, heightSpec)

        // Assigns layoutParams only when the height changes; the reassignment makes the pager lay
        // out again at the new height.
        if (id.layoutParams.height != cur.getMeasuredHeight()) {
            id.layoutParams.height = cur.getMeasuredHeight()
            id.layoutParams = id.getLayoutParams()
        }
    }

    private fun setTabSelectedStyle(selected: Boolean, customView: android.view.View?) {
        // Binds to the existing custom view, so the tab must have one created by
        // initTabCustomView.
        val tabStyle = RepairPointIndicatorBinding.bind(customView!!)
        tabStyle.viewIndicator.visibility = if (selected) android.view.View.VISIBLE else android.view.View.GONE
        tabStyle.tvTitle.paint.isFakeBoldText = selected
    }

    private fun onExpandClicked(view: android.view.View) {
        // The event is logged only when the toggle is about to expand; the toggle itself runs in
        // both directions and does nothing while the helper is null.
        if (collapseHelper != null && !collapseHelper!!.isExpanded()) {
            StatisticsLogger.onEvent(
                "Product_AfterSalesExpend",
                pageSource,
                "商详售后保障展开点击"
            )
        }
        collapseHelper?.toggle()
    }
}
