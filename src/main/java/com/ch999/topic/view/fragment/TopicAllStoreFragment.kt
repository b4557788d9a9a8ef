/*
 * Lists the stores for a city or a search keyword, and reloads them on pull-to-refresh, on retry,
 * and on resume when the city or keyword calls for it. The flow is onResume → loadData →
 * PriceUtils.requestLocation → readArguments → loadStores, and the StoreParkingPresenter then
 * reports back through onSucc or onFail, which update the list, the empty view and the loading
 * layout. The requesting and requestingBeforePause flags let onResume skip a reload while a
 * location request is still pending. If location services are off and the stored location_service
 * flag is unset, the fragment asks for permission; if that is denied, it shows a reusable dialog
 * whose buttons both set the flag so it is not asked again.
 */
package com.ch999.topic.view.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.PermissionUtils
import com.ch999.baseres.BaseFragment
import com.ch999.baseres.OrderCountView
import com.ch999.baseres.permission.PermissionRequestView
import com.ch999.commonUI.DensityUtils
import com.ch999.jiujibase.RxTools.location.LocationServiceUtil
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.jiujibase.util.ViewClickHelper
import com.ch999.jiujibase.view.RoundButton
import com.ch999.statistics.Statistics
import com.ch999.topic.R
import com.ch999.topic.adapter.TopicAllStoreAdapter
import com.ch999.topic.model.StoreData
import com.ch999.topic.persenter.StoreParkingPresenter
import com.example.ricky.loadinglayout.LoadingLayout
import com.example.ricky.loadinglayout.LoadingLayout2
import com.gardevex.mylib.Tools.LogUtil
import com.gardevex.mylib.Tools.StringUtils
import com.gardevex.mylib.ottoBusProvider.BusEvent
import com.gardevex.mylib.ottoBusProvider.BusProvider
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.FalsifyFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import config.AppConfigStore
import com.scwang.smartrefresh.layout.api.RefreshLayout

class TopicAllStoreFragment : BaseFragment(), OrderCountView, LoadingLayout2.OnLoadingRepeatListener {

    private var rootView: View? = null
    private var context: Context? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var emptyLayout: LinearLayout? = null

    private var emptyTextView: TextView? = null
    private var adapter: TopicAllStoreAdapter? = null
    /**
     * This is the adapter's backing list, cleared and refilled in place so the adapter keeps the
     * same reference across loads.
     */
    private val stores = ArrayList<StoreData>()

    private var cityId = 0
    private var cityName: String? = ""
    /**
     * Forces a load on the first onResume; after that, reloads depend on city or keyword changes.
     */
    private var firstLoad = true
    /**
     * Read again from arguments on every resume, so while it stays true, each resume reloads.
     */
    private var resetData = false

    /**
     * 搜索关键字
     */
    private var keyword: String? = ""

    /**
     * 地理位置
     */
    private var location: String? = ""

    private var loadingLayout: LoadingLayout? = null
    private var presenter: StoreParkingPresenter? = null
    /**
     * True from the start of loadData until the location callback fires.
     */
    private var requesting = false
    /**
     * A snapshot taken in onPause, which keeps onResume from starting a second load while the
     * location callback is still pending.
     */
    private var requestingBeforePause = false

    /**
     * Created on first need and reused afterwards.
     */
    private var locationDialog: Dialog? = null

    /**切换门店 */
    private var switchButton: RoundButton? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(
            R.layout.topic_store_comment,
            container, false
        )
        findViews()
        checkLocationPermission()
        // The loading view stays up until onSucc or onFail changes the display layer.
        loadingLayout!!.showLoading()
        loadingLayout!!.setOnLoadingRepeatListener(this)
        loadingLayout!!.setOnClickListener {
            onRetryClick(it)
        }

