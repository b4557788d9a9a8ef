package com.ch999.home.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.ch999.baseres.BaseFragment
import com.ch999.baseres.permission.PermissionRequestView
import com.ch999.commonUI.ToastUtils2
import com.ch999.home.R
import com.ch999.home.databinding.LayoutHomeSearchBarBinding
import com.ch999.home.holder.HomeMarketingHolder
import com.ch999.home.holder.HomeQiangGouHolder
import com.ch999.home.model.HomeFloorApi
import com.ch999.home.model.bean.BargainProductBean
import com.ch999.home.model.bean.HomeStyleBean
import com.ch999.home.model.bean.MemberRelegationData
import com.ch999.home.model.bean.NewComperEntity
import com.ch999.home.model.bean.QiangGouBean
import com.ch999.home.model.bean.QiangGouProductBean
import com.ch999.home.model.bean.RecycleFloorBean
import com.ch999.home.presenter.HomePresenter
import com.ch999.jiujibase.RxTools.location.LocationHelper
import com.ch999.jiujibase.RxTools.location.LocationResultListener
import com.ch999.jiujibase.config.PririlixRoutes
import com.ch999.jiujibase.data.BaseInfo
import com.ch999.jiujibase.data.BaseUserInfoData
import com.ch999.jiujibase.data.LocationCity
import com.ch999.jiujibase.model.AppThemeBean
import com.ch999.jiujibase.model.DialogBean
import com.ch999.jiujibase.util.DrawableUtils
import com.ch999.jiujibase.util.LinkHelper
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.jiujibase.view.PopupSwitchingAddress
import com.ch999.jiujibase.view.SwitchingAddressPrefs
import com.ch999.util.FullScreenUtils
import com.gardevex.mylib.utils.DynamicsEvent
import com.gardevex.mylib.utils.ImageLoader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import contract.HomeView

/**
 * The home tab: the floors of floors/v3 for the user's city (cached page first, then the
 * network), followed by the recommendation floors of page 1 and the next pages as the list
 * is pulled up at its end. Pull to reload. The "label" argument picks a label's floors
 * (HomeSubFragment); none gives the main page. On its first showing the page also asks for
 * the theme, the new-user tips and the membership (else birthday) pop-up, and locates the
 * user to offer switching to the located city.
 */
