package com.ch999.product.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.data.BaseInfo
import com.ch999.jiujibase.data.ProductSkusBean
import com.ch999.commonModel.ProvinceData
import com.ch999.jiujibase.view.RoundButton
import com.ch999.product.adapter.DetailLookProductAdapter
import com.ch999.product.adapter.ProductImagePagerAdapter
import com.ch999.product.data.DetailNoCacheEntity
import com.ch999.product.data.DetailStaticEntity
import com.ch999.product.data.ProCityDetailEntity
import com.ch999.product.data.ProductSpecEntity
import com.ch999.product.data.PromotionCouponBean
import com.ch999.product.data.PromotionStyleBean
import com.ch999.product.databinding.FragmentProductdetailBinding
import com.ch999.product.databinding.StubAppointmentNumberBinding
import com.ch999.product.helper.ActionHelper
import com.ch999.product.helper.AddressStockHelper
import com.ch999.product.helper.CompareParamsDialog
import com.ch999.product.helper.ProductDetailHelper
import com.ch999.product.helper.bindDepositBar
import com.ch999.product.helper.bindProductName
import com.ch999.product.helper.bindPromotions
import com.ch999.product.helper.ProductChosenDialogHelper
import com.ch999.product.helper.PriceTrendDialog
import com.ch999.product.helper.ProductDetailAddCartSuccessDialogHelper
import com.ch999.product.helper.ProductDetailCommonDialogHelper
import com.ch999.product.model.BookingMessageHelper
import com.ch999.product.viewmodel.ProductDetailFragmentViewModel
import com.ch999.product.widget.video.VideoPlayerView
import com.ch999.util.BaseData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardevex.mylib.Tools.StringUtils

/**
 * The first page of the product detail: the product's picture, price and name, the row of the
 * chosen SKU, and the SKU sheet through which the hosting screen adds to cart or buys. The
 * hosting screen implements [ProductDetailListener]; it reads the choices back through the
 * getters below when it sends the order.
 */
