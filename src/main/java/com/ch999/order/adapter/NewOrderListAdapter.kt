/*
 * Binds each order card in a list: the order number, a status shown as an image, a live countdown
 * or coloured text, the product count and payment, a nested product list that can unfold, a shop
 * link, up to three inline action buttons with the rest in a bubble popup, and service staff.
 * Every click ends in the OrderActionListener given to setListener, and most click paths disable
 * their view for 500 ms first. Countdown timers are kept per countdown view. Binding a recycled
 * view cancels its old timer, and the paused flag stops tick updates without stopping the timers.
 * Through ResultCallback the adapter also shows success and failure text in single-button dialogs.
 */
package com.ch999.order.adapter

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.text.Html
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView
import callback.DataCallbacks.ResultCallback
import com.blankj.utilcode.util.ColorUtils
import com.ch999.commonUI.DensityUtils
import com.ch999.commonUI.MyListView
import com.ch999.jiujibase.util.DrawableUtils
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.jiujibase.view.TextImageView
import com.ch999.order.R
import com.ch999.order.databinding.ItemMyorderEvaluateBinding
import com.ch999.order.databinding.LayoutOrderMoreActionBinding
import com.ch999.order.model.bean.NewMyOrderData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cpiz.android.bubbleview.BubblePopupWindow
import com.cpiz.android.bubbleview.BubbleStyle
import com.gardevex.mylib.Routers.Router
import com.gardevex.mylib.Tools.StringUtils
import com.gardevex.mylib.ottoBusProvider.BusEvent
import com.gardevex.mylib.ottoBusProvider.BusProvider
import com.gardevex.mylib.utils.ImageLoader

/**
 * The super constructor gets the item layout and a null initial list. mContext is used for dp
 * conversion, colours, strings, routing and dialogs.
 */
