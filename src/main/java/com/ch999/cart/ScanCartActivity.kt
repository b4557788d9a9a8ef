/*
 * Runs a scan-to-buy cart screen for one staff member, whose picture and name appear in the
 * header. Startup reads staffId and asks ScanCartViewModel to load the cart by cartKey. Scan
 * results arrive on the Otto bus and are sent to scanByPpid. A successful scan response stores the
 * returned cartKey and then reloads the cart. Each load rebuilds the list adapter, merges the
 * remembered check flags and recalculates the totals. Checkout sends the ids of the checked
 * baskets to CartConfirmOrderActivity as one comma-joined string.
 */
package com.ch999.cart

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ColorUtils
import com.ch999.cart.adapter.ScanCartListAdapter
import com.ch999.cart.databinding.ActivityScanCartBinding
import com.ch999.cart.model.ScanCartListBean
import com.ch999.cart.viewmodel.ScanCartViewModel
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.databinding.EmptyProductLayoutCenterBinding
import com.ch999.jiujibase.util.DrawableUtils
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.jiujibase.view.PririlixBaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.gardevex.mylib.Routers.Router
import com.gardevex.mylib.ottoBusProvider.BusEvent
import com.gardevex.mylib.ottoBusProvider.BusProvider
import com.gardevex.mylib.utils.ImageLoader
import com.squareup.otto.Subscribe
import router.Route

@Route("scanCart")
class ScanCartActivity : PririlixBaseActivity() {

    private lateinit var mBinding: ActivityScanCartBinding

    private val viewModel by viewModels<ScanCartViewModel>()

    private var staffId = ""
    /**
     * Filled from each successful scan response and reused for every later reload and scan, so
     * both view model calls stay on the same cart.
     */
    private var cartKey = ""

