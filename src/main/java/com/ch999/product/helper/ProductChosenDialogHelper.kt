/*
 * Builds and updates the product spec-and-purchase dialog: the buy button, product image, price,
 * spec, version and package choices, trade-in options, extra options, quantity, delivery method
 * with its stock row, and the service add-ons. bindChosenDialog is the entry point. It binds the
 * views found under the dialog root it is given, stores the buy button and stock-row views in
 * fields, and calls the private bind helpers in a fixed order. The user's choices live in shared
 * fields: skuSelections, specSelections, supplementSelections, buyCount, distributionId and the
 * flags. The host reads them back through properties and learns of clicks through
 * ProductActionListener and CommonDialogListener. bindBuyButton must run before bindTradeIn,
 * because the trade-in row depends on the flag that setBuyButtonText derives. bindCountControls
 * must run before the limit label, which reads buyLimit.
 */
package com.ch999.product.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.ch999.View.ImageGalleryActivity
import com.ch999.commonUI.DensityUtils as DensityUtil
import com.ch999.commonUI.UITools
import com.ch999.jiujibase.adapter.PackagesGroupAdapter
import com.ch999.jiujibase.data.BaseInfo
import com.ch999.jiujibase.data.ProductNewPackageBean
import com.ch999.jiujibase.data.ProductSkusBean
import com.ch999.jiujibase.util.PririlixRouter
import com.ch999.jiujibase.util.PririlixTools
import com.ch999.jiujibase.util.PririlixUITools
import com.ch999.jiujibase.view.CodeVerifyDialog
import com.ch999.jiujibase.view.RoundButton
import com.ch999.lib.statistics.Statistics
import com.ch999.product.R
import com.ch999.product.data.DetailNoCacheEntity
import com.ch999.product.data.DetailStaticEntity
import com.ch999.product.data.ProCityDetailEntity
import com.ch999.product.data.ProductSpecEntity
import com.ch999.product.databinding.DialogProductDetailChosenBinding
import com.ch999.product.databinding.ItemProductDetailSpecLayoutBinding
import com.ch999.product.databinding.ItemProductPririlixServiceBinding
import com.ch999.product.databinding.ItemProductSpecBinding
import com.ch999.product.databinding.ItemTipsBinding
import com.ch999.product.databinding.RadiobuttonProductSpecBinding
import com.ch999.product.model.BookingMessageHelper
import com.ch999.product.utils.ProductUtils
import com.ch999.product.view.fragment.ProductDetailFragment
import com.ch999.product.viewmodel.ProductDetailFragmentViewModel
import com.ch999.util.SoftKeyboardHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.library.AutoFlowLayout
import com.gardevex.mylib.Routers.Router
import com.gardevex.mylib.Tools.StringUtils
import com.gardevex.mylib.utils.ImageLoader
import com.tencent.bugly.crashreport.CrashReport
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Works together with the host fragment: the two listeners receive user actions, the view model
 * attaches click actions to the buy button, and BookingMessageHelper supplies the booking label.
 * The lint suppression covers the many setText calls that build strings by concatenation.
 */