        return rootView
    }

    /** 地点权限校验 */
    fun checkLocationPermission() {
        // The permission request runs only when device location is off and neither dialog button
        // has yet stored location_service as true.
        if (!LocationServiceUtil.isLocationEnabled(mContext) && !AppConfigStore.getBoolean("location_service", false)) {
            requestLocationPermission()
        }
    }

    private fun requestLocationPermission() {
        if (activity == null) return
        // The activity is captured once, and the callback only acts on denial, by scheduling the
        // settings dialog.
        PermissionRequestView(activity ?: return).requestPermission(4099) { isGranted ->
            if (!isGranted) {
                showLocationDialogDelayed()
            }
        }
    }

    /**
     * Each load creates a new presenter bound to this fragment, and the result comes back through
     * onSucc or onFail.
     */
    private fun loadStores(cityId: Int, keyword: String?, location: String?) {
        if (!StringUtils.isEmpty(cityId.toString())) {
            LogUtil.log("======cityId===$cityId")
            presenter = StoreParkingPresenter(this).apply {
                this.getStoreData(context, keyword, location, cityId.toString() + "")
            }
        }
    }

    /**
     * 读取参数
     */
    private fun readArguments() {
        // Intent extras are read after the arguments, so they win; for example, a cityId argument
        // of "5" with an mCurCityid extra of 7 gives cityId 7.
        val arguments = arguments
        if (arguments != null && arguments.containsKey("cityId")) {
            // The cityId argument must hold a numeric string, because it is unwrapped and parsed
            // to an Int directly.
            cityId = arguments.getString("cityId")!!.toInt()
            cityName = arguments.getString("cityName")
        }
        if (activity?.intent?.hasExtra("mCityName") == true) {
            cityName = activity?.intent?.getStringExtra("mCityName")
        }
        if (activity?.intent?.hasExtra("mCurCityid") == true) {
            cityId = activity?.intent?.getIntExtra("mCurCityid", 0) ?: 0
        }
        // A load starts when a city name is known or a search keyword is set; otherwise nothing is
        // requested and the loading view stays as it is.
        if ((!StringUtils.isEmpty(cityId.toString()) && !StringUtils.isEmpty(cityName)) ||
            !TextUtils.isEmpty(keyword)
        ) {
            loadStores(
                cityId,
                keyword,
                location
            )
        }
    }

    /**切换门店 */
    private fun onSwitchClick(view: View) {
        // The fragment only posts the event on the shared bus and changes no state of its own.
        BusProvider.getInstance().post(BusEvent().apply {
            setAction(10095)
        })
    }

    /** 加载门店数据 */
    override fun loadData() {

        // The layout manager is null only before the first load, so the header, footer and refresh
        // listener are attached only once.
        if (recyclerView!!.layoutManager == null) {
            val layoutManager: LinearLayoutManager =
                LinearLayoutManager(context)
            recyclerView!!.setLayoutManager(layoutManager)
            refreshLayout!!.setRefreshHeader(ClassicsHeader(mContext))
            refreshLayout!!.setRefreshFooter(FalsifyFooter(mContext))
            refreshLayout!!.setOnRefreshListener { event ->
                onRefresh(event)
            }
        }
        // This stays true until the location arrives, so a pause in between is recorded by
        // onPause.
        requesting = true
        // 获取地理位置后重新读取参数并加载
        PriceUtils.requestLocation(true) { newLocation, _ ->
            location = newLocation
            requesting = false
            // Arguments are read again after each location result, so the load uses the city and
            // keyword current at that moment.
            readArguments()
        }
    }


    private fun onRetryClick(view: View) {
        loadData()
    }

    /**适配屏幕宽度 */
    private fun adjustAdapterWidth() {
        // For example, a 1080 px screen at density 3 gives 1080 − 66 = 1014 px as the adapter's
        // baseWidth.
        val screenWidth = ScreenUtils.getScreenWidth()
        val leftMarginDp = 22
        val totalWidth = screenWidth - SizeUtils.dp2px(leftMarginDp.toFloat())
        adapter!!.baseWidth = totalWidth
    }

    override fun onLoadingRepeat() {
        loadingLayout!!.setDisplayViewLayer(2)
    }

    override fun refreshView() {
    }

    override fun onFail(msg: String) {

        // The refresh spinner is stopped first so that a failed pull-to-refresh does not hang; the
        // message for a failed search is set only when a keyword exists.
        refreshLayout!!.finishRefresh()
        emptyLayout!!.visibility = View.GONE
        loadingLayout!!.setDisplayViewLayer(2)
        if (emptyTextView != null && !TextUtils.isEmpty(keyword)) {
            emptyTextView!!.text = "抱歉，没有您要找的门店"
        }
    }

    override fun onPause() {
        super.onPause()
        requestingBeforePause = requesting
    }

    override fun onResume() {
        super.onResume()
        // This starts from the current city, then the argument and then the intent extra override
        // it, so the intent extra wins as in readArguments.
        var newCityId: Int = cityId
        val arguments = arguments
        if (arguments != null) {
            if (arguments.containsKey("cityId")) {
                newCityId = arguments.getString("cityId")!!.toInt()
            }
            if (arguments.containsKey("SearchKeyWord")) {
                keyword = arguments.getString("SearchKeyWord")
            }
            if (arguments.containsKey("location")) {
                location = arguments.getString("location")
            }
            if (arguments.containsKey("resetData")) {
                resetData = arguments.getBoolean("resetData", false)
            }
        }
        if (activity?.intent?.hasExtra("mCurCityid") == true) {
            newCityId = activity?.intent?.getIntExtra("mCurCityid", 0) ?: 0
        }
        // For example, after a pause during a pending location request, a city change does not
        // reload, because the pending callback calls readArguments anyway. A non-empty keyword
        // reloads on every resume otherwise.
        if (firstLoad || resetData) {
            loadData()
        } else if (!requestingBeforePause && (cityId != newCityId || !TextUtils.isEmpty(keyword))) {
            loadData()
        }
        firstLoad = false
    }

    override fun onStart() {
        super.onStart()
        Statistics.getInstance().recordCustomView(
            activity, "TopicAllStoreFragment"
        )
    }

    override fun onSucc(obj: Any) {
        refreshLayout!!.finishRefresh()
        // The presenter's result must be a List<StoreData>; any other type fails the cast.
        val list = obj as List<StoreData>
        if (!list.isEmpty()) {
            emptyLayout!!.visibility = View.GONE
            // The adapter is created once around stores; later successes reuse it.
            if (adapter == null) {
                adapter = TopicAllStoreAdapter(
                    stores,
                    activity!!
                )
            }
            val arguments = arguments
            // The selection type from the arguments is applied again on every successful load.
            if (arguments != null && arguments.containsKey("select")) {
                val select = arguments.getString("select")
                adapter!!.selectType = select!!
            }
            // The list is replaced before setAdapter, so the adapter binds the new stores.
            stores.clear()
            stores.addAll(list)
            recyclerView!!.setAdapter(adapter)
            // Posted so the width is set after the RecyclerView is laid out; it is the screen
            // width minus SizeUtils.dp2px(22).
            recyclerView!!.post { adjustAdapterWidth() }
        } else {
            // For an empty result, the search message is used only when a keyword exists;
            // otherwise the default text set in findViews stays.
            if (emptyTextView != null && !TextUtils.isEmpty(keyword)) {
                emptyTextView!!.text = "抱歉，没有您要找的门店"
            }
            emptyLayout!!.visibility = View.VISIBLE
            // The old rows are cleared only if a list was shown before.
            if (adapter != null) {
                stores.clear()
                adapter!!.notifyDataSetChanged()
            }
        }
        // Success and empty results both end on display layer 4, the same layer onLaterClick uses.
        loadingLayout!!.setDisplayViewLayer(4)
    }

    override fun setUp() {}

    override fun findViews() {
        context = activity
        recyclerView = rootView!!.findViewById(R.id.swipe_target)
        emptyLayout = rootView!!.findViewById(R.id.nothing)
        switchButton = rootView?.findViewById(R.id.switching_bt)
        switchButton?.visibility = View.VISIBLE
        emptyTextView = rootView!!.findViewById(R.id.tv_text)
        refreshLayout = rootView!!.findViewById(R.id.swipe_load_layout)
        loadingLayout = rootView!!.findViewById(R.id.loading_layout)
        // This is the default empty message; onSucc and onFail replace it with the search message
        // when a keyword is set.
        emptyTextView!!.text = "该地区暂无门店，支持免邮快递配送"
        switchButton?.let { button ->
            ViewClickHelper.setClickListener(button) {
                onSwitchClick(it)
            }
        }
    }

    override fun onStartRequest() {}

    /**刷新事件 */
    private fun onRefresh(event: RefreshLayout) {
        loadData()
    }

    /** 定位辅助 */
    private fun showLocationDialogDelayed() {
        // Posted on emptyTextView with a 1000 ms delay; if that view is null, no dialog is shown.
        emptyTextView?.postDelayed({
            showLocationDialog()
        }, 1000)
    }

    private fun showLocationDialog() {
        // 显示自定义弹窗，提示用户去开启定位服务
        val appName = mContext.getString(R.string.comp_pririlix_nick_name)
        // The dialog is built only once; later calls only show it again when it is not already
        // visible.
        if (locationDialog == null) {
            locationDialog = DensityUtils.showCustomDialog(
                mContext,
                "${appName}提示您",
                "${appName}还不能找到您，开启您的定位服务后为您提供精准的位置信息，现在去开启吧",
                "去开启",
                "下次吧",
                false,
                { dialogInterface: DialogInterface?, i: Int -> onOpenLocationSettings(dialogInterface, i) }
            ) { dialogInterface: DialogInterface?, i: Int ->
                onLaterClick(dialogInterface, i)
            }
        } else if (!locationDialog!!.isShowing) {
            locationDialog!!.show()
        }
    }

    private fun onOpenLocationSettings(dialogInterface: DialogInterface?, i: Int) {
        // Storing the flag stops checkLocationPermission from asking again on later views.
        PermissionUtils.launchAppDetailsSettings()
        AppConfigStore.putBoolean("location_service", true)
    }

    private fun onLaterClick(dialogInterface: DialogInterface?, i: Int) {
        // With no stores loaded yet, the loading layout is moved to layer 4 and the empty layout
        // is shown, so the screen matches an empty result.
        if (stores.isEmpty()) {
            loadingLayout!!.setDisplayViewLayer(4)
            emptyLayout?.visibility = View.VISIBLE
        }
        AppConfigStore.putBoolean("location_service", true)
    }

}
