/*
 * Binds the order detail screen as a multi-type RecyclerView list with three item types: 0 is one
 * order summary card built from NewOrderData, 1 is a recommendation header image, and 2 is a
 * recommended product tile. convert dispatches on itemType and casts each item's bean to the class
 * that type expects. The summary card does most of the work. bindOrderInfo fills the status,
 * address, invoice, price breakdown and linked-info sections, and hands street pickup,
 * attachments, the countdown and the combined-payment block to helper methods. The adapter keeps
 * one CountDownTimer and the binding of the last summary card it bound, and it reports user
 * actions to the host through OrderDetailListener.
 */
package com.ch999.order.adapter

import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.ch999.commonUI.BaseDialog
import com.ch999.commonUI.DensityUtils
import com.ch999.commonUI.ToastUtils2
import com.ch999.commonUI.autolinktextview.AutoLinkSpan
import com.ch999.jiujibase.config.PririlixRoutes
import com.ch999.jiujibase.model.RecommendProductBean
import com.ch999.jiujibase.util.CustomerServiceUtil
import com.ch999.jiujibase.util.DrawableUtils
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.jiujibase.util.ProductNavigator
import com.ch999.order.R
import com.ch999.order.databinding.ItemOrderDetailInfoBinding
import com.ch999.order.databinding.ItemOrderDetailRecommendProductBinding
import com.ch999.order.databinding.ItemOrderDetailRecommendTitleBinding
import com.ch999.order.model.bean.NewOrderData
import com.ch999.order.model.bean.OrderDetailStyleBean
import com.ch999.order.view.OrderStateFragment
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talraro.fastandroid.safe.SafeDialogs
import com.gardevex.mylib.Routers.Router
import com.gardevex.mylib.ScreenUtils
import com.gardevex.mylib.Tools.LogUtil
import com.gardevex.mylib.Tools.StringUtils
import com.gardevex.mylib.utils.ImageLoader

import de.hdodenhof.circleimageview.CircleImageView

import java.text.MessageFormat
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * The adapter is created with a null list, so items arrive later through the base adapter's data
 * methods. The listener may be null, and then every listener callback below is skipped by the safe
 * call.
 */
