/*
 * Hosts a store-list pager under a search bar that searches either by store or by address.
 * onCreateView must read the arguments into showNearby and initialTab before initViews and
 * initData, because setupTabs reads those flags. initData shows the saved city, or asks for
 * permission and locates the user; the presenter then returns the area to succs, which saves it to
 * BaseInfo and reloads the child lists. Text typed into searchEdit goes to the presenter, which
 * returns matches through onSucc or onStoreListLoaded into StoreSearchAdapter. Tapping a match or
 * a history chip runs performSearch, which writes the keyword and location into the shared
 * arguments Bundle and shows one child in the pager. Bus registration in initData is paired with
 * unregistering in onDestroyView.
 */
package com.ch999.topic.view.fragment

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.LogUtils
import com.ch999.baseres.BaseFragment
import com.ch999.baseres.permission.PermissionRequestView
import com.ch999.commonUI.DensityUtils
import com.ch999.jiujibase.RxTools.location.LocationHelper
import com.ch999.jiujibase.RxTools.location.LocationSubscriber
import com.ch999.jiujibase.config.PririlixRoutes
import com.ch999.jiujibase.data.BaseInfo
import com.ch999.jiujibase.data.LocationCity
import com.ch999.statistics.Statistics
import com.ch999.topic.R
import com.ch999.topic.adapter.StoreSearchAdapter
import com.ch999.topic.adapter.TableViewPageAdapter
import com.ch999.topic.databinding.CitySearchPopLayoutBinding
import com.ch999.topic.databinding.TopicNearbystoresBinding
import com.ch999.topic.model.SearchCityBean
import com.ch999.topic.model.StoreSearchData
import com.ch999.topic.model.iterface.TopicLocatInterface
import com.ch999.topic.persenter.TopicLocatPresenter
import com.ch999.util.FullScreenUtils
import com.example.ricky.loadinglayout.LoadingLayout2
import com.gardevex.mylib.Routers.Router
import com.gardevex.mylib.Tools.StringUtils
import com.gardevex.mylib.ottoBusProvider.BusEvent
import com.gardevex.mylib.ottoBusProvider.BusProvider
import com.gardevex.mylib.utils.DynamicsEvent
import com.squareup.otto.Subscribe
import com.xugter.xflowlayout.XFlowLayout
import config.AppConfigStore
import iview.SearchCityView
import java.util.Collections
import org.json.JSONArray
import org.json.JSONException

/**
 * Plays several callback roles for the presenter and adapters: store search results come back
 * through onSucc, address search results through onStoreListLoaded, located areas through succs,
 * and taps on results through onCitySearchItemClick. The loading-callback methods have empty
 * bodies.
 */
