/*
 * Product detail screen hosting a four-page ViewPager: the scrolling detail fragment, the
 * comments, and the parameter and service pages. The detail fragment loads the product and reports
 * back through listener callbacks, after which the activity loads the introduction and city detail
 * for the two tab pages and rebuilds the bottom buttons from stock, rush-sale, limited-buy and
 * deposit states. User actions run from the buttons into the fragment's spec dialog, back through
 * onSpecConfirm and doAction, and on to view-model requests whose LiveData results land in the
 * on...Result handlers, which open the confirmation, cart or order pages. Two toolbars are
 * cross-faded by scroll offset, and the cart badge count is cached in the CART preferences.
 */
package com.ch999.product.view.activity

import android.animation.ArgbEvaluator
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ThreadUtils
import com.ch999.View.BadgeView
import com.ch999.commonUI.DensityUtils
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.config.PririlixRoutes
import com.ch999.jiujibase.data.BaseInfo
import com.ch999.jiujibase.data.ShareData
import com.ch999.jiujibase.databinding.ToolbarProductDetailBinding
import com.ch999.jiujibase.model.BuriedParameterValue
import com.ch999.jiujibase.model.DialogBean
import com.ch999.jiujibase.model.PurchaseRestrictionInspectionProductBean
import com.ch999.jiujibase.model.PurchaseRestrictionInspectionResultBean
import com.ch999.jiujibase.util.CustomerServiceUtil
import com.ch999.jiujibase.util.DrawableUtils
import com.ch999.jiujibase.util.LinkHelper
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.jiujibase.util.ProductNavigator
import com.ch999.jiujibase.view.PririlixBaseActivity
import com.ch999.jiujibase.view.MyShareActivity
import com.ch999.lib.statistics.StatisticsLogger
import com.ch999.product.R
import com.ch999.product.adapter.ProductDetailsSelectAdapter
import com.ch999.product.data.DepositRemindBean
import com.ch999.product.data.DetailNoCacheEntity
import com.ch999.product.data.DetailStaticEntity
import com.ch999.product.data.ProductCollectResultBean
import com.ch999.product.data.ProductSpecEntity
import com.ch999.product.databinding.ActivityProductDetailBinding
import com.ch999.product.databinding.LayoutProductdetailSelectBinding
import com.ch999.product.databinding.ToolbarProductDetailNewBinding
import com.ch999.product.helper.ActionHelper
import com.ch999.product.helper.ProductDetailAnimator
import com.ch999.product.model.BookingMessageHelper
import com.ch999.product.utils.ProductUtils
import com.ch999.product.view.baseview.ProductCollectView
import com.ch999.product.view.fragment.AllCommentFragment
import com.ch999.product.view.fragment.ProductDetailFragment
import com.ch999.product.view.fragment.ProductDetailParamFragment
import com.ch999.product.view.fragment.ProductDetailServiceFragment
import com.ch999.product.view.fragment.YuyueResultDialog
import com.ch999.product.view.fragment.selectDetailTab
import com.ch999.product.viewmodel.ProductDetailActivityViewModel
import com.ch999.product.viewmodel.ProductDetailFragmentViewModel
import com.ch999.product.widget.ElectronicCigaretteButtonController
import com.ch999.statistics.ParaData
import com.ch999.statistics.Statistics
import com.ch999.util.BaseData
import com.ch999.util.CookieTools
import com.ch999.util.FullScreenUtils
import com.github.mzule.activityrouter.router.Routers
import com.talraro.fastandroid.safe.SafeDialogs
import com.gardevex.mylib.Routers.RouterHelper
import com.gardevex.mylib.Tools.LogUtil
import com.gardevex.mylib.Tools.StringUtils
import com.gardevex.mylib.ottoBusProvider.BusEvent
import com.gardevex.mylib.ottoBusProvider.BusProvider
import com.gardevex.mylib.utils.ImageLoader
import com.shizhefei.view.indicator.FixedIndicatorView
import com.shizhefei.view.indicator.Indicator
import com.shizhefei.view.indicator.slidebar.ColorBar
import com.shizhefei.view.indicator.transition.OnTransitionTextListener
import com.squareup.otto.Subscribe
import app.statistics.BaseActivityContract
import router.Route
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.ch999.jiujibase.adapter.SpeciallyFragmentPagerAdapter