class OrderDetailStyleAdapter(private val listener: OrderDetailListener?) : BaseMultiItemQuickAdapter<OrderDetailStyleBean, BaseViewHolder>(
    null
) {

    /**
     * Only one countdown is held at a time. startCountdown cancels the existing timer before it
     * creates a new one, and cancelCountdown cancels it and clears the field.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Holds the binding of the most recently bound type 0 card. isCombinPayChecked reads the
     * union-pay switch through it, so it stays null until a summary card has been bound.
     */
    private var itemBinding: ItemOrderDetailInfoBinding? = null

    /**
     * These type ids must agree with the branches in convert and with the span rule in
     * onAttachedToRecyclerView: 0 is the order card, 1 the recommendation title and 2 a
     * recommended product.
     */
    init {
        addItemType(0, R.layout.item_order_detail_info)
        addItemType(1, R.layout.item_order_detail_recommend_title)
        addItemType(2, R.layout.item_order_detail_recommend_product)
    }

    /**
     * Shows a centered dialog with a QR image loaded from url and the caption id below it. It is
     * used for both the order number and the pickup voucher.
     */
    private fun showQrCodeDialog(id: String, url: String) {
        val dialog = BaseDialog(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_qrcode, null)
        val ivCode = view.findViewById<ImageView>(R.id.iv_code_dialog)!!
        // The layout is inflated first, but an empty URL returns before any dialog is built, so
        // the tap shows nothing.
        if (TextUtils.isEmpty(url)) return
        ImageLoader.load(url, ivCode)
        // Sizes follow three quarters of the screen width. For example, a 1080 px wide screen
        // gives width 810, an image height of 710 and a dialog of 810 by 860.
        val width = context.resources.displayMetrics.widthPixels * 3 / 4
        val params2 = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width - 100)
        ivCode.layoutParams = params2
        val tvDesc = view.findViewById<TextView>(R.id.tv_desc)!!
        tvDesc.text = id
        dialog.setCustomView(view)
        dialog.setDialogHeight(width + 50)
        dialog.setDialogWidth(width)
        dialog.setGravity(Gravity.CENTER)
        dialog.setAnimationStyle(0)
        dialog.create()
        SafeDialogs.showSafely(dialog.getDialog())
    }

    /**
     * Fills one recommended product tile. The name comes from the bean, and the price, image and
     * navigation target all come from its first SKU.
     */
    private fun bindRecommendProduct(binding: ItemOrderDetailRecommendProductBinding, bean: RecommendProductBean.ListBean) {
        val layoutParams = binding.productImage.layoutParams
        // The image is square, half of the screen width minus 30dp. For example, a 1080 px screen
        // at density 3 gives (1080 - 90) / 2 = 495 px, which fits two tiles per row in the
        // two-span grid set up below.
        val productSize = (ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 30f)) / 2
        layoutParams.width = productSize
        layoutParams.height = productSize
        binding.tvName.text = bean.name
        // Builds the price as a 12sp yen sign followed by the formatted price at 20sp.
        SpanUtils.with(binding.tvPrice).append("¥").setFontSize(12, true).append(PriceUtils.formatPrice(bean.sku[0].price))
            .setFontSize(20, true).create()
        ImageLoader.load(bean.sku[0].imagePath, binding.productImage)
        // The detail button hands the whole bean to the host, while a tap on the rest of the tile
        // opens the product page directly.
        binding.btnDetail.setOnClickListener {
            listener?.onRecommendClick(bean)
        }
        binding.root.setOnClickListener { v ->
            val sku = bean.sku[0]
            if (sku != null) {
                // Passes the string "cart_recommend" as the last argument only when the bean is
                // flagged as a recommendation, and an empty string otherwise.
                ProductNavigator.openProductDetail(context, sku.ppid.toString(), sku.imagePath, sku.name, sku.price.toString(), "", if (bean.isRecommend) "cart_recommend" else "")
            }
        }
    }

    /**
     * Handles a tap on the invoice button in one of two ways: when invoice application is allowed
     * the host handles it through onInvoiceClick, otherwise the invoice's openLink is opened
     * through the router.
     */
    private fun handleInvoice(item: NewOrderData) {
        if (item.einvoice.isInvoiceApply) {
            // 申请电子发票
            listener?.onInvoiceClick()
        } else {
            Router.RouterBuilder().setUrl(item.einvoice.openLink).setContext(context).go()
        }
    }

    /**
     * Sets up a vertical list of attachments. An empty attachment list returns without touching
     * the RecyclerView.
     */
    private fun bindAttachments(binding: ItemOrderDetailInfoBinding, item: NewOrderData) {
        if (item.attachment.isEmpty()) return
        // 附件列表
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.rlvAttachmentList.layoutManager = layoutManager
        val attachmentAdapter = OrderAttachmentAdapter(context, item.attachment)
        binding.rlvAttachmentList.adapter = attachmentAdapter
    }

    /**
     * Shows a live countdown in tv as before + remaining time + behide. The remaining time is the
     * timeout instant minus the server time in item.status.now, both parsed as yyyy-MM-dd
     * HH:mm:ss, so the device clock does not set the start value.
     */
    private fun startCountdown(item: NewOrderData, tv: TextView, timeout: String, before: String, behide: String) {
        val sDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var times: Long = 0
        try {
            val endDate = sDateFormat.parse(timeout)
            val startDate = sDateFormat.parse(item.status.now)
            times = endDate.time - startDate.time
        } catch (e: ParseException) {
            // On a parse failure times stays 0, so no timer starts and tv keeps whatever text it
            // already had.
            e.printStackTrace()
        }
        // Cancels before the times check, so a timer left from an earlier bind also stops when the
        // new remaining time is zero or negative.
        countDownTimer?.cancel()
        if (times > 0) {
            // Ticks once per second, and each tick rebuilds the whole text from the milliseconds
            // left.
            countDownTimer = object : CountDownTimer(times, 1000) {
                override fun onTick(l: Long) {
                    // Worked example: l = 90061000 gives minutes = 1501, day = 1, hour = 61 / 60 =
                    // 1, minute = 1, and second = 90061000 % 86400000 % 60000 / 1000 = 1. The text
                    // is then 01天01时01分01秒.
                    val minutes = l / (60 * 1000)
                    val day = (minutes / (24 * 60)).toInt()
                    val hour = (minutes % (24 * 60) / 60).toInt()
                    val minute = (minutes % (24 * 60) % 60).toInt()
                    val second = (l % (24 * 60 * 60 * 1000) % (60 * 1000) / 1000).toInt()
                    var msg: String = before + String.format("%02d", day) + "天" + String.format("%02d", hour) + "时" + String.format("%02d", minute) + "分" + String.format(
                        "%02d", second
                    ) + "秒" + behide
                    // With less than a day left, the day field is dropped and the text starts at
                    // hours.
                    if ((day == 0)) {
                        msg = before + String.format("%02d", hour) + "时" + String.format("%02d", minute) + "分" + String.format("%02d", second) + "秒" + behide
                    }
                    val span = SpannableString(msg)
                    // Colors only the time part: the span starts after before and ends where
                    // behide begins.
                    span.setSpan(ForegroundColorSpan(ColorUtils.getColor(R.color.es_r)), before.length, msg.length - behide.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    tv.text = span
                }

                override fun onFinish() {
                    LogUtil.d("orderDetail->onfinish")
                    // Tells the host that time has run out, so it can react, for example by
                    // reloading the order.
                    listener?.onCountdownFinish()
                }
            }
            countDownTimer?.start()
        }
    }

    /**
     * Shows the street-pickup tag, tips and staff contact only when the info exists and
     * isStreetPickUp is set. Otherwise all four views are hidden, so a rebind never leaves stale
     * text visible.
     */
    private fun bindStreetPickUp(binding: ItemOrderDetailInfoBinding, streetPickUpInfo: NewOrderData.StreetPickUpInfo?) {
        if (null != streetPickUpInfo && streetPickUpInfo.isStreetPickUp) {
            binding.tvPickOnStreetTag.visibility = if (TextUtils.isEmpty(streetPickUpInfo.streetPickUpTitle)) View.GONE else View.VISIBLE
            binding.tvPickOnStreetTag.text = streetPickUpInfo.streetPickUpTitle
            if (TextUtils.isEmpty(streetPickUpInfo.pickUpInfoTip)) {
                binding.tvPickupTips.visibility = View.GONE
            } else {
                binding.tvPickupTips.visibility = View.VISIBLE
                binding.tvPickupTips.text = streetPickUpInfo.pickUpInfoTip
            }
            // With no staff assigned, the tip takes the employee-name slot, colored over its full
            // length, and the phone line is hidden.
            if (!streetPickUpInfo.haveStaff) {
                if (TextUtils.isEmpty(streetPickUpInfo.tip)) {
                    binding.tvPickupEmployeeName.visibility = View.GONE
                } else {
                    binding.tvPickupEmployeeName.visibility = View.VISIBLE
                    binding.tvPickupEmployeeName.text = DrawableUtils.getColorSpan(
                        streetPickUpInfo.tip, ContextCompat.getColor(
                            context, R.color.font_dark
                        ), 0, streetPickUpInfo.tip.length
                    )
                }
                binding.tvPickupEmployeePhone.visibility = View.GONE
            } else {
                if (TextUtils.isEmpty(streetPickUpInfo.staffName)) {
                    binding.tvPickupEmployeeName.visibility = View.GONE
                } else {
                    binding.tvPickupEmployeeName.visibility = View.VISIBLE
                    // The label 员工姓名： is five characters long, so coloring from index 5 applies to
                    // the name only.
                    val nameText = "员工姓名：${streetPickUpInfo.staffName}"
                    binding.tvPickupEmployeeName.text = DrawableUtils.getColorSpan(
                        nameText, ContextCompat.getColor(
                            context, R.color.font_dark
                        ), 5, nameText.length
                    )
                }
                if (TextUtils.isEmpty(streetPickUpInfo.staffPhone)) {
                    binding.tvPickupEmployeePhone.visibility = View.GONE
                } else {
                    binding.tvPickupEmployeePhone.visibility = View.VISIBLE
                    val phoneText = "员工电话：${streetPickUpInfo.staffPhone}"
                    val colorRed = ContextCompat.getColor(context, R.color.es_red1)
                    val phoneSpannableString = DrawableUtils.getColorSpan(phoneText, colorRed, 5, phoneText.length)
                    // Makes the phone number itself, from index 5 onward, a red clickable span.
                    phoneSpannableString.setSpan(object : AutoLinkSpan(colorRed, colorRed, false) {
                        override fun onClick(view: View) {
                            // Opens the call dialog only when the stored phone passes
                            // StringUtils.isPhone; any other value makes the tap do nothing.
                            if (StringUtils.isPhone(streetPickUpInfo.staffPhone)) {
                                DensityUtils.showCallDialog(
                                    context, "温馨提示", streetPickUpInfo.staffPhone, "确定", "取消"
                                )
                            }
                        }
                    }, 5, phoneText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.tvPickupEmployeePhone.text = phoneSpannableString
                }
            }
        } else {
            binding.tvPickOnStreetTag.visibility = View.GONE
            binding.tvPickupEmployeeName.visibility = View.GONE
            binding.tvPickupEmployeePhone.visibility = View.GONE
            binding.tvPickupTips.visibility = View.GONE
        }
    }

    /**
     * Fills the combined-payment section. When there is no unionInfo or its unionPayId is empty,
     * both the union order info and the pay switch are hidden.
     */
    private fun bindUnionPay(binding: ItemOrderDetailInfoBinding, item: NewOrderData) {
        if (item.unionInfo == null || StringUtils.isEmpty(item.unionInfo.unionPayId)) {
            // 无小结算
            binding.llUnionOrderInfo.visibility = View.GONE
            binding.llUnionPay.visibility = View.GONE
        } else {
            // 小结算
            binding.llUnionOrderInfo.visibility = View.VISIBLE
            val unionInfo = item.unionInfo
            val unionOrder = unionInfo.unionOrder
            // The pay switch row is shown only when both the main order's payable amount and the
            // union order's amount due are above zero.
            binding.llUnionPay.visibility = if ((PriceUtils.toDouble(item.payInfo.payable) > 0 && PriceUtils.toDouble(unionOrder.yingFuPrice) > 0)) View.VISIBLE else View.GONE
            // When the union order requires combined payment, unchecking is reverted: a toast
            // shows combinPayTips and the switch is set back to checked. The switch cannot be
            // turned off in that case.
            binding.sbUnionPay.setOnCheckedChangeListener { buttonView, isChecked ->
                if (item.unionInfo.unionOrder.isCombinPay && !isChecked) {
                    ToastUtils2.showToast(context, item.unionInfo.unionOrder.combinPayTips)
                    binding.sbUnionPay.isChecked = true
                }
            }
            binding.tvUnionOrderid.text = unionOrder.subId
            if (!StringUtils.isEmpty(unionInfo.unionPayUrl)) {
                binding.tvUnionOrderid.setOnClickListener { v: View? ->
                    Router.RouterBuilder().setUrl(unionInfo.unionOrderUrl).setContext(context).go()
                }
            }
            binding.tvUnionTotalMoney.text = DrawableUtils.getPriceSpan("¥" + unionOrder.totalPrice, 11)
            if (PriceUtils.parseDouble(unionOrder.youhuiPrice) > 0) {
                // 有优惠
                binding.rlUnionDiscountMoney.visibility = View.VISIBLE
                binding.tvUnionDiscountMoney.text = DrawableUtils.getPriceSpan("-¥" + unionOrder.youhuiPrice, 11)
            } else {
                binding.rlUnionDiscountMoney.visibility = View.GONE
            }
            if (PriceUtils.toDouble(unionInfo.unionOrder.transFeePrice) > 0) {
                // 有运费
                binding.rlUnionExpressMoney.visibility = View.VISIBLE
                binding.tvUnionExpressMoney.text = String.format("¥%s", PriceUtils.formatPrice(unionOrder.transFeePrice))
            } else {
                binding.rlUnionExpressMoney.visibility = View.GONE
            }
            binding.tvUnionPaidMoney.text = DrawableUtils.getPriceSpan("¥" + unionOrder.yiFuPrice, 11)
            // Index 4 is the yen sign after the four-character label 需付款：. The color covers the
            // yen sign and the amount, while the size and bold cover only the digits from index 5.
            // For example, the amount 99.00 gives a 10-character text with color on 4 to 10 and
            // size on 5 to 10.
            val payableText = "需付款：¥${unionOrder.yingFuPrice}"
            val payableSS: Spannable = SpannableString(payableText)
            payableSS.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.es_red1)), 4, (4 + unionOrder.yingFuPrice.length + 1), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            payableSS.setSpan(AbsoluteSizeSpan(18, true), 5, payableText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            payableSS.setSpan(StyleSpan(Typeface.BOLD), 5, (4 + unionOrder.yingFuPrice.length + 1), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            binding.tvUnionMoney.text = payableSS
        }
    }

    /**
     * Binds the whole order summary card from one NewOrderData. Each optional section is shown or
     * hidden on every call, so a recycled or rebound card does not keep values from an earlier
     * order.
     */
    private fun bindOrderInfo(binding: ItemOrderDetailInfoBinding, data: NewOrderData) {
        // Stores the binding for isCombinPayChecked, then stops any running countdown so it no
        // longer writes into this card's tip view.
        itemBinding = binding
        cancelCountdown()
        var tips = ""
        var before = ""
        var behide = ""
        var timeOutType = 0
        // The nested lists scroll with the outer list instead of on their own.
        binding.rlvAttachmentList.isNestedScrollingEnabled = false
        // Opens OrderStateFragment inside the generic fragment container, passing the fragment
        // class name under cls and the order id.
        binding.logisticsStatusContent.setOnClickListener {
            val bundl = Bundle()
            bundl.putString("cls", OrderStateFragment::class.java.name)
            bundl.putString("orderId", data.orderId.toString())
            Router.RouterBuilder().setBundle(bundl).setUrl(PririlixRoutes.FRAGMENT_CONTAINER).setContext(context).go()
        }
        binding.tvSubid.setOnClickListener {
            val id = "订单编号：${data.orderId}"
            val codeUrl = data.orderRecord.qrCode
            showQrCodeDialog(id, codeUrl)
        }
        binding.llCustomerService.setOnClickListener {
            CustomerServiceUtil.openCustomerService(context, "", null, 0L)
        }
        binding.clReceiveCredentials.setOnClickListener {
            val id = "取机凭证：" + data.orderRecord.paymentVoucher
            val codeUrl = data.orderRecord.paymentVoucherQr
            showQrCodeDialog(id, codeUrl)
        }
        // Debounced, so rapid repeated taps send only one onAddressEdit to the host.
        ClickUtils.applySingleDebouncing(binding.modificationButton) {
            listener?.onAddressEdit()
        }

        binding.rvProductList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvProductList.isNestedScrollingEnabled = false

        // Splits the status labels three ways. A type 3 label becomes the title, and all other
        // labels are joined with newlines into statusStr. A type 1 label also supplies the timeout
        // value and its timeOutType; if there are several, the last one wins.
        val labelsList = data.status.labels
        var title = ""
        val sb = StringBuilder()
        for (i in 0 until labelsList.size) {
            val labelBean = labelsList[i]
            if (labelBean.type == 3) {
                title = labelBean.content
            } else {

                sb.append(labelBean.content)
                if (i != labelsList.size - 1) {
                    sb.append("\n")
                }

                if (labelBean.type == 1) {
                    timeOutType = labelBean.timeOutType
                    tips = labelBean.timeOut
                }
            }
        }
        val statusStr = sb.toString()

        if (data.afterSaleTips != null && data.afterSaleTips.isShow) {
            binding.llOrderRepairTip.visibility = View.VISIBLE
            binding.tvRepairTip.text = data.afterSaleTips.text
            binding.llRepairTip.setOnClickListener {
                if (!TextUtils.isEmpty(data.afterSaleTips.url)) {
                    Router.RouterBuilder().setUrl(data.afterSaleTips.url).setContext(context).go()
                }
            }
        } else {
            binding.llOrderRepairTip.visibility = View.GONE
        }
        if (StringUtils.isEmpty(title)) {
            binding.tvOrderState.visibility = View.GONE
        } else {
            binding.tvOrderState.visibility = View.VISIBLE
            binding.tvOrderState.text = title
        }
        // With service staff present, the status tip is shown next to up to three staff entries.
        // Without staff, the same tip logic runs in the else branch and the staff container is
        // hidden.
        if (null != data.status.serviceStaffs && data.status.serviceStaffs.size > 0) {
            binding.topRightContent.visibility = View.VISIBLE
            binding.topRightContent.removeAllViews()
            if (!StringUtils.isEmpty(statusStr)) {
                binding.tvTips1.visibility = View.VISIBLE
                if (!StringUtils.isEmpty(tips)) {
                    // Splits around the {timeout} placeholder and strips its braces. For example,
                    // "Pay within {timeout} please" gives before = "Pay within " and behide = "
                    // please".
                    if (statusStr.contains("{timeout}")) {
                        val tipsList = statusStr.split("timeout".toRegex()).toTypedArray()
                        if (tipsList.isNotEmpty()) {
                            before = before + tipsList[0].substring(0, tipsList[0].length - 1)
                            behide = behide + tipsList[1].substring(1)
                        }
                    }
                    // Types other than 0 and 3 get a live countdown in the tip view. Types 0 and 3
                    // show the timeout text once, set at 13sp between the surrounding words.
                    if (timeOutType != 0 && timeOutType != 3) {
                        startCountdown(data, binding.tvTips1, tips, before, behide)
                    } else {
                        tips = before + tips + behide
                        val span = SpannableString(tips)
                        span.setSpan(AbsoluteSizeSpan(13, true), before.length, tips.length - behide.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        binding.tvTips1.text = span
                    }
                } else {
                    binding.tvTips1.text = statusStr
                }
            } else {
                binding.tvTips1.visibility = View.GONE
            }

            // At most three staff entries are added. Only the last one gets a 10dp right margin.
            val size = if (data.status.serviceStaffs.size > 3) 3 else data.status.serviceStaffs.size
            for (i in 0 until size) {
                val rightItemView = LayoutInflater.from(context).inflate(R.layout.fragment_order_detail_top_right_item, null)
                val linearLayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
                linearLayoutParams.gravity = Gravity.CENTER
                val padding = if ((size - 1 == i)) DensityUtils.dp2px(context, 10f) else 0
                linearLayoutParams.setMargins(0, 0, padding, 0)
                rightItemView.layoutParams = linearLayoutParams
                val mIconHeader = rightItemView.findViewById<CircleImageView>(R.id.mIconHeader)!!
                val mItemTextTwo = rightItemView.findViewById<TextView>(R.id.mItemTextTwo)!!
                val mItemTextArrow = rightItemView.findViewById<ImageView>(R.id.mItemTextArrow)!!
                mIconHeader.setBackgroundResource(R.drawable.bg_oval)
                mIconHeader.visibility = View.VISIBLE
                //设置图片
                ImageLoader.loadWithPlaceholder(data.status.serviceStaffs[i].avatar, mIconHeader, R.mipmap.default_log)
                mItemTextTwo.visibility = View.VISIBLE
                mItemTextTwo.text = data.status.serviceStaffs[i].duty
                mItemTextArrow.visibility = View.VISIBLE
                // Each listener captures its own index i, so each entry opens its own staff
                // member's serviceUrl.
                rightItemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        Router.RouterBuilder().setUrl(data.status.serviceStaffs[i].serviceUrl).setContext(context).go()
                    }
                })
                binding.topRightContent.addView(rightItemView)
            }
        } else {
            binding.topRightContent.visibility = View.GONE
            if (!StringUtils.isEmpty(statusStr)) {
                binding.tvTips1.visibility = View.VISIBLE
                if (!StringUtils.isEmpty(tips)) {
                    if (statusStr.contains("{timeout}")) {
                        val tipsList = statusStr.split("timeout".toRegex()).toTypedArray()
                        if (tipsList.isNotEmpty()) {
                            before = before + tipsList[0].substring(0, tipsList[0].length - 1)
                            behide = behide + tipsList[1].substring(1)
                        }
                    }
                    if (timeOutType != 0 && timeOutType != 3) {
                        startCountdown(data, binding.tvTips1, tips, before, behide)
                    } else {
                        tips = before + tips + behide
                        val span = SpannableString(tips)
                        span.setSpan(AbsoluteSizeSpan(13, true), before.length, tips.length - behide.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        binding.tvTips1.text = span
                    }
                } else {
                    binding.tvTips1.text = statusStr
                }

            } else {
                binding.tvTips1.visibility = View.GONE
            }
        }

        binding.tvLogisticsStatus.text = data.trend
        // Hides the time line when trendTime is null or empty.
        if (data.trendTime.isNullOrEmpty()) {
            binding.tvLogisticsTime.visibility = View.GONE
        } else {
            binding.tvLogisticsTime.visibility = View.VISIBLE
            binding.tvLogisticsTime.text = data.trendTime
        }


        // Delivery 1 means pickup at a shop. The card shows the shop contact and address, and
        // tapping the address opens the shop detail page by area id. Any other value shows the
        // express consignee and address instead.
        if (data.address.delivery == 1) {
            val shop = data.address.shop
            binding.namePhoneTv.text = shop.consignee + " " + shop.phone
            if (shop.area != null) {
                binding.tvAddr.text = MessageFormat.format(
                    "{0}：{1}\n{2}", shop.area.areaName, shop.area.areaAddress, shop.area.workTime
                )
                // Attached only when shop.area is present. With no area, the address text is left
                // unchanged.
                binding.tvAddr.setOnClickListener { view: View? ->
                    val bundle = Bundle()
                    bundle.putString("shopId", "" + shop.area.areaId)
                    bundle.putString("parkingTitle", "")
                    bundle.putString("shopName", shop.area.areaName)
                    Router.RouterBuilder().setBundle(bundle).setUrl(PririlixRoutes.SHOP_DETAIL).setContext(context).go()
                }
            }
        } else {
            binding.namePhoneTv.text = MessageFormat.format(
                "{0} {1}", data.address.express.consignee, data.address.express.phone
            )
            binding.tvAddr.text = data.address.express.address
        }

        //是否可编辑地址
        binding.modificationButton.visibility = if (data.address.canEditAddress) View.VISIBLE else View.GONE

        binding.tvSubid.text = "" + data.orderRecord.orderId
        binding.tvTimeSubmit.text = data.orderRecord.orderDate
        // A delivery time is shown only for orders that are not shop pickup and only when a time
        // is present.
        if (!StringUtils.isEmpty(data.orderRecord.deliveryTime) && data.address.delivery != 1) {
            binding.llTimeDelivery.visibility = View.VISIBLE
            binding.tvTimeDelivery.text = data.orderRecord.deliveryTime
        } else {
            binding.llTimeDelivery.visibility = View.GONE
        }

        // Points are listed only when status is 3 and the integral is positive.
        if (data.status.status == 3 && data.orderRecord.integral > 0) {
            binding.llIntegral.visibility = View.VISIBLE
            binding.tvIntegral.text = data.orderRecord.integral.toString()
        } else {
            binding.llIntegral.visibility = View.GONE
        }
        if (!StringUtils.isEmpty(data.orderRecord.remark)) {
            binding.llRemark.visibility = View.VISIBLE
            binding.tvRemark.text = data.orderRecord.remark
        } else {
            binding.llRemark.visibility = View.GONE
        }

        binding.tvPayType.text = data.orderRecord.pay
        binding.tvDistributionType.text = data.orderRecord.delivery
        bindStreetPickUp(binding, data.streetPickUpInfo)
        // The receive-credentials row appears only when a voucher QR URL exists. Its tap opens the
        // QR dialog set up above.
        if (!StringUtils.isEmpty(data.orderRecord.paymentVoucherQr)) {
            binding.clReceiveCredentials.visibility = View.VISIBLE
        } else {
            binding.clReceiveCredentials.visibility = View.GONE
        }

        // The warehouse line is shown for orders other than shop pickup, as the app name followed
        // by the repertory text. The three-hour icon appears only when its URL is present.
        if (data.address.delivery != 1) {
            binding.llWarehouse.visibility = View.VISIBLE
            binding.tvWarehouse.text = context.getString(R.string.app_name) + data.orderRecord.repertory
            if (!StringUtils.isEmpty(data.orderRecord.hour3Icon)) {
                binding.imgTag.visibility = View.VISIBLE
                ImageLoader.load(data.orderRecord.hour3Icon, binding.imgTag)
            } else {
                binding.imgTag.visibility = View.GONE
            }
        } else {
            binding.llWarehouse.visibility = View.GONE
        }

        // The invoice section depends on a non-null einvoice with a non-empty openLink. When that
        // does not hold, the status row is hidden.
        if (data.einvoice != null && !StringUtils.isEmpty(data.einvoice.openLink)) {
            // The invoice title and content rows appear only once an invoice has been opened.
            if (data.einvoice.isOpenFlag) {
                binding.llReceiptStatus.visibility = View.VISIBLE
                binding.llReceiptName.visibility = View.VISIBLE
                binding.llReceiptContent.visibility = View.VISIBLE
                binding.tvReceiptName.text = data.einvoice.invoiceTitle
                binding.tvReceiptContent.text = data.einvoice.content
            } else {
                binding.llReceiptName.visibility = View.GONE
                binding.llReceiptContent.visibility = View.GONE
            }
            binding.tvReceiptShow.text = data.einvoice.buttonText
            if (data.einvoice.isOpenFlag) {
                binding.llAddWechatCard.visibility = View.GONE
                binding.tvReceiptStatus.text = "发票状态：${data.einvoice.description}"
            } else {
                binding.llAddWechatCard.visibility = View.GONE
                // While an invoice can still be applied for, the status label appears without a
                // description.
                if (!data.einvoice.isInvoiceApply) {
                    binding.tvReceiptStatus.text = "发票状态：${data.einvoice.description}"
                } else {
                    binding.tvReceiptStatus.text = "发票状态"
                }
            }
            binding.tvReceiptShow.setOnClickListener {
                handleInvoice(data)
            }
        } else {
            binding.llReceiptStatus.visibility = View.GONE
        }

        //商品列表
        binding.rvProductList.adapter = DetailPageProductAdapter(context, data)

        // Each price row below follows one pattern: the row is shown only when its amount field
        // parses above zero, and it displays the matching preformatted Text field rather than the
        // amount that was tested.
        binding.tvTotalMoney.text = DrawableUtils.getPriceSpan("¥" + data.payInfo.totalPriceText, 11)
        // 优惠券优惠
        if (PriceUtils.parseDouble(data.payInfo.couponPrice) > 0) {
            binding.rlDiscountMoney.visibility = View.VISIBLE
            binding.tvDiscountMoney.text = DrawableUtils.getPriceSpan("-¥" + data.payInfo.couponPriceText, 11)
        } else {
            binding.rlDiscountMoney.visibility = View.GONE
        }
        // 二次优惠
        if (PriceUtils.parseDouble(data.payInfo.discountPrice2) > 0) {
            binding.rlDiscount2Money.visibility = View.VISIBLE
            binding.tvDiscount2Money.text = DrawableUtils.getPriceSpan("-¥" + data.payInfo.discountPriceText2, 11)
        } else {
            binding.rlDiscount2Money.visibility = View.GONE
        }
        // 积分抵扣
        if (PriceUtils.toDouble(data.payInfo.integralDiscount) > 0) {
            binding.rlIntegralDiscount.visibility = View.VISIBLE
            binding.tvIntegralDiscount.text = DrawableUtils.getPriceSpan("-¥" + data.payInfo.integralDiscountText, 11)
        } else {
            binding.rlIntegralDiscount.visibility = View.GONE
        }
        //九机币
        if (PriceUtils.toDouble(data.payInfo.pririlixCoinDiscount) > 0) {
            binding.rlPririlixCoinDiscount.visibility = View.VISIBLE
            binding.tvPririlixCoinDiscount.text = DrawableUtils.getPriceSpan("-¥" + data.payInfo.pririlixCoinDiscountText, 11)
        } else {
            binding.rlPririlixCoinDiscount.visibility = View.GONE
        }
        // 余额抵扣
        if (PriceUtils.toDouble(data.payInfo.subBalance) > 0) {
            binding.rlBalanceDiscount.visibility = View.VISIBLE
            binding.tvBalanceDiscount.text = DrawableUtils.getPriceSpan("-¥" + data.payInfo.subBalanceText, 11)
        } else {
            binding.rlBalanceDiscount.visibility = View.GONE
        }
        // 以旧换新
        if (PriceUtils.toDouble(data.payInfo.recoverDiscount) > 0) {
            binding.rlOldDiscount.visibility = View.VISIBLE
            binding.tvOldDiscount.text = DrawableUtils.getPriceSpan("-¥" + data.payInfo.recoverDiscountText, 11)
        } else {
            binding.rlOldDiscount.visibility = View.GONE
        }
        // 已支付
        if (PriceUtils.toDouble(data.payInfo.paidText2) > 0) {
            binding.rlPaidMoney.visibility = View.VISIBLE
            binding.tvPaidMoney.text = DrawableUtils.getPriceSpan("¥" + data.payInfo.paidText2, 10)
        } else {
            binding.rlPaidMoney.visibility = View.GONE
        }

        // 支付状态
        if (!StringUtils.isEmpty(data.payInfo.payDescription)) {
            // Rebuilds the payment description so that the part after the yen sign appears red,
            // bold and 18sp. For example, 待付款¥100 gives beforeMoney 待付款 and backMoney 100. Text
            // without a yen sign keeps beforeMoney empty and is shown as ¥ followed by the whole
            // description.
            var beforeMoney = ""
            var backMoney = data.payInfo.payDescription
            if (data.payInfo.payDescription.contains("¥")) {
                val split = data.payInfo.payDescription.split("¥".toRegex()).toTypedArray()
                if (split.isNotEmpty()) {
                    beforeMoney = data.payInfo.payDescription.split("¥".toRegex()).toTypedArray()[0]
                    if (data.payInfo.payDescription.split("¥".toRegex()).toTypedArray().size > 1) {
                        backMoney = data.payInfo.payDescription.split("¥".toRegex()).toTypedArray()[1]
                    }
                }
            }
            // A full-width yen sign is handled the same way. Because this check runs second, it
            // decides the split when both signs appear.
            if (data.payInfo.payDescription.contains("￥")) {
                val split = data.payInfo.payDescription.split("￥".toRegex()).toTypedArray()
                if (split.isNotEmpty()) {
                    beforeMoney = data.payInfo.payDescription.split("￥".toRegex()).toTypedArray()[0]
                    if (data.payInfo.payDescription.split("￥".toRegex()).toTypedArray().size > 1) {
                        backMoney = data.payInfo.payDescription.split("￥".toRegex()).toTypedArray()[1]
                    }
                }
            }

            binding.tvMoney.visibility = View.VISIBLE
            // Always rejoins the parts with the half-width yen sign. Text after a second yen sign
            // is dropped.
            val addMoneyText = "$beforeMoney¥$backMoney"
            val SSAddMoney: Spannable = SpannableString(addMoneyText)
            // In the 待付款¥100 example the color covers indices 3 to 7, the yen sign and the digits.
            // The size and bold start at 4, so they cover only the digits.
            SSAddMoney.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context, R.color.es_red1
                    )
                ), beforeMoney.length, beforeMoney.length + backMoney.length + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            SSAddMoney.setSpan(
                AbsoluteSizeSpan(18, true), beforeMoney.length + 1, addMoneyText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            SSAddMoney.setSpan(
                StyleSpan(Typeface.BOLD), beforeMoney.length + 1, beforeMoney.length + backMoney.length + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            binding.tvMoney.text = SSAddMoney
        } else {
            binding.tvMoney.visibility = View.GONE
        }

        if (!StringUtils.isEmpty(data.payInfo.subscription)) {
            binding.tvPromptCopywriter.visibility = View.VISIBLE
            binding.tvPromptCopywriter.text = data.payInfo.subscription
        } else {
            binding.tvPromptCopywriter.visibility = View.GONE
        }

        // 运费
        if (PriceUtils.toDouble(data.payInfo.expressFee) > 0) {
            binding.rlExpressMoney.visibility = View.VISIBLE
            binding.tvExpressMoney.text = String.format("¥%s", PriceUtils.formatPrice(data.payInfo.expressFee))
        } else {
            binding.rlExpressMoney.visibility = View.GONE
        }

        // 附件列表
        if (data.attachment != null && data.attachment.size > 0) {
            binding.llAttachment.visibility = View.VISIBLE
            bindAttachments(binding, data)
        } else {
            binding.llAttachment.visibility = View.GONE
        }

        //在线客服
        if (data.imServiceInfo != null && !StringUtils.isEmpty(data.imServiceInfo.text)) {
            binding.llCustomerService.visibility = View.VISIBLE
            binding.tvCustomerService.text = data.imServiceInfo.text
            ImageLoader.load(data.imServiceInfo.img, binding.ivCustomerService)
        } else {
            binding.llCustomerService.visibility = View.GONE
        }

        // 联动信息
        binding.llOrderLinkInfo.removeAllViews()
        if (data.linkInfo != null && data.linkInfo.size > 0) {
            binding.llOrderLinkInfo.visibility = View.VISIBLE
            for (i in 0 until data.linkInfo.size) {
                val link = data.linkInfo[i]
                val itemView = LayoutInflater.from(context).inflate(R.layout.item_order_link_info, binding.llOrderLinkInfo, false)
                val linkDividerView = itemView.findViewById<View>(R.id.divider_link_info)!!
                val tvLinkTitle = itemView.findViewById<TextView>(R.id.tv_info_title)!!
                // The first link row has no divider. Every later row gets one above it.
                linkDividerView.visibility = if (i == 0) View.GONE else View.VISIBLE
                tvLinkTitle.text = link.text

                itemView.setOnClickListener {
                    Router.RouterBuilder().setUrl(link.url).setContext(context).go()
                }
                binding.llOrderLinkInfo.addView(itemView)
            }
        } else {
            binding.llOrderLinkInfo.visibility = View.GONE
        }

        // 小结算
        bindUnionPay(binding, data)
    }

    /**
     * Binds one row by type. Each type binds its layout's view binding and casts item.bean to the
     * class that type carries: NewOrderData, an image URL String, or
     * RecommendProductBean.ListBean.
     */
    override fun convert(holder: BaseViewHolder, item: OrderDetailStyleBean) {
        when (item.itemType) {
            0 -> {
                val binding = ItemOrderDetailInfoBinding.bind(holder.itemView)
                val newOrderData = item.bean as NewOrderData
                bindOrderInfo(binding, newOrderData)
            }

            1 -> {
                val binding = ItemOrderDetailRecommendTitleBinding.bind(holder.itemView)
                val data = item.bean as String
                ImageLoader.load(data, binding.ivTitle)
            }

            2 -> {
                val binding = ItemOrderDetailRecommendProductBinding.bind(holder.itemView)
                val data = item.bean as RecommendProductBean.ListBean
                bindRecommendProduct(binding, data)
            }
        }
    }

    /**
     * Stops and forgets the current countdown so that it fires no further ticks or onFinish. It is
     * also called at the start of every summary-card bind.
     */
    fun cancelCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Returns false when no summary card has been bound yet or when the union-pay row is hidden.
     * Otherwise it returns the switch state, which is forced to stay on when combined payment is
     * required.
     */
    fun isCombinPayChecked(): Boolean {
        if (itemBinding != null && itemBinding!!.llUnionPay.visibility == View.VISIBLE) {
            return itemBinding!!.sbUnionPay.isChecked
        }
        return false
    }

    /**
     * In a GridLayoutManager, product tiles take one span and every other row takes two. A
     * two-column grid therefore shows products in pairs under full-width order and title rows.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (data[position].itemType == 2) 1 else 2
                }
            }
        }
    }

    /**
     * The host implements these callbacks: onCountdownFinish when the payment countdown ends,
     * onInvoiceClick when an invoice application is requested, onRecommendClick when a
     * recommendation's detail button is tapped, and onAddressEdit when the debounced edit-address
     * button is tapped.
     */
    interface OrderDetailListener {
        fun onCountdownFinish()
        fun onInvoiceClick()
        fun onRecommendClick(product: RecommendProductBean.ListBean)
        fun onAddressEdit()
    }
}