open class HomeFragment : BaseFragment(), HomeView, HomeQiangGouHolder.QiangGouListener {
    private lateinit var presenter: HomePresenter
    private lateinit var refreshLayout: SmartRefreshLayout
    private val floors = mutableListOf<HomeStyleBean>()
    private val recommends = mutableListOf<HomeStyleBean>()
    private val adapter = HomeMarketingHolder.MarketingStyleAdapter(mutableListOf(), this)
    private lateinit var newComer: TextView
    private lateinit var themeTop: ImageView
    private val switchPopup by lazy { PopupSwitchingAddress(requireContext()) }
    /** The last recommendation page loaded. */
    private var page = 1
    /** The flash-sale product whose reminder is being set or cancelled. */
    private var remindProduct: QiangGouProductBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        FullScreenUtils.setFullScreenDefault(activity, view.findViewById(R.id.fake_status_bar), true)
        // the search bar opens the search page, 分类 the product categories
        LayoutHomeSearchBarBinding.bind(view.findViewById(R.id.home_search_bar)!!).llSearch
            .setOnClickListener { LinkHelper.route(context, PririlixRoutes.SEARCH) }
        view.findViewById<View>(R.id.home_category)!!.setOnClickListener {
            LinkHelper.route(context, "${PririlixRoutes.FRAGMENT_CONTAINER}?cls=com.ch999.product.view.fragment.ProductCategoryFragment")
        }
        val list = view.findViewById<RecyclerView>(R.id.home_floors)!!
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // a bargain product is checked (bargainMagage/checkBargain) before its link opens
        adapter.setOnItemClickListener { _, _, position ->
            (adapter.getItem(position).`object` as? BargainProductBean)?.let {
                presenter.fetchBargainResult(PriceUtils.parseInt(it.id), it.link)
            }
        }
        refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.home_refresh)!!
        refreshLayout.setOnRefreshListener { loadData() }
        refreshLayout.setOnLoadMoreListener { presenter.fetchFloorsByType(page + 1) }
        newComer = view.findViewById<TextView>(R.id.home_new_comer)!!
        themeTop = view.findViewById<ImageView>(R.id.home_theme_top)!!
        presenter = HomePresenter(context, this)
        loadData()
        return view
    }

    override fun onLazyLoad() {
        presenter.fetchAppTheme()
        presenter.fetchNewComper()
        presenter.fetchMemberRelegation()
        // Without the location permission it is asked for first, as the stores tab does.
        if (LocationHelper.hasPermission(context)) locate()
        else PermissionRequestView(requireActivity()).requestPermission(4099) { if (it) locate() }
    }

    private fun locate() {
        LocationHelper.getInstance().requestLocation(object : LocationResultListener {
            override fun onLocationResult(event: DynamicsEvent?) {
                event?.let { presenter.locateStore("${it.getLatitude()}", "${it.getLongitude()}") }
            }
        })
    }

    override fun loadData() {
        page = 1
        refreshLayout.setNoMoreData(false)
        val cityId = BaseInfo.getInstance(context).info.cityId
        presenter.fetchRecommendList(cityId, arguments?.getString("label") ?: "", false, 1)
        presenter.fetchHomeFloors()
    }

    /**
     * A flash-sale floor is followed by one row (STYLE_QIANGOU_PROCUT) per product; a bargain
     * floor is shown as one row per product.
     */
    private fun show() {
        adapter.setList(floors.flatMap { floor ->
            if (floor.style == HomeStyleBean.STYLE_BARGAIN_LIST) {
                (floor.`object` as? List<*>).orEmpty().map { HomeStyleBean().apply { `object` = it; style = floor.style } }
            } else listOf(floor) + ((floor.`object` as? QiangGouBean)?.product.orEmpty().map {
                HomeStyleBean().apply { `object` = it; style = HomeStyleBean.STYLE_QIANGOU_PROCUT }
            })
        } + recommends)
    }

    /** A pop-up of a title and text; its confirm button opens the link, if any. */
    private fun showPopup(title: String?, content: String?, link: String?) {
        if (title.isNullOrEmpty() && content.isNullOrEmpty()) return
        val bean = DialogBean().apply { this.title = title; message = content }
        DrawableUtils.showDialog(context, bean, { _, _ -> LinkHelper.route(context, link) }, null)
    }

    override fun onRemind(bean: HomeStyleBean?) {
        remindProduct = bean?.`object` as? QiangGouProductBean ?: return
        presenter.fetchSearchHint(remindProduct!!.id.toString())
    }

    override fun onCancelRemind(bean: HomeStyleBean?) {
        remindProduct = bean?.`object` as? QiangGouProductBean ?: return
        presenter.fetchByKeyword(remindProduct!!.id.toString())
    }

    override fun onLoadSucceed(type: Int, flag: Boolean, data: Any?) {
        when (type) {
            HomePresenter.TYPE_0 -> {
                refreshLayout.finishRefresh()
                floors.clear()
                ((data as? Map<*, *>)?.get(HomeFloorApi.KEY_HOME_STYLE_LIST) as? List<*>)
                    ?.filterIsInstance<HomeStyleBean>()?.let { floors.addAll(it) }
                show()
            }
            HomePresenter.TYPE_7 -> {
                recommends.clear()
                (data as? List<*>)?.filterIsInstance<HomeStyleBean>()?.let { recommends.addAll(it) }
                show()
            }
            HomePresenter.TYPE_2, HomePresenter.TYPE_3 -> {
                remindProduct?.isAppointRemind = type == HomePresenter.TYPE_2
                adapter.notifyDataSetChanged()
                showMessage(data as? String)
            }
            HomePresenter.TYPE_8 -> (data as? AppThemeBean)?.let { theme ->
                if (!theme.themeColor.isNullOrEmpty()) view?.setBackgroundColor(ColorUtils.string2Int(theme.themeColor!!))
                if (!theme.topImage.isNullOrEmpty()) {
                    themeTop.visibility = View.VISIBLE
                    ImageLoader.loadImage(theme.topImage, themeTop)
                }
            }
            HomePresenter.TYPE_9 -> (data as? MemberRelegationData)?.let { showPopup(it.title, it.content, it.link) }
            HomePresenter.TYPE_10 -> (data as? BaseUserInfoData.BirthdayDialog)?.let { showPopup(it.title, it.content, it.link) }
        }
    }

    override fun onLoadFailed(type: Int, message: String?) {
        if (type == HomePresenter.TYPE_0) {
            refreshLayout.finishRefresh()
            showMessage(message)
        } else if (type == HomePresenter.TYPE_2 || type == HomePresenter.TYPE_3) {
            showMessage(message)
        }
    }

    /** The next recommendation page; an empty page ends the list, a failed one can be retried. */
    override fun onFloorsLoaded(floors: MutableList<Any?>?) {
        refreshLayout.finishLoadMore()
        val more = floors?.filterIsInstance<HomeStyleBean>() ?: return
        if (more.isEmpty()) {
            refreshLayout.setNoMoreData(true)
        } else {
            page++
            recommends.addAll(more)
            show()
        }
    }

    /**
     * Offers the located area when the answer has a prompt for it and it is not the current city.
     * Within a month of "don't remind me", the choice made then (switch or not) applies silently.
     */
    override fun onLocationLoaded(city: LocationCity?) {
        val area = city?.area ?: return
        val info = BaseInfo.getInstance(context).info
        if (city.popUpStr.isNullOrEmpty() || area.countyId == info.cityId) return
        if (SwitchingAddressPrefs.isNoRemindOneMonth() && !SwitchingAddressPrefs.isNoRemindOneMonthExpired()) {
            if (SwitchingAddressPrefs.getNoRemindOneMonthType() == 1) switchTo(area)
            return
        }
        switchPopup.show(info.cityName ?: "", city) { switchTo(area) }
    }

    /** Makes the area the current city, with the keys the store finder writes, and reloads. */
    private fun switchTo(area: LocationCity.AreaBean) {
        BaseInfo.getInstance(context).run {
            update("cityid", "" + area.countyId)
            update("cityname", area.countyName)
            update("pid", "" + area.provinceId)
            update("pname", area.provinceName)
            update("zid", "" + area.cityId)
            update("zname", area.cityName)
            update("did", "" + area.countyId)
            update("dname", area.countyName)
        }
        presenter.fetchRecommendList(area.countyId, arguments?.getString("label") ?: "", true, 1)
    }

    override fun onLocationFailed() {}

    override fun showMessage(message: String?) {
        if (!message.isNullOrEmpty()) ToastUtils2.show(context, message)
    }

    /** data is the link to go on to: the product's when the check passed, else the one it gave. */
    override fun onBargainResult(dialog: DialogBean?, data: String?) {
        if (dialog == null) LinkHelper.route(context, data)
        else DrawableUtils.showDialog(context, dialog, { _, _ -> LinkHelper.route(context, data) }, null)
    }

    override fun onNewComerLoaded(data: NewComperEntity?) {
        if (data == null || data.text.isNullOrEmpty()) return
        newComer.text = data.text
        newComer.visibility = View.VISIBLE
        newComer.setOnClickListener { LinkHelper.route(context, data.link) }
    }

    override fun onTradeInLoaded(data: RecycleFloorBean.RankVOBean.TradeInBean?) {}

    override fun onTradeInFailed(message: String?) {}
}
