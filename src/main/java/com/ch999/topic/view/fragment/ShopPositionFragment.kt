/*
 * Shows one store's detail page: it reads the store id from the host activity's intent, gets the
 * device location (with up to three retries through LocationObserver), then asks ShopPresenter for
 * the store detail with that position. The detail arrives in onSucc, which fills the header views
 * and builds the list sections for ShopDetialAdapter. It also starts loads of the review count and
 * the first page of picture reviews, whose payloads are handled by onSucc's other branches.
 * Customer-service contacts load in parallel: they are either held until the sections are built or
 * inserted into the list afterwards. Claiming a coupon first checks login, then onResult shows the
 * reply and refreshes the coupon section.
 */
package com.ch999.topic.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.ch999.View.LoadingDialog
import com.ch999.baseres.BaseFragment
import com.ch999.baseres.OrderCountView
import com.ch999.commonUI.DensityUtils
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.RxTools.location.LocationSubscriber
import com.ch999.jiujibase.RxTools.location.RxLocation
import com.ch999.jiujibase.data.BaseInfo
import com.ch999.jiujibase.data.CustomerServiceBean
import com.ch999.jiujibase.data.ShareData
import com.ch999.jiujibase.data.StoreCustomerService
import com.ch999.jiujibase.databinding.ToolbarProductDetailBinding
import com.ch999.jiujibase.util.DrawableUtils
import com.ch999.jiujibase.util.ViewClickHelper
import com.ch999.jiujibase.view.MyShareActivity
import com.ch999.jiujibase.view.RoundButton
import com.ch999.topic.R
import com.ch999.topic.adapter.ShopDetialAdapter
import com.ch999.topic.databinding.FragmentShopPositionBinding
import com.ch999.topic.model.CouponsData
import com.ch999.topic.model.CustomServiceData
import com.ch999.topic.model.NativeData
import com.ch999.topic.model.ShopCommentsData
import com.ch999.topic.model.ShopHistoryData
import com.ch999.topic.model.ShopImgData
import com.ch999.topic.model.ShopPicCommentsBean
import com.ch999.topic.model.ShopdetailData
import com.ch999.topic.model.StoreData
import com.ch999.topic.persenter.ShopDetailPresenter
import com.ch999.topic.persenter.ShopPresenter
import com.ch999.topic.view.dialog.StoreServicePhoneDialog
import com.ch999.topic.view.page.MapStoresActivity
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.android.material.appbar.AppBarLayout
import com.talraro.fastandroid.safeDismiss
import com.talraro.fastandroid.safeShow
import com.gardevex.mylib.Tools.StringUtils
import com.gardevex.mylib.utils.DynamicsEvent
import com.gardevex.mylib.utils.ImageLoader
import app.topic.CustomerServiceListener
import app.topic.TopicCallback
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class ShopPositionFragment : BaseFragment(), TopicCallback, CustomerServiceListener, OrderCountView {

    /**
     * Counts location retries scheduled by onLocationError; once it reaches 3, the detail is
     * loaded with no position.
     */
    private var retryCount = 0
    /**
     * Coupon section built in bindSections, kept so onResult can swap in a reloaded coupon list
     * and redraw that row; null when the detail had no coupons.
     */
    private var couponsData: CouponsData? = null
    /**
     * Last detail received in onSucc; shareStore does nothing while it is null.
     */
    private var shopDetail: ShopdetailData? = null
    private lateinit var toolbarBinding: ToolbarProductDetailBinding
    /**
     * Set by initShopId; 0 when the intent carries no id.
     */
    private var shopId: Int = 0
    private var storeData: StoreData? = null
    /**
     * Created in onActivityCreated before setupViews, because the location and load callbacks
     * dismiss it.
     */
    private lateinit var progressDialog: LoadingDialog
    private lateinit var viewBinding: FragmentShopPositionBinding
    /**
     * "latitude,longitude" from the last usable fix, or empty when there is none; sent with the
     * detail request and put into the shop images link.
     */
    private var position: String = ""
    private var longitude: String = ""
    private var latitude: String = ""
    /**
     * Copied from the detail in bindShopDetail and handed to the phone dialog on tap.
     */
    private var phone: String? = ""
    private val TAG = "ShopPositionFragment"
    private val presenter by lazy { ShopPresenter(this, this) }
    /**
     * Sections for the adapter, cleared and rebuilt by bindSections.
     */
    private val itemList by lazy { ArrayList<MultiItemEntity>() }
    private val adapter by lazy { ShopDetialAdapter(itemList) }
    /**
     * Contacts from loadCustomerService; they may arrive before or after the detail, see
     * onCustomerServiceSelected.
     */
    private var customerServices = mutableListOf<CustomerServiceBean>()
    private val phoneDialog by lazy { StoreServicePhoneDialog(requireContext()) }
    /**
     * One instance for the whole page, so showComments can find it in the adapter's data and
     * update it in place.
     */
    private val comments by lazy { ShopCommentsData("门店评价", "", ArrayList()) }


    private fun showShopText(text: String) {
        DrawableUtils.showMessage(context, text)
    }

    private fun bindShopDetail(data: ShopdetailData) {
        // Header: image with a fallback resource, then the name built as area name followed by
        // area code, the score, the service tags and the working hours.
        ImageLoader.load(data.publicImg, viewBinding.shopImage, R.mipmap.bg_shop_detials)
        val regioText = data.areaName + data.areaCode
        viewBinding.shopName.text = regioText
        viewBinding.shopScore.text = data.shopScore
        addTags(viewBinding.descl, data.shopServices.map { it.name })
        viewBinding.workTime.text =
            com.blankj.utilcode.util.StringUtils.getString(R.string.work_time) + data.workingTime
        // With a distance, the address gets a second part. First comes a small line in colour 0,
        // which is fully transparent as an ARGB int, so it only adds a gap. Then comes the
        // distance at size 12 in R.color.color_999.
        if (!data.distance.isNullOrEmpty()) {
            SpanUtils.with(viewBinding.address)
                .append(data.areaAddress)
                .append("\n")
                .append("123\n").setForegroundColor(0)
                .setFontSize(6, true)
                .append(if (data.distance.isNullOrEmpty()) "" else "距您 ${data.distance}").setFontSize(12, true)
                .setForegroundColor(ColorUtils.getColor(R.color.color_999))
                .create()
        } else {
            // Without a distance, only the address is shown.
            SpanUtils.with(viewBinding.address)
                .append(data.areaAddress)
                .create()
        }
        // The navigation and call buttons are wired and made visible only once a detail exists.
        ViewClickHelper.setClickListener(viewBinding.navigation) { onNavigateMap(data) }
        phone = data.phone
        ViewClickHelper.setClickListener(viewBinding.call) { onPhoneClick() }
        viewBinding.navigation.visibility = View.VISIBLE
        viewBinding.call.visibility = View.VISIBLE
        // The notice bar is hidden when there is no notice text.
        viewBinding.notice.visibility =
            if (data.notice.isNullOrEmpty()) View.GONE else View.VISIBLE
        viewBinding.notice.text = data.notice
        viewBinding.notice.isSelected = true
    }

    private fun onNavigateMap(data: ShopdetailData) {
        MapStoresActivity.start(context, data)
    }

    private fun onPhoneClick() {
        phoneDialog.showPhoneNumbers(phone)
    }

    private fun bindSections(data: ShopdetailData) {
        // Sections are added in a fixed order: parking guide, customer service, coupons, shop
        // images, then history. Each is skipped when its data is null or empty.
        itemList.clear()
        data.parkingInfoList?.takeIf { it.isNotEmpty() }?.let {
            val parkingTitle = getString(R.string.parking_lead)
            val parkingSubTitle = getString(R.string.parking_recommend)
            val parkingUrl =
                "https://m.shop.example/parkGuidance?shopId=$shopId&parkingTitle=${data.areaAddress}&shopName=${data.areaName}&areaCode=${data.areaCode}"
            val nativeData = NativeData(parkingTitle, parkingSubTitle, parkingUrl)
            itemList.add(nativeData)
        }
        // Contacts that arrived before the detail are placed here; later arrivals are inserted by
        // onCustomerServiceSelected.
        if (customerServices.isNotEmpty()) {
            itemList.add(CustomServiceData(customerServices))
        }
        data.coupons?.takeIf { it.isNotEmpty() }?.let {
            val couponTitle = getString(R.string.shopCoupons)
            val url = "https://m.shop.example/event/636.html"
            val coupons = CouponsData(couponTitle, url, "更多好券", it)
            itemList.add(coupons)
            couponsData = coupons
        }
        data.mainImg?.takeIf { it.isNotEmpty() }?.let {
            val shopImgTitle = getString(R.string.shop_img)
            // The link carries the current position, which requestLocation stored before it
            // requested this detail.
            val shopImgUrl = "https://m.shop.example/ShopAlbums?shopId=${shopId}&position=${position}"
            val shopImg = ShopImgData(shopImgTitle, shopImgUrl, it)
            itemList.add(shopImg)
        }
        // History goes through onHistoryLoaded, which appends to the adapter directly rather than
        // to itemList.
        onHistoryLoaded(data.history)
        adapter.setList(itemList)
    }

    private fun addTags(group: ViewGroup, tags: List<String?>) {
        // Old tags are cleared first so that rebinding does not stack them; one item_store_tag
        // view is inflated per tag.
        group.removeAllViews()
        for (tag in tags) {
            val view =
                LayoutInflater.from(group.context).inflate(R.layout.item_store_tag, group, false)
            view.findViewById<RoundButton>(R.id.tagRbt)
                .apply {
                    text = tag
                }
            group.addView(view)
        }
    }

    /**
     * 门店分享
     */
    private fun shareStore() {
        // Does nothing until a detail has loaded. Two payloads are built: a general share, and a
        // mini-program share that reuses its description as title along with its link and image
        // and adds its own page path.
        shopDetail?.let {
            val intent = Intent(context, MyShareActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val bundle = Bundle()
            val share = ShareData(it.areaName, 3).apply {
                title =
                    getString(R.string.comp_pririlix_short_name) + it.cityName + "·" + it.areaName
                url = "https://m.shop.example/stores/" + shopId
                // The first main image, or null when the list is empty.
                imagerUrl = it.mainImg.getOrNull(0)
                description =
                    "买手机到" + getString(R.string.comp_pririlix_short_name) + "，正品低价售后好。坐标：" + it.areaAddress
                smscontent =
                    getString(R.string.comp_pririlix_short_name) + "." + it.areaName + "\n地址: " + it.areaAddress + "\n" + url
            }
            bundle.putSerializable("data", share)
            //小程序数据兼容
            val wxMiniprogramShareData = ShareData(it.areaName, 3).apply {
                title = share.description
                url = share.url
                path = "/storePages/detail/index?id=$shopId"
                imagerUrl = share.imagerUrl
            }
            bundle.putSerializable("wxminipro_share_data", wxMiniprogramShareData)
            intent.putExtras(bundle)
            startActivity(intent)
            // The share screen slides in from the bottom.
            activity?.overridePendingTransition(R.anim.in_bottom2top, 0)
        }
    }

    private fun initShopId() {
        // A serialized StoreData extra takes priority. Otherwise the id is read as a string under
        // "id", or under "shopId" when "id" is absent. A missing extra gives 0, and a non-numeric
        // string makes toInt throw NumberFormatException.
        if (activity != null && activity!!.intent != null && activity!!.intent.hasExtra("storeData")) {
            storeData = activity?.intent?.getSerializableExtra("storeData") as StoreData?
            shopId = storeData?.id ?: 0
        } else {
            val key = if (activity?.intent?.hasExtra("id") == true) "id" else "shopId"
            shopId = activity?.intent?.getStringExtra(key)?.toInt() ?: 0
        }
    }

    override fun setupViews() {
        // shopId must be set first, since both the location callback and the customer-service load
        // use it.
        initShopId()
        // The first request forces a fresh fix; retries from LocationObserver use the default
        // false.
        requestLocation(true)
        presenter.loadCustomerService(shopId.toString())
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ShopPositionFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = this@ShopPositionFragment.adapter
        }
        // Coupon taps check login first; the claim is sent only if login succeeds.
        adapter.setCouponCallback {
            // 获取优惠券
            val loginInfo = BaseInfo.getInstance(context)
            loginInfo.checkLogin().subscribe { success ->
                if (success) {
                    presenter.loadShopText(context, it)
                }
            }
        }
        toolbarBinding = ToolbarProductDetailBinding.inflate(layoutInflater, viewBinding.toolbar, false)
        toolbarBinding.title.text = "门店详情"
        toolbarBinding.rightAction.visibility = View.GONE
        BarUtils.addMarginTopEqualStatusBarHeight(viewBinding.toolbar)
        viewBinding.toolbar.addView(toolbarBinding.root)
        // verticalOffset runs from 0 (expanded) down to -totalScrollRange (collapsed), so alpha
        // goes from 0 to 1; with a range of 300 and an offset of -150 it is 0.5. The collapsed
        // title, back and share controls fade in as the top back and share buttons fade out.
        viewBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            val alpha = abs(verticalOffset / layout.totalScrollRange.toFloat())
            toolbarBinding.title.alpha = alpha
            toolbarBinding.back.alpha = alpha
            toolbarBinding.share.alpha = alpha
            toolbarBinding.backTop.alpha = 1 - alpha
            toolbarBinding.shareTop.alpha = 1 - alpha
        })
        // Each pair of back and share buttons shares one listener, so whichever pair is visible
        // works the same.
        val backClickListener = View.OnClickListener { onBackClick() }
        ViewClickHelper.setClickListener(toolbarBinding.backTop, backClickListener)
        ViewClickHelper.setClickListener(toolbarBinding.back, backClickListener)
        val shareClickListener = View.OnClickListener { shareStore() }
        ViewClickHelper.setClickListener(toolbarBinding.shareTop, shareClickListener)
        ViewClickHelper.setClickListener(toolbarBinding.share, shareClickListener)
    }

    private fun onBackClick() {
        activity?.finish()
    }

    /**
     * Entry point for every location attempt, both from setupViews and from LocationObserver after
     * a retry delay. Every outcome ends in loadShopDetail, with or without a position, unless
     * another retry is scheduled.
     */
    internal fun requestLocation(forceRefresh: Boolean = false) {
        RxLocation.getInstance().getLocation(activity, forceRefresh)
            .subscribe(object : LocationSubscriber() {
                override fun onLocationSuccess(gps: DynamicsEvent) {
                    val positionStr =
                        if (gps.getLocType() != -1 && !StringUtils.isEmpty(gps.toString())) {
                            longitude = gps.getLongitude().toString()
                            latitude = gps.getLatitude().toString()
                            "${latitude},${longitude}"
                        } else {
                            ""
                        }
                    progressDialog.safeDismiss()
                    // The position is stored before the request so that bindSections can put it
                    // into the shop images link.
                    position = positionStr
                    presenter.loadShopDetail(context, shopId, position)
                }

                override fun onLocationError(e: Throwable) {
                    // interval(0, 1 s).take(2) emits at 0 s and 1 s and then completes.
                    // LocationObserver therefore calls requestLocation about one second after the
                    // failure; the emitted values reach only its debug log.
                    if (retryCount < 3) {
                        val locationObserver = LocationObserver(this@ShopPositionFragment)
                        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                            .take(2).map { l: Long? -> 1 - l!! }.doOnSubscribe {  }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(locationObserver)
                        retryCount++
                    } else {
                        // Once three retries have been used, the failure is shown and the detail
                        // loads with no position.
                        DensityUtils.showLocationFailed(context)
                        progressDialog.safeDismiss()
                        presenter.loadShopDetail(context, shopId, "")
                    }
                }
            })
    }

    override fun onCustomerServiceSelected(service: StoreCustomerService?) {
        // Null or empty service data leaves the stored contacts untouched.
        if (service != null && !service.data.isNullOrEmpty()) {
            customerServices.clear()
            customerServices.addAll(service.data)
            // If the sections are not built yet, the contacts just wait for bindSections.
            // Otherwise they are inserted at position 1, after the first section.
            if (itemList.isNotEmpty()){
                itemList.add(1, CustomServiceData(customerServices))
                adapter.notifyItemInserted(1)
            }
        }
    }

    override fun onMessage(message: String?) {
        ToastUtils2.showToast(context, message)
    }

    override fun onHistoryLoaded(history: MutableList<ShopdetailData.HistoryBean>?) {
        // Nothing is added for null or empty history.
        if (history.isNullOrEmpty()) return
        var shopHistoryData = ShopHistoryData("门店历史", history!!)
        adapter.addData(shopHistoryData)
    }

    override fun onResult(data: Any?) {
        // A null reply is ignored. Otherwise the reply text is shown, coupons are reloaded, and
        // the existing coupon row gets the new list and is redrawn at its current position.
        data?.let {
            val text = data.toString()
            showShopText(text)
            presenter.loadCoupon(shopId.toString()) {
                couponsData?.couponsList = it.coupon
                adapter.notifyItemChanged(adapter.getItemPosition(couponsData))
            }
        }
    }

    override fun onFail(msg: String?) {
        // The loading dialog is closed on failure too, so it never stays up after an error.
        progressDialog.safeDismiss()
        ToastUtils2.showToast(context, msg)
    }

    override fun onSucc(data: Any?) {
        // The detail, then the reviews it asks for: their summary and their first page. Any other
        // payload is ignored.
        if (data is ShopdetailData) {
            progressDialog.safeDismiss()
            shopDetail = data
            bindShopDetail(data)
            bindSections(data)
            // The review summary is requested by area code through a separate ShopDetailPresenter,
            // and the picture reviews from page 1 through ShopPresenter.
            ShopDetailPresenter(context, this).loadShopComment(context, data.areaCode)
            presenter.loadPicComments(context, shopId.toString(), 1)
            shopDetail?.let {
                adapter.setShopDetail(shopId, it)
            } ?: return
        } else if (data is ShopdetailData.ShopCommentBean) {
            // Only the summary text changes; showComments still waits for at least one review
            // before the section appears.
            comments.summary = "${data.count}条评价"
            showComments()
        } else if (data is ShopPicCommentsBean) {
            // Each review becomes a HistoryBean whose time line is the user name and the time
            // joined by two spaces, with a missing part shown as empty text.
            comments.comments = data.list.orEmpty().map { comment ->
                ShopdetailData.HistoryBean().apply {
                    time = "${comment.userName ?: ""}  ${comment.time ?: ""}"
                    content = comment.content
                }
            }.toMutableList()
            showComments()
        }
    }

    /** The reviews section is added once it has reviews, and refreshed after that. */
    private fun showComments() {
        // A summary alone never adds the section.
        if (comments.comments.isEmpty()) return
        if (adapter.data.contains(comments)) {
            adapter.notifyItemChanged(adapter.getItemPosition(comments))
        } else {
            adapter.addData(comments)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCustomerServiceMessage(message: String?) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog must exist before setupViews starts the location request, whose callbacks
        // dismiss it.
        progressDialog = LoadingDialog(context)
        setupViews()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentShopPositionBinding.inflate(inflater, container, false)
        return viewBinding.root
    }
}