class ProductDetailFragment : Fragment(),
    ProductDetailCommonDialogHelper.CommonDialogListener,
    ProductChosenDialogHelper.ProductActionListener {

    /** The detail screen hosting this page. */
    interface ProductDetailListener {
        fun onGetProductDetail(detailStaticEntity: DetailStaticEntity)
        fun onGetNoCacheDetail(detailNoCacheEntity: DetailNoCacheEntity?)
        fun onGetProductSpec(entity: ProductSpecEntity)
        fun setQPpid(qPpid: String)
        fun setToolbarAlpha(scrollOffset: Float)
        fun setNavigationEnabled(navigationEnabled: Boolean)
        fun onTabChanged(tabIndex: Int)
        /** Scrolls the page to section [index] and lights its tab. */
        fun onTabClick(index: Int, smooth: Boolean, fromUser: Boolean)
        fun showComments(type: Int)
        /** A buy action (the detail activity's ACTION_*) confirmed in the SKU dialog. */
        fun onSpecConfirm(action: Int)
        fun doAction(action: Int)
        fun onAddTextChanged(addText: String)
        fun resetButtonText()
        fun disableButtons()
        fun enableButtons()
        fun goToCart()
        fun requestDepositRemind()
        fun setElectronicCigaretteVisible(visible: Boolean)
        fun showTipDialog(title: String, content: String, positiveStr: String, positiveUrl: String, negativeStr: String)
        fun onCheckoutResult(isSuccess: Boolean, msg: String, extraData: String)
        fun onAddCartResult(isSuccess: Boolean, result: String?, msg: String, extraData: String, payType: Int)
        fun onRemindResult(isSuccess: Boolean, result: Any)
        fun onRushResult(isSuccess: Boolean, result: Any)
        fun onGetCustomerServiceUrl(customerServiceUrl: String)

        /** The buy buttons were switched to "去购买": the add-to-cart subtitle goes. */
        fun onRetry() = resetButtonText()

        /** "View all" of the compare dialog: jumps to a section as a user tap. */
        fun onStockChanged(index: Int, smooth: Boolean, fromUser: Boolean) = onTabClick(index, smooth, fromUser)

        /** A dialog's confirm button stands for the buy action [action]. */
        fun onTabSelected(action: Int) = onSpecConfirm(action)

        /** The SKU dialog's buy button for [action]. */
        fun onBuy(action: Int) = onSpecConfirm(action)

        /** Booking an item in its appointment time. */
        fun onAppoint() = requestDepositRemind()

        fun showRemindDialog(title: String, content: String, positiveStr: String, positiveUrl: String, negativeStr: String) =
            showTipDialog(title, content, positiveStr, positiveUrl, negativeStr)

        /** "View cart" in the add-to-cart success dialog. */
        fun onRefresh() = goToCart()

        /** The page went back to its first tab. */
        fun onCountChanged(tabIndex: Int) = onTabChanged(tabIndex)

        /** The instalment sheet was confirmed on plan [position]; the page stays where it is. */
        fun onBannerChanged(position: Int) {}
    }

    var listener: ProductDetailListener? = null
    var baseData: BaseData? = null
    private var binding: FragmentProductdetailBinding? = null
    /** The page's sections, switched by the show config; made anew with each view. */
    var moduleHelper = ProductDetailHelper()
        private set
    private var appointmentTimer: AppointmentCountdownTimer? = null
    private var viewModel: ProductDetailFragmentViewModel? = null
    private var chosenDialogHelper: ProductChosenDialogHelper? = null
    private var commonDialogHelper: ProductDetailCommonDialogHelper? = null
    private var addressStockHelper: AddressStockHelper? = null

    private var ppid = ""
    private var qid = ""
    private var from = ""
    private var staticEntity: DetailStaticEntity? = null
    private var noCacheEntity: DetailNoCacheEntity? = null
    private var specEntity: ProductSpecEntity? = null
    private var cityDetail: ProCityDetailEntity? = null
    private var skus: List<ProductSkusBean>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ProductDetailListener) listener = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProductdetailBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = arguments ?: Bundle()
        ppid = args.getString("ppid") ?: ""
        qid = args.getString("qid") ?: ""
        from = args.getString("from") ?: ""
        listener?.setQPpid(qid)
        baseData = BaseInfo.getInstance(requireContext()).getInfo()
        val b = binding!!
        // What the opener already knows shows until the detail arrives.
        b.tvProductName.root.text = args.getString("product_name") ?: ""
        args.getString("product_price")?.let { b.priceTag.tvPrice.text = "¥$it" }
        b.scrollContent.setOnScrollChangeListener { _: View, _: Int, y: Int, _: Int, _: Int ->
            val height = b.layoutMainImage.root.height
            listener?.setToolbarAlpha(if (height <= 0) 0f else (y.toFloat() / height).coerceIn(0f, 1f))
        }
        b.llChosen.root.setOnClickListener {
            showCommonDialog(1, ProductDetailCommonDialogHelper.CHOSEN_NORMAL_TAG)
        }
        setUpSections(b)
        val model = ViewModelProvider(this)[ProductDetailFragmentViewModel::class.java]
        viewModel = model
        val chosen = ProductChosenDialogHelper(requireContext(), this, this, model, BookingMessageHelper())
        chosenDialogHelper = chosen
        commonDialogHelper = ProductDetailCommonDialogHelper(requireContext(), this, listener, model, chosen)
        addressStockHelper = createAddressStockHelper(model)
        setUpModelAndCompareRows(b)
        setupMedia(b, model, listOfNotNull(args.getString("product_image")))
        moduleHelper.bindRecommend(b.tvRecommendTitle, b.rvRecommend.adapter as? BaseQuickAdapter<*, *>, null)
        observe(model)
        model.loadShowConfig(requireContext())
        reloadData()
    }

    /** Hands the page's sections to [moduleHelper] and wires the price (its trend), promotion and delivery rows. */
    private fun setUpSections(b: FragmentProductdetailBinding) {
        moduleHelper = ProductDetailHelper().apply {
            priceTagBinding = b.priceTag
            adOneBinding = b.adOne
            productNameBinding = b.tvProductName
            sellingPointBinding = b.sellingPoint
            kindlyReminderBinding = b.kindlyReminder
            modelInformationBinding = b.modelInformation
            comparativeInformationBinding = b.comparativeInformation
            activityBinding = b.productActivity
            usedProductBinding = b.usedProduct
            whiteBillBinding = b.whiteBill
            chosenBinding = b.llChosen
            deliveryBinding = b.delivery
            warrantyBinding = b.warranty
            comboBinding = b.combo
            askEveryoneBinding = b.askEveryone
            commentAndAlbumBinding = b.commentAndAlbum
            brandBinding = b.brand
            recommendFittingsBinding = b.recommendFittings
            detailsBinding = b.details
            promotionBinding = b.promotion
            rankBinding = b.rank
            livingBinding = b.living
            appointmentBinding = b.appointment
            appointmentReminderBinding = b.appointmentReminder
            rushStateBinding = b.rushState
            mainImageBinding = b.layoutMainImage
            bindDeliverText(b.deliverText, b.deliverTextNoMargin)
        }
        b.priceTag.root.setOnClickListener { PriceTrendDialog(requireContext()).show(getPpid()) }
        b.promotion.root.setOnClickListener { showDiscount(0) }
        b.delivery.root.setOnClickListener { onAddressClick() }
    }

    /** The booking's deposit steps and, while it runs, its countdown. */
    private fun bindAppointment(entity: DetailNoCacheEntity) {
        val b = binding ?: return
        val cityStock = entity.cityStock
        b.appointment.bindDepositBar(cityStock?.depositBar?.items)
        appointmentTimer?.cancel()
        appointmentTimer = null
        val millis = cityStock?.appointmentCountdown ?: 0L
        if (millis <= 0L) {
            moduleHelper.appointmentNumberBinding?.root?.visibility = View.GONE
            return
        }
        val numberBinding = moduleHelper.appointmentNumberBinding
            ?: StubAppointmentNumberBinding.bind(b.stubAppointmentNumber.inflate()).also { moduleHelper.appointmentNumberBinding = it }
        numberBinding.root.visibility = View.VISIBLE
        appointmentTimer = AppointmentCountdownTimer(millis, this).also { it.start() }
    }

    private fun observe(model: ProductDetailFragmentViewModel) {
        model.staticDetailData.observe(viewLifecycleOwner) {
            if (!it.isSucc || it.data == null) {
                if (!it.isCache) ToastUtils2.showError(context, it.msg)
                return@observe
            }
            val entity = it.data
            staticEntity = entity
            if (StringUtils.isEmpty(ppid)) ppid = entity.ppid ?: ""
            chosenDialogHelper?.currentPpid = ppid
            binding?.apply {
                tvProductName.bindProductName(listOf(entity.productName, entity.skuName).filterNotNull().joinToString(" "), entity.nameImagePath)
                sellingPoint.tvSellingPoint.text = entity.sellingpoint ?: ""
                showMainImages(entity.pictures?.takeIf { p -> p.isNotEmpty() } ?: listOfNotNull(entity.imagePath?.takeIf { p -> p.isNotEmpty() }), entity.video)
            }
            listener?.onGetProductDetail(entity)
        }
        model.noCacheDetailData.observe(viewLifecycleOwner) {
            if (!it.isSucc || it.data == null) return@observe
            noCacheEntity = it.data
            binding?.priceTag?.tvPrice?.text = "¥" + (it.data.price ?: "")
            bindAppointment(it.data)
            listener?.onGetNoCacheDetail(it.data)
        }
        model.specData.observe(viewLifecycleOwner) {
            if (!it.isSucc || it.data == null) return@observe
            specEntity = it.data
            binding?.llChosen?.tvChosen?.text = it.data.selectedSpec
            listener?.onGetProductSpec(it.data)
            chosenDialogHelper?.refreshChosenDialog(qid, noCacheEntity, isDialogShowing(), commonDialogHelper?.currentView)
        }
        model.cityDetailData.observe(viewLifecycleOwner) {
            if (it.isSucc) {
                cityDetail = it.data
                moduleHelper.promotionBinding.bindPromotions(it.data?.promotions ?: emptyList())
            }
        }
        model.showConfigData.observe(viewLifecycleOwner) {
            moduleHelper.scheduleConfigs(it.getOrNull())
        }
        model.skusData.observe(viewLifecycleOwner) {
            if (it.isSucc) skus = it.data
        }
        // The live section shows while the product is sold in a stream; a tap opens its live room.
        model.liveAddressData.observe(viewLifecycleOwner) {
            val address = it.data?.takeIf { a -> it.isSucc && !a.productAddress.isNullOrEmpty() }
            binding?.living?.root?.visibility = if (address == null) View.GONE else View.VISIBLE
            if (address != null) binding?.living?.root?.setOnClickListener { OpenLiveAddressAction(address, this).invoke() }
        }
    }

    /** Loads the static part, the user/city part and the spec of the product [ppid]. */
    @JvmOverloads
    fun reloadData(showLoading: Boolean = true) {
        val model = viewModel ?: return
        val ctx = context ?: return
        if (showLoading) binding?.llChosen?.tvChosen?.text = ""
        model.loadStaticDetail(ctx, ppid, qid)
        model.loadLimitBuyDetail(ctx, ppid, baseData?.cityId ?: 0, null, qid, null, null)
        model.loadCityDetail(ctx, ppid, from, qid, baseData?.cityId ?: 0, null)
        model.loadProductSpec(ctx, ppid, "", qid)
        model.loadGuessYouLike(ctx, ppid, 1)
        model.loadProductSkus(ctx, ppid, null, baseData?.cityId ?: 0)
        model.loadLiveAddress(ctx, ppid)
    }

    /** The model row opens the model-list sheet (a pick reloads as that model); the compare row the parameter compare dialog. */
    private fun setUpModelAndCompareRows(b: FragmentProductdetailBinding) {
        addressStockHelper?.setSwitchListener(object : AddressStockHelper.ItemClickListener {
            override fun onSwitch(selectedPpid: String) = onSkuChanged(selectedPpid, null, true)
        })
        b.modelInformation.root.setOnClickListener { addressStockHelper?.showSkuDialog(skus, getPpid()) }
        b.comparativeInformation.root.setOnClickListener {
            val params = staticEntity?.params ?: return@setOnClickListener
            CompareParamsDialog(requireContext(), getPpid(), listener).renderParameters(params)
        }
    }

    private val videoPlayer by lazy { VideoPlayerView(requireContext()) }

    /**
     * The picture pager at the top (first the opener's [pictures]) and the guess-you-like list at
     * the end, whose cart button adds one of that product to the cart.
     */
    private fun setupMedia(b: FragmentProductdetailBinding, model: ProductDetailFragmentViewModel, pictures: List<String>) {
        showMainImages(pictures, null)
        val recommend = DetailLookProductAdapter(requireContext(), null)
        recommend.setOnItemClickListener(object : DetailLookProductAdapter.ItemClickListener {
            override fun onProductSelected(ppid: Int) {
                context?.let { model.addToCart(it, ppid.toString()) }
            }
        })
        b.rvRecommend.layoutManager = GridLayoutManager(context, 2)
        b.rvRecommend.isNestedScrollingEnabled = false
        b.rvRecommend.adapter = recommend
        model.guessYouLikeData.observe(viewLifecycleOwner) {
            val list = it?.list.orEmpty()
            b.tvRecommendTitle.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            recommend.setNewInstance(list.toMutableList())
        }
        model.addCartMessageData.observe(viewLifecycleOwner) {
            if (it.isSucc) ToastUtils2.showToast(context, it.msg) else ToastUtils2.showError(context, it.msg)
        }
    }

    /** A new pager adapter per product: its pages are cached by position. The video comes first. */
    private fun showMainImages(pictures: List<String>, video: DetailStaticEntity.VideoBean?) {
        val pager = binding?.layoutMainImage?.vpMainImage ?: return
        val adapter = ProductImagePagerAdapter(requireContext()) {}
        adapter.setData(ArrayList(pictures), video)
        adapter.setVideoPlayer(videoPlayer, VideoPlayerView.VideoPlayerListener { videoPlayer.setUrl(it) })
        pager.adapter = adapter
    }

    fun getProductViewModel(): ProductDetailFragmentViewModel? = viewModel

    fun getFragmentContext(): Context? = context

    /** The search keywords of the product's group and their hint; kept for the share text. */
    private var goodsGroup: Pair<List<String>, String>? = null

    fun setGoodsGroup(keywords: List<String>, hint: String) {
        goodsGroup = keywords to hint
    }

    /**
     * Opens the SKU sheet for [action] (the detail activity's ACTION_*); [tag] names the sheet.
     * Nothing opens before the user/city part of the detail has loaded.
     */
    fun showCommonDialog(action: Int, tag: String) {
        val helper = commonDialogHelper ?: return
        val entity = noCacheEntity ?: return
        if (tag == ProductDetailCommonDialogHelper.CHOSEN_NORMAL_TAG) {
            helper.showAddCartDialog(tag, ppid, entity)
        } else {
            helper.showBuyNowDialog(action, tag, ppid, getString(com.ch999.product.R.string.product_detail_buy_now), entity)
        }
    }

    /** Books ([isRemind] false) or shows the existing booking; a car product goes to its own page. */
    fun checkLoginAndProceed(isRemind: Boolean, isCar: Boolean) {
        BaseInfo.getInstance(requireContext()).checkLogin().subscribe { login ->
            if (!login) return@subscribe
            if (isRemind) onStockNotify(true) else listener?.requestDepositRemind()
        }
    }

    // ---- the SKU sheet ----

    override fun onAddToCartShown(dialogView: View?, title: String?, actionType: Int, closable: Boolean) {
        val view = dialogView ?: return
        chosenDialogHelper?.bindChosenDialog(
            view, title, actionType, true, noCacheEntity, specEntity, cityDetail, staticEntity, ppid,
            noCacheEntity?.rushSale?.id?.toString(), listener, getStoreId(), 0, skus
        ) { commonDialogHelper?.dismissDialog() }
    }

    override fun onAnchorTabSelected() {
        commonDialogHelper?.dismissDialog()
    }

    override fun setEsmokeListener(view: View) {}

    override fun onChosenDialogDismiss() {
        chosenDialogHelper?.isSkuChanged = false
    }

    override fun onDialogCancel() {
        listener?.enableButtons()
    }

    /** A service was picked or dropped in the sheet: the chosen row follows. */
    override fun onServiceChanged() {
        binding?.llChosen?.tvChosen?.text = getChosenText()
    }

    override fun onUserCitySelected(cityId: String) {
        reloadData(false)
    }

    /** Opens the shop sheet with the shops of the current city and their stock. */
    override fun selectShop(from: String?) {
        val ctx = context ?: return
        if (storeCityId == 0) storeCityId = baseData?.cityId ?: 0
        val cityName = addressStockHelper?.currentCityName?.takeIf { it.isNotEmpty() } ?: baseData?.cityName ?: ""
        refreshStoreList = false
        viewModel?.loadDetailNoCacheWithCity(ctx, getPpid(), storeCityId, cityName, null, qid, null)
    }

    override fun onPackageChecked(
        packageId: Int, packageName: String, priceLayout: LinearLayout, priceTag: TextView, choiceDsc: TextView,
        choiceImg: ImageView, tagLayout: RoundButton, packageLayout: LinearLayout
    ) {
        choiceDsc.text = packageName
    }

    /** Out of stock: asks for an arrival notice ([remind] true: one is set already). */
    override fun onStockNotify(remind: Boolean) {
        if (remind) {
            ToastUtils2.showToast(context, getString(com.ch999.product.R.string.product_detail_stockin_notify2))
        } else {
            listener?.requestDepositRemind()
        }
    }

    override fun onReserve() {
        listener?.requestDepositRemind()
    }

    override fun onSpecTipsClick() {
        specEntity?.let { listener?.onGetProductSpec(it) }
    }

    override fun onCountChanged() {
        binding?.llChosen?.tvChosen?.text = getChosenText()
    }

    override fun onRushBuy(type: Int, needPicVerify: Boolean) {
        listener?.onSpecConfirm(type)
    }

    /** Opens the promotion sheet (promotions, coupons, price in hand); [type] is the buy action its confirm stands for. */
    override fun showDiscount(type: Int) {
        val ctx = context ?: return
        val detail = cityDetail
        if (detail == null) {
            pendingDiscountType = type
            viewModel?.loadCityDetail(ctx, getPpid(), from, qid, baseData?.cityId ?: 0, null)
            return
        }
        val arrival = commonDialogHelper?.currentView?.findViewById<RoundButton>(com.ch999.product.R.id.detail_subsidy)
            ?: RoundButton(ctx).apply { visibility = View.GONE }
        addressStockHelper?.showPromotionDialog(
            type, promotionStyles, detail, noCacheEntity?.discountAfterPrice?.priceDiscount, PAGE_NAME, null, arrival, this
        )
    }

    override fun onLimitBuy(hasCombo: Boolean, limitBuyId: String) {
        listener?.onSpecConfirm(2)
    }

    /** Another SKU was picked: the page reloads as that product. */
    override fun onSkuChanged(ppid: String, diy: String?, fromSku: Boolean) {
        if (StringUtils.isEmpty(ppid)) return
        this.ppid = ppid
        chosenDialogHelper?.currentPpid = ppid
        chosenDialogHelper?.isSkuChanged = true
        val ctx = context ?: return
        viewModel?.loadProductSpec(ctx, ppid, diy, qid)
        viewModel?.loadLimitBuyDetail(ctx, ppid, baseData?.cityId ?: 0, null, qid, null, null)
        viewModel?.loadCityDetail(ctx, ppid, from, qid, baseData?.cityId ?: 0, null)
        viewModel?.loadStaticDetail(ctx, ppid, qid)
    }

    /** Opens the address sheet; a picked address shows its stock in the SKU sheet and reloads the detail for it. */
    override fun onAddressClick() {
        val helper = addressStockHelper ?: return
        val entity = noCacheEntity ?: return
        val index = chosenDialogHelper?.selectedAddressIndex ?: 0
        helper.showAddressDialog(PAGE_NAME, entity, index, object : AddressStockHelper.AddressStockListener {
            override fun onAddressSelected(addressBean: DetailNoCacheEntity.AddressStockBean, index: Int) {
                helper.selectedAddressIndex = index
                chosenDialogHelper?.selectedAddressIndex = index
                chosenDialogHelper?.bindAddress(addressBean)
                val ctx = context ?: return
                viewModel?.loadLimitBuyDetail(ctx, ppid, baseData?.cityId ?: 0, addressBean.id, qid, null, null)
            }
        })
    }

    private val PAGE_NAME = "productDetail"
    /** The type the province list is asked with for the shop sheet's city. */
    private val STORE_CITY_TYPE = 2
    private var storeCityId = 0
    private var selectedStoreId = ""
    /** The shop answer is for a city picked in the open shop sheet (refresh it) rather than for a new sheet. */
    private var refreshStoreList = false
    private var pendingDiscountType: Int? = null
    private val promotionStyles = ArrayList<PromotionStyleBean>()

    /** The helper of the address, shop and promotion sheets, with the answers it waits for. */
    private fun createAddressStockHelper(model: ProductDetailFragmentViewModel): AddressStockHelper {
        val helper = AddressStockHelper(requireContext(), model, listener)
        model.cityNameMapData.observe(viewLifecycleOwner) {
            val data = it.data?.get("data") as? DetailNoCacheEntity
            if (!it.isSucc || data == null) {
                ToastUtils2.showToast(context, it.msg)
                return@observe
            }
            val cityName = it.data["cityName"] as? String ?: ""
            helper.currentCityName = cityName
            val stores = ArrayList(data.shopStock?.shopList ?: emptyList())
            helper.deliveryShopList = stores
            chosenDialogHelper?.shopList = stores
            if (refreshStoreList) {
                helper.refreshNearbyStoreList(cityName, selectedStoreId, data.shopStock?.nearShop, stores)
            } else {
                helper.showNearbyStoreDialog(data.shopStock?.nearShop, stores, cityName, selectedStoreId, storeListener(helper))
            }
        }
        model.mapData.observe(viewLifecycleOwner) {
            if (it["type"] != STORE_CITY_TYPE) return@observe
            val provinces = (it["data"] as? List<*>)?.filterIsInstance<ProvinceData>() ?: emptyList()
            if (provinces.isEmpty()) {
                ToastUtils2.showToast(context, "获取地区信息失败")
                return@observe
            }
            helper.showCitySelectDialog(PAGE_NAME, ArrayList(provinces), storeCityId, object : AddressStockHelper.SelectCityDialogOperaListener {
                override fun onCitySelected(cityId: Int, cityName: String) {
                    val ctx = context ?: return
                    storeCityId = cityId
                    refreshStoreList = true
                    model.loadDetailNoCacheWithCity(ctx, getPpid(), cityId, cityName, null, qid, null)
                }
            })
        }
        model.cityDetailData.observe(viewLifecycleOwner) {
            val type = pendingDiscountType ?: return@observe
            if (it.isCache) return@observe
            pendingDiscountType = null
            if (it.isSucc && it.data != null) {
                cityDetail = it.data
                showDiscount(type)
            }
        }
        model.promotionCouponData.observe(viewLifecycleOwner) { result ->
            val coupons = result.getOrNull() ?: return@observe
            promotionStyles.forEach { style ->
                val bean = style.`object` as? PromotionCouponBean ?: return@forEach
                coupons.firstOrNull { it.promotionId == bean.promotionId }?.let { bean.couponList = it.couponList }
            }
            helper.updatePromotionStyles(promotionStyles)
        }
        model.promotionInfoData.observe(viewLifecycleOwner) {
            ToastUtils2.showToast(context, if (it.isSucc) it.msg ?: "领取成功" else it.msg)
        }
        return helper
    }

    /** A picked shop shows in the SKU sheet and the detail reloads for it; the city row picks another city. */
    private fun storeListener(helper: AddressStockHelper) = object : AddressStockHelper.StoreDialogOperaListener {
        override fun onStoreSelected(storeItem: DetailNoCacheEntity.ShopStockBean.ShopListBean?, isSelected: Int) {
            val store = storeItem ?: return
            selectedStoreId = store.id ?: ""
            chosenDialogHelper?.bindShop(store)
            val ctx = context ?: return
            viewModel?.loadLimitBuyDetail(ctx, ppid, baseData?.cityId ?: 0, null, qid, null, store.id)
        }

        override fun onDialogClosed() {
            val ctx = context ?: return
            viewModel?.loadProvinceData(ctx, null, STORE_CITY_TYPE)
        }
    }

    // ---- what the hosting screen reads back ----

    fun getPpid(): String = chosenDialogHelper?.currentPpid?.takeIf { it.isNotEmpty() } ?: ppid

    fun getRushPpid(): String = noCacheEntity?.rushSale?.ppid ?: getPpid()

    /** The count chosen in the sheet (at least 1). */
    fun getBuyCount(forCart: Boolean): Int = chosenDialogHelper?.buyCount?.coerceAtLeast(1) ?: 1

    /** The chosen services' ppids, comma-joined. */
    fun getServices(): String = chosenDialogHelper?.specSelectionValues ?: ""

    /** The chosen supplement options ("type-id", comma-joined). */
    fun getActivityInfo(): String = chosenDialogHelper?.supplementSelectionText ?: ""

    fun getGiftIds(): String = ""

    fun getDiscountInfo(): String = ""

    fun getSupplyInfo(): String = ""

    fun getSubsidyInfo(): String? = null

    fun getSubsidyType(): String? = null

    fun getExtraServiceId(ppidInGroup: String): String = ""

    /**
     * The package chosen for the product: its ppid in the group, and whether it is chosen. Empty
     * when the product has no packages.
     */
    fun getTabSelectMap(): Map<String, Boolean> {
        val helper = chosenDialogHelper ?: return emptyMap()
        val current = getPpid()
        val packageId = helper.skuSelections[current] ?: return emptyMap()
        val bean = helper.packageList.firstOrNull { it.getId() == packageId } ?: return emptyMap()
        return mapOf(bean.getSelectedPpid(current) to helper.isRealPackageSelected(current, packageId))
    }

    fun getUnselectedTip(): String? = null

    fun showSelectTip(action: Int, tip: String?) {
        ToastUtils2.showToast(context, tip)
    }

    fun getConfirmButton(): TextView? = chosenDialogHelper?.buyButton

    fun getChosenText(): String = specEntity?.selectedSpec?.let { "$it ${getBuyCount(false)}件" } ?: ""

    /** 0: nothing pending. */
    fun getPendingCount(): Int = 0

    fun getProductTag(): String = ""

    /** The kind of id [getPpid] is, for the purchase-limit check: an SKU id. */
    fun getProductType(): String = "SKU"

    fun getDeliveryType(): String =
        if (noCacheEntity?.distribution?.firstOrNull { it.isSelected }?.id == 1) "shop" else "express"

    fun getStoreId(): String = selectedStoreId.takeIf { it.isNotEmpty() } ?: noCacheEntity?.shopStock?.nearShop?.id ?: ""

    fun getAddressId(): String = ""

    fun isSelectRecover(): Boolean = chosenDialogHelper?.isTradeInChecked == true

    fun hasRecoverOption(): Boolean = chosenDialogHelper?.isTradeInOptionSet == true

    fun isBuyLinkEnabled(): Boolean = true

    fun isBuyLinkDisabled(): Boolean = false

    fun isDialogShowing(): Boolean = commonDialogHelper?.dialog?.isShowing == true

    fun closeDialog() {
        commonDialogHelper?.dismissDialog()
    }

    fun dismissSpecDialog() {
        commonDialogHelper?.dismissDialog()
    }

    private var addCartSuccessDialogHelper: ProductDetailAddCartSuccessDialogHelper? = null

    /**
     * After an add to cart: the sheet forgets the SKU change, and the success sheet opens with the
     * recommended products and the parts and services of the product; [result] is the cart entry
     * (basket id) a part is appended to.
     */
    fun onAddCartSuccess(result: String?) {
        chosenDialogHelper?.isSkuChanged = false
        val ctx = context ?: return
        val helper = addCartSuccessDialogHelper
            ?: ProductDetailAddCartSuccessDialogHelper(ctx, getPpid(), AddCartSuccessListener(this))
                .also { addCartSuccessDialogHelper = it }
        helper.productId = getPpid()
        val finalRecommendBean = cityDetail?.recommend ?: ProCityDetailEntity.RecommendBean()
        helper.show(finalRecommendBean, true, result)
    }

    fun setStockTipVisible(visible: Boolean) {
        binding?.stockTipSpace?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun onStockTipShown() {
        binding?.scrollContent?.scrollTo(0, 0)
    }

    fun setRushEntranceVisible(visible: Boolean) {
        val rush = noCacheEntity?.rushSale
        binding?.priceTag?.tvRushEntrance?.visibility = if (visible && rush != null && rush.id != 0) View.VISIBLE else View.GONE
    }

    /** While a popup is open the page's content takes no touches (its CustomLinearLayout intercepts them). */
    fun setTouchEnabled(enabled: Boolean) {
        ActionHelper.setChildTouchAllowed(enabled)
    }

    /** Section 0 is the top of the page; the others follow the chosen row. */
    fun scrollToSection(index: Int, smooth: Boolean, fromUser: Boolean) {
        val b = binding ?: return
        val y = if (index == 0) 0 else b.llChosen.root.top
        if (smooth) b.scrollContent.smoothScrollTo(0, y) else b.scrollContent.scrollTo(0, y)
    }

    /** Hides the loading state of the page. */
    fun hideRefresh() {
        listener?.enableButtons()
    }

    /** The hint about gifts still to be chosen, empty when none. */
    fun getRemainingGiftHint(): String = ""

    override fun onDestroyView() {
        commonDialogHelper?.dismissDialog()
        appointmentTimer?.cancel()
        binding = null
        super.onDestroyView()
    }
}

/** The booking countdown's views, once its stub is inflated. */
fun ProductDetailHelper.getAppointmentNumberBinding(): StubAppointmentNumberBinding? = appointmentNumberBinding

/** Jumps to section [index] of the page (the tabs of the anchor sheet). */
fun ProductDetailFragment.ProductDetailListener.scrollToContent(index: Int, smooth: Boolean = false) =
    onTabClick(index, smooth, true)

/** A tab of the toolbar indicator was picked. */
fun selectDetailTab(listener: ProductDetailFragment.ProductDetailListener, index: Int, fromUser: Boolean) =
    listener.onTabClick(index, true, fromUser)