    /**
     * Holds check flags across reloads so a rebuilt list keeps earlier choices; the load observer
     * keys it by basket id.
     */
    private var checkedStates = mutableMapOf<Int, Boolean>()
    /**
     * Snapshot of the most recently loaded baskets; the totals and the checkout ids are both
     * computed from it.
     */
    private var baskets : List<ScanCartListBean.Basket> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityScanCartBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        BusProvider.getInstance().register(this)
        ImmersionBar.with(this).statusBarView(R.id.fake_status_bar).statusBarDarkFont(true).init()
        initListeners()
        setUp()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.getInstance().unregister(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed only on ACTION_DOWN and shows the exit dialog instead of
        // closing; every other key and action falls through to the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(event!!.action == KeyEvent.ACTION_DOWN){
                showExitDialog()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    @Subscribe
    fun onPostEvent(postEvent: BusEvent) {
        when(postEvent.action) {
            // 扫码返回
            10103 -> {
                // Scanned content is sent along with the current cartKey and staffId, so the item
                // joins the existing cart.
                viewModel.scanByPpid(context,postEvent.content,cartKey,staffId)
            }
            // 关闭购物车
            10104 -> {
                finish()
            }
        }

    }


    override fun refreshView() {
        viewModel.scanByCartKey(context, cartKey, staffId)
    }

    override fun setUp() {
        // A missing extra becomes an empty string rather than null, because the view model calls
        // take non-null strings.
        staffId = intent.getStringExtra("staffId") ?: ""
        refreshView()
    }

    private fun initListeners() {
        mBinding.close.setOnClickListener {
            showExitDialog()
        }
        mBinding.btnScan.setOnClickListener {
            goToScan()
        }
        mBinding.cartBuyBtn.setOnClickListener {
            goToConfirmOrder()
        }
    }

    private fun observeViewModel() {
        viewModel.cartKeyResult.observe(this) {
            if(it.isSucc) {
                val bean = it.data as ScanCartListBean?
                bean?.let {
                    ImageLoader.loadImage(bean.staffInfo.headImage,mBinding.staffIcon)
                    mBinding.staffName.text = bean.staffInfo.userName
                    // 购物车是否为空
                    mBinding.btnScan.visibility = if(bean.basketList.isNullOrEmpty()) View.GONE else View.VISIBLE
                    mBinding.bottom.visibility = if(bean.basketList.isNullOrEmpty()) View.GONE else View.VISIBLE
                    // A new adapter is built on every successful load; its callback records the
                    // toggled flag and recalculates the footer at once.
                    val listAdapter = ScanCartListAdapter { position,check ->
                        checkedStates[position] = check
                        updateSummary()
                    }
                    val emptyView = EmptyProductLayoutCenterBinding.inflate(layoutInflater)
                    emptyView.emptyPromptyTv.text = "暂无商品，点击下方按钮去扫码加购吧～"
                    emptyView.emptyBtnRb.visibility = View.VISIBLE
                    emptyView.emptyBtnRb.text = "扫码加购"
                    emptyView.emptyBtnRb.setOnClickListener {
                        goToScan()
                    }
                    listAdapter.setEmptyView(emptyView.root)
                    // Baskets with a remembered flag get it back; any basket seen for the first
                    // time is recorded and shown as checked.
                    bean.basketList.forEach {
                        if (checkedStates.containsKey(it.id)) {
                            it.checked = checkedStates[it.id] == true
                        } else {
                            // 默认选中
                            checkedStates[it.id] = true
                            it.checked = true
                        }
                    }
                    // The snapshot must be replaced before updateSummary runs, otherwise the
                    // totals would come from the previous list.
                    baskets = bean.basketList
                    updateSummary()
                    listAdapter.setList(baskets)
                    mBinding.rvList.adapter = listAdapter
                }
            } else {
                showToast(it.msg)
            }
        }

        viewModel.ppidResult.observe(this) {
            if(it.isSucc) {
                val bean = it.data as ScanCartListBean?
                bean?.let {
                    // The reload below still runs when the response carries no data; in that case
                    // it uses the previous cartKey.
                    cartKey = bean.cartKey
                }
                refreshView()
            } else {
                showToast(it.msg)
            }
        }
    }

    /**
     * Joins ids without a leading comma: appending 12 and then 7 to an empty builder gives "12,7".
     */
    private fun appendBasketId(ids: StringBuilder, basketId: Int) {
        ids.run {
            if (this.isEmpty()) {
                append(basketId)
            } else {
                append(",").append(basketId)
            }
        }
    }

    private fun goToConfirmOrder() {
        val intent = Intent(context, CartConfirmOrderActivity::class.java)
        intent.putExtra("type","autonomic")
        val goodsIds = StringBuilder()
        // Only checked baskets are sent; if none are checked, the id extra is an empty string.
        baskets.filter { it.checked }.forEach { basket ->
            appendBasketId(goodsIds,basket.id)
        }
        intent.putExtra("id",goodsIds.toString())
        startActivity(intent)
    }

    private fun updateSummary() {
        // The sums cover checked baskets only; for example, 9.5 × 2 plus 3 × 1 gives a total of
        // 22.0 and a count of 3.
        var total = 0f
        var totalCount = 0
        baskets.forEach { basket->
            if(basket.checked) {
                total += basket.price * basket.count
                totalCount+=basket.count
            }
        }
        val priceStr = "合计：¥${PriceUtils.formatPrice(total.toString())}"
        // The span starts at index 3, after the three-character label "合计：", so only "¥" and the
        // amount get the red color and size 16.
        mBinding.cartTotalPrice.text = DrawableUtils.createSizeColorSpan(
            priceStr,ColorUtils.getColor(R.color.es_red1),16,3, priceStr.length
        )
        mBinding.cartBuyBtn.text = "结算($totalCount)"
    }

    private fun showExitDialog() {
        // "继续加购" only dismisses the dialog, while "退出" closes the activity.
        ToastUtils2.showDialog(
            context,
            "温馨提示",
            "退出扫码购将清空已加购的商品，您确定退出吗？",
            "继续加购",
            "退出",
            false,
            {dialog,_->
                dialog?.dismiss()
            },
            {_,_->
                finish()
            }
        )
    }

    private fun goToScan() {
        // Opens the scanner with scanType 1; the scanned value comes back through onPostEvent.
        Router.RouterBuilder().build("ZXingScan")
            .bundle(Bundle().apply {
                putInt("scanType",1)
            }).with(context).go()
    }

    private fun showToast(msg: String) {
        ToastUtils2.showToast(context,msg)
    }

}