@SuppressLint("SetTextI18n")
class ProductChosenDialogHelper(
    internal val context: Context,
    private val commonDialogListener: ProductDetailCommonDialogHelper.CommonDialogListener,
    private val actionNotify: ProductActionListener,
    private val viewModel: ProductDetailFragmentViewModel,
    private val autoTextJudgment: BookingMessageHelper
) {
    /**
     * Created on first use from the constructor context and shared by every inflation in this
     * helper.
     */
    internal val layoutInflater: LayoutInflater by lazy { LayoutInflater.from(context) }
    /**
     * Inflated lazily, so nothing exists until chosenView or resetPriceText first touches it.
     * bindChosenDialog does not use this instance; it binds a separate binding from the root view
     * it is given. resetPriceText therefore writes to this lazily inflated copy.
     */
    private val chosenBinding: DialogProductDetailChosenBinding by lazy {
        DialogProductDetailChosenBinding.inflate(layoutInflater)
    }
    val chosenView: View
        get() = chosenBinding.root

    /**
     * Holds the current dialog mode. It is set by getChosenViewOrNull and recomputed by the
     * refresh methods. Value 1 selects the add-to-cart label, and 4 is the rush-sale mode.
     * bindCountControls reads it to pick the purchase limit: 1 or 2 take it from the static
     * entity, and 4 or 5 take it from the rush sale.
     */
    var actionType = 0
    /**
     * Stays null until bindChosenDialog assigns the dialog's buy view. Every use goes through a
     * safe call, so text and background updates made before then are dropped.
     */
    var buyButton: TextView? = null
    /**
     * The layout that replaces the buy button when showAltLayout is called. refreshChosenDialog
     * switches back to the buy button.
     */
    private var altLayout: RelativeLayout? = null
    /**
     * This and the five views below are the delivery stock row. bindDistribution assigns them, and
     * bindStock, bindAddress and bindShop write to them. Until bindDistribution runs they are
     * null, and the safe calls make those writes do nothing.
     */
    private var stockLayout: ConstraintLayout? = null
    private var stockTitle: TextView? = null
    private var distanceText: TextView? = null
    private var addressText: TextView? = null
    private var arrowImage: ImageView? = null
    private var stockText: TextView? = null
    /**
     * Keeps the code-entry dialog that is currently shown, so the dialog's own callback can
     * dismiss it before it requests the share text.
     */
    private var verifyDialog: CodeVerifyDialog? = null
    /**
     * The pending choice-description job. bindChoiceDesc unsubscribes it before starting a new
     * one, so an older result cannot overwrite a newer selection.
     */
    private var subscription: Subscription? = null

    /**
     * The address index used when the user switches delivery method by tapping. The initial bind
     * uses the addressIndex argument instead.
     */
    var selectedAddressIndex = 0
    /**
     * Value 1 makes bindStock show the pickup shop; any other value shows the delivery address. A
     * value of 0 lets the server's isSelected flags on the distribution list decide which method
     * starts selected.
     */
    var distributionId = 0
    /**
     * 0 means there is no limit in updateCount. Only bindCountControls writes it, and the host can
     * only read it.
     */
    var buyLimit = 0
        private set
    private var buyLimitText: String? = null
    /**
     * Set to 1 only when the buy button label is the buy-now or the coupon-buy text, and to 0
     * otherwise. bindTradeIn receives it as its strategy, so the trade-in row only appears for
     * those two labels.
     */
    private var buyNowFlag = 0

    var currentPpid = ""
    /**
     * The selected quantity, starting at 1. updateCount caps it at buyLimit when a limit is set.
     * The reduce button stops at 1.
     */
    var buyCount = 1
    /**
     * Recomputed by every bindPrice call: it becomes true only when a real package is selected and
     * that package's price text reports a combo. The limit-buy click reads it when the click
     * happens, so it sees the value from the bindPrice call that runs after bindBuyButton.
     */
    private var hasCombo = false
    /**
     * Set to true when the user taps a sku or a version, and back to false when the dialog is
     * closed or a purchase action runs. Both refresh methods only act while it is true.
     */
    var isSkuChanged = false
    /**
     * Reset to false each time the trade-in row is built, and set to true once the user taps an
     * option. isTradeInChecked then holds that option's isValue.
     */
    var isTradeInOptionSet = false
        internal set
    var isTradeInChecked = false
        internal set

    /**
     * Packages offered for the current product, filled by the caller. Package radio buttons, the
     * image and the price are all derived from this list together with skuSelections.
     */
    val packageList: MutableList<ProductNewPackageBean> = ArrayList()
    /**
     * Maps a ppid to the id of the package chosen for it. A value of -1 stands for "no package" in
     * isNoPackageSelected and in the image and price logic.
     */
    var skuSelections: Map<String, Int> = HashMap()
    /**
     * Maps an extra option's type to the id of its checked radio button, as a string. It is filled
     * by the radio groups built in bindSupplement.
     */
    private val supplementSelections = HashMap<String, String>()
    /**
     * Maps a service name to the ppid of its selected sku, as a string. Deselecting stores ""
     * instead of removing the key.
     */
    val specSelections = HashMap<String, String>()
    /**
     * Shops searched by id in bindStock when the current shop is not the nearby shop.
     */
    var shopList = ArrayList<DetailNoCacheEntity.ShopStockBean.ShopListBean>()

    /**
     * Callbacks from dialog interactions to the host. The package callback receives the dialog's
     * price, tag and package views so the host can update them in place.
     */
    interface ProductActionListener {
        fun selectShop(from: String?)
        fun onPackageChecked(
            packageId: Int,
            packageName: String,
            priceLayout: LinearLayout,
            priceTag: TextView,
            choiceDsc: TextView,
            choiceImg: ImageView,
            tagLayout: RoundButton,
            packageLayout: LinearLayout
        )
        fun onStockNotify(remind: Boolean)
        fun onReserve()
        fun onSpecTipsClick()
        fun onCountChanged()
        fun onRushBuy(type: Int, needPicVerify: Boolean)
        fun showDiscount(type: Int = 0)
        fun onLimitBuy(hasCombo: Boolean, limitBuyId: String)
        fun onSkuChanged(ppid: String, diy: String?, fromSku: Boolean)
        fun onAddressClick()
    }

    /**
     * Returns the view to show for mode j and reports it with its button label through
     * onAddToCartShown. A passed view whose tag string equals tag is reused, using the add-to-cart
     * label for mode 1 and mBuyNowText otherwise. Any other view is replaced by chosenView.
     */
    fun getChosenViewOrNull(
        view: View?,
        j: Int,
        tag: String,
        mBuyNowText: String,
        noCacheEntity: DetailNoCacheEntity
    ): View {
        this.actionType = j
        var chosen: View? = view
        // tag is read with Kotlin's nullable toString, so a view without a tag compares as the
        // text "null" rather than throwing.
        if (chosen != null && chosen.tag.toString() == tag) {
            commonDialogListener.onAddToCartShown(
                chosen,
                if (actionType == 1) "加入购物车" else mBuyNowText,
                j,
                true
            )
        } else {
            chosen = chosenView
            // Mode 4 takes its label from the rush sale's status. Mode 5 always uses the
            // add-to-cart label. Every other mode follows the same rule as the reuse branch.
            when (actionType) {
                4 -> {
                    val rushSale = noCacheEntity.rushSale
                    // Status codes map as follows: 1 is before the start, labelled differently
                    // once a reminder is set; 2 is selling; 3 is sold out; anything else means the
                    // sale has ended. For example, statusCode 2 gives the rush-buy-now label.
                    val buttonText = when (rushSale.statusCode) {
                        1 -> if (rushSale.isRemind) "您已预约，开抢前5分钟将提醒您" else "抢购预约"
                        2 -> "立即抢购"
                        3 -> "很抱歉,商品已抢完"
                        else -> "很抱歉，抢购已结束"
                    }
                    commonDialogListener.onAddToCartShown(chosen, buttonText, j, true)
                }

                5 -> commonDialogListener.onAddToCartShown(chosen, "加入购物车", j, true)
                else -> commonDialogListener.onAddToCartShown(
                    chosen,
                    if (actionType == 1) "加入购物车" else mBuyNowText,
                    j,
                    true
                )
            }
        }
        return chosen
    }

    /**
     * Status 1 and any unlisted status both get the red arrow; 7 gets the orange arrow and 8 the
     * gray one.
     */
    fun getArrowDrawable(status: Int): Drawable {
        val arrowResId = when (status) {
            1 -> R.mipmap.ic_red_next
            7 -> R.mipmap.ic_next_orange
            8 -> R.mipmap.ic_arrow_right_gray_nopadding
            else -> R.mipmap.ic_red_next
        }
        val drawable = ResourceUtils.getDrawable(arrowResId)
        // The bounds are set explicitly, 14 by 12 dp, because compound drawables set with
        // setCompoundDrawables are drawn at their bounds.
        drawable.setBounds(0, 0, SizeUtils.dp2px(14f), SizeUtils.dp2px(12f))
        return drawable
    }

    /**
     * Statuses 2, 3 and 7 use es_o1, and every other status uses es_r. bindAddress and the
     * bracketed shop status in bindShop both use this color.
     */
    fun getStockStatusColor(status: Int): Int {
        val colorResId = if (status == 2 || status == 3 || status == 7) R.color.es_o1 else R.color.es_r
        return ColorUtils.getColor(colorResId)
    }

    /**
     * Statuses 3 and 7 share es_o1 and statuses 4 and 8 share color_999. Status 1 and every
     * unlisted status fall back to es_red1.
     */
    fun getStatusColor(status: Int): Int {
        val colorResId = when (status) {
            1 -> R.color.es_red1
            3 -> R.color.es_o1
            4 -> R.color.color_999
            7 -> R.color.es_o1
            8 -> R.color.color_999
            else -> R.color.es_red1
        }
        return ColorUtils.getColor(colorResId)
    }

    /**
     * Shows a dash placeholder price at 18 size and hides the subsidy tag, on the lazily inflated
     * binding.
     */
    fun resetPriceText() {
        chosenBinding.tvCurrentPrice.text = PririlixUITools.formatPriceText("¥--", 18)
        chosenBinding.detailSubsidy.visibility = View.GONE
    }

    /**
     * Fills the stock row for a delivery address. It does nothing until bindDistribution has
     * assigned the row views. The address line is a span of the stock text, colored by status,
     * followed by the stock position. The title is either built at once or left to the
     * express-icon image target. The arrow is re-anchored to the parent's top and bottom, which
     * centers it vertically. Tapping the row asks the host to change the address.
     */
    fun bindAddress(address: DetailNoCacheEntity.AddressStockBean) {
        if (addressText == null) return
        stockTitle?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        stockTitle?.visibility = View.VISIBLE
        stockTitle?.maxLines = 2
        distanceText?.visibility = View.GONE
        val stockUtils = SpanUtils.with(addressText)
            .append(address.stockText)
            .setForegroundColor(getStockStatusColor(address.status))
            .setFontSize(12, true)
        // The two-space separator is added only when there is stock text, so an empty stock text
        // leaves just the position with no leading gap.
        if (address.stockText.isNotEmpty()) {
            stockUtils.append("  ")
        }
        stockUtils.append(address.stockPosition)
            .setForegroundColor(ColorUtils.getColor(R.color.font_sub))
            .setFontSize(12, true)
            .create()
        val stockTitleUtils = SpanUtils.with(stockTitle)
        // Without an express icon the title is the city name followed by the address, in font_sub
        // at 13. With an icon, the span builder, this helper and the address go to
        // AddressStockImageTarget, which receives the loaded drawable.
        if (address.express.icon.isNullOrEmpty()) {
            appendAddress(stockTitleUtils, address.cityName + address.address)
        } else {
            ImageLoader.loadDrawable(address.express.icon, AddressStockImageTarget(stockTitleUtils, this, address))
        }
        addressText?.setTextColor(ColorUtils.getColor(R.color.es_gr))
        arrowImage?.setImageResource(R.mipmap.ic_new_arrow_right)
        // The cast is safe, so the arrow's constraints are only changed when its parent is a
        // ConstraintLayout.
        val params = arrowImage?.layoutParams as? ConstraintLayout.LayoutParams
        if (params != null) {
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        stockText?.visibility = View.GONE
        stockLayout?.setOnClickListener { actionNotify.onAddressClick() }
    }

    /**
     * Apart from setting the label, this derives buyNowFlag, which decides later whether
     * bindTradeIn shows anything. A null label gives flag 0.
     */
    fun setBuyButtonText(text: String?) {
        buyButton?.text = text
        buyNowFlag = if (TextUtils.equals(text, "立即购买") || TextUtils.equals(
                text,
                "领券购买"
            )
        ) 1 else 0
    }

    fun showAltLayout() {
        buyButton?.visibility = View.GONE
        altLayout?.visibility = View.VISIBLE
    }

    /**
     * Fills the stock row for the current delivery method. For shop pickup, that is distributionId
     * 1, it looks for the shop with shopId, first as the nearby shop and then in shopList. A match
     * is shown through bindShop; no match shows a red prompt to pick a shop. Tapping the row
     * always opens shop selection with the source "specsPopup". For delivery it shows the address
     * at the given index, or a prompt that opens the address page in add mode.
     */
    private fun bindStock(noCacheEntity: DetailNoCacheEntity?, shopId: String?, selectedAddressIndex: Int) {
        if (distributionId == 1) {
            var shopBean: DetailNoCacheEntity.ShopStockBean.ShopListBean? = null
            // The nearby shop is only compared when shopId is non-null. With a null shopId, the
            // loop below can only match a shop whose id is also null.
            if (shopId != null && noCacheEntity?.shopStock?.nearShop?.id == shopId) {
                shopBean = noCacheEntity!!.shopStock.nearShop
            }
            if (shopBean == null) {
                for (shop in shopList) {
                    if (shopId == shop.id) {
                        shopBean = shop
                        break
                    }
                }
            }
            if (shopBean != null) bindShop(shopBean)
            else {
                stockTitle?.visibility = View.GONE
                distanceText?.visibility = View.GONE
                addressText?.text = "暂无门店数据，点击立即选择"
                addressText?.setTextColor(ColorUtils.getColor(R.color.es_red1))
                arrowImage?.setImageResource(R.mipmap.red_right_arrow)
                stockText?.visibility = View.GONE
            }
            stockLayout?.setOnClickListener {
                actionNotify.selectShop("specsPopup")
            }
        } else {
            val addressStock = noCacheEntity?.addressStock
            // The index must be below the list size. For example, with 2 addresses, index 2 shows
            // the add-address prompt. Only this fallback sets its own click listener; bindAddress
            // sets the listener for the found case.
            if (addressStock != null && addressStock.size > selectedAddressIndex) {
                bindAddress(addressStock[selectedAddressIndex])
            } else {
                stockTitle?.visibility = View.GONE
                distanceText?.visibility = View.GONE
                addressText?.text = "您还没有添加地址，去添加"
                addressText?.setTextColor(ColorUtils.getColor(R.color.es_red1))
                arrowImage?.setImageResource(R.mipmap.red_right_arrow)
                stockText?.visibility = View.GONE
                stockLayout?.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putBoolean("isAddNewAddress", true)
                    PririlixRouter.openPage(
                        context,
                        "ReceiveAddress",
                        bundle
                    )
                }
            }
        }
    }

    /**
     * Rebuilds the trade-in row. The strategy is buyNowFlag, so options appear only when the buy
     * label is buy-now or coupon-buy and the option title is not empty. Any other case hides the
     * row. If selectRecover is null, the method returns after clearing the row, without adding a
     * view and without changing its visibility.
     */
    private fun bindTradeIn(tradeInLayout: LinearLayout, strategy: Int, noCacheEntity: DetailNoCacheEntity?) {
        tradeInLayout.removeAllViews()
        if (strategy == 1) {
            val tradeInOption = noCacheEntity?.tradeIn?.tradeInOption
            if (tradeInOption != null && !TextUtils.isEmpty(noCacheEntity!!.tradeIn.tradeInOption.title)) {
                // Cleared on every rebuild, so a choice made in an earlier dialog is not treated
                // as set until the user taps again.
                isTradeInOptionSet = false
                val optionView = View.inflate(
                    context,
                    R.layout.item_product_tradein_option, null
                )
                val tvTradeInTitle = optionView.findViewById<TextView>(R.id.trade_in_option_title)
                tvTradeInTitle.text = noCacheEntity.tradeIn.tradeInOption.title

                val flowLayout = optionView.findViewById<AutoFlowLayout>(R.id.trade_in_option_afl)
                val selectRecover = noCacheEntity.tradeIn.tradeInOption.selectRecover ?: return
                // TradeInOptionAdapter receives this array, and the click handler reads its
                // entries back to restore the style of the options that were not tapped.
                val items = arrayOfNulls<View>(selectRecover.size)
                flowLayout.setAdapter(TradeInOptionAdapter(selectRecover, this, optionView, items))
                flowLayout.setMultiChecked(false)
                // Single selection is kept by hand: the tapped option gets the selected color and
                // background, and every other stored option is reset to the normal style.
                flowLayout.setOnItemClickListener { i, view ->
                    val titleView = view.findViewById<TextView>(R.id.tv_item_title)
                    titleView.setTextColor(
                        ContextCompat.getColor(
                            titleView.context,
                            R.color.es_red1
                        )
                    )
                    titleView.setBackgroundResource(R.drawable.product_spec_selected)
                    for (nIndex in items.indices) {
                        if (nIndex != i) {
                            val itemView = items[nIndex]
                            if (itemView != null) {
                                val tvTitle = itemView.findViewById<TextView>(R.id.tv_item_title)
                                if (tvTitle != null) {
                                    tvTitle.setTextColor(
                                        ContextCompat.getColor(
                                            tvTitle.context,
                                            R.color.font_dark
                                        )
                                    )
                                    tvTitle.setBackgroundResource(R.drawable.product_spec_normal)
                                }
                            }
                        }
                    }
                    // The index is checked against the list size before the option is read and its
                    // isValue is recorded in isTradeInChecked.
                    if (i < selectRecover.size) {
                        val item = selectRecover[i]
                        isTradeInOptionSet = true
                        isTradeInChecked = item.isValue
                    }
                }
                tradeInLayout.addView(optionView)
                tradeInLayout.visibility = View.VISIBLE
                return
            }
        }
        tradeInLayout.visibility = View.GONE
    }

    /**
     * Chooses the buy button's label, background and click action from the server state, in strict
     * priority. First come server-defined buttons. Then come stock notice (status 5), deposit or
     * booking (status 3 or a deposit), delisted (4), off shelf (8) and repair link (9). Last comes
     * limit buy, rush sale or a plain purchase. Clickable branches hand their action to
     * viewModel.showSpecsPopup together with the ppid, the packages, the selections and the
     * button.
     */
    private fun bindBuyButton(
        ppid: String,
        rushSaleId: String?,
        buyText: String?,
        buyType: Int,
        noCacheEntity: DetailNoCacheEntity,
        staticEntity: DetailStaticEntity?,
        listener: ProductDetailFragment.ProductDetailListener?,
        closeChosenDialog: () -> Unit
    ) {
        val rushSale = noCacheEntity.rushSale
        val limitBuy = noCacheEntity.limitbuy
        val cityStock = noCacheEntity.cityStock
        // the stock status only counts while no rush sale is running
        val status = if (cityStock != null && (rushSale == null || rushSale.id == 0)) cityStock.status else 0
        // The first server button overrides everything else. Its gradient runs left to right from
        // startColor to endColor, and its link opens through the router. Color.parseColor throws
        // on a string it cannot parse, so both colors must be valid.
        val buttons = noCacheEntity.buttons
        if (buttons != null && buttons.size > 0) {
            val buttonsBean = buttons[0]
            if (buttonsBean != null) {
                val colors = intArrayOf(
                    Color.parseColor(buttonsBean.startColor),
                    Color.parseColor(buttonsBean.endColor)
                )
                val gradient = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                gradient.cornerRadius = 50f
                buyButton?.background = gradient
                setBuyButtonText(buttonsBean.text)
                viewModel.showSpecsPopup(ppid, packageList, skuSelections, buyButton) {
                    Router.Builder().build(buttonsBean.link)
                        .create(context).go()
                }
            }
        } else if (status == 5 && (limitBuy == null || !limitBuy.isSetLimit)) {
            // status can only be non-zero when cityStock is non-null, so the force unwrap holds
            // here. The label and background depend on whether a reminder is already set.
            val remind = cityStock!!.isRemind
            buyButton?.setBackgroundResource(
                if (remind) R.drawable.bg_button_red_gradient else R.drawable.bg_button_buy_now
            )
            setBuyButtonText(
                context.getString(
                    if (remind) R.string.product_detail_stockin_notify2 else R.string.product_detail_stockin_notify
                )
            )
            viewModel.showSpecsPopup(ppid, packageList, skuSelections, buyButton) {
                isSkuChanged = false
                actionNotify.onStockNotify(cityStock.isRemind)
            }
        } else if ((status == 3 || cityStock?.isIsDeposit == true) && (limitBuy == null || !limitBuy.isSetLimit)) {
            if (cityStock!!.isIsDeposit) {
                buyButton?.setBackgroundResource(R.drawable.bg_button_red_gradient)
                buyButton?.isEnabled = true
                if (cityStock.isInAppointTime) {
                    setBuyButtonText(
                        if (cityStock.isRemind) "您已预约，开售前5分钟将提醒您" else "开抢提醒"
                    )
                } else {
                    setBuyButtonText(
                        if (cityStock.isLootAll) "商品已预订完" else "支付" + cityStock.depositInfo.money + "元订金"
                    )
                    if (cityStock.isLootAll) {
                        buyButton!!.setBackgroundResource(R.drawable.bg_btn_sale_out)
                        buyButton!!.isEnabled = false
                    }
                }
                // The click closes the dialog first. Inside the appointment window it checks
                // login, then either starts an appointment or shows a dialog saying the product is
                // already booked. Outside the window it checks login and calls onBuy with 3 unless
                // the product is sold out.
                viewModel.showSpecsPopup(ppid, packageList, skuSelections, buyButton) {
                    closeChosenDialog()
                    isSkuChanged = false
                    if (cityStock.isInAppointTime) {
                        BaseInfo.getInstance(context).checkLogin().subscribe { login ->
                            if (login) {
                                if (!cityStock.isRemind) {
                                    listener?.onAppoint()
                                } else {
                                    listener?.showRemindDialog(
                                        "温馨提示",
                                        "您已经预约过此商品，开抢前5分钟将提醒您",
                                        "我的预约",
                                        "https://m.shop.example/member/mybooking",
                                        "知道了"
                                    )
                                }
                            }
                        }
                    } else if (!cityStock.isLootAll) {
                        BaseInfo.getInstance(context).checkLogin().subscribe { login ->
                            if (login) {
                                listener?.onBuy(3)
                            }
                        }
                    }
                }
            } else {
                // Non-deposit status 3 is a booking. Its label comes from BookingMessageHelper,
                // and the click asks the host to reserve.
                buyButton?.setBackgroundResource(
                    if (cityStock.isRemind) R.drawable.bg_button_buy_now else R.drawable.bg_button_red_gradient
                )
                setBuyButtonText(autoTextJudgment.getBookingMsg(cityStock, false))
                viewModel.showSpecsPopup(ppid, packageList, skuSelections, buyButton) {
                    isSkuChanged = false
                    actionNotify.onReserve()
                }
            }
        } else if (status == 4) {
            setBuyButtonText(context.getString(R.string.product_detail_delisting))
            buyButton?.setBackgroundResource(R.drawable.bg_btn_sale_out)
        } else if (status == 8) {
            setBuyButtonText(context.getString(R.string.product_detail_undercarriage))
            buyButton?.setBackgroundResource(R.drawable.bg_btn_sale_out)
        } else if (status == 9) {
            setBuyButtonText(cityStock!!.buyButtonText)
            buyButton?.setBackgroundResource(R.drawable.bg_button_red_gradient)
            viewModel.showSpecsPopup(ppid, packageList, skuSelections, buyButton) {
                closeChosenDialog()
                isSkuChanged = false
                Router.Builder().build(cityStock.repairUrl)
                    .create(context).go()
            }
        } else {
            val addToCartText = "加入购物车"
            // A limit buy is active. statusCode 1 means it has not started: with a reminder
            // already set the click action is empty, otherwise a code dialog is shown. Any other
            // status code sells, unless the stock status is 3 or 5, which shows the sold-out
            // label.
            if (limitBuy != null && limitBuy.isSetLimit) {
                if (limitBuy.statusCode == 1) {
                    if (limitBuy.isRemind) {
                        buyButton?.setBackgroundResource(R.drawable.bg_btn_sale_out)
                        setBuyButtonText("开抢前5分钟将提醒您")
                        viewModel.showSpecsPopup(ppid, packageList, skuSelections, buyButton) { }
                    } else {
                        setBuyButtonText("抢购预约")
                        viewModel.showSpecsPopup(ppid, packageList, skuSelections, buyButton) {
                            // The new dialog is stored before it is shown, so the code callback
                            // dismisses that same dialog. The callback then requests the share
                            // text with the limit-buy id and the entered code. The spec dialog is
                            // closed right after showing it.
                            verifyDialog = null
                            val dialog = CodeVerifyDialog(context) { code ->
                                com.talraro.fastandroid.safe.SafeDialogs.dismiss(verifyDialog)
                                viewModel.fetchShareText(context, limitBuy.limitbuyId.toString(), code)
                            }
                            verifyDialog = dialog
                            com.talraro.fastandroid.safe.SafeDialogs.show(dialog)
                            closeChosenDialog()
                        }
                    }
                } else if (status != 3 && status != 5) {
                    buyButton?.setBackgroundResource(R.drawable.bg_button_red_gradient)
                    // buyType 1 keeps the add-to-cart path: the button is disabled, onBuy is
                    // called and the dialog is closed. Any other buyType hands the purchase to
                    // onLimitBuy with hasCombo and the limit-buy id.
                    setBuyButtonText(if (buyType != 1) "立即抢购" else addToCartText)
                    viewModel.showSpecsPopup(ppid, packageList, skuSelections, buyButton) {
                        if (buyType == 1) {
                            buyButton?.isEnabled = false
                            listener?.onBuy(buyType)
                            closeChosenDialog()
                            isSkuChanged = false
                        } else actionNotify.onLimitBuy(hasCombo, limitBuy.limitbuyId.toString())
                    }
                } else {
                    setBuyButtonText("很抱歉,商品已抢完")
                    buyButton?.setBackgroundResource(R.drawable.bg_btn_sale_out)
                    // Installs an empty click action, so the sold-out button no longer runs the
                    // action of an earlier bind.
                    PririlixTools.setSafeClickListener(buyButton) { }
                }
            } else if (rushSale != null && rushSale.id != 0) {
                if (rushSale.statusCode == 1) {
                    if (rushSale.isRemind) {
                        buyButton?.setBackgroundResource(R.drawable.bg_btn_sale_out)
                        setBuyButtonText("您已预约，开抢前5分钟将提醒您")
                        PririlixTools.setSafeClickListener(buyButton) { }
                    } else {
                        buyButton?.setBackgroundResource(R.drawable.bg_button_red_gradient)
                        setBuyButtonText("抢购预约")
                        viewModel.showSpecsPopup(ppid, packageList, skuSelections, buyButton) {
                            verifyDialog = null
                            val dialog = CodeVerifyDialog(context) { code ->
                                com.talraro.fastandroid.safe.SafeDialogs.dismiss(verifyDialog)
                                // Same code-dialog sequence as the limit buy, but the share text
                                // is requested with rushSaleId.
                                viewModel.fetchShareText(context, rushSaleId, code)
                            }
                            verifyDialog = dialog
                            com.talraro.fastandroid.safe.SafeDialogs.show(dialog)
                            closeChosenDialog()
                        }
                    }
                } else if (rushSale.statusCode == 2) {
                    buyButton?.setBackgroundResource(R.drawable.bg_button_red_gradient)
                    // buyType 4 shows the rush-buy label and any other type shows add-to-cart.
                    // Both pass the type and the picture-verification flag to onRushBuy.
                    setBuyButtonText(if (buyType == 4) "立即抢购" else addToCartText)
                    viewModel.showSpecsPopup(ppid, packageList, skuSelections, buyButton) {
                        actionNotify.onRushBuy(
                            buyType,
                            rushSale.isNeedPicVerify
                        )
                    }
                } else if (rushSale.statusCode == 3) {
                    buyButton?.setBackgroundResource(R.drawable.bg_btn_sale_out)
                    setBuyButtonText("很抱歉,商品已抢完")
                    PririlixTools.setSafeClickListener(buyButton) { }
                } else {
                    buyButton?.setBackgroundResource(R.drawable.bg_btn_sale_out)
                    setBuyButtonText("很抱歉，抢购已结束")
                    PririlixTools.setSafeClickListener(buyButton) { }
                }
            } else {
                setBuyButtonText(buyText)
                buyButton?.setBackgroundResource(R.drawable.bg_button_red_gradient)
                viewModel.showSpecsPopup(ppid, packageList, skuSelections, buyButton) {
                    if (buyType == 1) {
                        buyButton?.isEnabled = false
                    }
                    listener?.onBuy(buyType)
                    closeChosenDialog()
                    isSkuChanged = false
                }
            }
        }
    }

    /**
     * Shows the service add-ons. When the list is null it returns without touching visibility.
     * More than two services show only the first two, plus an expand control. Tapping it binds the
     * full list once, hides the control and records state 2 on the entity; later taps do nothing.
     */
    private fun bindPririlixService(
        parentView: View,
        serviceLayout: LinearLayout,
        serviceExpand: TextView,
        specEntity: ProductSpecEntity?
    ) {
        if (specEntity?.pririlixService == null) return
        var viewList: List<ProductSpecEntity.PririlixServiceBean>
        if (specEntity.pririlixService.size > 2) {
            specEntity.serviceExpendState = 1
            serviceExpand.visibility = View.VISIBLE
            serviceExpand.text = "展开"
            serviceExpand.setCompoundDrawables(
                null, null,
                PririlixUITools.getScaledDrawable(
                    context,
                    R.mipmap.ic_new_arrow_down,
                    14
                ), null
            )
            serviceExpand.setOnClickListener {
                if (specEntity.serviceExpendState == 1) {
                    viewList = specEntity.pririlixService
                    bindServiceItems(parentView, serviceLayout, specEntity.pririlixService)
                    serviceExpand.visibility = View.GONE
                    specEntity.serviceExpendState = 2
                }
            }
            // subList returns a view of the first two entries. For example, 5 services show 2
            // until expanded.
            viewList = specEntity.pririlixService.subList(0, 2)
        } else {
            viewList = specEntity.pririlixService
            serviceExpand.visibility = View.GONE
        }
        bindServiceItems(parentView, serviceLayout, viewList)
    }

    /**
     * Builds one block per service: icon, name, optional link and one selectable chip per sku. A
     * chip starts selected when specSelections holds its ppid under that service's name. The
     * parent is visible only if at least one block was added.
     */
    private fun bindServiceItems(
        parentView: View,
        serviceLayout: LinearLayout,
        dataSource: List<ProductSpecEntity.PririlixServiceBean>
    ) {
        serviceLayout.removeAllViews()
        for (pririlixServiceBean in dataSource) {
            val binding =
                ItemProductPririlixServiceBinding.inflate(
                    LayoutInflater.from(context)
                )
            // The icon view is only made visible when an icon is present; otherwise the inflated
            // layout's own visibility is kept.
            if (!StringUtils.isEmpty(pririlixServiceBean.icon)) {
                binding.ivIcon.visibility = View.VISIBLE
                ImageLoader.load(
                    pririlixServiceBean.icon,
                    binding.ivIcon
                )
            }
            binding.tvName.setTextColor(ContextCompat.getColor(context, R.color.font_sub))
            binding.tvName.text = pririlixServiceBean.name
            binding.tvConfig.text = ""
            if (!TextUtils.isEmpty(pririlixServiceBean.serviceTitle) && !TextUtils.isEmpty(
                    pririlixServiceBean.serviceLink
                )
            ) {
                binding.llLink.visibility = View.VISIBLE
                binding.tvLinkTitle.text = pririlixServiceBean.serviceTitle
                binding.llLink.setOnClickListener {
                    Router.Builder().build(pririlixServiceBean.serviceLink)
                        .create(context).go()
                }
            } else binding.llLink.visibility = View.GONE
            for (skuBeanX in pririlixServiceBean.sku) {
                // Each chip shows the sku name and its formatted price, plus an optional remark
                // with decorations on both sides. The remark and its decorations share one
                // visibility. The ppid is kept in the tag for the click handler.
                val chosenService =
                    View.inflate(context, R.layout.item_product_chosen_spec, null) as ViewGroup
                val tvChosenService = chosenService.findViewById<TextView>(R.id.tv_chosen_service)
                val tvChosenRemark = chosenService.findViewById<TextView>(R.id.tv_chosen_remark)
                val leftImg = chosenService.findViewById<ImageView>(R.id.iv_chosen_remark_left)
                val rightImg = chosenService.findViewById<ImageView>(R.id.iv_chosen_remark_right)
                val visibility =
                    if (StringUtils.isEmpty(skuBeanX.remark)) View.GONE else View.VISIBLE
                tvChosenRemark.visibility = visibility
                leftImg.visibility = visibility
                rightImg.visibility = visibility
                tvChosenRemark.text = skuBeanX.remark
                tvChosenService.text =
                    skuBeanX.name + "  ¥" + PririlixTools.formatPrice(skuBeanX.price.toString())
                tvChosenService.tag = skuBeanX.ppid
                // A selected chip also fills the service's config text with that sku's config.
                if (specSelections.containsKey(pririlixServiceBean.name) && specSelections[pririlixServiceBean.name] == skuBeanX.ppid
                        .toString()
                ) {
                    tvChosenService.isSelected = true
                    binding.tvConfig.text = skuBeanX.config
                }
                applyTagStyle(
                    tvChosenRemark,
                    leftImg,
                    rightImg,
                    tvChosenService.isSelected
                )
                chosenService.isClickable = true
                chosenService.setOnClickListener {
                    // only one sku of a service may be selected
                    val count = binding.fl.childCount
                    for (nIndex in 0 until count) {
                        val childView = binding.fl.getChildAt(nIndex)
                        val tvChosenService =
                            childView.findViewById<TextView>(R.id.tv_chosen_service)
                        // The loop skips the tapped chip and any unselected or title-less child,
                        // and stops at the first selected one. That works because at most one chip
                        // per service is selected at a time.
                        if (childView == it || tvChosenService == null || !tvChosenService.isSelected) continue
                        tvChosenService.isSelected = false
                        val tvChosenRemark =
                            childView.findViewById<TextView>(R.id.tv_chosen_remark)
                        val leftImg =
                            childView.findViewById<ImageView>(R.id.iv_chosen_remark_left)
                        val rightImg =
                            childView.findViewById<ImageView>(R.id.iv_chosen_remark_right)
                        applyTagStyle(tvChosenRemark, leftImg, rightImg, false)
                        break
                    }
                    // Toggling means a second tap on the selected chip deselects it, so a service
                    // can end up with no sku.
                    tvChosenService.isSelected = !tvChosenService.isSelected
                    applyTagStyle(
                        tvChosenRemark,
                        leftImg,
                        rightImg,
                        tvChosenService.isSelected
                    )
                    if (!tvChosenService.isSelected) {
                        // A deselected service keeps its key with an empty value. That empty value
                        // still appears as an element of specSelectionValues.
                        specSelections[pririlixServiceBean.name] = ""
                        binding.tvConfig.text = ""
                    } else {
                        // The tag holds the sku ppid set when the chip was built, read back as an
                        // Int and stored as a string. onServiceChanged then tells the host the
                        // selection changed.
                        val ppid = tvChosenService.tag as Int
                        specSelections[pririlixServiceBean.name] = ppid.toString()
                        binding.tvConfig.text = skuBeanX.config
                    }
                    commonDialogListener.onServiceChanged()
                }
                val params = createItemLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT)
                params.topMargin = 0
                // The position in the sku list decides the right margin: even positions keep 12 dp
                // and odd positions get 0. For example, index 0 keeps 12 dp and index 1 gets 0.
                // indexOf returns the first equal element, so equal skus share that first
                // position.
                params.rightMargin =
                    if (pririlixServiceBean.sku.indexOf(skuBeanX) % 2 == 0) params.rightMargin else 0
                binding.fl.addView(chosenService, params)
            }
            serviceLayout.addView(binding.root)
        }
        parentView.visibility = if (serviceLayout.childCount > 0) View.VISIBLE else View.GONE
    }

    /**
     * Hidden by default and shown only when the after-discount price carries a tag. Tapping it
     * opens the label link when the action is "newCustomer", and otherwise asks the host to show
     * the discount.
     */
    private fun bindDiscount(tagLayout: RoundButton, noCacheEntity: DetailNoCacheEntity?) {
        tagLayout.visibility = View.GONE
        if (noCacheEntity != null) {
            val discountAfterPriceBean = noCacheEntity.discountAfterPrice
            if (discountAfterPriceBean != null && !discountAfterPriceBean.tag.isNullOrEmpty()) {
                tagLayout.visibility = View.VISIBLE
                tagLayout.text = discountAfterPriceBean.tag
                tagLayout.setOnClickListener {
                    if ("newCustomer" == discountAfterPriceBean.action) PririlixRouter.openLink(
                        context,
                        discountAfterPriceBean.labelLink
                    ) else actionNotify.showDiscount()
                }
            }
        }
    }

    /**
     * True only when ppid has an entry in skuSelections equal to packageId. For example, with
     * {"100": 7}, ppid "100" and package 7 give true, and package 8 gives false.
     */
    fun isPackageSelected(ppid: String?, packageId: Int): Boolean {
        if (skuSelections.containsKey(ppid)) {
            val selected = skuSelections[ppid]
            if (selected != null && selected == packageId) {
                return true
            }
        }
        return false
    }

    /**
     * Excludes the -1 entry, which stands for choosing no package.
     */
    fun isRealPackageSelected(ppid: String?, packageId: Int): Boolean {
        return isPackageSelected(ppid, packageId) && packageId != -1
    }

    fun isNoPackageSelected(ppid: String?): Boolean {
        return isPackageSelected(ppid, -1)
    }

    /**
     * Loads the spec image and makes it open a gallery. The base picture is the spec entity's
     * image path, falling back to the static entity's path. When packages exist, a selected real
     * package shows its first package picture if it has any, and the base picture otherwise. A -1
     * selection shows the base picture. If ppid has no entry in skuSelections while packages
     * exist, nothing is loaded here.
     */
    fun bindSpecImage(
        imageView: ImageView?,
        ppid: String?,
        productSpecEntity: ProductSpecEntity?,
        staticEntity: DetailStaticEntity?,
        proCityDetailEntity: ProCityDetailEntity?
    ) {
        val picLists = ArrayList<String>()
        val proCityDetailEntityPictures = proCityDetailEntity?.pictures
        if (proCityDetailEntityPictures != null) {
            picLists.addAll(proCityDetailEntityPictures)
        }
        var productPic: String? = ""
        if (productSpecEntity != null) {
            productPic = productSpecEntity.imagePath
        }
        if (StringUtils.isEmpty(productPic) && staticEntity != null && !StringUtils.isEmpty(
                staticEntity.imagePath
            )
        ) {
            productPic = staticEntity.imagePath
        }
        if (packageList.isNotEmpty()) {
            for (productNewPackageBean in packageList) {
                if (skuSelections.containsKey(ppid)) {
                    val selected = skuSelections[ppid]
                    if (selected != null && selected == productNewPackageBean.id && productNewPackageBean.id != -1) {
                        picLists.clear()
                        val packagePic = productNewPackageBean.packagePicList
                        if (!packagePic.isNullOrEmpty()) {
                            ImageLoader.load(packagePic[0], imageView)
                            picLists.addAll(packagePic)
                            continue
                        }
                        ImageLoader.load(productPic, imageView)
                        continue
                    }
                }
                if (skuSelections.containsKey(ppid)) {
                    val selected = skuSelections[ppid]
                    if (selected == null || selected != -1) {
                        continue
                    }
                    ImageLoader.load(productPic, imageView)
                }
            }
        } else {
            ImageLoader.load(productPic, imageView)
        }
        // The gallery always uses the spec entity's pictures and starts at the base picture's
        // position, or at 0 when it is not in the list. Each open is also recorded as a statistics
        // event.
        imageView?.setOnClickListener {
            if (productSpecEntity?.pictures != null && productSpecEntity.pictures.isNotEmpty()) {
                val index = productSpecEntity.pictures.indexOf(productPic)
                ImageGalleryActivity.startGallery(
                    context,
                    productSpecEntity.pictures,
                    2,
                    if (index == -1) 0 else index,
                    ""
                )
                Statistics.onEvent(
                    "Product_MainPicFromSpecPopup",
                    staticEntity!!.textPpid,
                    "商详规格弹窗大图查看"
                )
            }
        }
    }

    /**
     * The package row title is fixed. The description is the entity's package description, or
     * empty when that is empty.
     */
    private fun setPackageTitle(
        tvPackageName: TextView,
        tvPackageDesp: TextView,
        productSpecEntity: ProductSpecEntity
    ) {
        tvPackageName.text = "套餐"
        tvPackageDesp.text = if (TextUtils.isEmpty(
                productSpecEntity.packageDescription
            )
        ) "" else productSpecEntity.packageDescription
    }

    /**
     * Applies a new quantity. With a non-zero limit, a larger value is clamped to the limit, the
     * limit toast is shown and the add button is disabled. For example, limit 3 and value 4 give
     * 3. Otherwise the value is stored and onCountChanged fires. Either way the reduce button is
     * re-enabled and the text shows buyCount.
     */
    private fun updateCount(count: TextView, value: Int, addCount: ImageView, reduceCount: ImageView) {
        val limit = buyLimit
        if (limit != 0 && value > limit) {
            buyCount = limit
            UITools.showShortToast(context, buyLimitText)
            addCount.isEnabled = false
        } else {
            buyCount = value
            actionNotify.onCountChanged()
        }
        reduceCount.isEnabled = true
        count.text = buyCount.toString()
    }

    /**
     * Wires the quantity controls. The limit source depends on actionType; any other mode keeps
     * the previous limit. Server-defined buttons lock the add button and the count field.
     * Otherwise adding is allowed only in modes 1, 2, 4 and 5. noCacheEntity must be non-null, as
     * must staticEntity in modes 1 and 2.
     */
    private fun bindCountControls(
        reduceCount: ImageView,
        count: TextView,
        addCount: ImageView,
        staticEntity: DetailStaticEntity?,
        noCacheEntity: DetailNoCacheEntity?
    ) {
        val type = actionType
        if (type == 1 || type == 2) {
            buyLimit = staticEntity!!.buyLimit
            buyLimitText = staticEntity.buyLimitText
        } else if (type == 4 || type == 5) {
            buyLimit = noCacheEntity!!.rushSale.surplusCount
            buyLimitText = noCacheEntity.rushSale.overSurplusText
        }
        count.text = buyCount.toString()
        val buttons = noCacheEntity!!.buttons
        if (buttons != null && buttons.size > 0 && buttons[0] != null) {
            addCount.isEnabled = false
            count.isEnabled = false
        } else {
            count.isEnabled = true
            val currentType = actionType
            addCount.isEnabled =
                currentType == 1 || currentType == 2 || currentType == 4 || currentType == 5
        }
        addCount.setOnClickListener {
            updateCount(count, buyCount + 1, addCount, reduceCount)
        }
        reduceCount.setOnClickListener {
            var value = buyCount
            // At 1 the reduce button shows a minimum-one toast and disables itself instead of
            // going lower. Every reduce re-enables the add button.
            if (value == 1) {
                UITools.showToast(context, "最少购买1件哦")
                reduceCount.isEnabled = false
            } else {
                value--
                buyCount = value
                count.text = value.toString()
                actionNotify.onCountChanged()
            }
            addCount.isEnabled = true
        }
        // Keyboard observation needs an Activity, so with any other context a typed count is not
        // applied when the keyboard closes.
        if (context is Activity) {
            // apply the typed count once the keyboard is hidden
            SoftKeyboardHelper().observeSoftKeyboard(context) { _, visible ->
                if (!visible) {
                    // Text that does not parse, including an empty field, falls back to 1 before
                    // updateCount applies the limit.
                    var value = 1
                    try {
                        value = count.text.toString().toInt()
                    } catch (e: Exception) {
                    }
                    updateCount(count, value, addCount, reduceCount)
                }
            }
        }
    }

    /**
     * Builds one radio group per extra option, one radio per value, with the value id in the
     * radio's tag. Checking a radio records that id under the option's type. Nothing is
     * preselected and the map is never cleared here, so earlier entries stay.
     */
    private fun bindSupplement(
        llSupplement: LinearLayout,
        productSpecEntity: ProductSpecEntity?
    ) {
        llSupplement.removeAllViews()
        if (productSpecEntity != null && productSpecEntity.supplementOption != null) {
            for (supplementOptionBean in productSpecEntity.supplementOption) {
                val binding =
                    ItemProductDetailSpecLayoutBinding.inflate(layoutInflater)
                SpanUtils.with(binding.tvTitle)
                    .append(supplementOptionBean.title)
                    .setBold()
                    .create()

                for (supplementValue in supplementOptionBean.list) {
                    val radioButton = View.inflate(
                        context,
                        R.layout.radiobutton_product_spec, null
                    ) as RadioButton
                    radioButton.text = supplementValue.value
                    radioButton.tag = supplementValue.id
                    binding.rg.addView(
                        radioButton,
                        createItemLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT)
                    )
                }
                binding.rg.setOnCheckedChangeListener { group, checkedId ->
                    val id = group.findViewById<View>(checkedId).tag as Int
                    supplementSelections[supplementOptionBean.type] = id.toString()
                }
                llSupplement.addView(binding.root)
            }
        }
    }

    /**
     * Joins every extra choice as type-id pairs separated by commas; the trailing comma is removed
     * and an empty map gives "". For example, {color: 3} gives "color-3". With several keys the
     * order follows HashMap iteration.
     */
    val supplementSelectionText: String
        get() {
            val sb = StringBuffer()
            for (key in supplementSelections.keys) {
                sb.append(key + "-" + supplementSelections[key])
                sb.append(",")
            }
            if (sb.length > 0) {
                sb.deleteCharAt(sb.length - 1)
            }
            return sb.toString()
        }

    /**
     * Joins only the selected service ppids with commas, in HashMap order. Cleared services add an
     * empty element.
     */
    val specSelectionValues: String
        get() {
            val sb = StringBuilder()
            for (entry in specSelections.entries) {
                sb.append(entry.value)
                sb.append(",")
            }
            if (sb.length > 0) {
                sb.deleteCharAt(sb.length - 1)
            }
            return sb.toString()
        }

    /**
     * Shared by radio groups and chip rows: wrap-content height with 12 dp on the right and 4 dp
     * below.
     */
    private fun createItemLayoutParams(width: Int): RadioGroup.LayoutParams {
        val params = RadioGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.rightMargin = DensityUtil.dp2px(context, 12f)
        params.bottomMargin = DensityUtil.dp2px(context, 4f)
        return params
    }

    /**
     * True when any entry has this ppid and stock status 5. A null list gives false.
     */
    internal fun isOutOfStock(ppid: Int, skusList: List<ProductSkusBean>?): Boolean {
        if (skusList != null) {
            for (stockInfo in skusList) {
                if (stockInfo.ppid == ppid && stockInfo.stockStatus == 5) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Sends the sku description to the crash reporting service as a caught exception, so the
     * dialog keeps running.
     */
    private fun reportEmptySku(skuBean: ProductSpecEntity.SkuBean) {
        CrashReport.postCatchedException(Throwable("规格sku为空：$skuBean"))
    }

    /**
     * Appends the text in font_sub at size 13 and applies the span to the builder's target with
     * create().
     */
    internal fun appendAddress(utils: SpanUtils?, content: String) {
        utils?.append(content)
            ?.setForegroundColor(ColorUtils.getColor(R.color.font_sub))
            ?.setFontSize(13, true)
            ?.create()
    }

    /**
     * Looks up the tip for a buy-type value in the deposit info. The loop does not stop at a
     * match, so the last matching entry wins. No match or missing data gives "".
     */
    internal fun getBuyTypeTips(buyType: String?, noCacheEntity: DetailNoCacheEntity?): String {
        val standardDetailTips = noCacheEntity?.cityStock?.depositInfo?.standardDetailTips
        var tips = ""
        if (standardDetailTips != null) {
            val buyTypes = noCacheEntity!!.cityStock.depositInfo.standardDetailTips.buyTypes
            if (buyTypes != null && buyTypes.isNotEmpty()) {
                for (typesBean in buyTypes) {
                    if (buyType == typesBean.value) {
                        tips = typesBean.tips
                    }
                }
            }
        }
        return tips
    }

    /**
     * Only the purchase-method sku title gets a description, taken from the deposit info. Every
     * other title gets null, which hides the description.
     */
    private fun getSkuTitleTips(typeTitle: String, noCacheEntity: DetailNoCacheEntity?): String? {
        var tips: String? = null
        if ("购买方式" == typeTitle) {
            val standardDetailTips = noCacheEntity?.cityStock?.depositInfo?.standardDetailTips
            if (standardDetailTips != null) {
                tips = noCacheEntity!!.cityStock.depositInfo.standardDetailTips.tips
            }
        }
        return tips
    }

    /**
     * Selected tags get es_w text and the selected side images; unselected tags get es_red1 text
     * and the unselected images.
     */
    private fun applyTagStyle(
        packageTag: TextView,
        saveingTagLeft: ImageView,
        saveingTagRight: ImageView,
        isSelected: Boolean
    ) {
        packageTag.setTextColor(
            ColorUtils.getColor(
                if (isSelected) R.color.es_w else R.color.es_red1
            )
        )
        saveingTagLeft.setImageResource(
            if (isSelected) R.drawable.bg_product_sku_tag_left_selected else R.drawable.bg_product_sku_tag_left_unselected
        )
        saveingTagRight.setImageResource(
            if (isSelected) R.mipmap.bg_product_sku_tag_right_selected else R.mipmap.bg_product_sku_tag_right_unselected
        )
    }

    /**
     * Marks one package as the only checked one by unchecking and unstyling every child in the
     * group, then checking and styling the given button.
     */
    private fun resetPackageSelection(
        radioGroup: RadioGroup,
        radioButtonBinding: RadiobuttonProductSpecBinding
    ) {
        val count = radioGroup.childCount
        for (i in 0 until count) {
            val childView = radioGroup.getChildAt(i)
            val radioButton = childView.findViewById<RadioButton>(R.id.package_bt)
            radioButton.isChecked = false
            val packageTag = childView.findViewById<TextView>(R.id.saveing_tag)
            val saveingTagLeft = childView.findViewById<ImageView>(R.id.saveing_tag_left)
            val saveingTagRight = childView.findViewById<ImageView>(R.id.saveing_tag_right)
            applyTagStyle(packageTag, saveingTagLeft, saveingTagRight, false)
        }
        radioButtonBinding.packageBt.isChecked = true
        applyTagStyle(
            radioButtonBinding.saveingTag,
            radioButtonBinding.saveingTagLeft,
            radioButtonBinding.saveingTagRight,
            true
        )
    }

    /**
     * The saving tag and both side images are hidden together when the tag is empty or showTag is
     * false.
     */
    private fun bindPackageTag(
        relationBinding: RadiobuttonProductSpecBinding,
        tag: String?,
        showTag: Boolean
    ) {
        val isEmpty = TextUtils.isEmpty(tag)
        val hide = isEmpty || !showTag
        relationBinding.saveingTag.visibility = if (hide) View.GONE else View.VISIBLE
        relationBinding.saveingTagLeft.visibility = if (hide) View.GONE else View.VISIBLE
        relationBinding.saveingTagRight.visibility = if (hide) View.GONE else View.VISIBLE
        relationBinding.saveingTag.text = tag
    }

    /**
     * Rebuilds the spec area: one row per sku group, an optional version row, and an optional
     * package row. It then shows or hides the area and the choice description according to whether
     * any row was added. A null spec entity returns without clearing the old rows.
     */
    private fun bindSpecs(
        skuLayout: LinearLayout,
        priceLayout: LinearLayout,
        tvPriceTag: TextView,
        tvChoiceDsc: TextView,
        ivChoice: ImageView,
        tagLayout: RoundButton,
        productSpecEntity: ProductSpecEntity?,
        staticEntity: DetailStaticEntity?,
        noCacheEntity: DetailNoCacheEntity?,
        ppid: String,
        skusList: List<ProductSkusBean>?
    ) {
        if (productSpecEntity == null) {
            return
        }
        skuLayout.removeAllViews()
        if (productSpecEntity.sku != null) {
            for (skuBean in productSpecEntity.sku) {
                val binding =
                    ItemProductSpecBinding.inflate(layoutInflater)
                binding.tvTitle.text = skuBean.title
                if (StringUtils.isEmpty(skuBean.tips)) {
                    binding.tvTips.visibility = View.GONE
                } else {
                    binding.tvTips.visibility = View.VISIBLE
                    binding.tvTips.text = skuBean.tips
                }
                // Besides the sku's own tips, the row gets a description line from
                // getSkuTitleTips, which is filled only for the purchase-method title.
                val text = getSkuTitleTips(skuBean.title, noCacheEntity)
                if (StringUtils.isEmpty(text)) {
                    binding.tvDesc.visibility = View.GONE
                } else {
                    binding.tvDesc.visibility = View.VISIBLE
                    binding.tvDesc.text = text
                }
                bindSkuBean(skuBean, binding, noCacheEntity, skusList)
                skuLayout.addView(binding.root)
            }
        }

        // version switch
        if (productSpecEntity.relation.size > 0) {
            val binding =
                ItemProductSpecBinding.inflate(layoutInflater)
            binding.tvTitle.text = "版本"
            binding.ivTips.visibility = View.GONE
            // Each version chip is kept by position so the click handler can restore the others.
            val relationTagViews = arrayOfNulls<View>(productSpecEntity.relation.size)
            binding.afl.setAdapter(
                object : com.example.library.FlowAdapter<ProductSpecEntity.RelationBean>(productSpecEntity.relation) {
                    override fun getView(i: Int): View {
                        val tipsBinding =
                            ItemTipsBinding.inflate(layoutInflater)
                        val relationBean = productSpecEntity.relation[i]
                        val value = relationBean.value
                        val rank = relationBean.rank
                        // A selected version gets the selected background. A disabled one is
                        // struck through and made unclickable. The text color follows the same
                        // order: selected, then disabled, then normal.
                        if (relationBean.isSelected) {
                            tipsBinding.root.isSelected = true
                            tipsBinding.tvItemTitle.setBackgroundResource(R.drawable.product_spec_selected)
                        } else if (!relationBean.isEnable) {
                            tipsBinding.root.isEnabled = false
                            tipsBinding.tvItemTitle.isEnabled = false
                            tipsBinding.tvItemTitle.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                            tipsBinding.tvItemTitle.setBackgroundResource(R.drawable.product_spec_normal)
                        }
                        tipsBinding.tvItemTitle.text = value
                        // A rank of 0 hides the badge with INVISIBLE, which keeps its space so the
                        // chips stay the same size.
                        if (rank != 0) {
                            tipsBinding.tvItemRank.visibility = View.VISIBLE
                            tipsBinding.tvItemRank.text = "No.$rank"
                        } else tipsBinding.tvItemRank.visibility = View.INVISIBLE
                        tipsBinding.tvItemTitle.setTextColor(
                            ContextCompat.getColor(
                                context,
                                if (tipsBinding.root.isSelected) R.color.es_red1 else if (!tipsBinding.root.isEnabled) R.color.es_gr4 else R.color.font_dark
                            )
                        )
                        relationTagViews[i] = tipsBinding.root
                        return tipsBinding.root
                    }
                })
            binding.afl.setMultiChecked(true)
            // Tapping a version restyles the chips, marks the sku as changed and reports the
            // version's ppid with no diy value and fromSku false. A statistics event is also
            // logged.
            binding.afl.setOnItemClickListener { i, view ->
                val tvItemTitle = view.findViewById<TextView>(R.id.tv_item_title)
                tvItemTitle.setTextColor(
                    ContextCompat.getColor(
                        tvItemTitle.context,
                        R.color.es_red1
                    )
                )
                tvItemTitle.setBackgroundResource(R.drawable.product_spec_selected)
                for (nPos in relationTagViews.indices) {
                    if (nPos != i) {
                        val tagView = relationTagViews[nPos] ?: continue
                        val tvTitle = tagView.findViewById<TextView>(R.id.tv_item_title) ?: continue
                        tvTitle.setTextColor(
                            ContextCompat.getColor(
                                tvTitle.context,
                                R.color.font_dark
                            )
                        )
                        tvTitle.setBackgroundResource(R.drawable.product_spec_normal)
                    }
                }
                val relationPpid = productSpecEntity.relation[i].ppid.toString()
                isSkuChanged = true
                actionNotify.onSkuChanged(relationPpid, null, false)
                Statistics.onEvent(
                    "changeEdition",
                    relationPpid,
                    "规格弹窗版本切换"
                )
            }
            skuLayout.addView(binding.root)
        }

        // One radio per package. When skuSelections already holds a package for this ppid, that
        // radio is checked and styled, the choice text includes the package name, and the
        // package's products are shown. Tapping a radio restyles the group and passes the package
        // id, the name and the dialog views to onPackageChecked.
        if (packageList.isNotEmpty()) {
            val binding =
                ItemProductDetailSpecLayoutBinding.inflate(layoutInflater)
            setPackageTitle(binding.tvTitle, binding.tvDes, productSpecEntity)
            val flPackageView = View.inflate(context, R.layout.item_product_package_chosen, null)
            val flPackageProducts =
                flPackageView as LinearLayout
            for (packageBean in packageList) {
                val relationBinding =
                    RadiobuttonProductSpecBinding.inflate(
                        layoutInflater,
                        binding.rg,
                        false
                    )
                relationBinding.packageBt.text = packageBean.name
                relationBinding.packageBt.tag = packageBean.id
                binding.rg.addView(
                    relationBinding.root, createItemLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                if (skuSelections.containsKey(ppid)) {
                    val selected = skuSelections[ppid]
                    if (selected != null && selected == packageBean.id) {
                        binding.rg.check(relationBinding.packageBt.id)
                        resetPackageSelection(binding.rg, relationBinding)
                        bindChoiceDesc(tvChoiceDsc, packageBean.name, staticEntity, productSpecEntity)
                        bindPackageGroup(
                            flPackageProducts,
                            packageBean,
                            tagLayout,
                            productSpecEntity,
                            noCacheEntity
                        )
                    }
                }
                bindPackageTag(relationBinding, packageBean.tag, packageBean.isShowTag)
                relationBinding.packageBt.setOnClickListener {
                    resetPackageSelection(binding.rg, relationBinding)
                    // The tag holds the package id set when the radio was built.
                    val packageId = relationBinding.packageBt.tag as Int
                    actionNotify.onPackageChecked(
                        packageId,
                        relationBinding.packageBt.text.toString(),
                        priceLayout,
                        tvPriceTag,
                        tvChoiceDsc,
                        ivChoice,
                        tagLayout,
                        flPackageProducts
                    )
                }
            }

            // The products container is added to the row only after the loop, with a top margin of
            // 8 dp, so it sits under all package radios.
            val llPackageParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            llPackageParams.topMargin = DensityUtil.dp2px(context, 8f)
            flPackageProducts.layoutParams = llPackageParams
            binding.root.addView(flPackageProducts)
            skuLayout.addView(binding.root)
        } else {
            // Without packages the choice text is the selected spec alone.
            bindChoiceDesc(tvChoiceDsc, "", staticEntity, productSpecEntity)
        }

        if (skuLayout.childCount > 0) {
            skuLayout.visibility = View.VISIBLE
            tvChoiceDsc.visibility = View.VISIBLE
        } else {
            skuLayout.visibility = View.GONE
            tvChoiceDsc.visibility = View.GONE
        }
    }

    /**
     * Binds one sku group. Lists longer than 15 items show the first 15 and an expand control. The
     * control toggles between the full list and the first 15 and stores the state on the bean. For
     * example, 20 items show 15, then 20 after expanding. Shorter lists are shown whole.
     */
    private fun bindSkuBean(
        skuBean: ProductSpecEntity.SkuBean,
        itemBinding: ItemProductSpecBinding,
        noCacheEntity: DetailNoCacheEntity?,
        skusList: List<ProductSkusBean>?
    ) {
        val skuList: List<ProductSpecEntity.SkuBean.ListBeanX>?
        // long sku lists are folded to their first 15 items
        if (skuBean.list.size > 15) {
            skuBean.expendState = 1
            itemBinding.tvExpand.visibility = View.VISIBLE
            itemBinding.tvExpand.text = "展开"
            itemBinding.tvExpand.setCompoundDrawables(
                null, null,
                PririlixUITools.getScaledDrawable(context, R.mipmap.ic_new_arrow_down, 14), null
            )
            itemBinding.tvExpand.setOnClickListener {
                if (skuBean.expendState == 1) {
                    bindSpecList(itemBinding, skuBean.list, skuBean.title, noCacheEntity, skusList)
                    itemBinding.tvExpand.text = "收起"
                    itemBinding.tvExpand.setCompoundDrawables(
                        null, null,
                        PririlixUITools.getScaledDrawable(context, R.mipmap.ic_new_arrow_up, 14), null
                    )
                    skuBean.expendState = 2
                } else {
                    bindSpecList(itemBinding, skuBean.list.subList(0, 15), skuBean.title, noCacheEntity, skusList)
                    itemBinding.tvExpand.text = "展开"
                    itemBinding.tvExpand.setCompoundDrawables(
                        null, null,
                        PririlixUITools.getScaledDrawable(context, R.mipmap.ic_new_arrow_down, 14), null
                    )
                    skuBean.expendState = 1
                }
            }
            skuList = skuBean.list.subList(0, 15)
        } else {
            skuList = skuBean.list
            itemBinding.tvExpand.visibility = View.GONE
        }
        itemBinding.afl.visibility = View.VISIBLE
        itemBinding.afl.setMultiChecked(true)
        bindSpecList(itemBinding, skuList, skuBean.title, noCacheEntity, skusList)
        // A null list binds nothing and is reported to the crash service.
        if (skuList == null) {
            reportEmptySku(skuBean)
        }
    }

    /**
     * Rebinds the chips of one sku group through SkuTagAdapter, which fills specStockViews.
     * Tapping a chip styles it as selected and resets the others. Backorder chips get their own
     * side images. It then marks the sku as changed, reports the ppid and diy value with fromSku
     * true, and logs the change with its stock state.
     */
    private fun bindSpecList(
        binding: ItemProductSpecBinding,
        dataSource: List<ProductSpecEntity.SkuBean.ListBeanX>?,
        typeTitle: String,
        noCacheEntity: DetailNoCacheEntity?,
        skusList: List<ProductSkusBean>?
    ) {
        if (dataSource != null) {
            val specStockViews = arrayOfNulls<View>(dataSource.size)
            binding.afl.clearViews()
            binding.afl.setAdapter(
                SkuTagAdapter(
                    dataSource, this, skusList, noCacheEntity, specStockViews
                )
            )
            binding.afl.setOnItemClickListener { i, view ->
                val specStockTitleView =
                    view.findViewById<TextView>(R.id.tv_item_title)
                specStockTitleView.setTextColor(
                    ContextCompat.getColor(
                        specStockTitleView.context,
                        R.color.es_red1
                    )
                )
                specStockTitleView.setBackgroundResource(R.drawable.product_spec_selected)
                val tvBackorder = view.findViewById<TextView>(R.id.tv_item_backorder)
                if (tvBackorder.visibility == View.VISIBLE) {
                    view.findViewById<ImageView>(R.id.iv_chosen_remark_left)
                        .setImageResource(R.drawable.bg_product_sku_tag_left_selected)
                    view.findViewById<ImageView>(R.id.iv_chosen_remark_right)
                        .setImageResource(R.mipmap.bg_product_sku_tag_right_selected)
                }
                for (nPos in specStockViews.indices) {
                    if (nPos != i) {
                        val specStockView = specStockViews[nPos] ?: continue
                        val specTitleView =
                            specStockView.findViewById<TextView>(R.id.tv_item_title)
                        if (specTitleView != null) {
                            specTitleView.setTextColor(
                                ContextCompat.getColor(
                                    specTitleView.context,
                                    R.color.font_dark
                                )
                            )
                            specTitleView.setBackgroundResource(R.drawable.product_spec_normal)
                        }
                        val tvBackorderItem = specStockView.findViewById<TextView>(
                            R.id.tv_item_backorder
                        )
                        if (tvBackorderItem != null && tvBackorderItem.visibility == View.VISIBLE) {
                            specStockView.findViewById<ImageView>(R.id.iv_chosen_remark_left)
                                .setImageResource(R.drawable.bg_product_sku_tag_left_backorder)
                            specStockView.findViewById<ImageView>(R.id.iv_chosen_remark_right)
                                .setImageResource(R.mipmap.bg_product_sku_tag_right_backorder)
                        }
                    }
                }
                isSkuChanged = true
                val proCityDetail = dataSource[i]
                val skuPpid = proCityDetail.ppid.toString()
                actionNotify.onSkuChanged(
                    skuPpid,
                    proCityDetail.diy,
                    true
                )

                // report the sku change together with its stock state
                val label = String.format("%s-%s", typeTitle, proCityDetail.value)
                val extras = LinkedHashMap<String, Any>()
                extras["outOfStock"] = isOutOfStock(proCityDetail.ppid, skusList)
                Statistics.onEvent(
                    "changeSku",
                    skuPpid,
                    label,
                    extras = extras
                )
            }
        }
    }

    /**
     * Sets the choice description to the selected spec followed directly by the package name, with
     * no separator. For example, "128G" and "Standard" give "128GStandard". The text is built on
     * the io scheduler and applied on the main thread, after any earlier job has been cancelled. A
     * null spec entity fails inside the job, and the error handler clears the text. Without a
     * static entity the text is cleared at once.
     */
    fun bindChoiceDesc(
        tvChoiceDsc: TextView,
        packageString: String,
        staticEntity: DetailStaticEntity?,
        productSpecEntity: ProductSpecEntity?
    ) {
        if (staticEntity != null) {
            subscription?.let {
                if (!it.isUnsubscribed) {
                    it.unsubscribe()
                }
            }
            subscription = Observable
                .create(Observable.OnSubscribe<String> { subscriber ->
                    val sb = StringBuilder()
                    subscriber.onNext(
                        sb.append(productSpecEntity!!.selectedSpec).append(
                            if (StringUtils.isEmpty(
                                    packageString
                                )
                            ) "" else packageString
                        ).toString()
                    )
                    subscriber.onCompleted()
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { spec -> setChoiceText(tvChoiceDsc, spec) }
                ) { tvChoiceDsc.text = "" }
        } else tvChoiceDsc.text = ""
    }

    private fun setChoiceText(tvChoiceDsc: TextView, spec: String?) {
        tvChoiceDsc.text = if (StringUtils.isEmpty(spec)) "" else spec
    }

    /**
     * For a package with group data, shows the goods of its first group and the saving tags, and
     * hides the discount tag. Otherwise it hides the package area and rebinds the discount tag,
     * which stays hidden when there is no tag text.
     */
    fun bindPackageGroup(
        llPackage: LinearLayout,
        packageBean: ProductNewPackageBean?,
        tagLayout: RoundButton,
        productSpecEntity: ProductSpecEntity?,
        noCacheEntity: DetailNoCacheEntity?
    ) {
        if (productSpecEntity != null && packageBean != null && packageBean.groupInfos != null) {
            llPackage.visibility = View.VISIBLE
            tagLayout.visibility = View.GONE
            val recyclerView = llPackage.findViewById<RecyclerView>(R.id.list_package_product)
            packageBean.showMoneySavingTags(llPackage.findViewById<AppCompatTextView>(R.id.savePrice_tv))
            val adapter: BaseQuickAdapter<ProductNewPackageBean.GoodsBean, BaseViewHolder> =
                PackagesGroupAdapter()
            adapter.setList(packageBean.groupInfos[0].goods)
            // The layout manager is created only once, so rebinding just swaps the adapter.
            if (recyclerView.layoutManager == null) recyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter = adapter
            return
        }
        llPackage.visibility = View.GONE
        tagLayout.visibility = View.VISIBLE
        bindDiscount(tagLayout, noCacheEntity)
    }

    /**
     * Shows the price. A selected real package supplies its package price and hasCombo. Otherwise
     * the price falls back, in order, to the formatted base price when needFormatPrice says so,
     * the rush-sale price, the special price and the plain price. The tag reads package price when
     * there is a combo. The struck-through original price and the market price appear only when
     * their limit-buy values are above 0.
     */
    fun bindPrice(
        price: LinearLayout,
        priceTag: TextView,
        productSpecEntity: ProductSpecEntity?,
        noCacheEntity: DetailNoCacheEntity?,
        ppid: String?
    ) {
        val specialPriceEntity = noCacheEntity?.specialPrice
        // isSpecialPrice is true only when the special-price object exists and its own check
        // passes. It decides both the package price text and the fallback.
        val isSpecialPrice = specialPriceEntity != null && noCacheEntity.specialPrice.checkIsSpecialPrice()
        hasCombo = false
        var packagePrice = ""
        for (packageBean in packageList) {
            if (skuSelections.containsKey(ppid)) {
                val selected = skuSelections[ppid]
                if (selected == null || selected != packageBean.id || packageBean.id == -1) {
                    continue
                }
                val comboBean = packageBean.getPackagePriceTxt(isSpecialPrice)
                packagePrice = comboBean.getProductPackages(
                    noCacheEntity!!.price,
                    noCacheEntity.specialPrice.specialPrice,
                    isSpecialPrice
                )
                hasCombo = comboBean.isHasCombo
            }
        }
        if (noCacheEntity != null && StringUtils.isEmpty(packagePrice)) {
            packagePrice = if (PririlixTools.needFormatPrice(noCacheEntity.price)) {
                PririlixTools.formatPriceText(noCacheEntity.price)
            } else if (noCacheEntity.rushSale != null && noCacheEntity.rushSale.id != 0) {
                noCacheEntity.rushSale.price
            } else if (isSpecialPrice) {
                noCacheEntity.specialPrice.specialPrice
            } else {
                noCacheEntity.price
            }
        }
        if (productSpecEntity != null && !StringUtils.isEmpty(productSpecEntity.priceTagTitle)) {
            priceTag.visibility = View.VISIBLE
            priceTag.text = if (hasCombo) "套餐价" else productSpecEntity.priceTagTitle
        } else {
            priceTag.visibility = View.GONE
        }
        val tvPriceBefore = price.findViewById<TextView>(R.id.tv_price_before)
        if (tvPriceBefore != null) {
            if (noCacheEntity?.limitbuy != null && PririlixTools.parseDouble(noCacheEntity.limitbuy.originalPrice) > 0.0) {
                tvPriceBefore.visibility = View.VISIBLE
                val originalPrice = "¥" + noCacheEntity.limitbuy.originalPrice
                price.findViewById<TextView>(R.id.tv_price_market).visibility =
                    if (PririlixTools.parseDouble(noCacheEntity.limitbuy.marketPrice) > 0.0) View.VISIBLE else View.GONE
                tvPriceBefore.text = originalPrice
                tvPriceBefore.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                tvPriceBefore.visibility = View.GONE
            }
        }
        val tvCurrentPrice = price.findViewById<TextView>(R.id.tv_current_price)
        tvCurrentPrice.setTextColor(ContextCompat.getColor(context, R.color.es_red1))
        // The current price is always red and prefixed with the yuan sign. When noCacheEntity is
        // null and no package price applies, it shows just the sign.
        tvCurrentPrice.text = PririlixUITools.formatPrice("¥$packagePrice", 18)
    }

    /**
     * Fills the stock row for a shop: a bold one-line name with an optional distance. When the
     * shop has a status text, it is appended in brackets and colored by getStockStatusColor. The
     * row also shows the shop address, and the stock text when present or else the text from
     * ShopStockTextHelper.
     */
    fun bindShop(currentShopBean: DetailNoCacheEntity.ShopStockBean.ShopListBean) {
        stockTitle?.visibility = View.VISIBLE
        stockTitle?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        stockTitle?.maxLines = 1
        val distance = currentShopBean.distance
        if (distance.isNullOrEmpty()) {
            distanceText?.visibility = View.GONE
        } else {
            distanceText?.visibility = View.VISIBLE
            distanceText?.text = currentShopBean.distance
        }
        if (StringUtils.isEmpty(currentShopBean.statusText)) {
            stockTitle?.text = currentShopBean.name
        } else {
            val title = currentShopBean.name + " [" + currentShopBean.statusText + "]"
            // The colored range starts after the name and spans the space, both brackets and the
            // status. For example, name "A" and status "Open" give "A [Open]", colored from 1 to
            // 8.
            stockTitle?.text = PririlixUITools.colorText(
                title,
                getStockStatusColor(currentShopBean.status),
                currentShopBean.name.length,
                currentShopBean.name.length + currentShopBean.statusText.length + 3
            )
        }
        addressText?.text = currentShopBean.address
        addressText?.setTextColor(ColorUtils.getColor(R.color.es_gr))
        arrowImage?.setImageResource(R.mipmap.ic_new_arrow_right)
        if (!StringUtils.isEmpty(currentShopBean.stockText)) {
            stockText?.visibility = View.VISIBLE
            stockText?.text = currentShopBean.stockText
        } else {
            val stockView = stockText ?: return
            ShopStockTextHelper.bindStockText(context, stockView, currentShopBean, false)
        }
    }

    /**
     * Restores the buy button over the alternate layout. While the dialog shows a changed sku, it
     * recomputes the mode unless it is 1: an empty qPpid gives 2, a rush sale with id 0 gives 2,
     * and a null or running rush sale gives 4. It then re-reports the dialog with the add-to-cart
     * or buy-now label.
     */
    fun refreshChosenDialog(
        qPpid: String,
        noCacheEntity: DetailNoCacheEntity?,
        isShowing: Boolean,
        view: View?
    ) {
        if (buyButton != null && altLayout != null) {
            buyButton?.visibility = View.VISIBLE
            altLayout?.visibility = View.GONE
        }
        if (isShowing && isSkuChanged) {
            if (actionType != 1) {
                actionType = if (!StringUtils.isEmpty(qPpid)) {
                    val rushSale = noCacheEntity?.rushSale
                    if (rushSale != null && rushSale.id == 0) 2 else 4
                } else {
                    2
                }
            }
            commonDialogListener.onAddToCartShown(
                view,
                if (actionType == 1) "加入购物车" else "立即购买",
                actionType,
                true
            )
        }
    }

    /**
     * Same refresh for rush sales, but mode 4 needs a non-empty qPpid and a rush sale with a
     * non-zero id. The label uses mBuyNowText and the last argument is false.
     */
    fun refreshRushChosenDialog(
        qPpid: String,
        rushSale: DetailNoCacheEntity.RushSaleBean?,
        mBuyNowText: String,
        isShowing: Boolean,
        view: View?
    ) {
        if (isSkuChanged && isShowing) {
            if (actionType != 1) {
                actionType = if (!StringUtils.isEmpty(qPpid) && rushSale != null && rushSale.id != 0) 4 else 2
            }
            commonDialogListener.onAddToCartShown(
                view,
                if (actionType == 1) "加入购物车" else mBuyNowText,
                actionType,
                false
            )
        }
    }

    /**
     * Binds the whole dialog for one product. noCacheEntity and staticEntity are force-unwrapped,
     * so both must be non-null. The buy button and the alternate layout are taken from this root.
     * The spec rows are built only when showSpecs is true.
     */
    fun bindChosenDialog(
        dialogRootView: View,
        buyText: String?,
        buyType: Int,
        showSpecs: Boolean,
        noCacheEntity: DetailNoCacheEntity?,
        productSpecEntity: ProductSpecEntity?,
        proCityDetailEntity: ProCityDetailEntity?,
        staticEntity: DetailStaticEntity?,
        ppid: String,
        rushSaleId: String?,
        listener: ProductDetailFragment.ProductDetailListener?,
        shopId: String?,
        addressIndex: Int,
        skusList: List<ProductSkusBean>?,
        closeChosenDialog: () -> Unit
    ) {
        // Binds the views under the given root, not the lazily inflated chosenBinding.
        val dialogBinding = DialogProductDetailChosenBinding.bind(
            dialogRootView.findViewById<View>(R.id.layout_product_dialog_chosen)
        )
        // Closing clears isSkuChanged, so a later refresh does not re-report a sku change.
        dialogBinding.btnClose.setOnClickListener {
            closeChosenDialog()
            isSkuChanged = false
        }
        buyButton = dialogBinding.tvBuy
        altLayout = dialogBinding.rlBuyLayout
        val rushSale = noCacheEntity!!.rushSale
        // Must run before bindTradeIn, because its label decides buyNowFlag.
        bindBuyButton(ppid, rushSaleId, buyText, buyType, noCacheEntity, staticEntity, listener, closeChosenDialog)
        if (staticEntity != null || productSpecEntity != null) {
            bindSpecImage(dialogBinding.img, ppid, productSpecEntity, staticEntity, proCityDetailEntity)
        }
        bindDiscount(dialogBinding.detailSubsidy, noCacheEntity)
        bindPrice(dialogBinding.price, dialogBinding.tvPriceTag, productSpecEntity, noCacheEntity, ppid)
        // The product number shows the rush sale's ppid while a rush sale runs, and the static
        // ppid otherwise.
        if (rushSale != null && rushSale.id != 0) {
            dialogBinding.tvProductId.text = "商品编号：" + rushSale.ppid
        } else {
            dialogBinding.tvProductId.text = "商品编号：" + staticEntity!!.ppid
        }
        dialogBinding.specTips.setOnClickListener { actionNotify.onSpecTipsClick() }
        if (showSpecs) {
            bindSpecs(
                dialogBinding.skuLayout,
                dialogBinding.price,
                dialogBinding.tvPriceTag,
                dialogBinding.tvChoiceDsc,
                dialogBinding.img,
                dialogBinding.detailSubsidy,
                productSpecEntity,
                staticEntity,
                noCacheEntity,
                ppid,
                skusList
            )
        }
        bindTradeIn(dialogBinding.skuLayoutTrainOption, buyNowFlag, noCacheEntity)
        bindSupplement(dialogBinding.supplementLayout, productSpecEntity)
        // Sets buyLimit, which the limit label below reads, so it has to run first.
        bindCountControls(
            dialogBinding.countReduce,
            dialogBinding.count,
            dialogBinding.countAdd,
            staticEntity,
            noCacheEntity
        )
        // The label appears only when the static limit is below 9999 and buyLimit is not 0. For
        // example, a static limit of 5 in mode 1 shows a limit of 5 items, while 9999 shows
        // nothing.
        dialogBinding.tvBuyLimit.text =
            if (staticEntity!!.buyLimit < 9999 && buyLimit != 0) "限购" + buyLimit + "件" else ""
        if (ProductUtils.isValidText(staticEntity.config)) {
            dialogBinding.tvConfig.text = staticEntity.config
            dialogBinding.llConfig.visibility = View.VISIBLE
        } else {
            dialogBinding.llConfig.visibility = View.GONE
        }
        // Assigns the stock-row fields, so any bindAddress or bindShop call made before this does
        // nothing.
        bindDistribution(dialogBinding, noCacheEntity, shopId, addressIndex)
        bindPririlixService(
            dialogBinding.llService,
            dialogBinding.serviceLayout,
            dialogBinding.serviceExpand,
            productSpecEntity
        )
    }

    /**
     * Builds the delivery method chips and binds the stock row. A non-zero distributionId
     * overrides the server's isSelected flags. A tapped chip that was not selected becomes the
     * only selected one, updates distributionId and rebinds the stock with selectedAddressIndex.
     * bindStock also runs after each chip is added, using the addressIndex argument.
     */
    private fun bindDistribution(
        dialogBinding: DialogProductDetailChosenBinding,
        noCacheEntity: DetailNoCacheEntity,
        shopId: String?,
        addressIndex: Int
    ) {
        stockLayout = dialogBinding.clStock
        stockTitle = dialogBinding.tvStockTitle
        distanceText = dialogBinding.tvStockDistance
        addressText = dialogBinding.tvStockAddress
        arrowImage = dialogBinding.ivStockArrow
        stockText = dialogBinding.tvStockState
        val distribution = noCacheEntity.distribution
        if (!distribution.isNullOrEmpty()) {
            dialogBinding.llDistribution.visibility = View.VISIBLE
            dialogBinding.llDistributionItems.removeAllViews()
            val itemViews = arrayOfNulls<View>(distribution.size)
            val tvItems = arrayOfNulls<TextView>(distribution.size)
            // With distributionId 0 the server's flags are kept. The first selected chip then sets
            // distributionId while the loop runs.
            if (distributionId != 0) {
                for (distributionBean in distribution) {
                    distributionBean.isSelected = distributionId == distributionBean.id
                }
            }
            for (i in distribution.indices) {
                val distributionBean = distribution[i]
                val itemView = View.inflate(context, R.layout.textview_product_spec_warp, null)
                val tvItem = itemView.findViewById<TextView>(R.id.tv)
                itemView.setOnClickListener {
                    if (!distributionBean.isSelected) {
                        for (index in distribution.indices) {
                            itemViews[index]?.isSelected = false
                            tvItems[index]?.isSelected = false
                            distribution[index].isSelected = false
                        }
                        distributionBean.isSelected = true
                        tvItem.isSelected = true
                        itemView.isSelected = true
                        distributionId = distributionBean.id
                        // This reads the shopId passed when the dialog was bound and the current
                        // address index field, not the addressIndex passed then.
                        bindStock(noCacheEntity, shopId, selectedAddressIndex)
                    }
                }
                if (distributionBean.isSelected) {
                    distributionId = distributionBean.id
                    bindStock(noCacheEntity, shopId, addressIndex)
                }
                tvItem.textSize = 14f
                tvItem.isSelected = distributionBean.isSelected
                itemView.isSelected = distributionBean.isSelected
                tvItem.text = distributionBean.name
                dialogBinding.llDistributionItems.addView(itemView)
                (itemView.layoutParams as LinearLayout.LayoutParams).rightMargin =
                    DensityUtil.dp2px(context, 12f)
                itemViews[i] = itemView
                tvItems[i] = tvItem
                bindStock(noCacheEntity, shopId, addressIndex)
            }
        } else {
            dialogBinding.llDistribution.visibility = View.GONE
        }
    }
}
