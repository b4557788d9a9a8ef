package com.ch999.jiujibase.page

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.util.JsonCallback
import com.ch999.user.R
import com.ch999.user.adapter.ExchangeCouponItemAdapter
import com.ch999.user.adapter.MyCouponItemAdapter
import com.ch999.user.adapter.ServiceCouponItemAdapter
import com.ch999.user.adapter.UnionCouponItemAdapter
import com.ch999.user.model.AddCouponResultBean
import com.ch999.user.model.ExchangeCouponListBean
import com.ch999.user.model.MyCouponListBean
import com.ch999.user.model.ServiceCouponBean
import com.ch999.user.model.UnionCouponListBean
import com.ch999.user.model.UnionPermissionData
import com.ch999.user.request.CouponApi
import com.gardevex.baselib.http.callback.HttpCallback
import com.google.android.material.tabs.TabLayout
import okhttp3.Call
import router.Route

/**
 * My coupons: coupons (优惠码), exchange codes, service codes and, for users who may hold them,
 * partner coupons, one tab each through CouponApi; a code typed in is redeemed and the list it
 * went to is shown with the new code in view. The order detail opens it too (extra "orderId").
 */
@Route(value = ["myCoupons"])
class CouponsActivity : AppCompatActivity() {
    private val api = CouponApi()
    private val couponAdapter = MyCouponItemAdapter()
    private val exchangeAdapter = ExchangeCouponItemAdapter()
    private val serviceAdapter = ServiceCouponItemAdapter()
    private val unionAdapter = UnionCouponItemAdapter()
    private lateinit var tabLayout: TabLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var tvEmpty: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupons)
        tabLayout = findViewById<TabLayout>(R.id.tab_layout)!!
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view)!!
        tvEmpty = findViewById<TextView>(R.id.tv_empty)!!
        recyclerView.layoutManager = LinearLayoutManager(this)
        TAB_TITLES.forEach { tabLayout.addTab(tabLayout.newTab().setText(it)) }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = loadTab(tab.position, null)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        val etCode = findViewById<EditText>(R.id.et_code)!!
        findViewById<Button>(R.id.btn_redeem)!!.setOnClickListener { redeem(etCode.text.toString().trim()) }
        checkUnionTab()
        loadTab(TAB_COUPON, null)
    }

    /** The partner-coupon tab stays only for users the server says may hold such coupons. */
    private fun checkUnionTab() {
        api.checkUnionCoupon(this, object : JsonCallback<UnionPermissionData>(this@CouponsActivity, HttpCallback()) {
            override fun onSucc(data: Any, extraData: String?, extraMsg: String?, id: Int) {
                if (!(data as UnionPermissionData).belongFlag && tabLayout.tabCount > TAB_UNION) {
                    tabLayout.removeTabAt(TAB_UNION)
                }
            }

            override fun onError(call: Call, e: Exception, id: Int) {}
        })
    }

    private fun redeem(code: String) {
        if (code.isEmpty()) return
        api.addPrizeCode(this, code, object : JsonCallback<AddCouponResultBean>(this@CouponsActivity, HttpCallback()) {
            override fun onSucc(data: Any, extraData: String?, extraMsg: String?, id: Int) {
                val result = data as AddCouponResultBean
                ToastUtils2.show(this@CouponsActivity, if (extraMsg.isNullOrEmpty()) getString(R.string.user_redeem_success) else extraMsg)
                val tab = (result.type - 1).coerceIn(0, tabLayout.tabCount - 1)
                if (tabLayout.selectedTabPosition != tab) {
                    tabLayout.getTabAt(tab)?.select()
                }
                loadTab(tab, result.code ?: code)
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                ToastUtils2.show(this@CouponsActivity, e.message)
            }
        })
    }

    /** Loads one tab's list; code, when given, is scrolled into view. */
    private fun loadTab(position: Int, code: String?) {
        when (position) {
            TAB_COUPON -> {
                recyclerView.adapter = couponAdapter
                api.listYouHuiMa(this, callback<MyCouponListBean> { showAt(couponAdapter.findPositionByCode(it.list, code), it.list) })
            }
            TAB_EXCHANGE -> {
                recyclerView.adapter = exchangeAdapter
                api.listExchangeCodes(this, callback<ExchangeCouponListBean> {
                    showAt(exchangeAdapter.indexOfExchangeCode(it.exchangeCodeList, code), it.exchangeCodeList)
                })
            }
            TAB_SERVICE -> {
                recyclerView.adapter = serviceAdapter
                api.listServiceCoupons(this, callback<ServiceCouponBean> {
                    showAt(serviceAdapter.findPositionByCode(it.serviceCodeList, code), it.serviceCodeList)
                })
            }
            else -> {
                recyclerView.adapter = unionAdapter
                api.listUnionCoupons(this, callback<UnionCouponListBean> {
                    showAt(unionAdapter.findPositionByOrderId(it.unionGiftCouponList, code), it.unionGiftCouponList)
                })
            }
        }
    }

    private fun showAt(position: Int, list: List<*>?) {
        tvEmpty.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (position >= 0) recyclerView.scrollToPosition(position)
    }

    // Reified, so each list's callback carries its bean type for the parser.
    private inline fun <reified T> callback(crossinline onData: (T) -> Unit) = object : JsonCallback<T>(this@CouponsActivity, HttpCallback()) {
        override fun onSucc(data: Any, extraData: String?, extraMsg: String?, id: Int) = onData(data as T)

        override fun onError(call: Call, e: Exception, id: Int) {
            showAt(-1, null)
            ToastUtils2.show(this@CouponsActivity, e.message)
        }
    }

    companion object {
        private const val TAB_COUPON = 0
        private const val TAB_EXCHANGE = 1
        private const val TAB_SERVICE = 2
        private const val TAB_UNION = 3
        private val TAB_TITLES = arrayOf("优惠码", "兑换码", "服务码", "联名券")
    }
}
