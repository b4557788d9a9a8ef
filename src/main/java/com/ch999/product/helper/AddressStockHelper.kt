/*
 * Builds and shows the product detail page's bottom sheets: delivery address, model (SKU) list,
 * promotion details, city picker and nearby stores. Each choice is reported back through a
 * listener interface. Each show method inflates a fresh layout and hands it to showBottomSheet.
 * Later update calls reuse views and adapters that the matching show method cached in fields.
 * refreshNearbyStoreList depends on showNearbyStoreDialog, updateDeliveryAddresses on
 * showAddressDialog, and updatePromotionStyles on showPromotionDialog; before those run, the
 * update calls do nothing. maxTextWidth and the two checkbox flags live across dialogs, so their
 * values carry from one showing to the next.
 */
package com.ch999.product.helper

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.ch999.commonModel.ProvinceData
import com.ch999.commonUI.DensityUtils
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.config.PririlixRoutes
import com.ch999.jiujibase.data.BaseInfo
import com.ch999.jiujibase.data.ProductSkusBean
import com.ch999.jiujibase.databinding.LayoutEmptyCenterBinding
import com.ch999.jiujibase.util.DrawableUtils
import com.ch999.jiujibase.util.LinkHelper
import com.ch999.jiujibase.util.onPerformClick
import com.ch999.jiujibase.view.RoundButton
import com.ch999.jiujibase.view.RoundButtonDrawable
import com.ch999.jiujibase.view.SelectCityView
import com.ch999.jiujibase.view.TextImageView
import com.ch999.product.R
import com.ch999.product.adapter.NearbyStoreAdapter
import com.ch999.product.adapter.ProductSkuListAdapter
import com.ch999.product.adapter.PromotionDialogListAdapter
import com.ch999.product.adapter.UserAddressAdapter
import com.ch999.product.data.DetailNoCacheEntity
import com.ch999.product.data.DetailNoCacheEntity.DiscountAfterPriceBean.PriceDiscountBean
import com.ch999.product.data.DetailNoCacheEntity.ShopStockBean
import com.ch999.product.data.DetailNoCacheEntity.ShopStockBean.ShopListBean
import com.ch999.product.data.ProCityDetailEntity
import com.ch999.product.data.PromotionCouponBean
import com.ch999.product.data.PromotionStyleBean
import com.ch999.product.databinding.DialogProductDetailModelListBinding
import com.ch999.product.databinding.DialogProductDetailNearbyStoreBinding
import com.ch999.product.databinding.DialogProductDetailPromotionBinding
import com.ch999.product.view.fragment.ProductDetailFragment
import com.ch999.product.viewmodel.ProductDetailFragmentViewModel
import com.ch999.lib.statistics.StatisticsLogger
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talraro.fastandroid.safe.SafeDialogs
import com.talraro.fastandroid.safeDismiss
import com.gardevex.mylib.Routers.Router
import com.gardevex.mylib.Tools.StringUtils

/**
 * 商品详情页底部弹窗（收货地址、型号、优惠、城市、门店）
 */
