package com.ch999.user.view

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ch999.View.LoadingDialog
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.util.JsonCallback
import com.ch999.jiujibase.util.LinkHelper
import com.ch999.user.R
import com.ch999.user.adapter.VipClubAdapter
import com.ch999.user.model.IphoneVipData
import com.ch999.user.model.IphoneVipStatusBean
import com.ch999.user.model.MembershipDivisionEntity
import com.ch999.user.model.UserCenterMedalData
import com.ch999.user.model.UserGlorySystemBean
import com.ch999.user.model.VipClubBean
import com.ch999.user.model.VipShowBean
import com.ch999.user.presenter.UserCenterPresenter2
import com.ch999.user.request.UserCenterContract
import com.ch999.user.request.VipClubRequest
import com.gardevex.baselib.http.callback.HttpCallback
import okhttp3.Call
import router.Route

/**
 * The VIP club, opened from the me tab: UserCenterPresenter2 loads the club page, the level card
 * data and the phone-member cards; VipClubAdapter shows the rows and fills or drops the rows the
 * presenter completes later. The title bar signs in; the rows' wishes go to vipClub/addWish/v1
 * and their coupons are received through the presenter.
 */
@Route("user_vipclub")
class VipClubActivity : AppCompatActivity(), UserCenterContract.View, VipClubAdapter.VipClubListener {
    private val presenter = UserCenterPresenter2(this)
    private lateinit var adapter: VipClubAdapter
    private val loading by lazy { LoadingDialog(this) }
    /** Rows the presenter completed before the row list reached the screen, in their order. */
    private val earlyRows = mutableListOf<Pair<Int, Boolean>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vip_club)
        adapter = VipClubAdapter(this)
        adapter.setListener(this)
        findViewById<TextView>(R.id.tv_vip_sign)!!.setOnClickListener { presenter.sign(this) }
        val list = findViewById<RecyclerView>(R.id.rv_vip_club)!!
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        presenter.getVipClub(this)
        presenter.loadGlorySystem()
        presenter.loadIphoneVipData(this)
    }

    override fun onDestroy() {
        presenter.cancelRequests(this)
        adapter.releaseTimer()
        if (loading.isShowing) loading.dismiss()
        super.onDestroy()
    }

    override fun showVipClub(orderData: List<VipShowBean>, vipClubBean: VipClubBean) {
        adapter.setShowBeans(orderData)
        val early = earlyRows.toList()
        earlyRows.clear()
        early.forEach { (row, empty) -> showVipCount(row, empty) }
    }

    /** A row the presenter completed: drawn again, or dropped when it came back empty. */
    override fun showVipCount(totalCount: Int, vipEnable: Boolean) {
        if (adapter.getShowBeans().isEmpty()) {
            earlyRows.add(totalCount to vipEnable)
            return
        }
        // The presenter counts rows without the delay banner the adapter may put on top.
        val row = totalCount + if (adapter.getShowBeans().firstOrNull()?.type == 21) 1 else 0
        if (row !in 0 until adapter.itemCount) return
        if (vipEnable) adapter.removeItem(row) else adapter.notifyItemChanged(row)
    }

    override fun showGlorySystem(b: Boolean, data: UserGlorySystemBean?) {
        if (b) adapter.updateUserGlorySystem(data)
    }

    override fun showIphoneVipData(flag: Boolean, data: IphoneVipData?) {
        if (flag) adapter.updateIphoneVipData(data)
    }

    override fun showLoading() {
        loading.show()
    }

    override fun hideLoading() {
        if (loading.isShowing) loading.dismiss()
    }

    override fun showError(error: String?) {
        if (!error.isNullOrEmpty()) ToastUtils2.show(this, error)
    }

    /** A sign-in adds points: the club page is loaded again to show them. */
    override fun showSignResult(b: Boolean, msg: String?) {
        showError(msg)
        if (b) presenter.getVipClub(this)
    }

    /** A reward was received: the club page is loaded again to show it. */
    override fun onVipLoadFinished() {
        presenter.getVipClub(this)
    }

    override fun onDataLoadFinished() {}

    override fun onSignFinished() {}

    override fun onExchangeFinished() {}

    override fun onRefreshComplete() {}

    override fun showMedalData(data: UserCenterMedalData?) {}

    override fun showIphoneVipStatus(b: Boolean, data: IphoneVipStatusBean?) {}

    override fun showMembershipDivision(data: List<MembershipDivisionEntity>?) {}

    override fun onPrivilegeClick(privilegeBean: VipClubBean.PrivilegeBean?) {
        LinkHelper.route(this, privilegeBean?.link)
    }

    override fun onUserClick(userId: Int) {}

    /** The wish is sent; the club page is loaded again so that it shows among the wishes. */
    override fun onWishSubmit(text: String?) {
        VipClubRequest().addWish(this, text, object : JsonCallback<String>(this@VipClubActivity, HttpCallback()) {
            override fun onSucc(data: Any, extraData: String?, extraMsg: String?, id: Int) {
                showError(extraMsg)
                presenter.getVipClub(this@VipClubActivity)
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                showError(e.message)
            }
        })
    }

    override fun onUserLongClick() {}

    override fun onCouponClick(couponBean: VipClubBean.CouponBean?) {
        presenter.receiveVipReward(this, couponBean?.type ?: return)
    }
}
