package com.ch999.home.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ch999.baseres.BaseFragment
import com.ch999.commonUI.ToastUtils2
import com.ch999.home.R
import com.ch999.home.holder.HomeMarketingHolder
import com.ch999.home.model.HomeFloorApi
import com.ch999.home.model.bean.HomeStyleBean
import com.ch999.home.model.bean.NewComperEntity
import com.ch999.home.model.bean.RecycleFloorBean
import com.ch999.home.presenter.HomePresenter
import com.ch999.jiujibase.data.BaseInfo
import com.ch999.jiujibase.data.LocationCity
import com.ch999.jiujibase.model.DialogBean
import com.ch999.util.FullScreenUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import contract.HomeView

/**
 * The home tab: the floors of floors/v3 for the user's city (cached page first, then the
 * network), followed by the recommendation floors of page 1. Pull to reload. The "label"
 * argument picks a label's floors (HomeSubFragment); none gives the main page.
 */
open class HomeFragment : BaseFragment(), HomeView {
    private lateinit var presenter: HomePresenter
    private lateinit var refreshLayout: SmartRefreshLayout
    private val floors = mutableListOf<HomeStyleBean>()
    private val recommends = mutableListOf<HomeStyleBean>()
    private val adapter = HomeMarketingHolder.MarketingStyleAdapter(mutableListOf())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        FullScreenUtils.setFullScreenDefault(activity, view.findViewById(R.id.fake_status_bar), true)
        val list = view.findViewById<RecyclerView>(R.id.home_floors)!!
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.home_refresh)!!
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener { loadData() }
        presenter = HomePresenter(context, this)
        loadData()
        return view
    }

    override fun loadData() {
        val cityId = BaseInfo.getInstance(context).info.cityId
        presenter.fetchRecommendList(cityId, arguments?.getString("label") ?: "", false, 1)
        presenter.fetchHomeFloors()
    }

    private fun show() {
        adapter.setList(floors + recommends)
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
        }
    }

    override fun onLoadFailed(type: Int, message: String?) {
        if (type == HomePresenter.TYPE_0) {
            refreshLayout.finishRefresh()
            showMessage(message)
        }
    }

    override fun onFloorsLoaded(floors: MutableList<Any?>?) {}

    override fun onLocationLoaded(city: LocationCity?) {}

    override fun onLocationFailed() {}

    override fun showMessage(message: String?) {
        if (!message.isNullOrEmpty()) ToastUtils2.show(context, message)
    }

    override fun onBargainResult(dialog: DialogBean?, data: String?) {}

    override fun onNewComerLoaded(data: NewComperEntity?) {}

    override fun onTradeInLoaded(data: RecycleFloorBean.RankVOBean.TradeInBean?) {}

    override fun onTradeInFailed(message: String?) {}
}