@Route(
    value = ["https://m.mall.example/product/:ppid", "https://m.mall.example/product", "http://www.mall.example/product/:ppid", "https://www.mall.example/product/:ppid", "productDetail"],
    booleanParams = ["orderConfirmationPage"],
    stringParams = ["from"],
)
class ProductDetailActivity :
    PririlixBaseActivity(),
    ProductCollectView,
    View.OnClickListener,
    ProductDetailFragment.ProductDetailListener,
    AllCommentFragment.AllCommentListener,
    BaseActivityContract {
    /**
     * Blends transparentColor into solidColor to tint the solid toolbar's icons as the page
     * scrolls.
     */
    private var argbEvaluator: ArgbEvaluator? = null
    private var tabHelper: ProductDetailAnimator? = null
    /**
     * Tab labels fetched from tabHelper each time the indicator is set up; TabAdapter reads them
     * by position.
     */
    private var tabTitles: Array<String>? = null
    private var transparentColor = Color.argb(0, 0, 0, 0)
    private var solidColor = Color.BLACK
    /**
     * Last colour computed for the toolbar icons; after the offset-0 branch of setToolbarAlpha it
     * holds the fully blended solid colour.
     */
    private var currentToolbarColor = 0
    private var tabIndicator: FixedIndicatorView? = null
    private var scrollBar: ColorBar? = null
    private var toolbar1Background: Drawable? = null
    private var toolbar2Background: Drawable? = null
    private var toolbarBackIcon: Drawable? = null
    private var toolbarShareIcon: Drawable? = null
    private var toolbarMenuIcon: Drawable? = null
    private var binding: ActivityProductDetailBinding? = null
    private var productFragment: ProductDetailFragment? = null
    private var commentFragment: AllCommentFragment? = null
    private var paramFragment: ProductDetailParamFragment? = null
    private var serviceFragment: ProductDetailServiceFragment? = null
    /** Loads what the param and service pages show (the introduction and the city detail). */
    private val tabViewModel: ProductDetailFragmentViewModel by ViewModelLazy(
        ProductDetailFragmentViewModel::class, getViewModelStoreProvider(), getDefaultViewModelProviderFactoryProvider(),
    )
    /**
     * Pager page currently selected, used to save the detail page's toolbar offset when leaving
     * it.
     */
    private var shownPage = 0
    /**
     * Toolbar fade offset the detail page had when the user left it, restored on return to page 0.
     */
    private var detailPageOffset = 0f
    private var electronicCigaretteStub: ElectronicCigaretteButtonController? = null
    private var yuyueResultDialog: YuyueResultDialog? = null
    private var statsReferer: String? = null
    /**
     * Pager pages in fixed order: 0 detail, 1 comments, 2 params, 3 service. Other code reaches
     * pages by these positions, so the order in setUp matters.
     */
    private val fragmentList: MutableList<Fragment> = ArrayList()
    /**
     * Last offset passed to setToolbarAlpha, from 0 for a transparent toolbar to 1 for a solid
     * one.
     */
    private var scrollOffset = 0f
    private var qPpid: String = ""
    /**
     * Extra service id for the selected tab, resolved in doAction and sent with orders and cart
     * adds.
     */
    private var extraServiceId: String? = null
    /**
     * Set once refreshButtons reaches the normal in-stock layout; isCcbChannel requires it.
     */
    private var stockChecked = false
    private var badgeView: BadgeView? = null
    /**
     * Preferences file CART holding the cached cartNum shown on the badge.
     */
    private var cartPreferences: SharedPreferences? = null
    private var loginRequired = false
    /**
     * Tab the detail page shows, restored when coming back from the other pages; calls with
     * isToAppraise set leave it unchanged.
     */
    private var currentTabIndex = 0
    private var detailStaticEntity: DetailStaticEntity? = null
    private var detailNoCacheEntity: DetailNoCacheEntity? = null
    private var productSpecEntity: ProductSpecEntity? = null
    /**
     * Second-line caption drawn under the action button when non-empty.
     */
    private var addCartText: String? = null
    /**
     * Product id from the intent, cleaned in setUp, or filled from the loaded detail when the
     * intent had none.
     */
    private var ppid: String = ""
    private var from: String = ""
    private var sid: String = ""
    private var qid: String = ""
    private val bookingMessageHelper = BookingMessageHelper()
    /**
     * Sent to customer service as fromType; becomes rush for limited-buy products.
     */
    private var fromType: String = "product"
    /**
     * Entries of the overflow menu popup. The names, icons and urls arrays are read by the same
     * index and need the same length.
     */
    private val tabNames = arrayOf("首页", "搜索", "浏览记录", "订单中心")
    private val tabIcons = intArrayOf(
        R.mipmap.icon_select_home,
        R.mipmap.icon_select_search,
        R.mipmap.icon_select_history,
        R.mipmap.icon_select_order_center,
    )
    private val tabUrls = arrayOf(
        "m.mall.example/?index=0",
        PririlixRoutes.SEARCH,
        "https://m.mall.example/member/history",
        "https://m.mall.example/member/order/more",
    )
    /**
     * True when opened from the order confirmation page, either by the boolean extra or by a from
     * value of confirm; it turns off button captions and is handed to tabHelper for the toolbar
     * menus and buttons.
     */
    private var orderConfirmationPage = false
    private var selectedTabName: String = ""
    /**
     * Set by the fragment and passed on to the indicator setup.
     */
    private var navigationEnabled = true
    private val viewModel: ProductDetailActivityViewModel by viewModels()
    private val statusBarHelper = ActionHelper()
    /**
     * Delay before button captions are refreshed after the fragment reports a new add-to-cart
     * text.
     */
    private val animDelayMillis: Long = 900

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActivityProductDetailBinding.inflate(layoutInflater)
        setContentView(binding!!.getRoot())
        FullScreenUtils.setFullScreenDefault(this, binding!!.statusBar, true)
        findViewById()
        setUp()
        val cookie = CookieTools.getCookie(context, ".mall.example")
        // The city cookie is written only when the site cookie has no city entry yet.
        if (!cookie.contains("city=")) {
            binding!!.contentLayout.postDelayed({ setCityCookie() }, 20)
        }
        // Registered for the cart badge events in onPostEvent and unregistered in onDestroy.
        BusProvider.getInstance().register(this)

        initElectronicStub()
    }

    // 把当前城市信息写入 cookie
    private fun setCityCookie() {
        val info: BaseData = BaseInfo.getInstance(context).info
        // Example: province 1 "A", zone 2 "B", city 3 "C" with a shop gives 1_A-2_B-3_C-s_1, which
        // is URL-encoded before being stored as city=.
        val cityInfo = StringBuilder().append(info.pid).append('_').append(info.pname).append('-')
            .append(info.zid).append('_').append(info.zname).append('-').append(info.cityId)
            .append('_').append(info.cityName).append("-s_")
            .append(if (info.isHasShop) 1 else "0").toString()
        try {
            CookieTools.setCookie(context, ".mall.example", "city=" + URLEncoder.encode(cityInfo, "UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
    }

    private fun resetPager() {
        if (binding!!.viewPager.getCurrentItem() != 0) binding!!.viewPager.setCurrentItem(0)
    }

    override fun showTipDialog(
        title: String,
        content: String,
        positiveStr: String,
        positiveUrl: String,
        negativeStr: String,
    ) {
        DensityUtils.showDoubleDialog(
            this,
            title,
            content,
            positiveStr,
            negativeStr,
            true,
            { dialog, _ ->
                dialog.dismiss()
                // Either button closes the dialog; the positive one also routes to positiveUrl
                // when it is non-empty.
                if (!StringUtils.isEmpty(positiveUrl)) {
                    RouterHelper.Builder().build(positiveUrl).create(context).go()
                }
            },
            { dialog, _ -> dialog.dismiss() },
        )
    }

    // viewModel
    private fun observeViewModel() {
        // Each LiveData is routed to its callback, so the view-model requests issued elsewhere in
        // this class complete here, with the activity as lifecycle owner.
        viewModel.collectLiveData.observe(this) { baseData ->
            onCollectResult(
                baseData.getData() as ProductCollectResultBean?,
                baseData.getMsg(),
            )
        }

        viewModel.messageLiveData.observe(this) { baseData ->
            onCheckoutResult(
                baseData.isSucc(),
                baseData.getMsg(),
                baseData.getExtra()?.toString() ?: "",
            )
        }

        viewModel.cartLiveData.observe(this) { baseData ->
            onAddCartResult(
                baseData.isSucc(),
                baseData.getData() as String?,
                baseData.getMsg(),
                baseData.getExtra()?.toString() ?: "",
                baseData.getId(),
            )
        }

        viewModel.depositRemindLiveData.observe(this) { baseData ->
            onRemindResult(
                baseData.isSucc(),
                if (baseData.isSucc()) baseData.getData() else baseData.getMsg(),
            )
        }

        viewModel.resultLiveData.observe(this) { baseData ->
            onRushResult(baseData.isSucc(), baseData.getMsg())
        }

        viewModel.stringLiveData.observe(this) { baseData ->
            onGetCustomerServiceUrl(if (baseData.isSucc()) baseData.getData() as String else "")
        }

        viewModel.restrictionLiveData.observe(this) { baseData ->
            onPurchaseRestrictionResult(if (baseData.isSucc()) baseData.getData() as PurchaseRestrictionInspectionResultBean? else null)
        }
    }

    private fun submitOrder(count: Int) {
        val addSupply = productFragment!!.getSupplyInfo()
        val selectRecover = productFragment!!.isSelectRecover()
        // null when the fragment offers no recover option, otherwise whether it is selected.
        val recover: Boolean? = if (!productFragment!!.hasRecoverOption()) null else selectRecover
        viewModel.submitOrder(
            this, productFragment!!.getPpid(), selectedTabName,
            productFragment!!.getServices(), productFragment!!.getGiftIds(), count,
            productFragment!!.getDiscountInfo(),
            productFragment!!.getActivityInfo(),
            recover, addSupply, if (hasPartsSubsidy()) 8 else 0,
            extraServiceId, productFragment!!.getSubsidyInfo(), productFragment!!.getSubsidyType(),
        )
    }

    // 显示拒绝提示， 0 情况下表示符合购买规则，允许继续购买; 1 情况下表示限购商品按照case4提示购买提示(仅提示，不限制购买); 2 情况下表示非限购商品，阻断购买流程
    override fun onPurchaseRestrictionResult(bean: PurchaseRestrictionInspectionResultBean?) {
        // For state 1 the user confirms, then the order is submitted with the first limited
        // product's surplusNum instead of the chosen count, e.g. a chosen count of 5 with
        // surplusNum 2 submits 2; without a list the chosen count is used. Non-zero states other
        // than 1 and 2 do nothing here.
        if (bean != null && bean.state != 0) {
            if (bean.state == 1) {
                ToastUtils2.showConfirmDialog(
                    context, bean.message, "确定", false,
                ) { _, _ ->
                    val count = productFragment!!.getBuyCount(false)
                    val list = bean.limitbuyProductList
                    submitOrder(
                        if (list != null && !list.isEmpty()) {
                            (list[0] as PurchaseRestrictionInspectionResultBean.LimitbuyProduct).surplusNum
                        } else {
                            count
                        },
                    )
                }
            } else if (bean.state == 2) {
                dismissLoading()
                ToastUtils2.showAlert(context, bean.message, false)
            }
        } else {
            submitOrder(productFragment!!.getBuyCount(false))
        }
    }

    /**
     * In a rush sale, refreshButtons runs after this and swaps the label and icon for the
     * original-price link.
     */
    private fun setFavoriteState(isFav: Boolean) {
        binding!!.customerFav.setSelected(isFav)
        binding!!.favText.setText(if (isFav) "已收藏" else "收藏")
        binding!!.favText.setTextColor(
            ColorUtils.getColor(
                if (isFav) R.color.es_r else R.color.es_b,
            ),
        )
        binding!!.favIcon.setImageResource(if (isFav) R.mipmap.ic_collection_fill else R.mipmap.iv_collection)
    }

    /**
     * The caption goes under add-to-cart when the fragment's pending count is 1, otherwise under
     * buy-now. Only the first line of text is kept, so an earlier caption is replaced by
     * addCartText.
     */
    private fun setActionText(text: String) {
        val actionBtn =
            if (productFragment?.getPendingCount() == 1) binding!!.addToCart else binding!!.buyNow
        setButtonSpan(
            actionBtn,
            if (text.contains("\n")) text.substring(0, text.indexOf("\n")) else text,
            addCartText,
        )
    }

    /**
     * Drops any second line and shows the text bold without a caption, since setButtonSpan treats
     * an empty bottom text that way.
     */
    private fun setAddCartText(text: String) {
        setButtonSpan(
            binding!!.addToCart,
            if (text.contains("\n")) text.substring(0, text.indexOf("\n")) else text,
            "",
        )
    }

    // 去掉按钮第二行的文字
    private fun clearButtonSubText() {
        val addCartBtnText = binding!!.addToCart.text.toString()
        val buyNowBtnText = binding!!.buyNow.text.toString()
        if (addCartBtnText.contains("\n")) {
            binding!!.addToCart.text = addCartBtnText.substring(0, addCartBtnText.indexOf("\n"))
        }
        if (buyNowBtnText.contains("\n")) {
            binding!!.buyNow.text = buyNowBtnText.substring(0, buyNowBtnText.indexOf("\n"))
        }
    }

    /**
     * Runs after animDelayMillis, and buyNowText is read at that moment, so it reflects the
     * buttons as they are then.
     */
    override fun onAddTextChanged(addText: String) {
        binding!!.addToCart.postDelayed(
            {
                clearButtonSubText()
                addCartText = addText
                setActionText(buyNowText)
            },
            animDelayMillis,
        )
    }

    override fun onCheckoutResult(isSuccess: Boolean, msg: String, extraData: String) {
        dismissLoading()
        if (isSuccess) {
            // For pending count 2 a coupon hint is toasted and the navigation below waits 500 ms;
            // otherwise it runs at once.
            val showToast = checkUseCouponLimit()
            productFragment?.dismissSpecDialog()
            val selectRecover = productFragment!!.isSelectRecover()
            ThreadUtils.getMainHandler().postDelayed(
                {
                    val bundle = Bundle()
                    bundle.putBoolean("selectRecover", selectRecover)
                    bundle.putString("id", msg)
                    // Confirmation page type, first match wins: the from value on the ccb channel,
                    // depositNew for a deposit product, accessories when the parts subsidy
                    // applies, otherwise cart. The id passed on is taken from msg.
                    val type = if (isCcbChannel()) {
                        from
                    } else if (detailNoCacheEntity!!.getCityStock().isIsDeposit()) {
                        "depositNew"
                    } else if (hasPartsSubsidy()) {
                        "accessories"
                    } else {
                        "cart"
                    }
                    bundle.putString("type", type)
                    openDeliveryPage(bundle)
                },
                if (showToast) 500L else 0L,
            )
        } else {
            val obj = JSON.parseObject(extraData)
            // Failure code 1004 in the extra JSON is not toasted; a missing or different code
            // shows msg.
            if (obj == null || !obj.containsKey("code") || obj.getIntValue("code") != 1004) {
                ToastUtils2.showMessage(this, msg)
            }
        }
    }

    /**
     * Adds delivery type, store and address from the detail fragment and opens the confirmation
     * route; nothing opens once the fragment is gone. A from value containing live- is forwarded.
     */
    private fun openDeliveryPage(bundle: Bundle?) {
        var bundle: Bundle? = bundle
        if (bundle == null) bundle = Bundle()
        if (from.contains("live-")) bundle.putString("from", from)
        val fragment = productFragment ?: return
        bundle.putString("deliveryType", fragment.getDeliveryType())
        bundle.putString("storeId", fragment.getStoreId())
        bundle.putString("addressId", fragment.getAddressId())
        RouterHelper.Builder().bind(bundle).build(PririlixRoutes.PRODUCT_CONFIRM).create(fragment.context).go()
    }

    override fun onAddCartResult(
        isSuccess: Boolean,
        result: String?,
        msg: String,
        extraData: String,
        payType: Int,
    ) {
        dismissLoading()
        if (isSuccess) {
            productFragment?.dismissSpecDialog()
            productFragment?.onAddCartSuccess(result)
            // Raises the cached cart count locally by the chosen quantity, then plays the
            // fly-to-cart animation, which re-enables the buttons at its end.
            updateCartBadge()
            startAddCartAnimation()
        } else {
            val `object` = JSON.parseObject(extraData)
            // Code 1005 with a dialog payload lets the user confirm and retry through
            // showDialogBean; any other failure just toasts msg.
            if (`object` != null && `object`.containsKey("code") && `object`.getIntValue("code") == 1005 && `object`.containsKey(
                    "dialog",
                )
            ) {
                val dialogBean = JSON.parseObject(
                    `object`.getString("dialog"),
                    DialogBean::class.java,
                )
                showDialogBean(`object`.getString("data"), dialogBean, payType)
            } else {
                ToastUtils2.showMessage(this, msg)
            }
            // Re-enables the buttons that were disabled when the request was sent.
            productFragment?.getConfirmButton()?.isEnabled = true
            binding!!.addToCart.isEnabled = true
        }
    }

    private fun showDialogBean(data: String?, bean: DialogBean, payType: Int) {
        productFragment?.dismissSpecDialog()
        // On confirm the cart add is repeated with the fragment's current selections plus the
        // server-provided data string, using the rush ppid only for rush add-cart; the result
        // comes back to onAddCartResult.
        DrawableUtils.showDialogBean(
            context, bean, { _, _ ->
                val services = productFragment!!.getServices()
                val count = productFragment!!.getBuyCount(false)
                val activityInfo = productFragment!!.getActivityInfo()
                val discountInfo = productFragment!!.getDiscountInfo()
                val giftIds = productFragment!!.getGiftIds()
                val rushPpid = productFragment!!.getRushPpid()
                val productPpid = productFragment!!.getPpid()
                val supplyInfo = productFragment!!.getSupplyInfo()
                showLoading()
                viewModel.addToCart(
                    this@ProductDetailActivity,
                    if (payType == ACTION_RUSH_ADD_CART) rushPpid else productPpid,
                    data, services,
                    giftIds, count,
                    discountInfo, activityInfo,
                    supplyInfo, payType, productFragment!!.getExtraServiceId(""),
                )
                binding!!.addToCart.isEnabled = false
            }, { dialog, _ -> dialog.dismiss() },
        )
    }

    /**
     * Flies the product image, loaded into scrollView by onGetProductDetail, towards the cart
     * icon: it shrinks to 20% over 800 ms while, after 600 ms, it moves for 500 ms, so the set
     * ends at 1100 ms and then hides the image and re-enables the buttons.
     */
    private fun startAddCartAnimation() {
        val location = IntArray(2)
        binding!!.cartIcon.getLocationOnScreen(location)
        val cartIconX = location[0] + binding!!.cartIcon.width / 2
        val cartIconY = location[1] + binding!!.cartIcon.height / 2
        binding!!.scrollView.getLocationOnScreen(location)
        // Example: on a 1080 px wide screen with the cart centre at (100, 2200) the move is (-440,
        // 1660), since both centre values are half the screen width.
        val centerX = getScreenWidth() / 2
        val centerY = getScreenWidth() / 2
        val translateAnimation = TranslateAnimation(
            0f, (cartIconX - centerX).toFloat(),
            0f, (cartIconY - centerY).toFloat(),
        )
        translateAnimation.setDuration(500) //动画持续500毫秒
        translateAnimation.setFillAfter(false) //动画结束后消失
        translateAnimation.setStartOffset(600) //等待600毫秒

        // Scales about the view's own centre.
        val scaleAnimation = ScaleAnimation(1f, 0.2f, 1f, 0.2f, 1, .5f, 1, .5f)
        scaleAnimation.setDuration(800) //动画持续800豪秒
        scaleAnimation.setFillAfter(true) //动画结束后不消失
        scaleAnimation.setStartOffset(0)

        // The flag makes both animations share one interpolator.
        val animationSet = AnimationSet(true)
        //添加上面设置好的两个动画
        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(translateAnimation)
        binding!!.scrollView.setVisibility(View.VISIBLE)
        //设置动画结束监听，隐藏小图片
        animationSet.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    binding!!.scrollView.setVisibility(View.GONE)
                    productFragment?.getConfirmButton()?.isEnabled = true
                    binding!!.addToCart.isEnabled = true
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            },
        )

        //应用动画效果
        binding!!.scrollView.postDelayed(
            { binding!!.scrollView.startAnimation(animationSet) },
            50,
        )
    }

    private fun showLoading() {
        SafeDialogs.safeShow(dialog)
    }

    private fun dismissLoading() {
        SafeDialogs.safeDismiss(dialog)
    }

    override fun disableButtons() {
        binding!!.addToCart.isEnabled = false
        binding!!.buyNow.isEnabled = false
    }

    override fun enableButtons() {
        binding!!.addToCart.isEnabled = true
        binding!!.buyNow.isEnabled = true
    }

    /**
     * Action 10030 only redraws the badge from the stored count; 10051 first adds the current buy
     * count to it.
     */
    @Subscribe
    fun onPostEvent(postEvent: BusEvent) {
        when (postEvent.action) {
            10030 -> updateCartBadgeView()
            10051 -> updateCartBadge()
        }
    }

    /**
     * toolbar1 is the transparent-state bar with white icons, toolbar2 the solid bar carrying the
     * tab indicator. Both send clicks to onClick, which tells them apart only by view id, so
     * matching ids behave the same in either bar.
     */
    private fun initToolbars() {
        val toolbar1Binding =
            ToolbarProductDetailBinding.inflate(
                layoutInflater,
                binding!!.toolbar1,
                false,
            )
        toolbar1Binding.back.setOnClickListener(this@ProductDetailActivity)
        toolbar1Binding.share.setOnClickListener(this@ProductDetailActivity)
        toolbar1Binding.back.setImageResource(R.mipmap.ic_product_back_white)
        toolbar1Binding.share.setImageResource(R.mipmap.ic_white_share)
        toolbar1Binding.ivProductDetailSelectGray.setImageResource(R.mipmap.ic_white_menu)
        toolbar1Binding.ivProductDetailSelectGray.setOnClickListener(this@ProductDetailActivity)
        binding!!.toolbar1.addView(toolbar1Binding.getRoot())

        val toolbar2Binding =
            ToolbarProductDetailNewBinding.inflate(
                layoutInflater,
                binding!!.toolbar2,
                false,
            )
        toolbar2Binding.back.setOnClickListener(this@ProductDetailActivity)
        toolbar2Binding.share.setOnClickListener(this)
        toolbar2Binding.ivProductDetailSelectWhite.setOnClickListener(this)
        tabIndicator = toolbar2Binding.indicator
        binding!!.toolbar2.addView(toolbar2Binding.getRoot())

        // mutate() gives this screen its own drawable state, so the alpha and colour-filter
        // changes in setToolbarAlpha do not affect other users of the same resources.
        toolbar1Background = binding!!.rootBg.getBackground().mutate()
        toolbar2Background = binding!!.toolbar2.getBackground().mutate()
        toolbarBackIcon = toolbar2Binding.back.getDrawable().mutate()
        toolbarShareIcon = toolbar2Binding.share.getDrawable().mutate()
        toolbarMenuIcon = toolbar2Binding.ivProductDetailSelectWhite.getDrawable().mutate()

        // Starts fully transparent, as at the top of the detail page.
        setToolbarAlpha(0f)
        tabHelper?.hideToolbarMenus(
            orderConfirmationPage, toolbar1Binding.ivProductDetailSelectGray, toolbar2Binding.ivProductDetailSelectWhite,
            binding!!.rlCart,
        )
    }

    override fun onGetProductSpec(entity: ProductSpecEntity) {
        productSpecEntity = entity
        // The buttons are rebuilt only once the no-cache detail has arrived, since refreshButtons
        // reads it without a check.
        if (detailNoCacheEntity != null) {
            refreshButtons()
        }
    }

    private fun refreshButtonsIfLoaded() {
        if (detailNoCacheEntity != null) {
            refreshButtons()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        yuyueResultDialog?.dismissAllowingStateLoss()
        BusProvider.getInstance().unregister(this)
        // Clears the page URL published in onResume.
        ProductNavigator.currentPageUrl = ""
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back first returns from another pager page to the detail page, then closes an open
        // fragment dialog, and only then finishes. super is not called for this key, so the
        // default back handling is bypassed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding!!.viewPager.getCurrentItem() != 0) {
                binding!!.viewPager.setCurrentItem(0)
                setTabIndex(currentTabIndex, true)
            } else if (productFragment?.isDialogShowing() == true) {
                productFragment?.closeDialog()
            } else {
                finish()
            }
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Publishes this product's page URL while the screen is in front.
        ProductNavigator.currentPageUrl = "https://m.mall.example/product/$ppid"
        StatisticsLogger.trackPageStart(this)
    }

    override fun onPause() {
        super.onPause()
        StatisticsLogger.trackPageEnd(
            this,
            "detailStay",
            "商详停留",
            true,
        )
    }

    override fun goToCart() {
        val bundle = Bundle()
        bundle.putString("type", "2")
        bundle.putString("statsReferer", BuriedParameterValue.PRODUCT_DETAIL)
        RouterHelper.Builder().bind(bundle).build(PririlixRoutes.CART).create(context).go()
        Statistics.getInstance().recordOrderProcess(
            ProductDetailActivity::class.java,
            HashMap<String, String>(),
        )
    }

    override fun setToolbarAlpha(scrollOffset: Float) {
        val lastOffset = this.scrollOffset
        // Work is skipped only when both the previous and the new offset are 1, i.e. the toolbar
        // is already solid.
        if (lastOffset != 1f || scrollOffset != lastOffset) {
            // Both backgrounds fade together, e.g. offset 0.4 gives alpha 102 of 255.
            toolbar2Background?.setAlpha((255 * scrollOffset).toInt())
            toolbar1Background?.setAlpha((255 * scrollOffset).toInt())
            val alpha = (255 * scrollOffset).toInt()
            // Rebuilds the indicator with that alpha applied to its grey unselected and red
            // selected colours.
            setIndicatorColors(
                tabIndicator,
                Color.argb(alpha, 51, 51, 51),
                Color.argb(alpha, 242, 28, 28),
            )
            val iv = binding!!.toolbar1.findViewById<View>(R.id.iv_product_detail_select_gray)
            val backBtn = binding!!.toolbar1.findViewById<View>(R.id.back)
            // At offset 0 the icons are tinted with the transparent end of the blend and
            // toolbar1's buttons return; currentToolbarColor is then set to the solid end.
            if (scrollOffset == 0f) {
                currentToolbarColor = argbEvaluator!!.evaluate(
                    0f, transparentColor,
                    solidColor,
                ) as Int
                val filter = PorterDuffColorFilter(currentToolbarColor, PorterDuff.Mode.SRC_IN)
                toolbarBackIcon?.colorFilter = filter
                toolbarShareIcon?.colorFilter = filter
                toolbarMenuIcon?.colorFilter = filter
                currentToolbarColor = argbEvaluator!!.evaluate(
                    1f, transparentColor,
                    solidColor,
                ) as Int
                //这里判断button的visible而不是标题栏的visible
                if (backBtn.visibility != View.VISIBLE) {
                    binding!!.toolbar1.findViewById<View>(R.id.back).visibility = View.VISIBLE
                    binding!!.toolbar1.findViewById<View>(R.id.share).visibility = View.VISIBLE
                    showIfEnabled(iv)
                }
            } else if (scrollOffset > 0.5f) {
                if (backBtn.visibility == View.VISIBLE) {
                    binding!!.toolbar1.findViewById<View>(R.id.back).visibility = View.GONE
                    binding!!.toolbar1.findViewById<View>(R.id.share).visibility = View.GONE
                    iv.visibility = View.GONE
                }
                currentToolbarColor = argbEvaluator!!.evaluate(
                    (scrollOffset - 0.5f) * 2,
                    transparentColor,
                    solidColor,
                ) as Int
                val filter = PorterDuffColorFilter(currentToolbarColor, PorterDuff.Mode.SRC_IN)
                toolbarBackIcon?.colorFilter = filter
                toolbarShareIcon?.colorFilter = filter
                toolbarMenuIcon?.colorFilter = filter
            } else {
                if (backBtn.visibility != View.VISIBLE) {
                    binding!!.toolbar1.findViewById<View>(R.id.back).visibility = View.VISIBLE
                    binding!!.toolbar1.findViewById<View>(R.id.share).visibility = View.VISIBLE
                    showIfEnabled(iv)
                }
            }
        }
        this.scrollOffset = scrollOffset
        statusBarHelper.bindToolbars(binding!!.toolbar1, binding!!.toolbar2)
    }

    private fun showIfEnabled(view: View) {
        // An icon disabled elsewhere stays hidden when the toolbar buttons return.
        if (view.isEnabled) view.visibility = View.VISIBLE
    }

    override fun onGetNoCacheDetail(detailNoCacheEntity: DetailNoCacheEntity?) {
        this.detailNoCacheEntity = detailNoCacheEntity
        setFavoriteState(detailNoCacheEntity!!.isFavorite)
        refreshButtonsIfLoaded()
        showTabPages()
    }

    private fun trackBuyNow() {
        StatisticsLogger.trackEvent(
            "buy_now",
            this.ppid,
            "立即购买",
        )
    }

    override fun setNavigationEnabled(navigationEnabled: Boolean) {
        this.navigationEnabled = navigationEnabled
    }

    override fun doAction(action: Int) {
        val useBuyLink = productFragment!!.isBuyLinkEnabled()
        //商品id
        var pp = productFragment!!.getRushPpid()
        // Only the first entry of the tab selection map is checked: its key becomes
        // selectedTabName, and a false value aborts after re-enabling the dialog's confirm button.
        // An empty map keeps the previous selectedTabName.
        val it = productFragment!!.getTabSelectMap().entries.iterator()
        if (it.hasNext()) {
            val entry = it.next()
            val selected = entry.value
            selectedTabName = entry.key
            if (!selected) {
                productFragment?.getConfirmButton()?.isEnabled = true
                return
            }
        }
        extraServiceId = productFragment!!.getExtraServiceId(selectedTabName)
        showLoading()
        // Buy-now and confirm go through goToBuyLink, rush sale requests the rush result by qid,
        // and every other action adds to the cart.
        if (action == ACTION_BUY_NOW || action == ACTION_CONFIRM) {
            trackBuyNow()
            goToBuyLink(useBuyLink)
        } else if (action == ACTION_RUSH_SALE) {
            viewModel.loadResult(this, qid, productFragment!!.getServices())
        } else {
            // Only rush add-cart keeps the rush ppid and sends pay type 5; a plain add uses the
            // regular ppid and 0.
            if (action != ACTION_RUSH_ADD_CART) {
                pp = productFragment!!.getPpid()
            }
            viewModel.addToCart(
                this, pp, selectedTabName,
                productFragment!!.getServices(),
                productFragment!!.getGiftIds(),
                productFragment!!.getBuyCount(false),
                productFragment!!.getDiscountInfo(),
                productFragment!!.getActivityInfo(),
                productFragment!!.getSupplyInfo(),
                if (action == ACTION_RUSH_ADD_CART) 5 else 0, extraServiceId,
            )
            binding!!.addToCart.isEnabled = false
        }
    }

    override fun onSpecConfirm(action: Int) {
        loginRequired = false
        if (action == ACTION_BUY_NOW || action == ACTION_CONFIRM) {
            // Buy-now and confirm require login; a false result from checkLogin sets
            // loginRequired, which stops the action.
            BaseInfo.getInstance(this).checkLogin().subscribe { loggedIn: Boolean ->
                if (!loggedIn) loginRequired = true
            }
        }
        if (loginRequired) {
            productFragment?.getConfirmButton()?.isEnabled = true
            return
        }
        // A non-empty tip means something is still unchosen; the tip is shown and the confirm
        // button re-enabled instead of acting.
        val tip = productFragment?.getUnselectedTip()
        if (StringUtils.isEmpty(tip)) {
            doAction(action)
        } else {
            productFragment?.getConfirmButton()?.isEnabled = true
            productFragment?.showSelectTip(action, tip)
        }
    }

    override fun backToDetail() {
        // Returns the pager to the detail page and re-selects the tab it last showed.
        resetPager()
        setTabIndex(currentTabIndex, true)
    }

    override fun onTabChanged(tabIndex: Int) {
        // Reported as the detail page scrolls; unlike onTabClick from another page, it records the
        // tab in currentTabIndex.
        setTabIndex(tabIndex, false)
    }

    override fun onTabClick(index: Int, smooth: Boolean, fromUser: Boolean) {
        // Tab 1 (评价) is the reviews page, tabs 2 and 3 (详情, 服务) the param and service pages of the pager.
        if (index == 1) {
            showComments(0)
            return
        }
        if (index == 2 || index == 3) {
            binding!!.viewPager.setCurrentItem(index)
            setTabIndex(index, true)
            return
        }
        // Other indexes scroll the detail page to a section; the indicator shows tab 0 for section
        // 4 and tab 2 for section 5, e.g. index 5 selects tab 2 while scrolling to section 5.
        resetPager()
        setTabIndex(
            when (index) {
                4 -> 0
                5 -> 2
                else -> index
            },
            false,
        )
        productFragment?.scrollToSection(index, smooth, fromUser)
    }

    private fun setTabIndex(tabIndex: Int, isToAppraise: Boolean) {
        // The scroll bar shows only for tab 2; tabs 0 and 1 hide it and tab 3 leaves it as it was.
        // With isToAppraise set the indicator moves but currentTabIndex keeps the detail page's
        // tab.
        when (tabIndex) {
            0, 1 -> binding!!.scrollBar.visibility = View.GONE
            2 -> binding!!.scrollBar.visibility = View.VISIBLE
            else -> {}
        }
        if (!isToAppraise) currentTabIndex = tabIndex
        tabIndicator?.setCurrentItem(tabIndex, true)
    }

    override fun showComments(type: Int) {
        // The comment type is one more than the index passed in, e.g. 0 sets type 1 and selects
        // index 0.
        binding!!.viewPager.setCurrentItem(1)
        commentFragment?.setCommentType(type + 1)
        commentFragment?.setSelectedIndex(type)
        setTabIndex(1, true)
    }

    override fun setElectronicCigaretteVisible(visible: Boolean) {
        // The service URL is cleared on every visibility change; onGetCustomerServiceUrl sets it
        // again.
        electronicCigaretteStub?.updateServiceUrl("")
        if (visible) {
            electronicCigaretteStub?.showButton()
        } else {
            electronicCigaretteStub?.hideButton()
        }
    }

    override fun requestDepositRemind() {
        showLoading()
        viewModel.requestProduct(this, productFragment!!.getPpid())
    }

    override fun setQPpid(qPpid: String) {
        this.qPpid = qPpid
    }

    private fun setIndicatorColors(
        indicator: Indicator?,
        unSelectedColor: Int,
        selectedColor: Int,
    ) {
        setupIndicator(
            indicator,
            unSelectedColor,
            selectedColor,
            orderConfirmationPage || !navigationEnabled,
        )
    }

    /**
     * 设置 Tab 的滚动/转场指示器颜色，并完成初始化对齐
     */
    private fun setupIndicator(
        indicator: Indicator?,
        unSelectedColor: Int,
        selectedColor: Int,
        hideIndicator: Boolean,
    ) {
        // Called on every toolbar alpha change, so the adapter, colour bar and transition colours
        // are rebuilt each time and the current tab is selected again. A tab tap is handed to
        // selectDetailTab.
        if (indicator == null) return
        tabTitles = tabHelper?.tabTitles
        indicator.setAdapter(TabAdapter(tabTitles?.size ?: 0))
        scrollBar =
            ColorBar(context, selectedColor, DensityUtils.dp2px(context, 3f))
        scrollBar!!.setWidth(DensityUtils.dp2px(context, 15f))
        indicator.setScrollBar(scrollBar)
        indicator.setOnTransitionListener(
            OnTransitionTextListener().setColor(
                selectedColor, unSelectedColor,
            ).setSize(15f, 14f),
        )
        indicator.setCurrentItem(currentTabIndex, true)
        indicator.setOnItemSelectListener { _: View?, select: Int, _: Int ->
            selectDetailTab(this@ProductDetailActivity, select, true)
        }
    }

    override fun onGetProductDetail(detailStaticEntity: DetailStaticEntity) {
        this.detailStaticEntity = detailStaticEntity
        // Fills ppid from the loaded detail when the intent supplied none, such as a route without
        // a ppid.
        if (StringUtils.isEmpty(ppid)) ppid = "" + detailStaticEntity.ppid
        LogUtil.debug("onGetProductDetail:$ppid")
        (fragmentList[1] as AllCommentFragment).setProductId(detailStaticEntity.getProductId().toString())
        // Both tab-page loads report through LiveData observed in setUp, whose observers call
        // showTabPages.
        tabViewModel.loadProductDetail(this, ppid, qid, null)
        // loadCityDetail hands its arguments on in the request's order: from, qid, cityId, addressId.
        tabViewModel.loadCityDetail(this, ppid, from, qid, BaseInfo.getInstance(context).info.cityId, null)
        val layoutParams = binding!!.scrollView.layoutParams as FrameLayout.LayoutParams
        // Makes the image square with the screen width as side; it is the picture flown to the
        // cart by startAddCartAnimation.
        layoutParams.height = getScreenWidth()
        binding!!.scrollView.layoutParams = layoutParams
        ImageLoader.load(
            this.detailStaticEntity!!.imagePath,
            binding!!.scrollView,
        )
        refreshButtonsIfLoaded()
    }

    override fun onRemindResult(isSuccess: Boolean, result: Any) {
        dismissLoading()
        if (isSuccess) {
            // Any earlier result dialog is dismissed first, so only one is shown at a time.
            yuyueResultDialog?.dismissAllowingStateLoss()
            val bean = result as DepositRemindBean
            yuyueResultDialog = YuyueResultDialog.Builder()
                .setTitle(bean.title)
                .setContent(bean.info).setButton(bean.btn) { fragment -> fragment.dismissAllowingStateLoss() }
                .build()
            yuyueResultDialog?.show(
                supportFragmentManager,
                YuyueResultDialog::class.java.getName(),
            )
            val event = BusEvent()
            event.setAction(110044)
            BusProvider.getInstance().post(event)
        } else {
            ToastUtils2.showError(context, result as String)
        }
    }

    override fun getPageUrl(): String {
        // Example: ppid 123 with referer r, opened from confirmation, gives
        // app/native/product?ppid=123&statsReferer=r&from=confirm; without a ppid only the bare
        // path is returned.
        val sb = StringBuilder("app/native/product")
        if (!TextUtils.isEmpty(ppid)) {
            sb.append("?ppid=").append(ppid)
            if (!TextUtils.isEmpty(statsReferer)) sb.append("&").append("statsReferer").append("=")
                .append(statsReferer)
            if (orderConfirmationPage) sb.append("&").append("from").append("=").append("confirm")
        }
        return sb.toString()
    }

    override fun onRushResult(isSuccess: Boolean, result: Any) {
        dismissLoading()
        if (isSuccess) {
            val tempJson = JSON.parseObject(result.toString())
            val c = tempJson.getInteger("code")
            var code = 0
            var recordId = ""
            val orderId: String
            val orderType: String
            // Code 0 means data is the record id. Code 2001 carries an object whose buyStatus,
            // recordId, orderId and orderType are read when present. Any other or missing code
            // leaves them empty.
            if (c == null || c != 0) {
                if (c == null || c != 2001) {
                    orderType = ""
                    orderId = ""
                } else {
                    if (tempJson.getJSONObject("data").containsKey("buyStatus")) {
                        code = tempJson.getJSONObject("data").getInteger("buyStatus")
                    }
                    recordId = if (tempJson.getJSONObject("data").containsKey(
                            "recordId",
                        )
                    ) "${tempJson.getJSONObject("data").getInteger("recordId")}" else ""
                    orderId = if (tempJson.getJSONObject("data").containsKey(
                            "orderId",
                        )
                    ) tempJson.getJSONObject("data").getString("orderId") else ""
                    orderType = if (tempJson.getJSONObject("data").containsKey("orderType")) tempJson.getJSONObject(
                        "data",
                    ).getString("orderType") else ""
                }
            } else {
                recordId = "${tempJson.getInteger("data")}"
                orderId = ""
                orderType = ""
            }
            // Navigation happens for code 0 or for buyStatus 12 or 19; every other case shows the
            // server msg. For example, code 2001 with buyStatus 12 and recordId 55 opens the
            // confirmation page with id 55, while buyStatus 19 opens the order detail with
            // orderType as type, or 1 when empty.
            if ((c == null || c != 0) && code != 12 && code != 19) {
                ToastUtils2.showAlert(this, tempJson.getString("msg"), true)
            } else {
                val bundle = Bundle()
                if (code == 19) {
                    bundle.putInt("type", if (!StringUtils.isEmpty(orderType)) orderType.toInt() else 1)
                    bundle.putString("orderNo", orderId)
                    RouterHelper.Builder().build(PririlixRoutes.ORDER_DETAIL).bind(bundle).create(context)
                        .go()
                } else {
                    bundle.putString("id", recordId)
                    bundle.putString("type", if (isCcbChannel()) from else "rush")
                    openDeliveryPage(bundle)
                }
            }
        } else {
            ToastUtils2.showAlert(this, result.toString(), true)
        }
    }

    override fun onGetCustomerServiceUrl(customerServiceUrl: String) {
        // Ends the loading dialog and hands the URL to the stub; a failed request passes an empty
        // string.
        dismissLoading()
        electronicCigaretteStub?.updateServiceUrl(customerServiceUrl)
    }

    override fun onCollectResult(bean: ProductCollectResultBean?, msg: String) {
        // The message is toasted in every case; the icon changes only when a result bean came
        // back.
        ToastUtils2.showMessage(this, msg)
        if (bean != null) {
            setFavoriteState(bean.isCollect)
        }
    }

    fun setSolidColor(solidColor: Int) {
        this.solidColor = solidColor
    }

    fun getSolidColor(): Int {
        return solidColor
    }

    fun setTransparentColor(transparentColor: Int) {
        this.transparentColor = transparentColor
    }

    fun getTransparentColor(): Int {
        return transparentColor
    }

    override fun resetButtonText() {
        // Empties the caption, so later setActionText calls show the top line alone.
        clearButtonSubText()
        addCartText = ""
    }

    private fun updateCartBadge() {
        // Adds the fragment's buy count to the cached total, e.g. a stored 3 plus a count of 2
        // stores 5, then redraws the badge.
        val cartNum = cartPreferences!!.getInt("cartNum", 0) + productFragment!!.getBuyCount(true)
        cartPreferences?.edit()?.putInt("cartNum", cartNum)?.apply()
        updateCartBadgeView()
    }

    private fun updateCartBadgeView() {
        var cartNum = 0
        val preferences = cartPreferences
        if (preferences != null) {
            cartNum = preferences.getInt("cartNum", 0)
        }
        // Created on first use and attached to the cart label. Counts over 99 show 99+, and zero
        // or less shows 0 with hide-on-null set.
        if (badgeView == null) {
            badgeView = BadgeView(context)
            badgeView!!.setTextSize(10f)
            badgeView?.setTargetView(binding!!.cartText)
            badgeView?.background = ContextCompat.getDrawable(context, R.drawable.bg_origin)
        }
        if (cartNum > 0) {
            badgeView?.text = if (cartNum > 99) "99+" else cartNum.toString()
        } else {
            badgeView?.text = "0"
            badgeView?.setHideOnNull(true)
        }
    }

    override fun setUp() {
        argbEvaluator = ArgbEvaluator()
        tabHelper = ProductDetailAnimator()
        orderConfirmationPage = intent.getBooleanExtra("orderConfirmationPage", false)
        if (!orderConfirmationPage) orderConfirmationPage =
            "confirm" == intent.getStringExtra("from")
        val bundle = intent.extras ?: Bundle()
        initToolbars()
        // The raw deep-link string reaches the fragment as product_schema.
        if (!TextUtils.isEmpty(intent.dataString)) bundle.putString(
            "product_schema",
            intent.dataString,
        )
        ppid = intent.getStringExtra("ppid") ?: ""
        // Cleans web-style ids, e.g. 123.html becomes 123 and 123?x=1 becomes 123, before the
        // legal-id filter.
        if (!StringUtils.isEmpty(ppid) && ppid.endsWith(".html")) ppid = ppid.replace(".html", "")
        if (!StringUtils.isEmpty(ppid) && ppid.contains("?")) ppid =
            ppid.substring(0, ppid.indexOf("?"))
        ppid = PriceUtils.getLegalId(ppid)
        // A non-empty ppid that is still not numeric ends setup with the not-found dialog; an
        // empty one continues and is filled from the loaded detail.
        if (!StringUtils.isEmpty(ppid) && !StringUtils.isNumeric(ppid)) {
            showNotFound()
            return
        }
        if (intent.hasExtra("qid")) {
            qid = intent.getStringExtra("qid") ?: ""
            qid = PriceUtils.getLegalId(qid)
            if (!StringUtils.isNumeric(qid)) {
                showNotFound()
                return
            }
            bundle.putString("qid", qid)
        }
        from = intent.getStringExtra(EXTRA_FROM) ?: ""
        statsReferer = intent.getStringExtra("statsReferer")
        bundle.putString(EXTRA_FROM, from)
        sid = intent.getStringExtra(EXTRA_SID) ?: ""
        bundle.putString(
            "product_name",
            intent.getStringExtra("product_name"),
        )
        bundle.putString(
            "product_image",
            intent.getStringExtra("product_image"),
        )
        bundle.putString(
            "product_price",
            intent.getStringExtra("product_price"),
        )
        bundle.putString("ppid", ppid)
        bundle.putBoolean("orderConfirmationPage", orderConfirmationPage)
        bundle.putString(EXTRA_SID, sid)
        cartPreferences = getSharedPreferences("CART", Context.MODE_PRIVATE)
        productFragment = ProductDetailFragment()
        productFragment?.setArguments(bundle)
        commentFragment = AllCommentFragment(this)
        // A type extra preselects the comment filter.
        if (intent.hasExtra("type")) commentFragment?.setCommentType(intent.getIntExtra("type", 0))
        fragmentList.add(productFragment!!)
        fragmentList.add(commentFragment!!)
        // Index 2 and 3 follow the tab titles (详情, 服务).
        paramFragment = ProductDetailParamFragment()
        serviceFragment = ProductDetailServiceFragment()
        fragmentList.add(paramFragment!!)
        fragmentList.add(serviceFragment!!)
        // Pager positions follow the order in which the pages were added above.
        binding!!.viewPager.setAdapter(
            object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getCount(): Int = fragmentList.size

                override fun getItem(position: Int): Fragment = fragmentList[position]
            },
        )
        binding!!.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {
            }

            // Both toolbars and their background are hidden on the comment page. The param and
            // service pages show under the solid toolbar, whose tabs lead back; the detail page
            // gets back the toolbar of its own scroll position.
            override fun onPageSelected(position: Int) {
                val visibility = if (position == 1) View.GONE else View.VISIBLE
                binding!!.toolbar1.visibility = visibility
                binding!!.toolbar2.visibility = visibility
                binding!!.rootBg.visibility = visibility
                // The detail page's offset is saved only while leaving it, so page 0 is restored
                // to the fade it had.
                if (shownPage == 0) detailPageOffset = scrollOffset
                shownPage = position
                if (position == 0) setToolbarAlpha(detailPageOffset)
                // Pages 2 and 3 force the solid toolbar and select their tab without changing
                // currentTabIndex, then get their data.
                if (position >= 2) {
                    setToolbarAlpha(1f)
                    setTabIndex(position, true)
                    showTabPages()
                }
            }

            override fun onPageScrollStateChanged(i: Int) {
            }
        })
        observeViewModel()
        // Each of the two loads re-runs showTabPages, which uses whatever has arrived so far.
        tabViewModel.detailData.observe(this) { showTabPages() }
        tabViewModel.cityDetailData.observe(this) { showTabPages() }
        val params: MutableList<ParaData> = ArrayList()
        params.add(ParaData("ppid", ppid))
        if (!StringUtils.isEmpty(qid)) params.add(ParaData("qid", qid))
        Statistics.getInstance().onCreate(
            this,
            intent.getStringExtra(
                Routers.KEY_RAW_URL,
            ),
            params,
        )
        binding!!.backBtn.setOnClickListener {
            statusBarHelper.handleClick()
        }
    }

    /**
     * Hands the introduction (params, after-sales content), the city detail (trade-in subsidy) and
     * the repair points to the param and service pages; a page whose view does not exist yet gets
     * them when it is selected.
     */
    private fun showTabPages() {
        val detail = tabViewModel.detailData.value
        paramFragment?.setParams(detail?.params, ppid)
        val service = serviceFragment ?: return
        if (!service.isViewCreated()) return
        // A failed city detail is passed on as null.
        val cityDetail = tabViewModel.cityDetailData.value?.takeIf { it.isSucc }?.data
        service.loadContent(detail?.afterSale, cityDetail, ppid)
        detailNoCacheEntity?.let { service.updateRepairPoints(it.brandServiceBo, it.maintainStation) }
    }

    private fun getScreenWidth(): Int {
        return context.resources.displayMetrics.widthPixels
    }

    override fun onClick(view: View) {
        val id = view.id
        // Back here mirrors the hardware key except that it does not close fragment dialogs; both
        // menu icons open the same popup.
        if (id == R.id.back) {
            if (binding!!.viewPager.getCurrentItem() != 0) {
                binding!!.viewPager.setCurrentItem(0)
                setTabIndex(currentTabIndex, true)
            } else {
                finish()
            }
        } else if (id == R.id.share) {
            shareProduct()
        } else if (id == R.id.customer_fav) {
            onFavoriteClick()
        } else if (id == R.id.customer_service) {
            openCustomerService()
        } else if (id == R.id.cart) {
            goToCart()
        } else if (id == R.id.iv_product_detail_select_white) {
            showSelectPopup(view)
        } else if (id == R.id.iv_product_detail_select_gray) {
            showSelectPopup(view)
        }
    }

    private fun onFavoriteClick() {
        // Ignored until the no-cache detail has loaded; only a logged-in user sends the collect
        // request, whose result reaches onCollectResult through collectLiveData.
        if (detailNoCacheEntity == null) return
        BaseInfo.getInstance(context).checkLogin().subscribe { aBoolean: Boolean ->
            if (aBoolean) {
                viewModel.collectProduct(this, productFragment!!.getPpid())
                StatisticsLogger.trackEvent(
                    "collectProduct",
                    productFragment!!.getPpid(),
                    "商品收藏",
                    true,
                )
            }
        }
    }

    private fun openCustomerService() {
        BaseInfo.getInstance(this).checkLogin().subscribe { aBoolean: Boolean ->
            if (aBoolean) {
                val extras: Bundle = this@ProductDetailActivity.getIntent().getExtras() ?: Bundle()
                var productUrl = extras.getString("product_image")
                var productName = extras.getString("product_name", "")
                var productPrice = extras.getString("product_price")
                // Values start from the intent extras and are overridden by loaded data, with the
                // no-cache price winning over the static one.
                if (detailStaticEntity != null) {
                    productUrl = detailStaticEntity!!.imagePath
                    productName = detailStaticEntity!!.productName + detailStaticEntity!!.skuName
                    productPrice = "" + detailStaticEntity!!.price
                }
                if (detailNoCacheEntity != null) productPrice =
                    "" + detailNoCacheEntity!!.price
                val bundle = Bundle()
                // Sent as image|name|price|ppid only when all three parts pass
                // ProductUtils.isValid; otherwise customer service opens without product info.
                if (ProductUtils.isValid(productUrl) && ProductUtils.isValid(productName) && ProductUtils.isValid(
                        productPrice,
                    )
                ) {
                    bundle.putString(
                        "productInfo",
                        productUrl + "|" + productName + "|" + productPrice + "|" + ppid,
                    )
                }
                bundle.putString("fromType", fromType)
                bundle.putString("fromId", ppid)
                CustomerServiceUtil.open(
                    context,
                    "",
                    bundle,
                    0L,
                )
            }
        }
    }

    /**
     * set single or double button
     */
    private fun refreshButtons() {
        // Stock status, 0 when city stock is missing. The branches below are tried in order and
        // the first match leaves the buttons block.
        val state = detailNoCacheEntity!!.cityStock?.status ?: 0
        // Resets the tip and buy-now styling so a rebuild starts from the same look whatever the
        // previous state.
        binding!!.stockTip.visibility = View.GONE
        productFragment?.setStockTipVisible(false)
        productFragment?.setRushEntranceVisible(true)
        binding!!.buyNow.setBackgroundResource(R.drawable.bg_button_red_gradient)
        binding!!.buyNow.setTextColor(ContextCompat.getColor(this, R.color.es_w))
        run buttons@{
            // Server-defined buttons take precedence over every stock state. One button fills
            // buy-now alone with a fully rounded gradient; two or more fill buy-now, rounded on
            // its right corners, and add-to-cart, rounded on its left. All of them open the
            // add-cart dialog.
            if (detailNoCacheEntity?.getButtons() != null && detailNoCacheEntity!!.getButtons().size > 0) {
                binding!!.buyNow.setTextColor(ContextCompat.getColor(this, R.color.es_w))
                binding!!.addToCart.setTextColor(ContextCompat.getColor(this, R.color.es_w))
                if (detailNoCacheEntity!!.getButtons().size == 1) {
                    binding!!.buyNow.visibility = View.VISIBLE
                    binding!!.addToCart.visibility = View.GONE
                    val button = detailNoCacheEntity!!.getButtons()[0] as DetailNoCacheEntity.ButtonsBean?
                    if (button != null) {
                        val colors = intArrayOf(
                            Color.parseColor(button.startColor),
                            Color.parseColor(button.endColor),
                        )
                        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                        gradientDrawable.setCornerRadius(50f)
                        binding!!.buyNow.background = gradientDrawable
                        binding!!.buyNow.text = button.text
                        binding!!.buyNow.setOnClickListener {
                            productFragment?.showCommonDialog(ACTION_ADD_CART, "chosen_normal")
                        }
                    }
                    return@buttons
                }
                if (detailNoCacheEntity!!.getButtons().size >= 2) {
                    binding!!.buyNow.visibility = View.VISIBLE
                    binding!!.addToCart.visibility = View.VISIBLE
                    val primary = detailNoCacheEntity!!.getButtons()[0] as DetailNoCacheEntity.ButtonsBean?
                    if (primary != null) {
                        val colors = intArrayOf(
                            Color.parseColor(primary.startColor),
                            Color.parseColor(primary.endColor),
                        )
                        val gradient = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                        gradient.cornerRadii =
                            floatArrayOf(
                                0f, 0f, 100f, 100f, 100f, 100f, 0f,
                                0f,
                            )
                        binding!!.buyNow.background = gradient
                        binding!!.buyNow.text = primary.text
                        binding!!.buyNow.setOnClickListener {
                            productFragment!!.showCommonDialog(
                                ACTION_ADD_CART, "chosen_normal",
                            )
                        }
                    }
                    val secondary = detailNoCacheEntity!!.getButtons()[1] as DetailNoCacheEntity.ButtonsBean?
                    if (secondary != null) {
                        val colors = intArrayOf(
                            Color.parseColor(secondary.startColor),
                            Color.parseColor(secondary.endColor),
                        )
                        val gradient = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                        gradient.cornerRadii =
                            floatArrayOf(
                                100f, 100f, 0f,
                                0f, 0f, 0f, 100f, 100f,
                            )
                        binding!!.addToCart.background = gradient
                        binding!!.addToCart.text = secondary.text
                        binding!!.addToCart.setOnClickListener {
                            productFragment?.showCommonDialog(
                                ACTION_ADD_CART, "chosen_normal",
                            )
                        }
                    }
                }
                return@buttons
            }
            // A rush sale with a non-zero id comes next: the favourite slot becomes an
            // original-price link to the plain product page, and statusCode picks the buy-now
            // text, with 1 showing reservation or reminder text, 2 adding an add-cart button, 4
            // the ended text and any other value the sold-out look.
            val rushSale = detailNoCacheEntity?.rushSale
            var remindText = "开抢前5分钟将提醒您"
            if (rushSale != null && detailNoCacheEntity!!.rushSale.id != 0) {
                productFragment?.setRushEntranceVisible(false)
                binding!!.myRush.text = "我的抢购"
                binding!!.rushIcon.setImageResource(R.mipmap.iv_qianggou)
                binding!!.rushMy.setOnClickListener {
                    RouterHelper.Builder().build("https://m.mall.example/member/my-rush").create(context).go()
                }
                binding!!.favText.text = "原价购买"
                binding!!.favIcon.setImageResource(R.mipmap.ic_original_price)
                binding!!.customerFav.setOnClickListener {
                    if (StringUtils.isEmpty(ppid)) return@setOnClickListener
                    RouterHelper.Builder().build("https://m.mall.example/product/$ppid").create(context).go()
                }
                binding!!.buyNow.visibility = View.VISIBLE
                binding!!.buyNow.isEnabled = true
                when (detailNoCacheEntity!!.rushSale.statusCode) {
                    1 -> {
                        binding!!.buyNow.text =
                            if (!detailNoCacheEntity!!.rushSale.isRemind) "抢购预约" else remindText
                        binding!!.addToCart.visibility = View.GONE
                    }
                    2 -> {
                        binding!!.buyNow.text = "立即抢购"
                        binding!!.buyNow.setBackgroundResource(R.drawable.bg_product_detail_buy)
                        binding!!.addToCart.visibility = View.VISIBLE
                        binding!!.addToCart.isEnabled = true
                        binding!!.addToCart.setBackgroundResource(R.drawable.bg_product_detail_addcart)
                        binding!!.addToCart.setTextColor(ContextCompat.getColor(this, R.color.es_w))
                        setAddCartText(getString(R.string.product_detail_add_to_cart))
                        binding!!.addToCart.setOnClickListener {
                            productFragment?.showCommonDialog(ACTION_RUSH_ADD_CART, "rush_sale_add_cart")
                        }
                    }
                    4 -> {
                        binding!!.buyNow.text = "抢购已结束"
                        binding!!.addToCart.visibility = View.GONE
                    }
                    else -> {
                        binding!!.buyNow.text = "商品已抢完"
                        binding!!.buyNow.setBackgroundResource(R.drawable.bg_btn_sale_out)
                        binding!!.addToCart.visibility = View.GONE
                    }
                }
                // Whatever its text, buy-now in a rush sale opens the rush-sale dialog.
                binding!!.buyNow.setOnClickListener {
                    productFragment?.showCommonDialog(ACTION_RUSH_SALE, "rush_sale")
                }
                return@buttons
            }
            // Non-deposit products in a state other than 3 go through 5 (out of stock), 4 and 8
            // with their notices and a disabled buy-now, 9 with the handling-centre link, then
            // limited-buy, then the normal layout. State 3 or a deposit product falls through to
            // the booking branch below.
            if (state != 3 && detailNoCacheEntity!!.cityStock?.isIsDeposit != true) {
                //无货
                if (state == 5) {
                    productFragment?.setRushEntranceVisible(false)
                    showStockNotice(
                        "商品目前缺货，非常抱歉！", R.color.bg_stock_out,
                        R.color.text_stock_out,
                    )
                    binding!!.buyNow.setBackgroundResource(R.drawable.bg_btn_sale_out)
                    binding!!.buyNow.text = "商品缺货"
                    binding!!.buyNow.isEnabled = false
                    // In state 5 buy-now is hidden and add-to-cart becomes the arrival-notice
                    // button, worded by whether a reminder is already set; setupRushButton may
                    // then replace this with the limited-buy layout.
                    binding!!.buyNow.visibility = View.GONE

                    binding!!.addToCart.isEnabled = true
                    binding!!.addToCart.setTextColor(-0x1)
                    binding!!.addToCart.visibility = View.VISIBLE
                    val remind = detailNoCacheEntity!!.cityStock.isRemind
                    setAddCartText(if (remind) "货到后将短信通知您" else "到货通知")
                    productFragment?.getConfirmButton()?.setText(
                        if (remind) R.string.product_detail_stockin_notify2 else R.string.product_detail_stockin_notify,
                    )
                    binding!!.addToCart.setOnClickListener {
                        productFragment?.showCommonDialog(
                            ACTION_BUY_NOW, "chosen_buy_now",
                        )
                    }
                    binding!!.addToCart.setBackgroundResource(
                        if (!remind) R.drawable.bg_button_buy_now else R.drawable.bg_button_red_gradient,
                    )
                    setupRushButton()
                    return@buttons
                }
                if (state == 4) {
                    productFragment?.setRushEntranceVisible(false)
                    showStockNotice(
                        "该商品已经下市，非常抱歉！", R.color.bg_off_sale,
                        R.color.text_off_sale,
                    )
                    binding!!.buyNow.text = "商品已下市"
                    binding!!.buyNow.setBackgroundResource(R.drawable.bg_btn_sale_out)
                    binding!!.buyNow.isEnabled = false
                    binding!!.buyNow.visibility = View.VISIBLE
                    binding!!.addToCart.visibility = View.GONE
                    return@buttons
                }
                if (state == 8) {
                    productFragment?.setRushEntranceVisible(false)
                    showStockNotice(
                        "该商品已经下架，非常抱歉！", R.color.bg_off_sale,
                        R.color.text_off_sale,
                    )
                    binding!!.buyNow.text = "商品已下架"
                    binding!!.buyNow.setBackgroundResource(R.drawable.bg_btn_sale_out)
                    binding!!.buyNow.isEnabled = false
                    binding!!.buyNow.visibility = View.VISIBLE
                    binding!!.addToCart.visibility = View.GONE
                    return@buttons
                }
                // 处置中心显示
                if (state == 9) {
                    productFragment?.setRushEntranceVisible(false)
                    binding!!.addToCart.visibility = View.GONE
                    binding!!.buyNow.text = detailNoCacheEntity!!.cityStock.buyButtonText
                    binding!!.buyNow.isEnabled = true
                    binding!!.buyNow.visibility = View.VISIBLE
                    binding!!.buyNow.setOnClickListener {
                        RouterHelper.Builder().build(detailNoCacheEntity!!.cityStock.repairUrl).create(context).go()
                    }
                    return@buttons
                }
                // Limited-buy products get buy-now plus an add-cart button. fromType becomes rush,
                // which openCustomerService sends on.
                if (detailNoCacheEntity!!.limitbuy != null && detailNoCacheEntity!!.limitbuy.isSetLimit) {
                    productFragment?.setRushEntranceVisible(false)
                    fromType = "rush"
                    // With statusCode 1, remindText keeps the reminder wording when a reminder is
                    // set and becomes 抢购预约 otherwise; other codes show 立即抢购.
                    if (detailNoCacheEntity!!.limitbuy.statusCode == 1) {
                        if (detailNoCacheEntity!!.limitbuy.statusCode == 1) {
                            if (!detailNoCacheEntity!!.limitbuy.isRemind) {
                                remindText = "抢购预约"
                            }
                        } else {
                            remindText = "抢购预约"
                        }
                        binding!!.buyNow.text = remindText
                    } else {
                        binding!!.buyNow.text = "立即抢购"
                    }
                    binding!!.buyNow.isEnabled = true
                    binding!!.buyNow.visibility = View.VISIBLE
                    binding!!.buyNow.setOnClickListener {
                        productFragment?.showCommonDialog(
                            ACTION_BUY_NOW, "chosen_add_cart",
                        )
                    }
                    // 增加一个加入购物车按钮
                    binding!!.addToCart.visibility = View.VISIBLE
                    binding!!.addToCart.isEnabled = true
                    binding!!.addToCart.setBackgroundResource(R.drawable.bg_product_detail_addcart)
                    binding!!.addToCart.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.es_w,
                        ),
                    )
                    setAddCartText(getString(R.string.product_detail_add_to_cart))
                    binding!!.addToCart.setOnClickListener {
                        productFragment?.showCommonDialog(
                            ACTION_ADD_CART, "chosen_add_cart",
                        )
                    }
                    return@buttons
                }
                // Reaching the normal layout marks stock as checked, which switches on
                // isCcbChannel; on that channel only buy-now is shown.
                stockChecked = true
                if (!isCcbChannel()) {
                    binding!!.addToCart.isEnabled = true
                    binding!!.buyNow.setBackgroundResource(R.drawable.bg_product_detail_buy)
                    binding!!.addToCart.setBackgroundResource(R.drawable.bg_product_detail_addcart)
                    binding!!.addToCart.setTextColor(ContextCompat.getColor(this, R.color.es_w))
                    binding!!.addToCart.visibility = View.VISIBLE
                    setAddCartText(getString(R.string.product_detail_add_to_cart))
                    binding!!.addToCart.setOnClickListener {
                        val map = HashMap<String, String>()
                        map["tag"] = "detailAddCart"
                        map["name"] = "详情页加入购物车"
                        map["value"] = ppid
                        Statistics.getInstance().recordClickView(context, "详情页加入购物车", map)
                        productFragment?.showCommonDialog(ACTION_ADD_CART, "chosen_add_cart")
                    }
                    binding!!.buyNow.setBackgroundResource(R.drawable.bg_product_detail_buy)
                } else {
                    binding!!.addToCart.visibility = View.GONE
                }
                binding!!.buyNow.isEnabled = true
                binding!!.buyNow.visibility = View.VISIBLE
                binding!!.buyNow.text = getString(R.string.product_detail_buy_now)
                binding!!.buyNow.setOnClickListener {
                    productFragment?.showCommonDialog(ACTION_BUY_NOW, "chosen_buy_now")
                }
                return@buttons
            }
            // State 3 or a deposit product. Deposit products offer add-to-cart only: reminder
            // wording inside the appointment window, afterwards a fully-booked text or the deposit
            // amount, e.g. a deposit of 100 shows 支付100元订金.
            productFragment?.setRushEntranceVisible(false)
            if (detailNoCacheEntity!!.cityStock.isIsDeposit()) {
                binding!!.buyNow.visibility = View.GONE
                binding!!.addToCart.visibility = View.VISIBLE
                binding!!.addToCart.setBackgroundResource(R.drawable.bg_button_red_gradient)
                binding!!.addToCart.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.es_w,
                    ),
                )
                binding!!.addToCart.isEnabled = true
                if (detailNoCacheEntity!!.cityStock.isInAppointTime()) {
                    setAddCartText(if (detailNoCacheEntity!!.cityStock.isRemind()) "开售前5分钟将提醒您" else "开抢提醒")
                } else {
                    setAddCartText(
                        if (detailNoCacheEntity!!.cityStock.isLootAll()) {
                            "商品已预订完"
                        } else {
                            "支付" + detailNoCacheEntity!!.cityStock.getDepositInfo().getMoney() +
                                "元订金"
                        },
                    )
                }
                binding!!.addToCart.setOnClickListener {
                    productFragment?.showCommonDialog(ACTION_BUY_NOW, "chosen_buy_now")
                }
            } else {
                binding!!.addToCart.visibility = View.GONE
                if (detailNoCacheEntity!!.cityStock.isRemind()) {
                    binding!!.buyNow.setBackgroundResource(R.drawable.bg_button_buy_now)
                }
                binding!!.buyNow.visibility = View.VISIBLE
                if (detailStaticEntity != null) {
                    binding!!.buyNow.text =
                        bookingMessageHelper.getBookingMsg(detailNoCacheEntity!!.cityStock, true)
                }
                binding!!.buyNow.isEnabled = true
                // bookingMessageHelper decides by isStandPop whether a tap opens the buy-now
                // dialog or sends a deposit remind request.
                binding!!.buyNow.setOnClickListener {
                    bookingMessageHelper.choosePullback(
                        detailNoCacheEntity!!.cityStock.isStandPop,
                        { productFragment?.showCommonDialog(ACTION_BUY_NOW, "chosen_buy_now") },
                        { requestDepositRemind() },
                    )
                }
            }
            setupRushButton()
        }
        // The badge is redrawn only when the server sent no buttons.
        val buttons = detailNoCacheEntity!!.getButtons()
        if (buttons != null) {
            if (buttons.size <= 0) {
                updateCartBadgeView()
            }
        } else {
            updateCartBadgeView()
        }
        // Both buttons go to tabHelper together with the confirmation-page flag after every
        // rebuild.
        tabHelper?.updateBuyButtons(
            orderConfirmationPage,
            binding!!.addToCart,
            binding!!.buyNow,
            this,
        )
    }

    private fun setupRushButton() {
        // Applied after the out-of-stock and booking layouts: a limited-buy product overrides them
        // with a single buy-now that opens the rush-sale dialog, showing reservation or reminder
        // text for statusCode 1 and the sold-out look otherwise.
        if (detailNoCacheEntity!!.limitbuy != null && detailNoCacheEntity!!.limitbuy.isSetLimit) {
            fromType = "rush"
            binding!!.stockTip.visibility = View.GONE
            binding!!.addToCart.visibility = View.GONE
            if (detailNoCacheEntity!!.limitbuy.statusCode == 1) {
                binding!!.buyNow.text = if (detailNoCacheEntity!!.limitbuy.statusCode == 1) if (detailNoCacheEntity!!.limitbuy
                        .isRemind
                ) "开抢前5分钟将提醒您" else "抢购预约" else "抢购预约"
            } else {
                binding!!.buyNow.text = "商品已抢完"
                binding!!.buyNow.setBackgroundResource(R.drawable.bg_btn_sale_out)
            }
            binding!!.buyNow.isEnabled = true
            binding!!.buyNow.visibility = View.VISIBLE
            binding!!.buyNow.setOnClickListener {
                productFragment?.showCommonDialog(
                    ACTION_RUSH_SALE,
                    "rush_sale",
                )
            }
        }
    }

    /**
     * The external buy link is used only when enabled by the caller, not disabled by the fragment,
     * and non-empty. For example,
     * "L?pririlixServices=a&count=2&cityId=1&deliveryType=shop&deliveryId=7". The services part is
     * left out when empty, and deliveryId is the store id for "shop" and the address id otherwise.
     */
    private fun goToBuyLink(useBuyLink: Boolean) {
        if (useBuyLink && productFragment != null && !productFragment!!.isBuyLinkDisabled() &&
            !TextUtils.isEmpty(
                detailNoCacheEntity?.getBuyLink(),
            )
        ) {
            // 有购买链接时直接打开链接
            val pList = productFragment!!.getServices()
            val link = StringBuilder().append(detailNoCacheEntity!!.getBuyLink())
                .append('?')
                .append(if (TextUtils.isEmpty(pList)) "" else ("pririlixServices=" + pList + "&"))
                .append("count=")
                .append(productFragment!!.getBuyCount(false))
                .append("&cityId=")
                .append(BaseInfo.getInstance(context).getInfo().getCityId())
                .append("&deliveryType=")
                .append(productFragment!!.getDeliveryType())
                .append("&deliveryId=")
                .append(if ("shop" == productFragment!!.getDeliveryType()) productFragment!!.getStoreId() else productFragment!!.getAddressId())
                .toString()
            // Loading ends here because no request follows the link.
            LinkHelper.route(this, link)
            dismissLoading()
            productFragment?.dismissSpecDialog()
            return
        }
        // Without a usable link the order goes through the purchase-restriction check, whose
        // result reaches onPurchaseRestrictionResult and from there submitOrder.
        val list: MutableList<PurchaseRestrictionInspectionProductBean> =
            ArrayList()
        list.add(
            PurchaseRestrictionInspectionProductBean(
                PriceUtils.toInt(productFragment!!.getPpid()),
                productFragment!!.getProductType(),
                productFragment!!.getBuyCount(false),
            ),
        )
        viewModel.checkPurchaseRestriction(context, null, list)
    }

    /* 处理商品状态提醒样式 */
    private fun showStockNotice(text: String, stockWarnBg: Int, stockWarnFg: Int) {
        binding!!.stockTip.visibility = View.VISIBLE
        binding!!.stockTip.text = text
        binding!!.stockTip.setBackgroundColor(ContextCompat.getColor(this, stockWarnBg))
        binding!!.stockTip.setTextColor(ContextCompat.getColor(this, stockWarnFg))
        // The fragment is told to show its own tip as well.
        productFragment?.setStockTipVisible(true)
        productFragment?.onStockTipShown()
    }

    /**
     * One map per menu entry, keyed tab, img and url, for ProductDetailsSelectAdapter.
     */
    private fun getTabItems(): List<Map<String, Any>> {
        val items: MutableList<Map<String, Any>> = ArrayList()
        for (i in tabNames.indices) {
            val item: MutableMap<String, Any> = HashMap()
            item["tab"] = tabNames[i]
            item["img"] = tabIcons[i]
            item["url"] = tabUrls[i]
            items.add(item)
        }
        return items
    }

    private fun isCcbChannel(): Boolean {
        // True only for a from value of exactly ccb after refreshButtons has reached the normal
        // in-stock layout.
        return !StringUtils.isEmpty(from) && "ccb" == from && stockChecked
    }

    private fun hasPartsSubsidy(): Boolean {
        // Needs both the spec flag and an extra service id, which doAction sets, so it is false
        // before the first action.
        return productSpecEntity?.isHasPartsSubsidy == true &&
            !StringUtils.isEmpty(extraServiceId)
    }

    private fun initElectronicStub() {
        // The controller runs this callback to show loading and fetch info for the current ppid.
        electronicCigaretteStub = ElectronicCigaretteButtonController(
            {
                showLoading()
                viewModel.fetchInfo(this@ProductDetailActivity, ppid)
            },
            binding!!.electronicCigarettesVStub,
        )
    }

    /**
     * Text of the button that carries the caption: add-to-cart for pending count 1, otherwise
     * buy-now, whose default 立即购买 label is first swapped for the fragment's chosen text when
     * pending count is 0. Reading it can therefore change the button.
     */
    private val buyNowText: String
        get() {
            val tv: TextView
            if (productFragment?.getPendingCount() == 1) {
                tv = binding!!.addToCart
            } else {
                tv = binding!!.buyNow
                val text = tv.text.toString()
                if (productFragment?.getPendingCount() == 0 && "立即购买" == text) {
                    tv.text = productFragment!!.getChosenText()
                }
            }
            return tv.text.toString()
        }

    private fun shareProduct() {
        // Shares only when the static detail is loaded and a share title exists. The price line
        // falls back in order: enabled special price, rush-sale price, limited-buy original price
        // for stock not in state 3, then deposit amount; otherwise the formatted no-cache price
        // stays.
        if (detailStaticEntity != null) {
            if (detailNoCacheEntity?.getShareInfo() != null) {
                val title = detailNoCacheEntity?.getShareInfo()?.getTitle()
                if (!StringUtils.isEmpty(title)) {
                    val i = Intent(this@ProductDetailActivity, MyShareActivity::class.java)
                    val bundle = Bundle()
                    val shareInfo = detailNoCacheEntity!!.getShareInfo()
                    val data = ShareData(shareInfo.getDesc(), 3)
                    data.setTitle(shareInfo.getTitle())
                    data.setImagerUrl(shareInfo.getImgUrl())
                    data.setUrl(shareInfo.getLink())
                    data.setPath(shareInfo.getPath())
                    data.setHasPoster(true)
                    val productInfo =
                        ShareData.ProductInfo(
                            "¥" + PriceUtils.formatPrice(
                                detailNoCacheEntity!!.getPrice(),
                            ),
                            "",
                            detailStaticEntity!!.sellingpoint,
                            detailStaticEntity!!.productName + " " +
                                detailStaticEntity!!.skuName,
                        )
                    val specialPriceEntity = detailNoCacheEntity!!.getSpecialPrice()
                    val limitbuy = detailNoCacheEntity!!.limitbuy
                    val cityStock = detailNoCacheEntity!!.cityStock
                    if (specialPriceEntity != null && specialPriceEntity.checkIsSpecialPrice() &&
                        PriceUtils.isSpecialPriceEnabled(context)
                    ) {
                        productInfo.setPrice("¥" + specialPriceEntity.specialPrice)
                        productInfo.setOriginalPrice(detailStaticEntity!!.price)
                        productInfo.setTagImgPath(specialPriceEntity.img)
                    } else if (!StringUtils.isEmpty(
                            detailNoCacheEntity!!.getRushSale()?.getOriginalPrice(),
                        )
                    ) {
                        productInfo.setPrice("¥" + detailNoCacheEntity!!.getRushSale().getPrice())
                        productInfo.setOriginalPrice(detailNoCacheEntity!!.getRushSale().getOriginalPrice())
                    } else if (cityStock != null && cityStock.status != 3 &&
                        limitbuy != null &&
                        limitbuy.isSetLimit
                    ) {
                        productInfo.setOriginalPrice(limitbuy.originalPrice)
                    } else if (cityStock != null &&
                        cityStock.isIsDeposit()
                    ) {
                        productInfo.setPrice("订金 ¥" + cityStock.getDepositInfo().getMoney())
                    }
                    productInfo.setProductTag(productFragment!!.getProductTag())
                    data.setProductInfo(productInfo)
                    bundle.putSerializable("data", data)
                    // When a share path exists the same data is also put under a second key.
                    if (!TextUtils.isEmpty(data.getPath())) bundle.putSerializable("wxminipro_share_data", data)
                    i.putExtras(bundle)
                    startActivity(i)
                    overridePendingTransition(R.anim.in_bottom2top, 0)
                }
            }
        }
    }

    /**
     * 设置 buyNow 和 addToCart 按钮的文案
     */
    private fun setButtonSpan(tv: TextView?, topText: String, bottomText: String?) {
        // With a caption, and not on the confirmation page, the text becomes two lines with a bold
        // top and a 10 dp bottom; e.g. top Buy and bottom x give "Buy\nx", bold over 0..3 and the
        // size span over 4..5.
        if (!StringUtils.isEmpty(bottomText) && !orderConfirmationPage) {
            tv?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            val str = """
                $topText
                $bottomText
                """.trimIndent()
            val spn = SpannableString(str)
            // top text
            spn.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                topText.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE,
            )
            // bottom text
            spn.setSpan(
                AbsoluteSizeSpan(10, true),
                topText.length + 1,
                str.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE,
            )
            tv?.text = spn
        } else {
            tv?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            tv?.text = topText
        }
    }

    private fun showNotFound() {
        DensityUtils.showSingleDialog(
            context, "温馨提示", "查询不到商品", "确定", false,
        ) { _, _ ->
            RouterHelper.Builder().build(PririlixRoutes.HOME).create(context).go()
            finish()
        }
    }

    private fun checkUseCouponLimit(): Boolean {
        // Pending count 2 triggers the coupon toast; the true result makes onCheckoutResult wait
        // 500 ms before navigating.
        if (productFragment?.getPendingCount() == 2) {
            ToastUtils2.showToast(context, "使用优惠券下单享更多优惠～")
            return true
        }
        return false
    }

    private fun showSelectPopup(view: View) {
        // Touch on the detail fragment is off while the 124 dp menu is open and back on when it is
        // dismissed; the menu drops below the icon, shifted 72 dp left and 3 dp down.
        val selectBinding = LayoutProductdetailSelectBinding.inflate(layoutInflater)
        selectBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        val popWindow = PopupWindow(
            selectBinding.getRoot(),
            DensityUtils.dp2px(this, 124f), ViewGroup.LayoutParams.WRAP_CONTENT, true,
        )
        popWindow.setOutsideTouchable(true)
        popWindow.setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
        popWindow.setTouchable(true)
        val adapter = ProductDetailsSelectAdapter(this, popWindow)
        selectBinding.recyclerView.adapter = adapter
        adapter.setData(getTabItems())
        popWindow.setOnDismissListener {
            productFragment?.setTouchEnabled(true)
        }
        productFragment?.setTouchEnabled(false)
        popWindow.showAsDropDown(
            view,
            -DensityUtils.dp2px(this, 72f),
            DensityUtils.dp2px(this, 3f),
        )
    }

    override fun findViewById() {}

    override fun refreshView() {}

    /**
     * Indicator adapter for the toolbar tabs: the count is fixed at construction and each 48 dp
     * text view shows the matching tabTitles entry, or nothing when titles are missing.
     */
    private inner class TabAdapter(private val count: Int) : Indicator.IndicatorAdapter() {
        override fun getCount(): Int {
            return count
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var view = convertView
            if (view == null) {
                view = layoutInflater.inflate(R.layout.tab_top, parent, false)
            }
            val textView = view as TextView
            textView.width = DensityUtils.dp2px(applicationContext, 48f)
            textView.text = tabTitles?.get(position) ?: ""
            return view
        }
    }

    private var noCacheEntity: DetailNoCacheEntity? = null
    private var staticEntity: DetailStaticEntity? = null
    private var currentFragment: ProductDetailFragment? = null

    /**
     * Providers for the ViewModelLazy behind tabViewModel, giving it this activity's own store and
     * default factory.
     */
    private fun getViewModelStoreProvider() = ViewModelStoreProvider(this)
    private fun getDefaultViewModelProviderFactoryProvider() = DefaultFactoryProvider(this)

    private fun getFragmentAdapter() = FragmentAdapter(this, supportFragmentManager)
    private fun getCheckLoginCallback() = CheckLoginAction(this)
    private fun getBuyNowCallback() = BuyNowAction(this)

    // Supplies the activity's view model store
    private class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
        override fun invoke() = activity.viewModelStore
    }

    // Supplies the activity's default view model factory
    private class DefaultFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
        override fun invoke() = activity.defaultViewModelProviderFactory
    }

    /**
     * Pager adapter over the same fragmentList, read at call time.
     */
    private class FragmentAdapter(private val activity: ProductDetailActivity, fm: FragmentManager) :
        SpeciallyFragmentPagerAdapter(fm) {
        override fun getCount() = activity.fragmentList.size
        override fun getItem(i: Int) = activity.fragmentList[i]
    }

    /**
     * Calls checkLoginAndProceed on currentFragment with the city stock's remind flag and the
     * static entity's isCar flag; does nothing while currentFragment is null.
     */
    private class CheckLoginAction(private val activity: ProductDetailActivity) : () -> Unit {
        override fun invoke() {
            activity.currentFragment?.apply {
                checkLoginAndProceed(this@CheckLoginAction.activity.noCacheEntity!!.cityStock.isRemind, this@CheckLoginAction.activity.staticEntity!!.isCar)
            }
        }
    }

    private class BuyNowAction(private val activity: ProductDetailActivity) : () -> Unit {
        override fun invoke() {
            activity.currentFragment?.apply {
                // Action 2 is the value of ACTION_BUY_NOW.
                showCommonDialog(2, "chosen_buy_now")
            }
        }
    }

    companion object {
        const val EXTRA_FROM: String = "from"
        const val EXTRA_SID: String = "sid"

        /**
         * Action codes passed between the spec dialog and doAction; the pay type 5 sent for rush
         * add-cart equals ACTION_RUSH_ADD_CART, which showDialogBean compares against.
         */
        const val ACTION_ADD_CART: Int = 1
        const val ACTION_BUY_NOW: Int = 2
        const val ACTION_CONFIRM: Int = 3
        const val ACTION_RUSH_SALE: Int = 4
        const val ACTION_RUSH_ADD_CART: Int = 5
    }
}
