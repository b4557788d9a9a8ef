/*
 * Shows an order's contact, address, product lines and payment info in a full-width dialog that is
 * filled from a network result. The constructor builds the view and subscribes to orderLiveData
 * through the top activity. loadOrder then shows a spinner and asks OrderDetailModel to deliver
 * the result into that LiveData. The observer hides the spinner, fills the address header and the
 * list, and only then shows the dialog; on failure it closes the dialog and toasts the message.
 * The loading flag is shared between loadOrder and the observer to keep one request in flight.
 */
package com.ch999.payment.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils
import com.ch999.View.LoadingDialog
import com.ch999.commonUI.BaseDialog
import com.ch999.jiujibase.data.BaseObserverData
import com.ch999.jiujibase.util.ViewClickHelper
import com.ch999.jiujibase.view.RoundButtonDrawable
import com.ch999.payment.R
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ch999.payment.adapter.OrderInfoAdapter
import com.ch999.payment.databinding.DialogOrderDetailsBinding
import com.ch999.payment.model.OrderDetailModel
import com.ch999.payment.model.bean.OrderAssembliesEntity
import com.talraro.fastandroid.safe.SafeDialogs

/**
 * 订单详情弹框。
 */
class OrderDetailDialog(context: Context) : BaseDialog(context) {

    private val binding by lazy { DialogOrderDetailsBinding.inflate(LayoutInflater.from(context)) }
    private val adapter by lazy { OrderInfoAdapter() }
    private val model by lazy { OrderDetailModel() }
    /**
     * Set by loadOrder and cleared only inside the observer, so calls made while a request is
     * pending are ignored.
     */
    private var loading = false
    private val loadingView by lazy { LoadingDialog(context) }
    /**
     * Handed to the model, which publishes the result here; the observer is tied to the top
     * activity's lifecycle.
     */
    private val orderLiveData = MutableLiveData<BaseObserverData<OrderAssembliesEntity>>()


    init {
        binding.root.background = RoundButtonDrawable().apply {
            val b = SizeUtils.dp2px(8f)
            setPerCornerRadii(b, b, 0, 0)
            setColor(Color.WHITE)

        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        // A view can have only one parent, so these two are detached from the root before becoming
        // adapter headers; adding them while still attached would make addView throw.
        binding.root.removeView(binding.orderAddressTv)
        binding.root.removeView(binding.lineAddress)

        // As headers they scroll with the list instead of staying fixed above it.
        adapter.addHeaderView(binding.orderAddressTv)
        adapter.addHeaderView(binding.lineAddress)

        setDialogWidth(ScreenUtils.getScreenWidth())
        // Height is 0.73 of ScreenUtils.getScreenHeight(), truncated; 2000 gives 1460.
        setDialogHeight((ScreenUtils.getScreenHeight() * 0.73).toInt())
        setDialogGravity(0)
        setCustomView(binding.root)
        // Creates the dialog without showing it; it becomes visible only after a successful load.
        create()


        ViewClickHelper.setClickListener(binding.closeBtn) {
            SafeDialogs.dismiss(getDialog())
        }

        ViewClickHelper.setClickListener(binding.confirmBtn) {
            SafeDialogs.dismiss(getDialog())
        }

        // 仅当顶部 Activity 为 AppCompatActivity 时监听订单数据
        ActivityUtils.getTopActivity().apply {
            if (this is AppCompatActivity) {
                orderLiveData.observe(this) {
                    loading = false
                    SafeDialogs.dismiss(loadingView)

                    if (it.isSucc) {

                        // The header needs both fields; if either is null or empty, the text and
                        // its divider are both hidden.
                        if (it.data.contactPerson.isNullOrEmpty() || it.data.address.isNullOrEmpty()) {
                            binding.orderAddressTv.visibility = View.GONE
                            binding.lineAddress.visibility = View.GONE
                        } else {
                            binding.lineAddress.visibility = View.VISIBLE
                            binding.orderAddressTv.visibility = View.VISIBLE
                            SpanUtils.with(binding.orderAddressTv)
                                .append(it.data.contactPerson ?: "")
                                .setFontSize(14, true)
                                .setBold()
                                .setForegroundColor(ColorUtils.getColor(R.color.font_dark))
                                // 透明小字用作联系人与地址之间的间距
                                .append("\n12\n")
                                .setForegroundColor(Color.TRANSPARENT)
                                .setFontSize(7, true)
                                .append(it.data.address ?: "")
                                .setFontSize(13, true)
                                .setForegroundColor(ColorUtils.getColor(R.color.color_999))
                                .create()
                        }

                        // Products come first, then payment rows; a null list is skipped, so if
                        // both are null the list is empty.
                        val items = ArrayList<MultiItemEntity>()
                        it.data.productList?.run {
                            items.addAll(this)
                        }
                        it.data.orderPayInfo?.run {
                            items.addAll(this)
                        }
                        // setList replaces the earlier contents, so a repeated load does not
                        // append to the old rows.
                        adapter.setList(items)
                        SafeDialogs.show(getDialog())
                    } else {
                        // Closes any dialog left open from an earlier load before showing the
                        // server message.
                        SafeDialogs.dismiss(getDialog())
                        ToastUtils.showShort(it.msg)
                    }
                }
            }
        }


    }

    /**
     * 加载订单详情
     *
     * @param orderId 订单编号
     * @param orderType 订单类型
     */
    fun loadOrder(orderId: String, orderType: Int) {
        if(loading) return
        loading = true
        SafeDialogs.show(loadingView)
        model.loadOrderDetail(orderId, orderType, orderLiveData)
    }
}
