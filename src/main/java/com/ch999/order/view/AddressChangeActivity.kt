/*
 * Screen for changing an order's delivery address. Creation reads the order id, sets up the views
 * and subscribes to the view model. Every resume shows a loading dialog and asks the view model
 * for the order's addresses. The reply fills the adapter's list and the express block. The confirm
 * button sends the adapter's selected id, and a successful reply opens a dialog whose close
 * returns RESULT_OK and finishes the screen.
 */
package com.ch999.order.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.ch999.View.LoadingDialog
import com.ch999.View.MDToolbar
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.aacBase.BaseAACActivity
import com.ch999.jiujibase.databinding.LayoutEmptyCenterBinding
import com.ch999.jiujibase.util.LinkHelper
import com.ch999.jiujibase.util.onClick
import com.ch999.order.R
import com.ch999.order.adapter.AddressChangeAdapter
import com.ch999.order.databinding.ActivityModifyAddressBinding
import com.ch999.order.model.bean.ChangeOrderAddressEntity
import com.ch999.order.viewmodel.AddressChangeViewModel
import com.ch999.order.widget.AddressChangeDialog
import com.ch999.util.FullScreenUtils
import router.Route

@Route(value = ["app/native/changeAddress"], stringParams = ["orderId"])
class AddressChangeActivity : BaseAACActivity<AddressChangeViewModel>() {
    /**
     * Stays null if the intent lacks "orderId"; confirm then does nothing past showing the loading
     * dialog.
     */
    private var orderId: String? = null
    private val binding by lazy {
        ActivityModifyAddressBinding.inflate(layoutInflater)
    }

    private val addressAdapter by lazy {
        AddressChangeAdapter()
    }

    /**
     * Built on first success only; closing it ends the screen with RESULT_OK.
     */
    private val resultDialog by lazy {
        AddressChangeDialog(this).apply {
            setOnCloseListener {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    private val loadingDialog by lazy {
        LoadingDialog(this)
    }

    companion object {
        const val REQUEST_CODE = 1799
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setUp()
        // Runs before bindObservers and before onResume, so orderId is set before the first query.
        refreshView()
        bindObservers()
    }

    /**
     * Querying here, not in onCreate, reloads the list each time the screen returns to the front,
     * such as after the address screen opened by addressButton.
     */
    override fun onResume() {
        super.onResume()
        loadingDialog.show()
        viewModel.queryAddress(orderId)
    }

    override fun refreshView() {
        FullScreenUtils.setFullScreenDefault(this, binding.rootContainer, true)
        // The early return only skips the assignment, leaving orderId null.
        orderId = intent.getStringExtra("orderId") ?: return
    }

    override fun setUp() {
        // The first sentence is coloured R.color.es_r and the second color_999, in one styled
        // text.
        SpanUtils
                .with(binding.tipText)
                .append("修改后会影响物流时效、送货上门等服务，只能原价修改且付款后只能修改一次。").setForegroundColor(ColorUtils.getColor(R.color.es_r))
                .append("若因商品换仓、已发货、运费变更等原因导致修改失败，请您谅解").setForegroundColor(ColorUtils.getColor(R.color.color_999))
                .create()
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = addressAdapter

        val emptyViewBinding = LayoutEmptyCenterBinding.inflate(layoutInflater)
        emptyViewBinding.emptyImage.setImageResource(R.mipmap.ic_address_empty)
        emptyViewBinding.emptyImage.layoutParams.height = SizeUtils.dp2px(140.0f)
        emptyViewBinding.emptyImage.layoutParams.width = SizeUtils.dp2px(140.0f)
        emptyViewBinding.emptyText.text = "您还没有地址，点击右上角添加"
        // The adapter shows this view when setList receives an empty list.
        addressAdapter.setEmptyView(emptyViewBinding.root)

        binding.confirmButton.onClick {
            loadingDialog.show()
            // The loading dialog is already shown when this returns early.
            val orderId = orderId ?: return@onClick
            viewModel.changeAddress(orderId, addressAdapter.getSelectedId())
        }

        binding.addressButton.onClick {
            LinkHelper.routeWithParams(this, "ReceiveAddress", Bundle())
        }

        binding.toolbar.setMainTitle("修改地址")
        binding.toolbar.rightTitleView.visibility = View.GONE
        binding.toolbar.setOnMenuClickListener(object : MDToolbar.OnMenuClickListener {
            override fun onBackClick() {
                finish()
            }

            override fun onRightClick() {
            }
        })
    }

    override fun getViewModelClass(): Class<AddressChangeViewModel> {
        return AddressChangeViewModel::class.java
    }

    private fun bindObservers() {
        viewModel.addressLiveData.observe(this) {
            // Dismissed on both outcomes; on failure a null msg shows an empty toast.
            loadingDialog.dismiss()
            if (it.isSucc) {
                addressAdapter.setList(it.data.orderAddressList)
                bindExpressInfo(it.data.express)
            } else {
                ToastUtils2.show(this, it.msg ?: "")
            }
        }
        // Confirm is enabled only while the adapter reports a selection.
        addressAdapter.getSelectedLiveData().observe(this) {
            binding.confirmButton.isEnabled = it
        }

        viewModel.resultLiveData.observe(this) {
            loadingDialog.dismiss()
            if (it.isSucc) {
                // The dialog shows the adapter's current selection, which may differ from the id
                // sent if it changed meanwhile.
                resultDialog.bindAddress(addressAdapter.getSelectedAddress())
            } else {
                ToastUtils2.show(this, it.msg)
            }
        }
    }

    private fun bindExpressInfo(expressBean: ChangeOrderAddressEntity.ExpressBean?) {
        // A null express leaves the view's earlier text in place.
        expressBean?.let {
            SpanUtils.with(binding.expressInfoView)
                    .append(it.address ?: "").setForegroundColor(ColorUtils.getColor(R.color.es_b))
                    .append("11\n").setForegroundColor(0x00000000)
                    .append("${it.consignee}  ${it.phone}").setForegroundColor(ColorUtils.getColor(R.color.color_666666))
                    .create()
        }
    }
}