class AddressStockHelper(
    private val context: Context,
    private val viewModel: ProductDetailFragmentViewModel,
    private val detailListener: ProductDetailFragment.ProductDetailListener?
) {

    /**
     * Static helper shared with other screens; it formats a store's stock line, coloring the time
     * inserted for the placeholder "{time}" when the status is a valid index into
     * ShopStockBean.STATUS_COLOR_ARR.
     */
    companion object StockStatusHelper {
        fun bindStockStatus(context: Context, tvStockStatus: TextView, itemEntity: ShopListBean, closePurchase: Boolean) {
            val stockText = if (StringUtils.isEmpty(itemEntity.getStockStr())) "" else itemEntity.getStockStr()
            val stockTime = if (StringUtils.isEmpty(itemEntity.getStockTime())) "" else itemEntity.getStockTime()
            // A status outside the color array's range gets plain text with the placeholder
            // replaced and no span.
            if (itemEntity.getStatus() < 0 || itemEntity.getStatus() >= ShopStockBean.STATUS_COLOR_ARR.size) {
                tvStockStatus.text = stockText.replace("{time}", stockTime)
            } else {
                val placeholderIndex = stockText.indexOf("{time}")
                val finalText = stockText.replace("{time}", stockTime)
                val spannableString = SpannableString(finalText)

                // The span runs from where "{time}" started for the length of the inserted time,
                // e.g. "Arrives {time}" with "today" gives "Arrives today" and colors 8..13; only
                // the first occurrence is colored.
                if (placeholderIndex >= 0) {
                    val endIndex = placeholderIndex + stockTime.length
                    // A closed purchase colors the time with the es_gr color instead of es_b.
                    val colorRes = if (closePurchase) R.color.es_gr else R.color.es_b
                    spannableString.setSpan(
                        ForegroundColorSpan(context.resources.getColor(colorRes)),
                        placeholderIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                tvStockStatus.text = spannableString
            }

            // With empty text, a closed purchase keeps the row's space (INVISIBLE), otherwise the
            // row collapses (GONE).
            if (StringUtils.isEmpty(tvStockStatus.text.toString())) {
                tvStockStatus.visibility = if (closePurchase) View.INVISIBLE else View.GONE
            } else {
                tvStockStatus.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Set through setSwitchListener; showSkuDialog passes it the picked model's ppid.
     */
    private var switchListener: ItemClickListener? = null
    /**
     * Widest promotion title measured so far, raised by updateMaxTextWidth and handed to the
     * promotion adapter as its title width; it only grows within this class.
     */
    var maxTextWidth: Int = 0

    /**
     * Created by showNearbyStoreDialog and reused by refreshNearbyStoreList and the checkbox
     * listeners.
     */
    private var nearbyStoreAdapter: NearbyStoreAdapter? = null
    /**
     * Created by showAddressDialog; updateDeliveryAddresses is a no-op until then.
     */
    private var userAddressAdapter: UserAddressAdapter? = null
    /**
     * Created by showPromotionDialog; updatePromotionStyles is a no-op until then.
     */
    private var promotionStyleAdapter: PromotionDialogListAdapter? = null

    /**
     * Views cached from the latest nearby store binding so refreshNearbyStoreList can update the
     * open sheet.
     */
    private var cityNameTv: TextImageView? = null
    private var nearbyStoreRv: RecyclerView? = null
    private var nearbyStoreLayout: LinearLayout? = null
    private var emptyTipTv: TextView? = null

    /**
     * Only the address dialog is tracked here; it is cleared on dismiss so dismissBottomSheet
     * never reaches an old dialog.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Replaced on every showNearbyStoreDialog call; refreshNearbyStoreList writes the checkbox
     * states into it.
     */
    private var nearbyStoreBinding: DialogProductDetailNearbyStoreBinding? = null


    var selectedAddressIndex: Int = 0
    var deliveryShopList: ArrayList<ShopListBean> = ArrayList()
    var currentCityName: String = ""
    /**
     * Checkbox states kept across openings of the store sheet; reset by refreshNearbyStoreList and
     * resetCheckedState.
     */
    private var nearStoreChecked: Boolean = false
    private var stockOnlyChecked: Boolean = false


    /**
     * Routes to the store's detail web page, passing the store name both as the page title and as
     * "shopName", and putting the store id in the page query.
     */
    fun openStoreDetail(shopItem: ShopListBean) {
        val bundle = Bundle().apply {
            putString(PririlixRoutes.KEY_TITLE, shopItem.name)
            putString("shopName", shopItem.name)
        }
        Router.RouterBuilder()
            .setBundle(bundle)
            .setUrl("https://m.store.example/store/shopdetail.aspx?id=${shopItem.id}")
            .setContext(context)
            .go()
    }


    /**
     * Measures the text with a paint of size 12, converts the result with dp2px and keeps it only
     * if it is not narrower than the current maximum; a null text changes nothing.
     */
    private fun updateMaxTextWidth(text: String?) {
        text?.let {
            val paint = Paint().apply {
                textSize = 12f
            }
            val measured = SizeUtils.dp2px(paint.measureText(it))
            if (maxTextWidth <= measured) {
                maxTextWidth = measured
            }
        }
    }

    /**
     * Sets the content with the given height as both its layout height and the peek height, clears
     * the sheet's default backgrounds so the layout's own shape shows, and opens the sheet fully
     * expanded.
     */
    private fun showBottomSheet(dialog: BottomSheetDialog, view: View, peekHeight: Int) {
        dialog.setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, peekHeight))
        dialog.delegate.findViewById<View?>(R.id.coordinator)?.setBackgroundColor(ColorUtils.getColor(R.color.transparent))
        dialog.delegate.findViewById<View?>(R.id.design_bottom_sheet)?.setBackgroundColor(context.resources.getColor(android.R.color.transparent))

        // BottomSheetDialog wraps the content in its sheet container, so the content's parent is
        // the view the behavior is attached to.
        val parent: View = view.parent as View
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(parent)
        behavior.peekHeight = peekHeight

        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Swiping the sheet away dismisses the dialog; the state is then set back to
                // collapsed so the behavior is not left hidden.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dialog.dismiss()
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * With showEmptyState true the empty layout replaces the list and the near-store tip is hidden
     * too; otherwise the list shows and the tip keeps whatever state updateEmptyTip gave it.
     */
    private fun toggleListVisibility(layout: LinearLayout?, listView: RecyclerView?, showEmptyState: Boolean) {
        if (showEmptyState) {
            layout?.visibility = View.VISIBLE
            listView?.visibility = View.GONE
            emptyTipTv?.visibility = View.GONE
        } else {
            layout?.visibility = View.GONE
            listView?.visibility = View.VISIBLE
        }
    }

    /**
     * The tip shows only when the list holds exactly one store, that store is flagged as the near
     * store, and it is not hidden.
     */
    private fun updateEmptyTip(dataList: ArrayList<ShopListBean>?) {
        emptyTipTv?.visibility = if (dataList.isNullOrEmpty() ||
            dataList.size != 1 ||
            dataList[0].nearStoreFlag == false ||
            dataList[0].isHideView
        ) View.GONE else View.VISIBLE
    }

    /**
     * The selection index is set before the data so the rebuilt rows already draw the right
     * address as selected.
     */
    fun updateDeliveryAddresses(position: Int, addressList: ArrayList<DetailNoCacheEntity.AddressStockBean>) {
        userAddressAdapter?.setSelectedIndex(position)
        userAddressAdapter?.setData(addressList)
    }

    fun updatePromotionStyles(styleList: ArrayList<PromotionStyleBean>) {
        promotionStyleAdapter?.setData(styleList)
    }

    /**
     * Called while the store sheet is open, for example after a city change; it clears both
     * filters, rebuilds the list with the near store first and updates the city label and the
     * empty state.
     */
    fun refreshNearbyStoreList(cityName: String, storeId: String, nearbyStore: ShopListBean?, list: ArrayList<ShopListBean>) {
        nearbyStoreAdapter?.setSelectedStoreId(storeId)
        nearStoreChecked = false
        stockOnlyChecked = false

        nearbyStoreAdapter?.let { adapter ->
            val filteredList = filterNearStores(nearbyStore, list)
            var selectedIndex = -1

            // 查找指定门店 ID 在列表中的索引
            for ((index, shop) in filteredList.withIndex()) {
                if (shop.id == storeId) {
                    selectedIndex = index
                    break
                }
            }

            // Index 0 is already at the top and -1 means the store is not in the list, so only a
            // later position needs a scroll.
            if (selectedIndex > 0) {
                nearbyStoreRv?.scrollToPosition(selectedIndex)
            }
            adapter.setData(filteredList)
        }
        cityNameTv?.text = cityName
        // Unlike updateEmptyTip, here the tip shows when the incoming list is empty but a near
        // store exists, so the near store alone fills the list.
        emptyTipTv?.visibility = if (list.isEmpty() && nearbyStore != null) View.VISIBLE else View.GONE
        toggleListVisibility(nearbyStoreLayout, nearbyStoreRv, nearbyStoreAdapter?.getData().isNullOrEmpty() == true)
        // Setting a checkbox back to false fires its change listener when the state differs, which
        // also clears that filter in the adapter.
        nearbyStoreBinding?.cbNearStore?.isChecked = nearStoreChecked
        nearbyStoreBinding?.cbStockOnly?.isChecked = stockOnlyChecked
    }

    fun setSwitchListener(listener: ItemClickListener) {
        switchListener = listener
    }

    /**
     * Shows the saved delivery addresses with the given index selected. Picking one closes the
     * sheet, logs the choice and passes the address and its index to the listener. The add button
     * routes to the address page in add mode.
     */
    fun showAddressDialog(pageName: String?, entity: DetailNoCacheEntity, selectedIndex: Int, listener: AddressStockListener) {
        // A null or empty address list shows a toast and opens nothing.
        if (entity.addressStock == null || entity.addressStock.size < 1) {
            ToastUtils2.showToast(context, "没有收货地址")
            return
        }
        // One map serves both events; the exposure event is logged with only "from", and a later
        // selection adds addressId to it.
        val statistics = LinkedHashMap<String, Any?>().apply {
            put("from", "specsPopup")
        }

        val addressView = LayoutInflater.from(context).inflate(R.layout.dialog_product_detail_useraddr, null)
        addressView.findViewById<TextView>(R.id.tv_dialog_title).text = "收货地址"

        val addressRv: RecyclerView = addressView.findViewById(R.id.recycler_view)
        addressRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        userAddressAdapter = UserAddressAdapter(selectedIndex)
        addressRv.adapter = userAddressAdapter
        userAddressAdapter?.setData(entity.addressStock)

        addressView.findViewById<View>(R.id.iv_close).setOnClickListener { dismissBottomSheet() }
        val addAddressBtn: TextView = addressView.findViewById(R.id.btn_set_addr)
        addAddressBtn.text = "新增地址"
        addAddressBtn.setOnClickListener {
            val bundle = Bundle().apply {
                putBoolean("isAddNewAddress", true)
            }
            LinkHelper.routeWithParams(context, "ReceiveAddress", bundle)
        }

        val dialog = BottomSheetDialog(context)
        bottomSheetDialog = dialog
        // Clearing the field on dismiss keeps dismissBottomSheet from closing a dialog that is
        // already gone.
        dialog.setOnDismissListener { bottomSheetDialog = null }

        // The sheet closes before the event is logged and the listener runs, so the caller can
        // open other UI right away.
        userAddressAdapter?.setOnAddressClickListener { addressBean, index ->
            dialog.dismiss()
            statistics["addressId"] = addressBean.id
            StatisticsLogger.logEvent(
                "Product_ChangeAddress",
                pageName,
                "商详地址切换弹窗选择地址",
                extra = statistics
            )
            listener.onAddressSelected(addressBean, index)
        }

        showBottomSheet(dialog, addressView, DrawableUtils.getAddressDialogHeight(context))
        dialog.show()

        StatisticsLogger.logEvent(
            "Product_ChangeAddressPopup",
            pageName,
            "商详地址切换弹窗曝光",
            extra = statistics
        )
    }

    /**
     * Shows the model list with selectedPpid marked; tapping a row sends that row's ppid to
     * switchListener and closes the sheet.
     */
    fun showSkuDialog(modelList: List<ProductSkusBean>?, selectedPpid: String) {
        val modelBinding = DialogProductDetailModelListBinding.inflate(LayoutInflater.from(context))
        modelBinding.tvTitle.text = "型号信息"

        // The widest stock text (size 14) and subsidy text (size 12) across all models are
        // measured in dp and given to the adapter, so those columns line up across rows.
        var maxStockTextWidth = 0
        var maxSubsidyTextWidth = 0
        modelList?.forEach { model ->
            val stockTextWidth = measureTextWidth(model.stock, 14f)
            if (maxStockTextWidth < stockTextWidth) {
                maxStockTextWidth = stockTextWidth
            }

            val subsidyTextWidth = measureTextWidth(model.replacementSubsidy, 12f)
            if (maxSubsidyTextWidth < subsidyTextWidth) {
                maxSubsidyTextWidth = subsidyTextWidth
            }
        }

        val modelAdapter = ProductSkuListAdapter(maxStockTextWidth, maxSubsidyTextWidth)
        val emptyBinding = LayoutEmptyCenterBinding.inflate(LayoutInflater.from(context))

        modelAdapter.apply {
            setSelectedPpid(selectedPpid)
            setEmptyView(emptyBinding.root)
        }
        modelBinding.rvModel.adapter = modelAdapter

        // If the tapped row has no ppid the lambda returns early and the sheet stays open; with no
        // switchListener the sheet just closes.
        modelAdapter.setOnItemClickListener { _, _, position ->
            switchListener?.let { listener ->
                val ppid = modelList?.getOrNull(position)?.ppid?.toString() ?: return@setOnItemClickListener
                listener.onSwitch(ppid)
            }
            // Closing goes through the close button so both paths use the same safeDismiss call.
            modelBinding.ivClose.callOnClick()
        }

        modelAdapter.setList(modelList)
        val bottomSheetDialog = BottomSheetDialog(context)
        modelBinding.ivClose.setOnClickListener { bottomSheetDialog.safeDismiss() }
        modelBinding.viewOutside.setOnClickListener { bottomSheetDialog.dismiss() }
        showBottomSheet(bottomSheetDialog, modelBinding.root, DrawableUtils.getDialogHeight(context))
        bottomSheetDialog.show()
    }

    /**
     * Fills the on-hand price section: a gradient card with the final price and up to four price
     * steps. The section is hidden when there is no on-hand price, no discount info, or the
     * arrival button is GONE.
     */
    private fun bindPriceDiscount(
        priceDiscount: PriceDiscountBean?,
        visibility: Int,
        promotionDialogBinding: DialogProductDetailPromotionBinding
    ) {
        if (priceDiscount?.onHandPrice.isNullOrEmpty() ||
            priceDiscount?.discountInfos.isNullOrEmpty() ||
            visibility == View.GONE
        ) {
            promotionDialogBinding.layoutHandPrice.visibility = View.GONE
            return
        }

        promotionDialogBinding.layoutHandPrice.apply {
            background = RoundButtonDrawable().apply {
                applyHorizontalGradient(
                    intArrayOf(
                        ColorUtils.string2Int("#FDE6E7"),
                        ColorUtils.string2Int("#FFF5E3")
                    )
                )
                setCornerRadius(SizeUtils.dp2px(8f).toFloat())
            }
        }

        SpanUtils.with(promotionDialogBinding.tvHandPrice)
            .append("¥").setFontSize(12, true).setBold()
            .append("${priceDiscount?.onHandPrice}").setFontSize(18, true).setBold()
            .append("\n到手价").setFontSize(11, true)
            .create()

        // Index 0 shows the product price text itself; later indexes show whole groups, each
        // holding its own price text.
        val arrowViews: List<View> = listOf(
            promotionDialogBinding.productPriceTv,
            promotionDialogBinding.groupOne,
            promotionDialogBinding.groupTow,
            promotionDialogBinding.groupThree
        )
        val textViews: List<TextView> = listOf(
            promotionDialogBinding.productPriceTv,
            promotionDialogBinding.priceOneTv,
            promotionDialogBinding.priceTwoTv,
            promotionDialogBinding.priceThreeTv
        )

        // With two discount infos, productPriceTv and groupOne become visible and productPriceTv
        // and priceOneTv get the prices and captions.
        priceDiscount?.discountInfos?.forEachIndexed { index, discountInfo ->
            arrowViews.getOrNull(index)?.visibility = View.VISIBLE

            // This return leaves bindPriceDiscount itself, so any discount info past the fourth is
            // ignored.
            val targetTextView = textViews.getOrNull(index) ?: return

            SpanUtils.with(targetTextView)
                .append("¥").setFontSize(12, true).setBold()
                .append("${discountInfo?.price}").setFontSize(18, true).setBold()
                .append("\n${discountInfo?.text}").setFontSize(11, true)
                .setForegroundColor(ColorUtils.getColor(R.color.color_999))
                .create()
        }
    }

    /**
     * Wraps the item with its view type constant so the promotion adapter can choose a row layout.
     */
    private fun addPromotionStyle(any: Any?, styleType: Int, list: MutableList<PromotionStyleBean>) {
        list.add(PromotionStyleBean(styleType, any))
    }

    /**
     * Clears the caller's promotionStyleList and refills it from data.promotions, appending coupon
     * entries at the end. It binds that list to a new adapter, wires the confirm button and shows
     * the sheet with the on-hand price section.
     */
    fun showPromotionDialog(
        stockStatus: Int,
        promotionStyleList: ArrayList<PromotionStyleBean>,
        data: ProCityDetailEntity?,
        priceDiscount: PriceDiscountBean?,
        pageName: String?,
        defaultPromotion: PromotionCouponBean?,
        arrivalButton: RoundButton,
        fragment: ProductDetailFragment
    ) {
        val binding = DialogProductDetailPromotionBinding.inflate(LayoutInflater.from(context))
        val bottomSheetDialog = BottomSheetDialog(context)

        binding.root.findViewById<View>(R.id.iv_close).setOnClickListener { bottomSheetDialog.dismiss() }
        val titleTv = binding.root.findViewById<TextView>(R.id.tv_dialog_title)
        binding.rvPromotion.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        titleTv.text = "优惠说明"
        promotionStyleList.clear()
        binding.btnConfirm.visibility = View.GONE

        val couponList = ArrayList<PromotionStyleBean>()
        data?.promotions?.forEach { promotion ->
            updateMaxTextWidth(promotion.title)

            // Promotion types 5 and 14 with options get their own row type; a positive type on any
            // of them reveals the confirm button.
            if ((promotion.promotionType == 5 || promotion.promotionType == 14) &&
                !promotion.options.isNullOrEmpty()
            ) {
                if (promotion.type > 0) {
                    binding.btnConfirm.visibility = View.VISIBLE
                }
                addPromotionStyle(promotion, 2236963, promotionStyleList)

            } else if (viewModel.isNewVersion(promotion.promotionType)) {
                val couponBean: PromotionCouponBean

                // A promotion matching the default promotion reuses that coupon bean; any other
                // gets an empty bean built from the promotion and a recommendation load started
                // through the view model.
                if (defaultPromotion != null && promotion.link == defaultPromotion.promotionId) {
                    couponBean = defaultPromotion
                } else {
                    couponBean = PromotionCouponBean()
                    couponBean.promotionId = promotion.link
                    couponBean.tag = promotion.title
                    couponBean.description = promotion.description
                    couponBean.couponList = ArrayList()
                    couponBean.promotionType = promotion.promotionType

                    fragment.hideRefresh()
                    updateMaxTextWidth(couponBean.tag)
                    viewModel.loadRecommendByVersion(context, promotion.promotionType, promotion.link)
                }
                // Every coupon starts unflagged; after the loop only the first one in couponList
                // is marked first.
                couponBean.first = false

                addPromotionStyle(couponBean, 2236965, couponList)
                addPromotionStyle(promotion, 2236962, promotionStyleList)

            } else if (promotion.promotionType == 2 && data?.recommendPackage != null &&
                data.recommendPackage.goodsList != null) {

                val recommendPackage = data.recommendPackage
                val goodsList = ArrayList<ProCityDetailEntity.GoodsListBean>()

                goodsList.add(recommendPackage.mainProduct)
                goodsList.addAll(recommendPackage.goodsList)
                promotion.goodsListBeans = goodsList

                addPromotionStyle(promotion, 2236964, promotionStyleList)

            } else {
                addPromotionStyle(promotion, 2236962, promotionStyleList)
            }
        }

        if (couponList.isNotEmpty()) {
            (couponList[0].`object` as? PromotionCouponBean)?.first = true
        }
        // Coupon rows always come after all other promotion rows.
        promotionStyleList.addAll(couponList)

        // The adapter callback closes the sheet and then starts a login check.
        promotionStyleAdapter = PromotionDialogListAdapter(context, fragment, promotionStyleList) {
            SafeDialogs.safeDismiss(bottomSheetDialog)
            BaseInfo.getInstance(context).checkLogin().subscribe {}
        }

        // The width comes from every title measured so far, including ones from earlier promotion
        // dialogs.
        promotionStyleAdapter?.setTitleWidth(maxTextWidth)
        binding.rvPromotion.adapter = promotionStyleAdapter

        // A non-empty remaining-gift hint is shown as a message and the sheet stays open.
        binding.btnConfirm.onPerformClick {
            val giftHint = fragment.getRemainingGiftHint()
            if (!StringUtils.isEmpty(giftHint)) {
                ToastUtils2.showMessage(context, giftHint)
                return@onPerformClick
            }

            // For stock status 1, 2 or 3 the detail listener gets the status before the sheet
            // closes; other statuses just close it.
            if (stockStatus == 1 || stockStatus == 2 || stockStatus == 3) {
                detailListener?.onTabSelected(stockStatus)
                SafeDialogs.safeDismiss(bottomSheetDialog)
            }
            SafeDialogs.safeDismiss(bottomSheetDialog)
        }

        // The price section follows the arrival button: if that button is GONE, the section is
        // hidden.
        bindPriceDiscount(priceDiscount, arrivalButton.visibility, binding)
        showBottomSheet(bottomSheetDialog, binding.root, DrawableUtils.getDialogHeight(context))
        bottomSheetDialog.show()

        StatisticsLogger.logEvent(
            "promotionPopup",
            pageName,
            "促销弹窗曝光"
        )
    }

    /**
     * 显示城市选择弹窗
     */
    fun showCitySelectDialog(
        pageName: String?,
        provinceList: ArrayList<ProvinceData>,
        selectedCityId: Int,
        listener: SelectCityDialogOperaListener,
        onToastListener: ((String) -> Unit)? = null) {

        // The city is picked inside a SelectCityView; cancel closes the sheet, and a pick closes
        // it, logs the city and reports its id and name.
        val bottomSheetDialog = BottomSheetDialog(context)
        val statistics = LinkedHashMap<String, Any?>().apply { put("from", "storeStockPopup") }
        val selectCityView = SelectCityView(context, provinceList, null, selectedCityId, false, false, onToastListener)

        selectCityView.setSucessListener(object : SelectCityView.SelectCityListener {
            override fun onCancel() {
                bottomSheetDialog.dismiss()
            }

            override fun onCityPicked(str: String, newStr: String) {
                bottomSheetDialog.dismiss()
                // The city id is the third colon-separated field of newStr and the name the third
                // field of str; a shorter string or a non-numeric id throws.
                val cityId = newStr.split(":".toRegex()).toTypedArray()[2].toInt()

                statistics["cityId"] = cityId
                StatisticsLogger.logEvent(
                    "Product_ChangeCity",
                    pageName,
                    "商详城市切换弹窗选择城市",
                    extra = statistics
                )
                listener.onCitySelected(cityId, str.split(":".toRegex()).toTypedArray()[2])
            }
        })

        showBottomSheet(bottomSheetDialog, selectCityView, DrawableUtils.getCityDialogHeight(context))
        bottomSheetDialog.show()

        StatisticsLogger.logEvent(
            "Product_ChangeCityPopup",
            pageName,
            "商详城市切换弹窗曝光",
            extra = statistics
        )
    }

    /**
     * Inflates a new store sheet and caches its views for refreshNearbyStoreList. It lists the
     * stores with the near store first, scrolls to storeId and offers near-store and in-stock
     * filters. Tapping the city calls onDialogClosed without closing the sheet; confirming a store
     * closes it and reports the store.
     */
    fun showNearbyStoreDialog(nearbyStore: ShopListBean?,
                              list: ArrayList<ShopListBean>?,
                              cityName: String,
                              storeId: String,
                              listener: StoreDialogOperaListener) {
        nearbyStoreBinding = DialogProductDetailNearbyStoreBinding.inflate(LayoutInflater.from(context))
        cityNameTv = nearbyStoreBinding!!.tvCity

        nearbyStoreBinding!!.cbNearStore.visibility = View.VISIBLE
        nearbyStoreBinding!!.cbStockOnly.visibility = View.VISIBLE

        cityNameTv?.text = cityName
        cityNameTv?.setOnClickListener {
            listener.onDialogClosed()
        }

        nearbyStoreBinding!!.llCity.setOnClickListener {
            listener.onDialogClosed()
        }

        // 设置复选框样式
        nearbyStoreBinding!!.cbNearStore.setCompoundDrawables(
            DrawableUtils.getSizedDrawable(context, R.drawable.check_box_gradient, 14),
            null, null, null
        )
        nearbyStoreBinding!!.cbStockOnly.setCompoundDrawables(
            DrawableUtils.getSizedDrawable(context, R.drawable.check_box_gradient, 14),
            null, null, null
        )

        // 初始化视图
        nearbyStoreRv = nearbyStoreBinding!!.rvStore
        nearbyStoreLayout = nearbyStoreBinding!!.llEmpty
        emptyTipTv = nearbyStoreBinding!!.tvNearTip

        // 设置列表适配器
        nearbyStoreRv?.layoutManager = LinearLayoutManager(context)
        // storeId is passed in here and marks the current store in the list.
        nearbyStoreAdapter = NearbyStoreAdapter(context, storeId)
        nearbyStoreRv?.adapter = nearbyStoreAdapter

        // 初始化门店数据
        nearbyStoreAdapter?.let { adapter ->
            val filteredList = filterNearStores(nearbyStore, list)
            var selectedIndex = -1

            // 查找指定门店 ID 在列表中的索引
            for ((index, shop) in filteredList.withIndex()) {
                if (shop.id == storeId) {
                    selectedIndex = index
                    break
                }
            }

            if (selectedIndex > 0) {
                nearbyStoreRv?.scrollToPosition(selectedIndex)
            }
            adapter.setData(filteredList)
        }

        // The tip and the empty state are set from the adapter's data after filtering, not from
        // the raw list.
        updateEmptyTip(nearbyStoreAdapter?.getData())
        toggleListVisibility(nearbyStoreLayout, nearbyStoreRv, nearbyStoreAdapter?.getData().isNullOrEmpty() == true)

        val bottomSheetDialog = BottomSheetDialog(context)
        // 设置门店选择监听
        nearbyStoreAdapter?.setStoreListener(object : NearbyStoreAdapter.NearbyStoreListener {
            // Only confirmation matters; a check alone does nothing here.
            override fun onStoreChecked(storeItem: ShopListBean?, isChecked: Int) {}
            override fun onStoreConfirmed(storeItem: ShopListBean?, isConfirmed: Int) {
                bottomSheetDialog.dismiss()
                listener.onStoreSelected(storeItem, isConfirmed)
            }
        })

        // 复选框监听
        nearbyStoreBinding!!.cbNearStore.setOnCheckedChangeListener { buttonView, isChecked ->
            nearbyStoreAdapter?.let { adapter ->
                nearStoreChecked = isChecked
                adapter.setNearStoreOnly(isChecked)
                updateEmptyTip(nearbyStoreAdapter?.getData())
                toggleListVisibility(nearbyStoreLayout, nearbyStoreRv, adapter.getHiddenCount() >= adapter.getData().size)
            }
        }

        // Same flow as the near-store box, but applied to the in-stock filter.
        nearbyStoreBinding!!.cbStockOnly.setOnCheckedChangeListener { buttonView, isChecked ->
            nearbyStoreAdapter?.let { adapter ->
                stockOnlyChecked = isChecked
                adapter.setStockOnly(isChecked)
                updateEmptyTip(nearbyStoreAdapter?.getData())
                toggleListVisibility(nearbyStoreLayout, nearbyStoreRv, adapter.getHiddenCount() >= adapter.getData().size)
            }
        }

        nearbyStoreBinding!!.ivClose.setOnClickListener { bottomSheetDialog.dismiss() }
        // The listeners are already attached, so restoring a true state re-applies that filter to
        // the new adapter.
        nearbyStoreBinding?.cbNearStore?.isChecked = nearStoreChecked
        nearbyStoreBinding?.cbStockOnly?.isChecked = stockOnlyChecked

        showBottomSheet(bottomSheetDialog, nearbyStoreBinding!!.root, DrawableUtils.getDialogHeight(context))
        bottomSheetDialog.show()
    }

    /**
     * With an empty list, the result holds only the near store, and only if it has an address or
     * an id. Otherwise the caller's list is changed in place and returned. If the near store has a
     * name, its duplicate is removed, every other store loses its near flag and the near store is
     * inserted first. For example [A, B, C] with near store B becomes [B, A, C].
     */
    private fun filterNearStores(nearbyStore: ShopListBean?, list: ArrayList<ShopListBean>?): ArrayList<ShopListBean> {
        val filteredList: ArrayList<ShopListBean> = if (list.isNullOrEmpty()) {
            ArrayList<ShopListBean>().apply {
                if (!nearbyStore?.address.isNullOrEmpty() || !nearbyStore?.id.isNullOrEmpty()) {
                    add(nearbyStore!!)
                }
            }
        } else {
            if (nearbyStore != null && !nearbyStore.name.isNullOrEmpty()) {
                list.removeIf { it.id == nearbyStore.id }
                list.forEach { it.nearStoreFlag = false }
                list.add(0, nearbyStore)
            }
            list
        }

        return filteredList
    }

    /**
     * Only the address dialog is affected; the other sheets close themselves.
     */
    fun dismissBottomSheet() {
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = null
    }

    /**
     * Only clears the flags; the checkboxes change at the next showNearbyStoreDialog or
     * refreshNearbyStoreList.
     */
    fun resetCheckedState() {
        nearStoreChecked = false
        stockOnlyChecked = false
    }

    /**
     * Measures the text in pixels at the given paint size and converts the result to dp; null or
     * empty text measures as zero width.
     */
    private fun measureTextWidth(str: String?, textSize: Float): Int {
        val paint = Paint().apply { this.textSize = textSize }
        return DensityUtils.px2dip(context, paint.measureText(if (str.isNullOrEmpty()) "" else str))
    }

    /**
     * Receives the ppid of the model picked in showSkuDialog.
     */
    interface ItemClickListener {
        fun onSwitch(selectedPpid: String)
    }

    /**
     * Receives the picked address and its position in the list.
     */
    interface AddressStockListener {
        fun onAddressSelected(addressBean: DetailNoCacheEntity.AddressStockBean, index: Int)
    }

    /**
     * Receives the city id and name parsed from the picker's result strings.
     */
    interface SelectCityDialogOperaListener {
        fun onCitySelected(cityId: Int, cityName: String)
    }

    /**
     * onStoreSelected gets the confirmed store and the adapter's confirmation value;
     * onDialogClosed fires when the city label or row is tapped.
     */
    interface StoreDialogOperaListener {
        fun onStoreSelected(storeItem: ShopListBean?, isSelected: Int)
        fun onDialogClosed()
    }
}