class TopciNearByStoreFragment : BaseFragment(), View.OnClickListener, SearchCityView,
    TopicLocatInterface, StoreSearchAdapter.OnCityItemClickListener,
    LoadingLayout2.LoadingCallback {
    /**
     * Backing field for binding; it is set in onCreateView and cleared in onDestroyView.
     */
    private var _binding: TopicNearbystoresBinding? = null
    /**
     * Non-null view of _binding, so any access outside the view lifetime throws through the !!
     * operator.
     */
    private val binding: TopicNearbystoresBinding
        get() = _binding!!
    /**
     * Holds the activity, assigned in onCreateView before readArguments, which already needs it
     * for BaseInfo. Reading it earlier throws, because it is lateinit.
     */
    private lateinit var context: Context
    /**
     * Passed to searchCity for address search; onStart refills it from BaseInfo, succs from the
     * located county, and onActivityResult from the city picker.
     */
    private var cityId: String? = null
    private var cityName: String? = null
    private var allStoreFragment: TopicAllStoreFragment? = null
    private var nearStoreFragment: TopicNearStoreFragment? = null
    private var zdtFragment: TopicZDTFragment? = null
    private var presenter: TopicLocatPresenter? = null
    /**
     * Area from the last successful location lookup; it is stored even when null or when its
     * countyId is not positive.
     */
    private var gpsArea: LocationCity.AreaBean? = null
    /**
     * Built in setupTabs with one slot per child page; updateTabBarVisibility and the tab strip
     * read it.
     */
    private var tabTitles: Array<String?>? = null  // 将在后面初始化
    /**
     * Holds the Bundle from getArguments. performSearch and resetSearch write keys into it, and it
     * is handed to the children through setArguments.
     */
    private var arguments: Bundle? = null
    /**
     * resetSearch moves the pager and the strip back to this index; it stays 0 in the code here.
     */
    private var tabIndex: Int = 0;
    /**
     * Store-mode hint; resetSearch and address searches also pass it to setSearchTitle.
     */
    private val hintText = "门店名称/门店编号/门店地址";
    private var storeSearchAdapter: StoreSearchAdapter? = null
    /**
     * In-memory copy of the history that is saved as a JSON array under "shop_add_search_his".
     */
    private var searchHistory: ArrayList<String?>? = null
    private var historyFlowAdapter: XFlowLayout.Adapter? = null
    /**
     * Page opened first, read from startIndexKey with a default of 1.
     */
    private var initialTab: Int = 1

    // 标志位控制是否显示搜索结果
    private var showNearby: Boolean = true;
    private var cityPopBinding: CitySearchPopLayoutBinding? = null
    /**
     * Mode codes: storeMode 1 sends text to loadStoreSearch and cityMode 2 sends it to searchCity;
     * searchMode starts in store mode.
     */
    private val storeMode: Int = 1;
    private val cityMode: Int = 2;
    private var searchMode = storeMode;
    /**
     * A history chip sets this to false before it fills searchEdit, so the next afterTextChanged
     * skips the live search; afterTextChanged then sets it back to true.
     */
    private var searchEnabled = true;
    /**
     * Decides what the next choose_type click does. It starts true, so the first click shows the
     * popup and flips the flag, and the second click hides it.
     */
    private var popupVisible = true;
    /**
     * Argument keys, also sent as an extra to AllCityActivity.
     */
    companion object {
        @JvmField
        var startIndexKey = "startIndex"
        @JvmField
        var isSearchKey = "isSearch"
    }

    /**
     * The presenter is created first because the location and search callbacks use it. With no
     * saved cityName the city is filled in later by succs; otherwise it is shown at once. The tabs
     * are built in both cases without waiting for location.
     */
    override fun initData() {
        presenter = TopicLocatPresenter(this, this)
        BusProvider.getInstance().register(this)
        // Location is attempted only when BaseInfo holds no city name; when one is saved it is
        // shown and no GPS request is made here.
        if (TextUtils.isEmpty(BaseInfo.getInstance(this.context).getInfo().cityName)) {
            if (!LocationHelper.hasPermission(this.context)) {
                val permissionRequestView =
                    PermissionRequestView(requireActivity())
                permissionRequestView
                    .requestWithCallback(4099, object :
                        PermissionRequestView.PermissionCallback {
                        override fun onResult(allowed: Boolean) {
                            if (allowed) {
                                requestLocation()
                            } else {
                                DensityUtils.showToast(
                                    context,
                                    16789507
                                )
                            }
                        }

                    })
            } else {
                requestLocation();
            }
        } else {
            showCityName();
        }
        // The children are built here with whatever arguments exist now; a later location result
        // reloads them from succs.
        setupTabs();

        if (searchHistory != null) {
            searchHistory = ArrayList()
        }
        initSearchListeners();
    }

    /**
     * 设置门店列表的显示
     * 控制控件的显示和隐藏
     */
    private fun updateTabVisibility() {
        // Outside nearby mode the tip and tab strip are hidden, paging is disabled, and the title
        // becomes the short name resource followed by "维修点".
        val titleText: String?
        if (!showNearby) {
            binding.nearbyTip.visibility = View.GONE
            binding.tabStrip.visibility = View.GONE
            binding.viewPager.isEnabled = false
            titleText = this.getString(R.string.comp_pririlix_short_name) + "维修点"
        } else {
            binding.nearbyTip.visibility = View.VISIBLE
            binding.tabStrip.visibility = View.VISIBLE
            binding.viewPager.isEnabled = true
            titleText = "门店列表"
        }
        binding.titleText.text = titleText
    }

    /**
     * The three children are created once and keep the arguments Bundle they got at creation. The
     * nearby view shows all three as tabs; otherwise only allStoreFragment is shown.
     */
    private fun createFragments(): List<Fragment?> {
        val fragments: MutableList<Fragment?> = ArrayList()
        if (allStoreFragment == null) {
            allStoreFragment = TopicAllStoreFragment()
            allStoreFragment!!.setArguments(arguments)
        }
        if (nearStoreFragment == null) {
            nearStoreFragment = TopicNearStoreFragment()
            nearStoreFragment!!.setArguments(arguments)
        }
        if (zdtFragment == null) {
            zdtFragment = TopicZDTFragment()
            zdtFragment!!.setArguments(arguments)
        }

        // The order of the pages matches the title indexes set in setupTabs: 0 all stores, 1
        // nearby, 2 pickup points.
        if (showNearby) {
            Collections.addAll(fragments, allStoreFragment, nearStoreFragment, zdtFragment)
        } else {
            fragments.add(allStoreFragment)
        }
        return fragments
    }

    private fun updateTabBarVisibility() {
        // The strip is shown unless exactly one title exists; for example, outside nearby mode the
        // size is 1, so the strip is GONE.
        binding.tabStrip.visibility =
            if (tabTitles == null || tabTitles!!.size != 1) View.VISIBLE else View.GONE
    }

    /**
     * Replaces the pager content with the single given child, as performSearch does for a search
     * result.
     */
    private fun setupPagerAdapter(fragment: BaseFragment) {
        val fragments: MutableList<Fragment?> = ArrayList()
        fragments.add(fragment)
        val adapter = TableViewPageAdapter(
            fragmentManager,
            this.getResources(),
            fragments,
            tabTitles
        )
        binding.viewPager.adapter = adapter
    }

    /**
     * Runs from onCreateView and requires a non-null arguments Bundle because of the !! operator.
     * Outside nearby mode, the saved "lng,lat" text is copied into "location" so that the
     * all-stores child can read it.
     */
    private fun readArguments() {
        // 0. 获取参数
        val lngLatStr = BaseInfo.getInstance(this.context).getInfo().lngLatStr
        // 1. 初始化标志位
        initialTab = arguments!!.getInt(startIndexKey, 1)
        showNearby = arguments!!.getBoolean(isSearchKey, true)
        // 2. 设置定位经纬度
        if (!showNearby && !TextUtils.isEmpty(lngLatStr)) {
            arguments!!.putString("location", lngLatStr);
        }
    }

    /**
     * A failed lookup is ignored in onError, and a success with status -1 is dropped too. In both
     * cases the city shown and the stored coordinates stay as they were.
     */
    private fun requestLocation() {
        val locationRx = LocationHelper.getInstance()
        locationRx
            .locate(getActivity(), false)
            .subscribe(object : LocationSubscriber() {
                override fun onSuccess(gps: DynamicsEvent) {
                    // Only a usable fix with a non-empty text form triggers the area lookup and
                    // saves the coordinates.
                    if (gps.status != -1 && !StringUtils.isEmpty(gps.toString())) {
                        loadNearbyStores(gps.lat, gps.lng)
                        BaseInfo.getInstance(this@TopciNearByStoreFragment.context)
                            .update("lat", "" + gps.lat)
                        BaseInfo.getInstance(this@TopciNearByStoreFragment.context)
                            .update("lng", "" + gps.lng)
                    }
                }

                override fun onError(e: Throwable) {}
            })
    }

    private fun loadNearbyStores(lat: Double, lng: Double) {
        // The coordinates are passed as strings; for example, lat 25.04 becomes "25.04".
        presenter!!.loadLocation(this.context, "" + lat, "" + lng);
    }

    /**
     * A city picked in AllCityActivity (the cityName field) wins; otherwise the name saved in
     * BaseInfo is shown.
     */
    private fun showCityName() {
        val info = BaseInfo.getInstance(this.context)
        val defaultCityName = info.info.cityName

        // 优先使用传入的 cityName，否则用默认的
        val targetCityName = if (!TextUtils.isEmpty(cityName)) cityName else defaultCityName
        binding.locationInclude.cityText.text = targetCityName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = TopicNearbystoresBinding.inflate(inflater, container, false)
        FullScreenUtils.setFullScreenDefault(getActivity(), binding.rootLayout, true)
        // Assigned before readArguments, because that method reads BaseInfo through this context.
        this.context = requireActivity()
        this.arguments = getArguments()
        // Must precede initViews and initData, because setupTabs and updateTabVisibility depend on
        // showNearby and initialTab.
        readArguments(); // 读取参数标志
        initViews()
        initData()
        return binding.getRoot()
    }

    override fun initViews() {
        binding.searchEdit.hint = hintText
        binding.backButton.setOnClickListener(this)
        binding.chooseType.setOnClickListener(this)
        binding.locationInclude.root.setOnClickListener(this)
        initCityPopup()
        binding.modeText.setOnClickListener(this)
        binding.cancelLayout.setOnClickListener(this)
        binding.searchCancel.setOnClickListener(this)
        binding.clearButton.setOnClickListener(this)
        // The null listener keeps the empty view from passing taps through to the views under it.
        binding.emptyLayout.setOnClickListener(null)
    }


    /**
     * Tapping the mask closes the popup. Picking an option switches the mode, closes the popup
     * and, when text is already typed, reruns that text at once in the new mode.
     */
    private fun initCityPopup() {
        cityPopBinding = binding.cityPopup
        val popBinding = cityPopBinding!!
        // 点击遮罩关闭
        popBinding.root.setOnClickListener {
            popBinding.root.visibility = View.GONE
        }
        // 初始状态 UI
        updateModeTabs(
            searchMode,
            popBinding.tvStore,
            popBinding.ivStore,
            popBinding.tvCity,
            popBinding.ivCity
        )
        // 点击门店/城市切换
        popBinding.storeOption.setOnClickListener {
            searchMode = storeMode
            updateModeTabs(
                searchMode,
                popBinding.tvStore,
                popBinding.ivStore,
                popBinding.tvCity,
                popBinding.ivCity
            )
            popBinding.root.visibility = View.GONE
            if (binding.searchEdit.getText().toString().length > 0) {
                presenter?.loadStoreSearch(activityContext, binding.searchEdit.getText().toString())
            }
        }
        popBinding.cityOption.setOnClickListener {
            searchMode = cityMode
            updateModeTabs(
                searchMode,
                popBinding.tvStore,
                popBinding.ivStore,
                popBinding.tvCity,
                popBinding.ivCity
            )
            popBinding.root.visibility = View.GONE
            if (binding.searchEdit.getText().toString().length > 0) {
                presenter?.searchCity(
                    activityContext,
                    cityId,
                    binding.searchEdit.getText().toString()
                )
            }
        }
    }

    /**
     * Highlights the chosen option in es_red1 with its marker icon and dims the other one. It also
     * switches the mode label and the field hint so they match.
     */
    private fun updateModeTabs(
        mode: Int,
        tvStore: TextView,
        ivStore: ImageView,
        tvCity: TextView,
        ivCity: ImageView
    ) {
        if (mode == storeMode) {
            tvStore.setTextColor(ColorUtils.getColor(R.color.es_red1))
            ivStore.visibility = View.VISIBLE
            tvCity.setTextColor(ColorUtils.getColor(R.color.dark))
            ivCity.visibility = View.GONE
            binding.modeText.setText("按门店")
            binding.searchEdit.setHint("门店名称/门店编号/门店地址")
        } else {
            tvStore.setTextColor(ColorUtils.getColor(R.color.dark))
            ivStore.visibility = View.GONE
            tvCity.setTextColor(ColorUtils.getColor(R.color.es_red1))
            ivCity.visibility = View.VISIBLE
            binding.modeText.setText("按地址")
            binding.searchEdit.setHint("请输入地址搜索附近门店")
        }
    }

    /**
     * Routes clicks by view id to the actions: finishing, opening the city picker, opening the
     * mode popup, deleting history and clearing the text.
     */
    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.linearOne) {
            requireActivity().finish()
        } else if (id == R.id.ll_location_city) {
            val intent = Intent(this.context, AllCityActivity::class.java)
            intent.putExtra("key", 1)
            intent.putExtra(isSearchKey, showNearby)
            // Request code 1 is the one that onActivityResult accepts.
            this.startActivityForResult(intent, 1)
        } else if (id == R.id.ivReturn) {
            // When the screen was opened with a "shortcut" argument, the home route is opened
            // before this activity finishes.
            if (getArguments() != null && requireArguments().containsKey("shortcut")) {
                val bundle = Bundle()
                bundle.putInt("index", 0)
                Router.Builder().build(PririlixRoutes.HOME).create(this.context).go()
            }
            requireActivity().finish()
        } else if (id == R.id.tv_search_cancel) {
            resetSearch();
        } else if (id == R.id.choose_type) {
            hideKeyboard()
            val root = cityPopBinding?.root
            root?.visibility = if (popupVisible) View.VISIBLE else View.GONE
            popupVisible = !popupVisible;
        } else if (id == R.id.iv_isho_delete) {
            hideKeyboard()
            // Only the confirm button clears the history; the other button just dismisses the
            // dialog.
            DensityUtils.showDialog(activityContext, "温馨提示", "确定删除全部历史记录吗？", "确定", "取消", false,
                DialogInterface.OnClickListener { dialogInterface: DialogInterface?, i: Int ->
                    clearSearchHistory()
                }, DialogInterface.OnClickListener { dialogInterface, i ->
                    dialogInterface.dismiss()
                })
        } else if (id == R.id.btn_clear) {
            binding.searchEdit.setText("")
        }
    }

    fun getAllStoreFragment(): TopicAllStoreFragment? {
        return allStoreFragment
    }

    fun setAllStoreFragment(allStoreFragment: TopicAllStoreFragment?) {
        this.allStoreFragment = allStoreFragment
    }

    fun getNearStoreFragment(): TopicNearStoreFragment? {
        return nearStoreFragment
    }

    fun setNearStoreFragment(nearStoreFragment: TopicNearStoreFragment?) {
        this.nearStoreFragment = nearStoreFragment
    }

    fun getZdtFragment(): TopicZDTFragment? {
        return zdtFragment
    }

    fun setZdtFragment(zdtFragment: TopicZDTFragment?) {
        this.zdtFragment = zdtFragment
    }

    fun getGpsArea(): LocationCity.AreaBean? {
        return gpsArea
    }

    fun setGpsArea(gpsArea: LocationCity.AreaBean?) {
        this.gpsArea = gpsArea
    }

    /**
     * The response is cast to LocationCity. The located area is saved only when countyId is
     * positive; for example, countyId 0 leaves BaseInfo and the UI unchanged. The county id and
     * name are written under both the cityid/cityname keys and the did/dname keys.
     */
    override fun succs(responce: Any) {
        val locationCity = responce as LocationCity;
        //保存行政城市ID和名称
        val gpsArea = locationCity.getGpsArea();
        this.gpsArea = gpsArea
        if (gpsArea != null) {
            if (gpsArea.countyId > 0) {
                BaseInfo.getInstance(this.context).update("cityid", "" + gpsArea.countyId)
                BaseInfo.getInstance(this.context).update("cityname", gpsArea.countyName)
                BaseInfo.getInstance(this.context).update("pid", "" + gpsArea.provinceId)
                BaseInfo.getInstance(this.context).update("pname", gpsArea.provinceName)
                BaseInfo.getInstance(this.context).update("zid", "" + gpsArea.cityId)
                BaseInfo.getInstance(this.context).update("zname", gpsArea.cityName)
                BaseInfo.getInstance(this.context).update("did", "" + gpsArea.countyId)
                BaseInfo.getInstance(this.context).update("dname", gpsArea.countyName)
                // The located city is shown and its stores load, as after a pick in AllCityActivity.
                if (isAlive()) {
                    cityId = "" + gpsArea.countyId
                    showCityName()
                    requireActivity().intent.putExtra("mCityName", gpsArea.countyName)
                    requireActivity().intent.putExtra("mCurCityid", gpsArea.countyId)
                    // The all-stores list reloads only when its view exists, so a child that was
                    // never shown is not asked to load.
                    allStoreFragment?.takeIf { it.view != null }?.loadData()
                    nearStoreFragment?.loadData()
                }
            }
        }

        // The default area is saved on its own terms, even when the located area was rejected.
        val defaultArea = locationCity.getDefaultArea()
        if (defaultArea != null && defaultArea.countyId > 0) {
            BaseInfo.getInstance(this.context)
                .update("defaultCityid", "" + defaultArea.countyId)
            BaseInfo.getInstance(this.context)
                .update("defaultCityname", defaultArea.countyName)
        }
    }

    override fun fail(error: String) {
    }

    override fun onReload() {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun refreshView() {
    }

    /**
     * The bus event with action 10095 replays a tap on the location row, so the same onClick path
     * runs.
     */
    @Subscribe
    fun onPostEvent(postEvent: BusEvent) {
        when(postEvent.action) {
            10095 -> binding.locationInclude.root.performClick();
            else -> {}
        }
    }

    /**
     * After this point binding must not be touched, because _binding is null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initData, which runs with each new view.
        BusProvider.getInstance().unregister(this)
        _binding = null
    }

    // 保存搜索历史记录
    private fun saveSearchHistory(currentSearchKeyword: String?) {
        if (TextUtils.isEmpty(currentSearchKeyword)) {
            return
        }
        if (searchHistory == null) {
            searchHistory = ArrayList()
        }
        if (searchHistory!!.contains(currentSearchKeyword)) {  // 先调用 contains
            searchHistory!!.remove(currentSearchKeyword)
            searchHistory!!.add(currentSearchKeyword)
        } else {
            searchHistory!!.add(currentSearchKeyword)
        }
        AppConfigStore.putString("shop_add_search_his", JSONArray(searchHistory).toString())
    }

    /**
     * Shows the search overlay and hides the history row until a stored list loads. The saved JSON
     * is read in reverse, so stored ["a","b"] is shown as "b", "a". Bad JSON is only logged; the
     * list was already cleared, so the history row stays hidden.
     */
    private fun showSearchHistory() {
        binding.cancelLayout.setVisibility(View.VISIBLE)
        binding.emptyLayout.setVisibility(View.VISIBLE)
        binding.historyLayout.setVisibility(View.GONE)
        // 有输入内容时显示清除按钮
        if (!TextUtils.isEmpty(binding.searchEdit.getText().toString())) {
            binding.clearButton.setVisibility(View.VISIBLE);
        }

        var strings: String = AppConfigStore.getString("shop_add_search_his", "")
        if (!TextUtils.isEmpty(strings)) {
            try {
                if (searchHistory == null) {
                    searchHistory = ArrayList()
                }
                searchHistory!!.clear();
                var jsonArray = JSONArray(strings)
                for (i in jsonArray.length() - 1 downTo 0) {
                    searchHistory!!.add(jsonArray.get(i).toString())
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // With nothing loaded, the method returns and the history row stays hidden.
            if (searchHistory == null || searchHistory!!.size == 0) return
            binding.historyLayout.setVisibility(View.VISIBLE)
            if (historyFlowAdapter == null) {
                // The adapter is created once and reads searchHistory on each call, so later loads
                // only need notifyDataChanged.
                historyFlowAdapter = object : XFlowLayout.Adapter() {
                    override fun getCount(): Int {
                        return searchHistory!!.size
                    }

                    override fun getView(index: Int): View {
                        val layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        // Each chip gets 10dp of space to its right and below it.
                        layoutParams.setMargins(
                            0, 0, DensityUtils.dip2px(
                                this@TopciNearByStoreFragment.activityContext,
                                10f
                            ), DensityUtils.dip2px(
                                this@TopciNearByStoreFragment.activityContext,
                                10f
                            )
                        )
                        val view = LayoutInflater.from(this@TopciNearByStoreFragment.activityContext)
                            .inflate(R.layout.item_shop_address_search_history, null)
                        val textView = view.findViewById<TextView>(R.id.tv_ipsh_text)
                        val layoutParams1 = textView.layoutParams as LinearLayout.LayoutParams
                        layoutParams1.rightMargin =
                            DensityUtils.dip2px(activityContext, 8f)
                        // A chip click fills the field with its keyword, moves the keyword to the
                        // end of the history, and searches in the current mode. searchEdit's own
                        // text watcher does not start a second search.
                        textView.setOnClickListener {
                            searchEnabled = false
                            if (binding.searchEdit.text != null) {
                                binding.searchEdit.setText(searchHistory!![index])
                                binding.searchEdit.setSelection(binding.searchEdit.text.length)
                                saveSearchHistory(binding.searchEdit.text.toString())
                                if (searchMode == storeMode) {
                                    performSearch(binding.searchEdit.text.toString(), true)
                                } else {
                                    presenter?.searchCity(
                                        activityContext,
                                        cityId,
                                        binding.searchEdit.text.toString()
                                    )
                                }
                            }
                        }
                        textView.background = this@TopciNearByStoreFragment.resources.getDrawable(
                            R.drawable.shop_search_cornerbg_gray
                        )
                        textView.text = searchHistory!![index]
                        view.layoutParams = layoutParams
                        return view
                    }
                }
                // The flow layout is limited to two lines of chips.
                binding.historyFlow.setMaxLine(2)
                binding.historyFlow.setAdapter(historyFlowAdapter)
            } else {
                binding.historyFlow.setMaxLine(2)
                historyFlowAdapter?.notifyDataChanged()
            }
        }
    }

    // 清空历史记录
    private fun clearSearchHistory() {
        searchHistory?.clear()
        historyFlowAdapter?.notifyDataChanged()
        binding.historyLayout.setVisibility(View.GONE)
        // Saving "" makes showSearchHistory skip loading, because it checks for empty text first.
        AppConfigStore.putString("shop_add_search_his", "")
    }

    // 按地址搜索的结果
    override fun onStoreListLoaded(o: Any?) {
        val cities = o as MutableList<SearchCityBean?>?;
        if (cities != null && isAlive()) {
            if (cities.isEmpty()) {
                binding.storeRecycler.setVisibility(View.GONE)
                binding.emptyLayout.setVisibility(View.VISIBLE)
            } else {
                binding.storeRecycler.setVisibility(View.VISIBLE)
                binding.emptyLayout.setVisibility(View.GONE)
                // A single adapter is shared with onSucc; it is made on the first result and later
                // receives the new list with the current query.
                if (storeSearchAdapter == null) {
                    storeSearchAdapter = StoreSearchAdapter(
                        activityContext,
                        cities,
                        binding.searchEdit.getText().toString(),
                        this
                    )
                    binding.storeRecycler.setAdapter(storeSearchAdapter)
                } else {
                    storeSearchAdapter!!.updateData(cities, binding.searchEdit.getText().toString())
                }
            }
        }
    }

    // 按门店搜索的结果
    override fun onSucc(o: Any?) {
        val data = o as StoreSearchData?
        if (data != null && isAlive()) {
            val list: MutableList<SearchCityBean> = ArrayList()
            val storeList = data.storeList
            if (storeList != null && storeList.size > 0) {
                binding.storeRecycler.setVisibility(View.VISIBLE)
                binding.emptyLayout.setVisibility(View.GONE)
                for (bean in storeList) {
                    val item = SearchCityBean()
                    item.isStore = true
                    item.title = bean.name
                    list.add(item)
                }
                if (storeSearchAdapter == null) {
                    storeSearchAdapter = StoreSearchAdapter(
                        activityContext,
                        list,
                        binding.searchEdit.getText().toString(),
                        this
                    )
                    binding.storeRecycler.setAdapter(storeSearchAdapter)
                } else {
                    storeSearchAdapter!!.updateData(list, binding.searchEdit.getText().toString())
                }
            } else {
                binding.storeRecycler.setVisibility(View.GONE)
                binding.emptyLayout.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Any search failure hides the list and shows the empty view.
     */
    override fun onFail(s: String?) {
        binding.storeRecycler.setVisibility(View.GONE)
        binding.emptyLayout.setVisibility(View.VISIBLE)
    }

    // 处理搜索结果的点击事件
    override fun onCitySearchItemClick(position: Int, bean: SearchCityBean?) {
        if (bean != null && !TextUtils.isEmpty(bean.getTitle())) {
            // 门店取条目标题，地址取输入内容
            var currentSearchKeyword =
                if (bean.isStore) bean.getTitle() else binding.searchEdit.text.toString()
            // 保存搜索历史
            saveSearchHistory(currentSearchKeyword)
            // 保存搜索位置信息
            try {
                bean.location?.let { location ->
                    BaseInfo.getInstance(activityContext).update("lng", location.lng)
                    BaseInfo.getInstance(activityContext).update("lat", location.lat)
                }
            } catch (e: Exception) {
                LogUtils.e(e.message)
            }
            // 执行搜索
            performSearch(bean.title, bean.isStore)
        }
    }

    // 隐藏软键盘
    private fun hideKeyboard() {
        val inputMethodManager =
            activityContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.searchEdit.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Wires the search field: live search on each edit, search on the keyboard's search key, and
     * the history overlay whenever the field is empty or gains focus.
     */
    private fun initSearchListeners() {
        // 延迟获取焦点
        binding.searchEdit.postDelayed({
            // Runs 100ms later so the field is laid out before the keyboard is shown. chooseType's
            // pivot is set to the screen's right edge at the top.
            binding.searchEdit.setSelected(true)
            val inputMethodManager =
                binding.searchEdit.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(binding.searchEdit, 0)
            // 中心点 X
            val screenWidth = resources.displayMetrics.widthPixels
            // 设置轴心
            binding.chooseType.setPivotX(screenWidth.toFloat())
            // 中心点 Y
            binding.chooseType.setPivotY(0f) // 设置轴心为顶部
        }, 100)

        binding.searchEdit.hint = "门店名称/门店编号/门店地址"

        // Returning false lets the default editor handling go on after the search starts.
        binding.searchEdit.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = binding.searchEdit.getText().toString()
                if (!TextUtils.isEmpty(keyword)) {
                    hideKeyboard()
                    saveSearchHistory(keyword)
                    if (searchMode == storeMode) {
                        performSearch(binding.searchEdit.getText().toString(), true)
                    } else {
                        presenter?.searchCity(activityContext, cityId, keyword)
                    }
                }
            }
            false
        }

        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            // Clearing the field shows the history, unless the empty overlay is already visible.
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (TextUtils.isEmpty(charSequence) && binding.emptyLayout.getVisibility() != View.VISIBLE) {
                    showSearchHistory()
                }
            }

            // Each non-empty edit sends a new presenter request in the current mode. Empty text,
            // or an edit made by a history chip, hides the list and shows the history instead.
            override fun afterTextChanged(editable: Editable) {
                if (!TextUtils.isEmpty(editable) && searchEnabled) {
                    binding.clearButton.setVisibility(View.VISIBLE)
                    // 实时搜索
                    if (searchMode == storeMode) {
                        presenter?.loadStoreSearch(activityContext, editable.toString())
                    } else {
                        presenter?.searchCity(activityContext, cityId, editable.toString())
                    }
                } else {
                    binding.clearButton.setVisibility(View.GONE)
                    binding.storeRecycler.setVisibility(View.GONE)
                    showSearchHistory();
                }
                searchEnabled = true; // 重置标志位
            }
        })

        // 焦点变化监听
        binding.searchEdit.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                // 隐藏软键盘
                val inputMethodManager =
                    activityContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(
                    view.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            } else {
                showSearchHistory()
            }
        }
    }

    /**
     * Handles only the picker started with request code 1. cityId must be a numeric string,
     * because Integer.valueOf parses it. After a pick, the pager moves back to the first page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            cityId = data!!.getStringExtra("cityId")
            cityName = data.getStringExtra("cityName")

            // 更新 UI
            if (!StringUtils.isEmpty(cityName)) {
                showCityName();
            }
            // 1. 更新 Activity 的 Intent
            this.requireActivity().intent.putExtra("mCityName", cityName)
            this.requireActivity().intent.putExtra("mCurCityid", Integer.valueOf(cityId))

            // 2. 切回第一页
            binding.viewPager.setCurrentItem(0)
        }
    }

    /**
     * The city is reloaded from BaseInfo on each start and copied into the activity intent extras;
     * the cityId text must be numeric here as well.
     */
    override fun onStart() {
        super.onStart()
        cityName = BaseInfo.getInstance(this.context).info.cityName
        cityId = BaseInfo.getInstance(this.context).info.cityId.toString()

        // 1. 更新 Activity 的 Intent
        this.requireActivity().intent.putExtra("mCityName", cityName)
        this.requireActivity().intent.putExtra("mCurCityid", Integer.valueOf(cityId))

        Statistics.getInstance().recordCustomView(getActivity(), "TopciNearByStoreFragment");
    }

    /**
     * Switches the title to "门店搜索" and hides the tab strip while search results are shown.
     */
    private fun setSearchTitle(keyword: String?) {
        binding.titleText.text = "门店搜索"
        binding.tabStrip.setVisibility(View.GONE)
    }

    /**
     * Clears the keyword and location in the arguments and sets "resetData". allStoreFragment is
     * set to null so createFragments builds a new one that receives the cleared Bundle; the full
     * tab set is then rebuilt.
     */
    private fun resetSearch() {
        showCityName();
        setSearchTitle(hintText)
        binding.tipLayout.setVisibility(View.GONE)
        arguments?.let {
            it.putString("SearchKeyWord", "")
            it.putString("location", "")
            it.putBoolean("resetData", true)
        }
        allStoreFragment = null
        setupTabs()

        binding.viewPager.currentItem = tabIndex
        binding.tabStrip.setCurrentTab(tabIndex)
        // 恢复搜索框的初始状态
        binding.searchEdit.setText("")

        // 隐藏搜索相关的视图
        resetSearchViews()
    }

    /**
     * The title array is sized to the fragment count. Index 0 is always "全部", and indexes 1 and 2
     * are filled only for the nearby view with more than one page.
     */
    private fun setupTabs() {
        val fragments = createFragments();
        val size = fragments.size
        // 根据实际 Fragment 数量设置标题数组
        val titles = arrayOfNulls<String>(size)
        titles[0] = "全部"
        // In nearby mode the size is 3, so indexes 1 and 2 exist; outside it the single slot holds
        // only "全部".
        if (showNearby && size > 1) {
            titles[1] = "附近门店"
            titles[2] = "自提点"
        }
        tabTitles = titles
        // 初始化适配器
        val adapter = TableViewPageAdapter(
            fragmentManager,
            resources,
            fragments,
            tabTitles
        )
        binding.viewPager.adapter = adapter
        // With the default initialTab of 1, nearby mode opens on "附近门店".
        binding.viewPager.currentItem = initialTab
        // A limit of 2 keeps all three pages alive when swiping between them.
        binding.viewPager.offscreenPageLimit = 2
        // 设置 ViewPager 和标题
        binding.tabStrip.setViewPager(binding.viewPager, tabTitles)
        binding.tabStrip.setCurrentTab(initialTab)
        // 设置 RecyclerView
        binding.storeRecycler.layoutManager =
            LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false)
        updateTabVisibility()
        updateTabBarVisibility()
    }

    /**
     * A store search puts the keyword and "lng,lat" from BaseInfo into the arguments; for example,
     * lng 102.7 and lat 25.0 give "102.7,25.0". The pager then shows only the all-stores child. An
     * address search sets "isFromLocation", shows a tip naming the query, and shows only the
     * nearby child. With empty text the method only resets the search views.
     */
    private fun performSearch(
        searchText: String?,
        isStore: Boolean
    ) {
        if (isStore) {
            if (searchText != null && !TextUtils.isEmpty(searchText)) {
                setSearchTitle(searchText)
                if (allStoreFragment == null) {
                    allStoreFragment = TopicAllStoreFragment()
                }
                binding.tipLayout.setVisibility(View.GONE);
                arguments!!.putString("SearchKeyWord", searchText)
                arguments!!.putString(
                    "location",
                    "${BaseInfo.getInstance(this.context).info.lng},${BaseInfo.getInstance(
                        this.context
                    ).info.lat}"
                )
                allStoreFragment!!.setArguments(arguments)
                setupPagerAdapter(allStoreFragment!!)
            }
        } else {
            if (searchText != null && !TextUtils.isEmpty(searchText)) {
                setSearchTitle(hintText)
                if (nearStoreFragment == null) {
                    nearStoreFragment = TopicNearStoreFragment()
                }
                arguments!!.putBoolean("isFromLocation", true)
                nearStoreFragment!!.setArguments(arguments)
                binding.tipLayout.setVisibility(View.VISIBLE)
                SpanUtils
                    .with(binding.tipLayout)
                    .append("已为您匹配").setForegroundColor(Color.parseColor("#F1690B"))
                    .append("“" + searchText + "“").setForegroundColor(Color.parseColor("#000000")).setFontSize(14, true)
                    .append("附近的门店").setForegroundColor(Color.parseColor("#F1690B"))
                    .create()
                setupPagerAdapter(nearStoreFragment!!)
            }
        }
        resetSearchViews()
    }

    /**
     * Closes the overlay, the results list and the clear button, and drops focus so the field
     * returns to its idle state.
     */
    private fun resetSearchViews() {
        binding.cancelLayout.setVisibility(View.GONE)
        binding.searchEdit.clearFocus()
        binding.emptyLayout.setVisibility(View.GONE)
        binding.storeRecycler.setVisibility(View.GONE)
        binding.clearButton.setVisibility(View.GONE)
    }
}