class NewOrderListAdapter(private val mContext: Context) :
    BaseQuickAdapter<NewMyOrderData.OrderDataBean, BaseViewHolder>(R.layout.item_myorder_evaluate, null),
    ResultCallback {

    /**
     * In this adapter onOrderAction always gets an empty action string. onMoreActionClick gets an
     * index into the order's buttons list: 0 to 2 for inline buttons and 3 or more for popup
     * entries.
     */
    interface OrderActionListener {
        fun onOrderAction(position: Int, view: View?, action: String?)
        fun onMoreActionClick(position: Int, index: Int)
    }

    /**
     * Holds the most recently shown popup so that clicking one of its entries can dismiss it. Each
     * showMoreActions call replaces it.
     */
    private var moreActionPopup: BubblePopupWindow? = null
    /**
     * When this is null, action and popup clicks do nothing. convert attaches the row click
     * listener only if this is already set at bind time.
     */
    private var listener: OrderActionListener? = null

    // 倒计时管理
    private val countDownTimers: MutableMap<LinearLayout, CountDownTimer> = mutableMapOf()

    /**
     * When true, ticks skip the text update, but timers keep counting and onFinish still fires.
     */
    private var paused = false

    init {
        BusProvider.getInstance().register(this)
    }

    // 操作按钮，最多显示 3 个，其余放入“更多”
    private fun bindActionButtons(
        container: LinearLayout,
        dataBean: NewMyOrderData.OrderDataBean,
        position: Int,
        lookMoreTextView: LinearLayout
    ) {
        // The container is reused across orders, so the old buttons are removed before new ones
        // are added.
        container.removeAllViews()
        if (dataBean.buttons != null && dataBean.buttons.size > 0) {
            val count: Int
            // Example: an order with 5 buttons gets count 3 and a visible "more" entry, and
            // buttons 3 and 4 go into the popup.
            if (dataBean.buttons.size <= 3) {
                count = dataBean.buttons.size
                lookMoreTextView.visibility = View.GONE
            } else {
                count = 3
                lookMoreTextView.visibility = View.VISIBLE
            }

            // Each button is 70x28 dp with an 8 dp left margin and a 14 dp corner radius, so its
            // ends are fully rounded.
            for (i in 0 until count) {
                val handleDialog = TextView(mContext)
                val imgParams = LinearLayout.LayoutParams(
                    DensityUtils.dip2px(mContext, 70f),
                    DensityUtils.dip2px(mContext, 28f)
                )
                imgParams.setMargins(DensityUtils.dip2px(mContext, 8f), 0, 0, 0)
                handleDialog.layoutParams = imgParams
                handleDialog.gravity = Gravity.CENTER
                handleDialog.setTextColor(DrawableUtils.parseColor(dataBean.buttons[i].fontColor))
                handleDialog.setTextSize(12f)

                val bg = GradientDrawable()
                bg.cornerRadius = DensityUtils.dip2px(mContext, 14f).toFloat()
                var boardColor = dataBean.buttons[i].boardColor
                val fontColor = dataBean.buttons[i].fontColor
                // A null or empty border colour falls back to the font colour, so the outline
                // always matches the text.
                if (boardColor == null || boardColor.isEmpty()) {
                    boardColor = fontColor
                }
                bg.setStroke(DensityUtils.dip2px(mContext, 0.5f), DrawableUtils.parseColor(boardColor))
                bg.setColor(mContext.getResources().getColor(R.color.es_w))
                handleDialog.setBackgroundDrawable(bg)
                handleDialog.text = dataBean.buttons[i].getText()
                // Both i and the bind-time position are captured, so the listener gets the index
                // into dataBean.buttons.
                handleDialog.setOnClickListener { v -> onActionButtonClick(position, i, v) }
                container.addView(handleDialog)
            }
        } else {
            lookMoreTextView.visibility = View.GONE
        }
    }

    private fun onActionButtonClick(position: Int, index: Int, v: View) {
        if (listener != null) {
            // 500ms 内禁止重复点击
            v.isEnabled = false
            // The re-enable is posted on the button itself, so it runs on the UI thread after 500
            // ms.
            v.postDelayed({ reenableButtonView(v) }, 500)
            listener!!.onMoreActionClick(position, index)
        }
    }

    private fun reenableButtonView(v: View) {
        v.isEnabled = true
    }

    override fun convert(helper: BaseViewHolder, dataBean: NewMyOrderData.OrderDataBean) {
        // A binding is created from the recycled item view on every bind, so every field below
        // must be set or reset in every branch.
        val binding = ItemMyorderEvaluateBinding.bind(helper.itemView)

        if (listener != null) {
            helper.itemView.setOnClickListener { v -> onItemClick(dataBean, v) }
        }

        // A new product adapter is made for each bind. The same instance is passed to the unfold
        // handler, so toggling changes the list currently on screen.
        val adapter = OrderProductAdapter(mContext, dataBean)

        // 订单号
        binding.tvOrderId.setText(
            (if (StringUtils.isEmpty(dataBean.textField)) "订单号: " else dataBean.textField) +
            dataBean.id
        )

        // 倒计时清理
        if (countDownTimers[binding.llCountDown] != null) {
            // Without this cancel, the previous order's timer would keep writing its countdown
            // into this recycled row.
            countDownTimers[binding.llCountDown]!!.cancel()
        }

        // 状态显示
        if (!StringUtils.isEmpty(dataBean.status.image)) {
            binding.tvStatus.setVisibility(View.GONE)
            binding.llCountDown.setVisibility(View.GONE)
            ImageLoader.loadImage(dataBean.status.image, binding.ivStatus)
            binding.ivStatus.setVisibility(View.VISIBLE)
        } else if (dataBean.orderTimeOut != null && dataBean.orderTimeOut.timeout > 0) {
            binding.tvStatus.setVisibility(View.GONE)
            binding.ivStatus.setVisibility(View.GONE)
            binding.llCountDown.setVisibility(View.VISIBLE)
            binding.tvTimeoutTip.setText(dataBean.orderTimeOut.tip1)

            // The timeout is in seconds. For example, 90 becomes 90000 ms, with a tick every 100
            // ms.
            val timeOut = (dataBean.orderTimeOut.timeout * 1000).toLong()
            val timeDown = object : CountDownTimer(timeOut, 100) {
                override fun onTick(millisUntilFinished: Long) {
                    // Skips only the text update. The timer keeps running while paused.
                    if (this@NewOrderListAdapter.isPaused()) {
                        return
                    }
                    val time = PriceUtils.formatTime(millisUntilFinished)
                    // The first three colon-separated parts are joined back together. If
                    // formatTime returns a fourth part, it is put in front, followed by 天.
                    val split = time.split(":")
                    var s = split[0] + ":" + split[1] + ":" + split[2]
                    if (split.size >= 4) {
                        s = split[3] + "天" + s
                    }
                    binding.tvCountDown.setText(dataBean.orderTimeOut.tip2 + s)
                }

                override fun onFinish() {
                    val busEvent = BusEvent()
                    // Fires when the countdown reaches zero, whether or not the adapter is paused.
                    busEvent.setAction(10032)
                    BusProvider.getInstance().post(busEvent)
                }
            }
            timeDown.start()
            // Stored so that the next bind of the same container, or cancelCountDowns, can stop
            // it.
            countDownTimers[binding.llCountDown] = timeDown
        } else {
            binding.tvStatus.setVisibility(View.VISIBLE)
            binding.ivStatus.setVisibility(View.GONE)
            binding.llCountDown.setVisibility(View.GONE)
            binding.tvStatus.setTextColor(DrawableUtils.parseColor(dataBean.status.fontColor))
            binding.tvStatus.setText(dataBean.status.text)
        }

        // 商品数量和支付
        if ("repairReservation" == dataBean.business) {
            binding.llProductInfo.setVisibility(View.GONE)
            binding.tvRepairProductCount.setVisibility(View.VISIBLE)
            binding.tvRepairProductCount.setText("共" + dataBean.productCount + "件商品")
        } else {
            binding.llProductInfo.setVisibility(View.VISIBLE)
            binding.tvRepairProductCount.setVisibility(View.GONE)
            binding.tvProductCount.setText(
                Html.fromHtml(
                    "共<font color=\"#666666\">" + dataBean.productCount + "</font>件商品" +
                    (if (StringUtils.isEmpty(dataBean.pay)) "" else "，")
                )
            )
            // The price is hidden when pay is null, empty, or zero according to
            // PriceUtils.isZeroPrice.
            if (dataBean.pay.isNullOrEmpty() || PriceUtils.isZeroPrice(dataBean.pay)) {
                binding.tvPayPrice.setVisibility(View.GONE)
            } else {
                binding.tvPayPrice.setVisibility(View.VISIBLE)
                // Example: payText "实付" and pay "￥99" give "实付：¥99". The red colour span runs from
                // index 3 (the ¥ sign) to the end, at 6.
                val spanText = dataBean.payText + "：" + dataBean.pay.replace("￥", "¥")
                val spannableString = DrawableUtils.getColorSpannable(
                    spanText, ColorUtils.getColor(R.color.es_r), dataBean.payText.length + 1, spanText.length
                )
                if (spanText.contains("¥")) {
                    // The 18 dp span starts one character after the colour span, so with "实付：¥99"
                    // only "99" is enlarged.
                    spannableString.setSpan(
                        AbsoluteSizeSpan(18, true),
                        dataBean.payText.length + 2,
                        spanText.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                binding.tvPayPrice.setText(spannableString)
            }
        }

        // 商品列表
        if (dataBean.products != null) {
            // The nested list gets the new adapter on every bind.
            binding.mlvEvaluate.setAdapter(adapter)
            adapter.notifyDataSetChanged()
            // Clicking any product row reports the order's position, not the product index.
            bindListItemClick(binding.mlvEvaluate, getItemPosition(dataBean))
        }

        // 展开全部按钮
        if (dataBean.products != null && dataBean.products.size > 3) {
            binding.ivUnfold.setVisibility(View.VISIBLE)
            binding.ivUnfold.setText("展开全部")
            binding.ivUnfold.setCompoundDrawables(
                DrawableUtils.getSizedDrawable(mContext, R.mipmap.ic_new_arrow_down, 14),
                null, null, null
            )
        } else {
            binding.ivUnfold.setVisibility(View.GONE)
        }
        binding.layoutUnfold.setOnClickListener { v -> onUnfoldClick(binding, dataBean, adapter, v) }

        // 店铺信息
        val shopBean = dataBean.shop
        // Only a named shop is clickable. Otherwise the app name is shown and the listener is
        // cleared, so a recycled row cannot open the previous order's shop.
        if (shopBean != null && !StringUtils.isEmpty(shopBean.name)) {
            binding.tvShopName.setText(shopBean.name)
            binding.ivShopArrow.setVisibility(View.VISIBLE)
            binding.layoutShop.setOnClickListener { v -> onShopClick(shopBean, v) }
        } else {
            binding.tvShopName.setText(mContext.getString(R.string.app_name))
            binding.ivShopArrow.setVisibility(View.GONE)
            binding.layoutShop.setOnClickListener(null)
        }

        // 操作按钮
        if (dataBean.buttons != null && dataBean.buttons.size > 0) {
            binding.llHandleButton.setVisibility(View.VISIBLE)
        } else {
            binding.llHandleButton.setVisibility(View.GONE)
        }
        // This is also called when there are no buttons, so the "more" entry is hidden for those
        // orders.
        bindActionButtons(binding.llHandleButton, dataBean, getItemPosition(dataBean), binding.layoutLookMore)

        // 下单时间
        binding.tvSubDate.setText(dataBean.subDate)

        // 更多操作
        binding.layoutLookMore.setOnClickListener { v -> onLookMoreClick(binding, dataBean, v) }

        // 服务人员
        if (dataBean.serviceStaffs.isNullOrEmpty()) {
            binding.rvServiceStaff.setVisibility(View.GONE)
        } else {
            binding.rvServiceStaff.setVisibility(View.VISIBLE)
            binding.rvServiceStaff.setAdapter(OrderServiceStaffAdapter(dataBean.serviceStaffs))
        }
    }

    private fun onItemClick(dataBean: NewMyOrderData.OrderDataBean, v: View) {
        // Disables the row for 500 ms before reporting, which blocks double taps.
        v.isEnabled = false
        v.postDelayed({ reenableItemView(v) }, 500)
        listener!!.onOrderAction(getItemPosition(dataBean), v, "")
    }

    private fun reenableItemView(v: View) {
        v.isEnabled = true
    }

    private fun onUnfoldClick(
        binding: ItemMyorderEvaluateBinding,
        dataBean: NewMyOrderData.OrderDataBean,
        adapter: OrderProductAdapter,
        v: View
    ) {
        toggleProductsUnfold(binding.ivUnfold, dataBean, getItemPosition(dataBean), adapter)
    }

    private fun onShopClick(shopBean: NewMyOrderData.OrderDataBean.ShopBean, v: View) {
        // Navigates only when the shop has a link. An empty link makes the tap a no-op.
        if (!StringUtils.isEmpty(shopBean.link)) {
            Router.RouterBuilder()
                .setPath(shopBean.link)
                .setContext(mContext)
                .navigate()
        }
    }

    private fun onLookMoreClick(
        binding: ItemMyorderEvaluateBinding,
        dataBean: NewMyOrderData.OrderDataBean,
        v: View
    ) {
        showMoreActions(binding.layoutLookMore, dataBean, getItemPosition(dataBean))
    }

    // 气泡弹窗中显示第 3 个之后的操作按钮
    private fun showMoreActions(view: LinearLayout, dataBean: NewMyOrderData.OrderDataBean, position: Int) {
        // A fresh popup view is inflated on every "more" tap.
        val view2 = LayoutOrderMoreActionBinding.inflate(LayoutInflater.from(context))
        moreActionPopup = BubblePopupWindow(view2.root, view2.bubbleLayout)
        moreActionPopup!!.setCancelOnTouch(true)
        moreActionPopup!!.setCancelOnTouchOutside(true)
        // The arrow points down at the "more" entry. Items are added to the popup's action
        // container after it is shown.
        moreActionPopup!!.showArrowTo(view, BubbleStyle.ArrowDirection.Down)

        val horizontalPadding = DensityUtils.dip2px(mContext, 16f)
        val lineHeight = DensityUtils.dip2px(mContext, 0.5f)
        val itemHeight = DensityUtils.dip2px(mContext, 30f)

        if (dataBean.buttons != null && dataBean.buttons.size > 3) {
            // Starting at 3 keeps i equal to the index in dataBean.buttons, so onMoreActionClick
            // gets the real button index.
            for (i in 3 until dataBean.buttons.size) {
                val item = TextView(mContext)
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                item.setTextColor(mContext.getResources().getColor(R.color.es_b))
                item.text = dataBean.buttons[i].getText()
                item.setPadding(horizontalPadding, 0, horizontalPadding, 0)
                item.gravity = Gravity.CENTER

                val lp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    itemHeight
                )
                if (i > 0) lp.topMargin = lineHeight
                view2.llActions.addView(item, lp)
                item.setOnClickListener { v -> onMoreActionItemClick(position, i, v) }
            }
        }
    }

    private fun onMoreActionItemClick(position: Int, index: Int, v: View) {
        // The popup is dismissed even if no listener is set.
        moreActionPopup?.dismiss()
        if (listener != null) {
            listener!!.onMoreActionClick(position, index)
        }
    }

    private fun bindListItemClick(mList: MyListView, position: Int) {
        mList.setOnItemClickListener { parent, v, index, id ->
            onListItemClick(mList, position, parent, v, index, id)
        }
    }

    private fun onListItemClick(
        mList: MyListView,
        position: Int,
        parent: AdapterView<*>?,
        v: View?,
        index: Int,
        id: Long
    ) {
        if (listener != null) {
            // The whole product list is disabled for 500 ms, not just the tapped row.
            mList.setEnabled(false)
            mList.postDelayed({ reenableListView(mList) }, 500)
            listener!!.onOrderAction(position, v, "")
        }
    }

    private fun reenableListView(mList: MyListView) {
        mList.setEnabled(true)
    }

    // ============ 对话框回调 ============
    private fun dismissWarningDialog(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }

    private fun dismissConfirmDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Shows o.toString() in a single-button dialog whose button only dismisses it.
     */
    override fun onSuccess(o: Any, isDelete: Boolean) {
        showMessageDialog(o, isDelete)
    }

    /**
     * Shows the failure text s in a single-button "知道了" dialog.
     */
    override fun onFail(s: String) {
        DensityUtils.showSingleButtonDialog(
            mContext, "温馨提示", s, "知道了", false
        ) { dialogInterface, i -> dismissWarningDialog(dialogInterface, i) }
    }

    fun showMessageDialog(message: Any, isDelete: Boolean) {
        DensityUtils.showSingleButtonDialog(
            mContext, "温馨提示", message.toString(), "确认", false
        ) { dialogInterface, i -> dismissConfirmDialog(dialogInterface, i) }
    }

    private fun toggleProductsUnfold(
        footer: TextImageView,
        dataBean: NewMyOrderData.OrderDataBean,
        position: Int,
        adapter: OrderProductAdapter
    ) {
        // A product adapter reporting exactly 3 rows expands to all products, and any other count
        // collapses back to 3. Example: 5 products go 3, then 5 ("收起"), then 3 again.
        if (adapter.getCount() == 3) {
            adapter.setShowCount(dataBean.products.size)
            footer.setCompoundDrawables(
                DrawableUtils.getSizedDrawable(mContext, R.mipmap.ic_new_arrow_up, 14),
                null, null, null
            )
            footer.setText("收起")
        } else {
            adapter.setShowCount(3)
            footer.setCompoundDrawables(
                DrawableUtils.getSizedDrawable(mContext, R.mipmap.ic_new_arrow_down, 14),
                null, null, null
            )
            footer.setText("展开全部")
        }
    }

    // ============ Getters/Setters ============
    fun setListener(listener: OrderActionListener?) {
        // Must be set before rows are bound, because convert attaches the row click listener only
        // when this is non-null.
        this.listener = listener
    }

    fun setPaused(paused: Boolean) {
        // Affects only countdown text updates. Timers keep running and onFinish still posts its
        // event.
        this.paused = paused
    }

    fun isPaused(): Boolean {
        return paused
    }

    /** Stops every running countdown, when the list goes away. */
    fun cancelCountDowns() {
        // The map keeps its entries. A later bind of the same container cancels its entry again
        // and replaces it.
        countDownTimers.values.forEach { it.cancel() }
    }
}
