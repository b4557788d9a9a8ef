package com.ch999.imjiuji.helper

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout

import com.torvinor.bauhinia.view.IMChatViewHelperBase
import com.ch999.imjiuji.activity.ImChatActivity
import com.ch999.imjiuji.databinding.ItemChatViewSendProductBinding
import com.ch999.imjiuji.databinding.ItemChatViewTitleBinding
import com.ch999.imjiuji.databinding.ItemChatViewWaitBinding
import com.ch999.imjiuji.model.IMRankInfo
import com.ch999.imjiuji.realm.`object`.IMProductDataBean
import com.ch999.jiujibase.util.PriceUtils
import com.gardevex.mylib.ottoBusProvider.BusEvent
import com.gardevex.mylib.ottoBusProvider.BusProvider
import com.gardevex.mylib.utils.ImageLoader
import productcache.SentProductCache

/**
 * Lifecycle order matters: getToolBar assigns inflater, which the init block needs, so getToolBar
 * must run before init or init throws on the unassigned lateinit.
 */
class ChatProductHelper(private val activity: ImChatActivity, view: View) : IMChatViewHelperBase(activity, view) {
    private lateinit var titleBinding: ItemChatViewTitleBinding
    private lateinit var waitBinding: ItemChatViewWaitBinding
    private lateinit var sendProductBinding: ItemChatViewSendProductBinding
    private lateinit var inflater: LayoutInflater;

    override fun getToolBar(context: Context, relativeLayout: RelativeLayout): View {
        // This is the only place inflater is assigned; the init block and every binding below
        // depend on it.
        inflater = LayoutInflater.from(context)
        titleBinding = ItemChatViewTitleBinding.inflate(inflater, rlToolbar, false)
        tvTitle = titleBinding.tvTitle
        ibBack = titleBinding.ibBack
        return titleBinding.root
    }

    init {
        // Attached directly to rlToolbar, so the wait panel sits below the title in the toolbar;
        // it starts collapsed.
        waitBinding = ItemChatViewWaitBinding.inflate(inflater, rlToolbar, true)
        waitBinding.expandLayout.initExpand(false, 0);
        sendProductBinding = ItemChatViewSendProductBinding.inflate(inflater)
        // Index 0 puts the product card above whatever else llContent holds.
        llContent?.addView(sendProductBinding.root, 0)
    }

    fun getWaitCloseButton(): ImageButton? {
        return waitBinding.ibWaitClose
    }

    fun updateRankInfo(rankInfo: IMRankInfo?) {
        // Only a positive rank expands the wait panel; null, zero or negative rank collapses it.
        if (rankInfo != null && rankInfo.rank > 0) {
            if (rankInfo.tips != null && rankInfo.tips.size > 0) {
                val spannableStringBuilder = SpannableStringBuilder()


                // Spans are bounded by the length before and after each append, e.g. tips "abc"
                // then "de" are coloured over 0..3 and 3..5.
                for (tips in rankInfo.tips) {
                    val start = spannableStringBuilder.length
                    spannableStringBuilder.append(tips.text)
                    val end = spannableStringBuilder.length
                    spannableStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor(tips.color)), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
                waitBinding.tvRankTips.setText(spannableStringBuilder)
            }
            if (!waitBinding.expandLayout.isExpanded()) {
                waitBinding.expandLayout.expand()
            }
        } else {
            if (waitBinding.expandLayout.isExpanded()) {
                waitBinding.expandLayout.collapse()
            }
        }
        // Rank 0 also collapses the panel above, and additionally restores the input panel.
        if (rankInfo != null && rankInfo.rank == 0) {
            val inputPanel = activity.inputPanel;
            // Only the "yt" app variant takes the first branch
            if ("pririlix" == "yt") {
                inputPanel?.resetPanel();
            } else {
                inputPanel?.showPanel()
            }
            inputPanel?.enableInput()
        }
    }

    fun hideTitleTip() {
        titleBinding.titleTip.visibility = View.GONE
    }

    fun bindProductInfo(productInfo: String) {
        // Without a "|" the card is left as it was.
        if (productInfo.contains("|")) {
            sendProductBinding.productLayout.visibility = View.VISIBLE
            // Format: image|name|price|ppid
            val productInfos = productInfo.split("\\|".toRegex()).toTypedArray()
            if (productInfos.isNotEmpty()) {
                ImageLoader.displayImage(productInfos[0], sendProductBinding.ivProductImage)
            }
            if (productInfos.size > 1) {
                sendProductBinding.tvProductName.setText(productInfos[1])
            }
            if (productInfos.size > 2) {
                sendProductBinding.tvProductPrice.setText("¥ " + PriceUtils.formatPrice(productInfos[2]))
            }
            // The click reads fields 0 to 3 unchecked, so all four must be present and field 3
            // must parse as an Int.
            sendProductBinding.btnSendProduct.setOnClickListener(View.OnClickListener {
                val product = IMProductDataBean()
                product.ppid = productInfos[3].toInt()
                product.link = "https://m.9ji.com/product/" + productInfos[3]
                product.imagePath = productInfos[0]
                product.name = productInfos[1]
                product.price = PriceUtils.parsePrice(productInfos[2])
                product.productType = "0"
                val event = BusEvent()
                event.setAction(196705)
                event.setObject(product)
                BusProvider.getInstance().post(event)
                // Cached only after the event has been posted.
                SentProductCache.getInstance().save(product)
            })
            // Closing only hides the card; the bound product stays.
            sendProductBinding.ivCloseProduct.setOnClickListener(View.OnClickListener { sendProductBinding.productLayout.visibility = View.GONE })
        }
    }

    fun showTitleView() {
        titleBinding.titleView.visibility = View.VISIBLE
    }

    fun showTitleTip() {
        titleBinding.titleTip.visibility = View.VISIBLE
    }

    fun showTitleAction() {
        titleBinding.titleAction.visibility = View.VISIBLE
    }

    override fun scrollToBottomUnreadMsg() {
        // Cleared first so the float view is restyled with a count of 0.
        activity.unreadReceiverMessageMap.clear()
        setFloatViewToBottomStyle(activity.unreadReceiverMessageMap.size)
        showOrHideFloatViewToBottom(false)
        activity.scrollToBottomUnreadMsg()
    }

    override fun  scrollToFirstUnreadMsg(){
        activity.scrollToFirstUnreadMsg()
    }

    override fun setClipHint(hint: String) {
        activity.inputPanel!!.etChat.setText(hint)
        // Puts the cursor after the inserted hint.
        activity.inputPanel!!.etChat.setSelection(hint.length)
    }

    /**
     * One listener serves all five views and has to tell them apart by the clicked view.
     */
    override fun setListeners(listener: View.OnClickListener?) {
        titleBinding.titleView.setOnClickListener(listener)
        titleBinding.titleTip.setOnClickListener(listener)
        titleBinding.titleAction.setOnClickListener(listener)
        waitBinding.tvWaitAction.setOnClickListener(listener)
        waitBinding.expandLayout.setOnClickListener(listener)
    }
}
