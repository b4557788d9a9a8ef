/*
 * Runs the user center screen: a header with avatar, settings and member-code buttons above a
 * two-column RecyclerView whose sections are built from NewUserCenterData, followed by paged
 * product recommendations. Loading goes through UserCenterPresenter: reloadUserCenter asks for
 * data, and the presenter answers through showUserData, showRecommend, showOrders and the other
 * callback overrides. showUserData rebuilds the menu list and hands it to NewUserFunctionAdapter.
 * The shared flag forceReload decides whether already loaded recommendation pages are kept or
 * paging restarts at page 1. The scroll listener drives the avatar shrink and the header fade. On
 * top of that sit a chained first-run guide, a one-time biometric prompt, a stay-duration timer
 * and an Otto bus subscription.
 */
package com.ch999.user.view

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.binioter.guideview.Guide
import com.binioter.guideview.GuideBuilder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ch999.baseres.BaseFragment
import com.ch999.baseres.permission.PermissionRequestView
import com.ch999.commonUI.BaseDialog
import com.ch999.commonUI.DensityUtils
import com.ch999.commonUI.ToastUtils2
import com.ch999.facedetect.activity.FaceDetectorActivity
import com.ch999.facedetect.request.RequestConfig
import com.ch999.facedetect.util.DetectConfig
import com.ch999.im.imui.utils.ImSpUtils
import com.ch999.jiujibase.config.PririlixRoutes
import com.ch999.jiujibase.data.BaseInfo
import com.ch999.jiujibase.util.DrawableUtils
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.jiujibase.util.floatUtil.FloatViewManager
import com.ch999.jiujibase.view.UserCenterGridItemDecoration
import com.ch999.lib.statistics.StatisticsLogger
import com.ch999.statistics.Statistics
import com.ch999.user.R
import com.ch999.user.UserSettingActivity
import com.ch999.user.adapter.NewUserFunctionAdapter
import com.ch999.user.biometric.BiometricCallback
import com.ch999.user.biometric.BiometricHelper
import com.ch999.user.biometric.BiometricSettings
import com.ch999.user.databinding.DialogUserMemberCodeBinding
import com.ch999.user.databinding.FragmenNewUserBinding
import com.ch999.user.model.NewUserCenterData
import com.ch999.user.model.UserCenterMedalData
import com.ch999.user.model.UserCenterMenuStyleData
import com.ch999.user.model.UserCenterRecommendBean
import com.ch999.user.presenter.UserCenterPresenter
import com.ch999.user.request.UserCenterCallbacks
import com.ch999.user.widget.MedalLightDialog
import com.ch999.user.widget.UpgradeRemindView
import com.ch999.util.FullScreenUtils
import com.ch999.util.StatusBarUtil
import com.gardevex.mylib.Routers.Router
import com.gardevex.mylib.Tools.LogUtil
import com.gardevex.mylib.Tools.StringUtils
import com.gardevex.mylib.ottoBusProvider.BusEvent
import com.gardevex.mylib.ottoBusProvider.BusProvider
import com.gardevex.mylib.utils.ImageLoader
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.squareup.otto.Subscribe
import config.AppConfigStore
import guide.ClickGuideResult
import guide.FirstGuideResult
import guide.SecondGuideResult
import guide.ThirdGuideResult
import kotlin.jvm.internal.Ref
import notice.NoticeReminder
import java.util.HashMap

class NewUserCenterFragment : BaseFragment(), View.OnClickListener,
    UserCenterCallbacks.UserCenterContentView, UserCenterCallbacks.ErrorCallback {

    /**
     * The presenter is built on first use and gets this fragment as both its content view and its
     * error callback.
     */
    private val presenterLazy = lazy { UserCenterPresenter(this, this) }
    private val presenter: UserCenterPresenter by presenterLazy

    private var appContext: Context? = null
    private var _binding: FragmenNewUserBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy clears _binding, so callbacks arriving
     * in those windows must not touch views.
     */
    private val binding: FragmenNewUserBinding
        get() = _binding!!

    /**
     * Starts as an empty instance so that onPageShown can read stay before the first load has
     * arrived.
     */
    private var userData: NewUserCenterData = NewUserCenterData()
    private var functionAdapter: NewUserFunctionAdapter? = null
    /**
     * Holds the guide overlay on screen now; each guide step replaces it, and onPause clears and
     * drops it.
     */
    var guideView: Guide? = null
    private var upgradeRemindView: UpgradeRemindView? = null
    private var stubView: View? = null

    // 头像动画参数
    private var headerAlpha = 0f
    /**
     * Set to 36dp in initView; at full scroll progress the avatar image is shifted up by this
     * distance.
     */
    private var avatarTranslateRange = 0f
    private var memberCodeDialog: BaseDialog? = null
    private var memberCodeBinding: DialogUserMemberCodeBinding? = null
    /**
     * Non-null while a countdown runs; every start is guarded by a null check, so at most one
     * timer exists at a time.
     */
    private var stayTimer: CountDownTimer? = null
    /**
     * True makes the next showUserData restart recommendations at page 1 and drop previously
     * loaded product items; onResume sets it false so resumed reloads keep the loaded pages.
     */
    private var forceReload = true
    /**
     * 48dp in pixels; the avatar and header animation spans twice this scroll distance.
     */
    private var headerHeight = 0
    /**
     * Next recommendation page to request; it only advances once a page has actually been shown in
     * showRecommend.
     */
    private var pageIndex = 1
    private var busRegistered = false

    /**
     * Passed to scanQrCode; the member-code button clears it, while openMemberCode sets it.
     */
    private var pendingRefresh = false
    /**
     * Consumed by loadUserInfoAndOrders, which resets it to an empty string after use.
     */
    private var pendingCode: String? = null
    /**
     * Lets the very first onResume count as the page being shown even when isVisible is still
     * false.
     */
    private var firstShow = true

    // false: 下次 onResume 时检查登录状态
    private var firstResumeDone = true

    private val minAvatarSize = 28f
    private val maxAvatarSize = 50f
    /**
     * Screen height in pixels; a third of it is the scroll distance at which the back-to-top
     * button appears.
     */
    private var screenHeight = 0

    /**
     * Inflates the layout, applies full-screen handling to the header and registers on the bus
     * before wiring views, so events can arrive from this point on.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmenNewUserBinding.inflate(layoutInflater)
        FullScreenUtils.setFullScreenDefault(getActivity(), binding.layoutHeader, true)

        appContext = getContext()
        // Registration is needed for onPostEvent to receive events; the busRegistered flag lets
        // onDestroy unregister exactly once.
        BusProvider.getInstance().register(this)
        busRegistered = true

        setupViews()
        // setupViews runs first so that click listeners and status-bar sizing are in place before
        // initView starts the first load.
        initView()


        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the presence of the openCamera key matters, not its value; when it is present, face
        // detection starts as soon as the view exists.
        val open = arguments?.containsKey("openCamera") ?: false
        if (open) {
            openFaceDetect()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the adapter's advert timer, then unregisters from the bus, then drops the binding;
        // anything reading binding afterwards will throw.
        functionAdapter?.stopAdvTimer()
        if (busRegistered) {
            BusProvider.getInstance().unregister(this)
            busRegistered = false
        }
        _binding = null
    }

    override fun initView() {
        // Starts the first user-center request; its result comes back asynchronously through
        // showUserData, after the rest of this setup has finished.
        reloadUserCenter()
        screenHeight = resources.displayMetrics.heightPixels
        avatarTranslateRange = DensityUtils.dp2px(context, 36f).toFloat()
        headerHeight = DensityUtils.dp2px(context, 48f)
        upgradeRemindView = UpgradeRemindView(getContext())
        // Confirming the upgrade reminder logs the user out through the presenter.
        upgradeRemindView!!.setOnConfirmListener { presenter.logout(getContext()) }

        // 禁用 RecyclerView 自身的嵌套滚动
        binding.mlyFunction.isNestedScrollingEnabled = false

        binding.refreshLayout.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A pull-to-refresh forces recommendation paging to restart at page 1 once the new
                // user data arrives.
                forceReload = true
                reloadUserCenter()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                super.onLoadMore(refreshLayout)
                // Requests the current pageIndex; showRecommend increments it only when the page
                // arrives.
                presenter.loadRecommend(context, pageIndex)
            }
            override fun onHeaderMoving(
                header: RefreshHeader,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                LogUtil.debug("test:onHeaderMoving->$offset")
                // Moves the header background stub with the pull: translationY is offset minus
                // stub height, capped at layout height minus stub height. For example, with a
                // 200px stub and a 50px offset the stub sits at -150, mostly above the top.
                if (stubView != null) {
                    stubView?.translationY =
                        (offset - stubView!!.height).coerceAtMost(binding.refreshLayout.layout.height - stubView!!.height).toFloat()
                }
                // Hides the settings and member-code icons while the header is pulled and restores
                // them at offset 0; the visibility checks avoid setting the same state repeatedly.
                if (offset > 0 && binding.ivSetting.visibility == View.VISIBLE) {
                    binding.ivSetting.visibility = View.INVISIBLE
                    binding.ivMemberCode.visibility = View.INVISIBLE
                }
                if (offset == 0 && binding.ivSetting.visibility == View.INVISIBLE) {
                    binding.ivSetting.visibility = View.VISIBLE
                    binding.ivMemberCode.visibility = View.VISIBLE
                }
            }
        })

        // A ViewStub can be inflated only once, so the inflated view is cached in stubView.
        if (stubView == null) {
            stubView = binding.stubHeaderBg.inflate()
        }
        // The second-level header listener always returns false after scheduling the delayed VIP
        // club check.
        binding.twoLevelHeader.setOnTwoLevelListener { handleRefreshTriggered(it) }
        // Local counter shared by the back-to-top click and the scroll listener; it sums dy and is
        // reset whenever the list returns to the top.
        var totalScrollY = 0
        binding.ivBackTop.setOnClickListener { view ->
            binding.mlyFunction.scrollToPosition(0)
            binding.ivBackTop.visibility = View.GONE
            totalScrollY = 0
        }

        // Splits the estimated scroll position into three bands: at the top, inside the animation
        // range of twice headerHeight, or past it.
        binding.mlyFunction.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val currentY = getCurrentScrollY()
                totalScrollY += dy

                LogUtil.debug("test:currentY ->$currentY")
                binding.ivUserFace.visibility = View.VISIBLE
                // At the top, the floating avatar is hidden, the adapter shows its own avatar, and
                // the avatar matrix and header alpha are reset.
                if (currentY <= 0) {
                    LogUtil.debug("test:currentY <= minHeight")
                    binding.ivUserFace.visibility = View.GONE
                    functionAdapter?.setAvatarHidden(false)
                    if (headerAlpha != 0f) {
                        applyScrollProgress(0f)
                    }
                    updateHeaderAlpha(0f)
                } else if (currentY >= headerHeight * 2) {
                    // 超过最大阈值
                    LogUtil.debug("test:currentY >= maxHeight")
                    if (headerAlpha != 1f) {
                        applyScrollProgress(1f)
                    }
                    updateHeaderAlpha(1f)
                    functionAdapter?.setAvatarHidden(true)
                } else {
                    // 在头像动画区间内滚动
                    LogUtil.debug("test:currentY >= other")
                    // Progress grows linearly across the band. For example, with headerHeight
                    // 144px the band is 288px, so currentY 72 gives 0.25, an avatar scale of about
                    // 0.89 and a shift of a quarter of 36dp.
                    val progress = currentY.toFloat() / (headerHeight * 2)
                    applyScrollProgress(progress)
                    functionAdapter?.setAvatarHidden(true)
                    updateHeaderAlpha(progress)
                }

                // The float view registered under ShowPlayFloatView is shown only while the list
                // is scrolled away from the top.
                if (FloatViewManager.get("ShowPlayFloatView")!=null) {
                    FloatViewManager.get("ShowPlayFloatView").setShow(currentY > 0)
                }

                // Back-to-top appears once the accumulated scroll passes a third of the screen
                // height; for example, 800px on a 2400px screen.
                if (totalScrollY > screenHeight / 3 && binding.ivBackTop.visibility == View.GONE) {
                    binding.ivBackTop.visibility = View.VISIBLE
                }

                if (totalScrollY < screenHeight / 3 && binding.ivBackTop.visibility == View.VISIBLE) {
                    binding.ivBackTop.visibility = View.GONE
                }

                // Reaching the top resets the accumulated distance so that drift in the summed dy
                // values cannot keep the button visible.
                if (currentY == 0) {
                    totalScrollY = 0
                    if (binding.ivBackTop.visibility == View.VISIBLE) {
                        binding.ivBackTop.visibility = View.GONE
                    }
                }
            }
        })

        // Medals are requested only for a logged-in user; showMedal opens a dialog only when the
        // result has content.
        if (PriceUtils.isLogin(context)) {
            presenter.loadMedals(context)
        }
    }

    /**
     * Wires the click listeners handled in onClick and sizes the status-bar spacer and avatar
     * margin from the status-bar height.
     */
    override fun setupViews() {
        binding.ivSetting.setOnClickListener(this)
        binding.ivMemberCode.setOnClickListener(this)
        binding.layoutUserInfo.setOnClickListener(this)
        PriceUtils.setClickListener(binding.ivUserFace, this)

        (binding.ivUserFace.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            StatusBarUtil.getStatusBarHeight(context) + DensityUtils.dp2px(context, 44f)

        // Copies the spacer's current layout params and replaces only the height with the
        // status-bar height.
        val params = LinearLayout.LayoutParams(binding.viewStatusBar.layoutParams)
        //修改高度
        params.height = StatusBarUtil.getStatusBarHeight(activity)
        binding.viewStatusBar.layoutParams = params
    }

    override fun reloadUserCenter() {
        presenter.loadUserCenter(context)
    }

    /**
     * Always returns false to the two-level listener after scheduling checkVipLoginDelayed.
     */
    private fun handleRefreshTriggered(refreshEvent: RefreshLayout) =
        false.also { checkVipLoginDelayed() }

    /**
     * When finish is false, also requests orders and, on a forced reload only, recommendation page
     * 1. It then stores the data, updates the avatar everywhere, starts login-only reminders and
     * the stay timer, and rebuilds the menu.
     */
    override fun showUserData(userData: NewUserCenterData, finish: Boolean) {

        loadingDialog.dismiss()
        // Keeps the refresh header open 1200 ms longer before closing it.
        binding.refreshLayout.finishRefresh(1200)
        if (!finish) {
            if (forceReload) {
                pageIndex = 1
                presenter.loadRecommend(context, pageIndex)
            }
            presenter.loadOrderList(context)
        }

        this.userData = userData
        // Caches the avatar URL in BaseInfo under the userface key.
        BaseInfo.getInstance(context).update("userface", this.userData.userInfo.avatar)

        ImageLoader.loadDrawable(this.userData.userInfo.avatar, object :
            CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                // The bitmap is scaled to a 50dp square, matching maxAvatarSize, so
                // applyScrollProgress scales it down from its full size.
                binding.ivUserFace.setImageBitmap(
                    DrawableUtils.scaleBitmap(
                        ImageLoader.drawableToBitmap(resource),
                        DensityUtils.dp2px(context, 50f),
                        DensityUtils.dp2px(context, 50f)
                    )
                )
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })

        NoticeReminder.getInstance()
            .updateAvatar(ImSpUtils.getLong("currentUid"), this.userData.userInfo.avatar)

        if (PriceUtils.isLogin(context)) {
            upgradeRemindView!!.showRemind(userData.memberUpgradeRemindV1)

            // The timer starts only when stay is positive and no timer is running, so repeated
            // loads do not restart an active countdown.
            if (this.userData.stay > 0 && stayTimer == null) {
                statysTimer(this.userData.stay)
            }
        }
        buildMenuItems()

        // While the guide is still pending, the biometric prompt waits until finishHomeGuide runs
        // at the end of the guide chain.
        if (!AppConfigStore.getBoolean("need_show_user_center_guide", true)) {
            showBiometricPrompt()
        }
    }

    /** 统计页面停留时长计时器 */
    private fun statysTimer(stay: Int) {
        // Counts down stay seconds, ticking once per second; for example, stay 30 gives 30000 ms.
        // When it finishes it records one stay event carrying the user id, then clears itself so a
        // later show can start a new countdown.
        stayTimer =
            object : CountDownTimer(stay* 1000L, 1000) {
                override fun onFinish() {
                    LogUtil.debug("countdown:finish->统计上报停留时长")
                    val map: MutableMap<String, String> =
                        HashMap()
                    map["tag"] = "memberStay"
                    map["name"] = "个人中心停留时长"
                    map["value"] = "" + userData.userInfo.userId
                    Statistics.getInstance()
                        .recordClickView(appContext, "个人中心停留时长", map)
                    stayTimer!!.cancel()
                    stayTimer = null
                }

                override fun onTick(l: Long) {
                    LogUtil.debug("countdown:millisUntilFinished$l")
                }
            }.start()
    }

    /**
     * Builds the adapter sections in fixed order: type 0 header always, 1 order menu, 2 for
     * other-order and utility menus, then one of 3 (brand and ad together), 4 (brand only) or 5
     * (ad only), then 6 for the recommend image, then any kept type 7 products.
     */
    private fun buildMenuItems() {
        val menuList = mutableListOf<UserCenterMenuStyleData>()
        menuList.add(UserCenterMenuStyleData(0, userData))

        if (userData.orderMenu != null) {
            menuList.add(UserCenterMenuStyleData(1, userData))
        }

        val otherOrderMenu = userData.otherOrderMenu
        // A menu is added only when it exists, has display set and has at least one item; the
        // utility menu below follows the same rule.
        if (otherOrderMenu != null && otherOrderMenu.display && otherOrderMenu.items.isNotEmpty()) {
            menuList.add(UserCenterMenuStyleData(2, otherOrderMenu))
        }

        val utilMenu = userData.utilMenu
        if (utilMenu != null && utilMenu.display && utilMenu.items.isNotEmpty()) {
            menuList.add(
                UserCenterMenuStyleData(
                    2,
                    utilMenu
                )
            )
        }

        // When both brand and ad are displayable, they share one type 3 section; the linkedMapOf
        // keeps brand ahead of ad.
        if (userData.brandMenu?.display == true
            && !userData.brandMenu?.items.isNullOrEmpty()
            && userData.adMenu?.display == true
            && !userData.adMenu?.items.isNullOrEmpty()
        ) {
            menuList.add(
                UserCenterMenuStyleData(
                    3,
                    linkedMapOf(
                        "brand" to userData.brandMenu!!,
                        "ad" to userData.adMenu!!
                    )
                )
            )
        } else if (userData.brandMenu?.display == true && !userData.brandMenu?.items.isNullOrEmpty()) {
            menuList.add(UserCenterMenuStyleData(4, userData.brandMenu))
        } else if (userData.adMenu?.display == true && !userData.adMenu?.items.isNullOrEmpty()) {
            menuList.add(UserCenterMenuStyleData(5, userData.adMenu))
        }

        if (!userData.recommendImg.isNullOrEmpty()) {
            menuList.add(UserCenterMenuStyleData(6, userData.recommendImg))
        }

        collectRecommendItems(menuList)
        setupFunctionAdapter(menuList)
    }

    /**
     * On a non-forced reload, copies the existing type 7 product items so recommendation pages
     * already loaded survive the rebuild; on a forced reload they are dropped and page 1 is
     * fetched again.
     */
    private fun collectRecommendItems(menuList: MutableList<UserCenterMenuStyleData>) {
        if (forceReload) return
        functionAdapter?.data
            ?.forEach { if (it is UserCenterMenuStyleData && it.itemType == 7) menuList.add(it) }
    }

    /**
     * The first call creates the adapter, a two-column grid, the item decoration and the list
     * binding; later calls only replace the list.
     */
    private fun setupFunctionAdapter(menuList: MutableList<UserCenterMenuStyleData>) {
        if (functionAdapter == null) {
            functionAdapter = NewUserFunctionAdapter(
                appContext!!,
                object : NewUserFunctionAdapter.OnFunctionActionListener {
                    override fun onCreditClick() {
                        BaseInfo.getInstance(appContext)
                            .checkLogin()
                            .subscribe {
                                // After a successful login check, shows the loading dialog and
                                // asks for the credit status; the answer arrives in
                                // showOnlineStatus.
                                if (it!!) {
                                    loadingDialog.show()
                                    presenter.checkStatus(context)
                                }
                            }
                    }

                    override fun onAddToCart(ppid: Int) {
                        // Passes the product id with a fixed 1 to loadRecords.
                        presenter.loadRecords(context, ppid, 1)
                    }

                    // An adapter countdown ending reloads the user center without changing
                    // forceReload.
                    override fun onCountdownFinish() = reloadUserCenter()
                },
                childFragmentManager, this, menuList
            )

            binding.mlyFunction.layoutManager = GridLayoutManager(appContext, 2)
            binding.mlyFunction.addItemDecoration(UserCenterGridItemDecoration())
            binding.mlyFunction.adapter = functionAdapter
            binding.mlyFunction.setHasFixedSize(true)
        } else {
            functionAdapter?.setList(menuList)
        }

        (binding.mlyFunction.getItemDecorationAt(0) as? UserCenterGridItemDecoration)?.setItemCount(menuList.size)
    }

    /**
     * Wraps each product as a type 7 item; a null or empty product list yields an empty list.
     */
    private fun buildRecommendItems(recommendData: UserCenterRecommendBean): MutableList<UserCenterMenuStyleData> =
        mutableListOf<UserCenterMenuStyleData>().apply {
            if (!recommendData.productList.isNullOrEmpty()) {
                recommendData.productList.forEach { add(UserCenterMenuStyleData(7, it)) }
            }
        }

    override fun showOrders(list: MutableList<NewUserCenterData.IndexOrderInfoBean>?) {
        functionAdapter?.setIndexOrderList(list)
    }

    override fun showRecommend(recommendData: UserCenterRecommendBean?) {
        // Load-more is always finished first, so that the footer stops spinning even when the data
        // is null or the adapter is not yet built.
        binding.refreshLayout.finishLoadMore()
        if (recommendData == null) return

        val adapter = functionAdapter ?: return
        // When isOver is true, the refresh layout stops offering further load-more.
        binding.refreshLayout.setNoMoreData(recommendData.isOver)
        // Appends after all current items, placing products below the menu sections.
        adapter.addData(adapter.data.size, buildRecommendItems(recommendData))
        pageIndex++
    }

    override fun showMedal(userCenterMedalData: UserCenterMedalData) {
        if (!TextUtils.isEmpty(userCenterMedalData.content)) {
            // The medal dialog appears only when the medal content is non-empty.
            MedalLightDialog(requireContext(), userCenterMedalData).show()
        }
    }

    override fun onLoadError(msg: String) {
        loadingDialog.dismiss()
        ToastUtils2.show(appContext, msg, false)
    }

    override fun onFail(msg: String) {
        loadingDialog.dismiss()
        binding.refreshLayout.finishRefresh()
        // That exact server message only shows a toast; any other message opens a dialog whose
        // confirm button clears the login info and routes to login.
        if ("鉴权失败，需要重新登录" == msg) {
            ToastUtils2.showLong(appContext, msg)
        } else {
            DensityUtils.showMessageDialog(context, "温馨提示", msg, "确定", false) { _, _ ->
                PriceUtils.clearLoginInfo(context)
                Router.RouterBuilder().setUrl(PririlixRoutes.LOGIN).setContext(context).go()
            }
        }
    }

    override fun showLoadError(throwable: Throwable) {
        binding.refreshLayout.finishRefresh()
    }

    override fun showWarning(token: String) {
        // Renders the token as a 300x65dp barcode and shows it in the member-code dialog.
        val bitmap = PriceUtils.createBarCode(
            token, DensityUtils.dp2px(getActivity(), 300f), DensityUtils.dp2px(
                getActivity(), 65f
            )
        )
        showMemberCodeDialog(bitmap, token)
    }

    override fun showMessage(content: String) {
        ToastUtils2.showLong(context, content)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtil.debug("testshow-->hidden---newusercenterfragment:$hidden")
        // Becoming visible runs the page-shown work; becoming hidden stops the stay timer so
        // hidden time is not counted.
        if (!hidden) {
            onPageShown()
        } else {
            cancelStayTimer()
        }
    }

    override fun onResume() {
        // A non-null adapter means the page was built before, so the resume reload keeps the
        // recommendation pages by clearing forceReload.
        functionAdapter?.let {
            forceReload = false
            reloadUserCenter()
        }
        super.onResume()
        LogUtil.debug("testshow-->onresume---newusercenterfragment---isvisible:$isVisible")

        if (firstShow || isVisible) {
            onPageShown()
        }
        firstShow = false

        // A one-shot check armed by openMemberCode with needLogin false: it resets the flag and
        // routes to login if no user id is stored.
        if (!firstResumeDone) {
            firstResumeDone = true
            if (StringUtils.isEmpty(
                    BaseInfo.getInstance(appContext).info.userId
                )
            ) {
                Router.RouterBuilder().setUrl(PririlixRoutes.LOGIN).setContext(context)
                    .go()
            }
        }
    }

    /** onVisible */
    private fun onPageShown() {
        // Records a page view for this fragment.
        StatisticsLogger.trackPageView(this)
        Statistics.getInstance()
            .recordOrderProcess(NewUserCenterFragment::class.java, HashMap<String, String>())

        // While the guide flag is still true, the guide starts one second after each show; onPause
        // drops an unfinished guide, so it runs again on the next show.
        val needShowGuide =
            AppConfigStore.getBoolean("need_show_user_center_guide", true)
        if (needShowGuide) {
            val navView = binding.ivSetting
            navView.postDelayed({ showHomeGuide() }, 1000)
        }
        // Restarts the stay countdown from the full stay value for a logged-in user after a hide
        // or pause cancelled it.
        if (PriceUtils.isLogin(context)) {
            if (userData.stay > 0 && stayTimer == null) {
                statysTimer(userData.stay)
            }
        }
    }

    /**
     * Marks biometric login as enabled for the stored mobile number, which also stops
     * showBiometricPrompt from offering it again.
     */
    override fun onLoadDone() {
        loadingDialog.dismiss()
        BiometricSettings.setEnabled(
            BaseInfo.getInstance(
                appContext
            ).info.userMobile, true
        )
    }

    override fun showOnlineStatus(status: Boolean) {
        loadingDialog.dismiss()
        // A false status routes to the payPassword page with flag 0 and isBaitiao set; true asks
        // the presenter for user info instead.
        if (!status) {
            val bundle = Bundle()
            bundle.putInt("flag", 0)
            bundle.putBoolean("isBaitiao", true)
            Router.RouterBuilder().setBundle(bundle).setUrl("payPassword").setContext(context)
                .go()
        }
        else {
            presenter.loadUserInfo(context)
        }
    }

    override fun initData() {}
    override fun setUp() {}
    /**
     * Clears the guide and the stay timer; the guide flag stays true unless finishHomeGuide ran,
     * so the guide restarts on the next show.
     */
    override fun onPause() {
        super.onPause()
        guideView?.clear()
        guideView = null
        LogUtil.debug("testshow-->onPause---newusercenterfragment---isvisible:$isVisible")
        cancelStayTimer()
    }

    /** 显示首次引导 */
    private fun showHomeGuide() {
        // Guide chain: settings icon, then getGuide2View, then getGuide4View, then getGuide3View,
        // then finish. A step whose target view is null is skipped.
        if (isHidden) return
        guideView?.dismiss()

        val navView: View = binding.ivSetting
        // Mutable flag captured by both listeners; it defaults to true so an auto-dismiss
        // advances, and the component sets it false to end the chain early.
        val showNext = Ref.BooleanRef()
        showNext.element = true
        val builder = GuideBuilder()
        builder.setTargetView(navView).setHighTargetGraphStyle(1).setAlpha(130).setHighTargetPadding(40)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onShown() {}

            override fun onDismiss() {
                if (showNext.element) {
                    showFunctionGuide()
                }
            }
        })

        builder.addComponent(FirstGuideResult {
            showNext.element = it
            // Declining marks the guide finished before dismissing; onDismiss then sees false and
            // does not continue.
            if (!it) {
                finishHomeGuide()
            }
            guideView?.dismiss()
        })
        builder.setAutoDismiss(true)
        guideView = builder.createGuide()
        guideView?.show(activity)
    }

    /** 展示第一个气泡 */
    private fun showFunctionGuide() {
        // Without an adapter or target view, this step falls through directly to showSecondGuide.
        val weekTaskView = functionAdapter?.getGuide2View()
        weekTaskView?.let { view ->
            val builder =
                GuideBuilder()
            val showNext = Ref.BooleanRef()
            showNext.element = true
            builder.setTargetView(view).setHighTargetGraphStyle(0).setHighTargetCorner(DensityUtils.dp2px(view.context, 8.0f))
                .setAlpha(130).setHighTargetPadding(0)
            builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() {}

                override fun onDismiss() {
                    if (showNext.element) {
                        showSecondGuide()
                    }
                }
            })

            builder.addComponent(ClickGuideResult {
                showNext.element = it
                if (!it) {
                    finishHomeGuide()
                }
                guideView?.dismiss()
            })
            builder.setAutoDismiss(true)
            guideView = builder.createGuide()
            guideView?.show(activity)
        } ?: showSecondGuide()
    }

    /** 展示第二个气泡 */
    private fun showSecondGuide() {
        // Targets the adapter's getGuide4View; when it is missing, the chain moves on to
        // showThirdGuide.
        val adView = functionAdapter?.getGuide4View()
        adView?.let { view ->
            val builder =
                GuideBuilder()
            val showNext = Ref.BooleanRef()
            showNext.element = true
            builder.setTargetView(view).setHighTargetGraphStyle(0).setHighTargetCorner(DensityUtils.dp2px(view.context, 8.0f))
                .setAlpha(130).setHighTargetPadding(0)
            builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() {}

                override fun onDismiss() {
                    if (showNext.element) {
                        showThirdGuide()
                    }
                }
            })

            builder.addComponent(ThirdGuideResult {
                showNext.element = it
                if (!it) {
                    finishHomeGuide()
                }
                guideView?.dismiss()
            })
            builder.setAutoDismiss(true)
            guideView = builder.createGuide()
            guideView?.show(activity)
        } ?: showThirdGuide()
    }

    /** 展示第三个气泡 */
    private fun showThirdGuide() {
        // Last step: it has no skip flag, so any dismissal finishes the guide; with no target view
        // the guide finishes immediately.
        val guaranteeView = functionAdapter?.getGuide3View()
        guaranteeView?.let { view ->
            val builder =
                GuideBuilder()
            builder.setTargetView(view).setHighTargetGraphStyle(0).setHighTargetCorner(DensityUtils.dp2px(view.context, 8.0f))
                .setAlpha(130).setHighTargetPadding(0)

            builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() {}

                override fun onDismiss() {
                    finishHomeGuide()
                }
            })

            builder.addComponent(SecondGuideResult())
            builder.setAutoDismiss(true)
            guideView = builder.createGuide()
            guideView?.show(activity)
        } ?: finishHomeGuide()
    }

    /** 标记新手功能引导已展示完毕 */
    private fun finishHomeGuide() {
        // Persisting false stops onPageShown from starting the guide and lets showUserData go
        // straight to the biometric prompt from now on.
        AppConfigStore.putBoolean("need_show_user_center_guide", false)
        showBiometricPrompt()
        guideView?.dismiss()
        guideView = null
    }

    /** 判断是否需要展示生物识别 */
    private fun showBiometricPrompt() {
        // All five must hold: visible, logged in, device support, not yet prompted and not yet
        // enabled for this mobile number.
        val isNeedBiometricDialog = (isVisible
                && PriceUtils.isLogin(context)
                && BiometricHelper.isSupport()
                && !BiometricSettings.isPromptShown(BaseInfo.getInstance(appContext).info.userMobile)
                && !BiometricSettings.isEnabled(BaseInfo.getInstance(appContext).info.userMobile))
        if (isNeedBiometricDialog) {
            // Marks the prompt as shown before displaying the dialog, so it appears at most once
            // per mobile number whichever button is chosen.
            BiometricSettings.setPromptShown(BaseInfo.getInstance(appContext).info.userMobile, true)
            ToastUtils2.showConfirmDialog(
                appContext, "温馨提示",
                "是否开启生物识别解锁登录?", "去开启", "取消", false,
                { dialog, which ->
                    dialog.dismiss()
                    startBiometricVerify()
                },
                { dialog, which -> dialog.dismiss() })
        }
    }

    /**
     * The parameter is a 0..1 progress: scale runs from 1 down to 28/50 = 0.56 and the shift from
     * 0 to avatarTranslateRange upward; for example, progress 1 gives scale 0.56 and a shift of
     * -36dp.
     */
    private fun applyScrollProgress(currentY: Float) {
        val scale = 1f - (1f - minAvatarSize / maxAvatarSize) * currentY
        val translationY = avatarTranslateRange * currentY
        val matrix = Matrix().apply {
            postScale(scale, scale)
            postTranslate(0f, -translationY)
        }
        binding.ivUserFace.imageMatrix = matrix
    }

    fun updateHeaderAlpha(alpha: Float) {
        // Work is skipped only when the header is already fully opaque and 1 is requested again;
        // the title shows once alpha passes 0.75.
        if (headerAlpha != 1f || alpha != headerAlpha) {
            binding.viewHeaderBg.alpha = alpha
            if (alpha > 0.75) {
                binding.tvTitle.visibility = View.VISIBLE
            } else {
                binding.tvTitle.visibility = View.INVISIBLE
            }
        }
        headerAlpha = alpha
    }

    fun openMemberCode(needLogin: Boolean, code: String?) {
        // needLogin false arms the one-shot login check in the next onResume; true leaves it
        // disarmed because login is checked here.
        firstResumeDone = needLogin
        pendingRefresh = true
        pendingCode = code
        if (needLogin) {
            // Without a stored user id, the call routes to login and stops; the pending code is
            // still kept for a later loadUserInfoAndOrders.
            if (StringUtils.isEmpty(BaseInfo.getInstance(appContext).info.userId)) {
                Router.RouterBuilder().setUrl(PririlixRoutes.LOGIN).setContext(context).go()
                return
            }
            BaseInfo.getInstance(appContext)
                .checkLogin()
                .subscribe { if (it!!) loadUserInfoAndOrders() }
        } else {
            loadUserInfoAndOrders()
        }
    }

    /**
     * If the dialog is already showing, only its text and barcode are updated; otherwise a new
     * dialog is built and remembered for reuse.
     */
    private fun showMemberCodeDialog(tempBitmap: Bitmap, str: String) {
        // 已存在则复用
        if (memberCodeDialog?.isShowing() == true) {
            memberCodeBinding?.tvMemberCode?.text = str
            memberCodeBinding?.ivMemberCode?.setImageBitmap(tempBitmap)
            return
        }
        val dialog = BaseDialog(context)
        val viewBinding =
            DialogUserMemberCodeBinding.inflate(layoutInflater, null, false)
        viewBinding.tvMemberCode.text = str
        viewBinding.ivMemberCode.setImageBitmap(tempBitmap)

        viewBinding.ivClose.setOnClickListener { view: View? -> dialog.dismiss() }
        // Tapping the barcode asks the presenter for counts again.
        viewBinding.ivMemberCode.setOnClickListener { view: View? ->
            presenter.loadCounts(context)
        }
        dialog.setCustomView(viewBinding.root)
        memberCodeBinding = viewBinding
        dialog.setWidth(resources.displayMetrics.widthPixels - DensityUtils.dp2px(appContext, 76f))
        // -2 is the layout constant for wrap-content height.
        dialog.setHeight(-2)
        dialog.setGravity(Gravity.CENTER)
        dialog.setAnimationStyle(0)
        dialog.create()
        dialog.show()
        memberCodeDialog = dialog
    }

    /** 开启生物识别验证 */
    private fun startBiometricVerify() {
        // A successful authentication passes its token to verifyBiometricToken; failure and change
        // events are ignored.
        BiometricHelper.authenticate(
            false, requireActivity(),
            object : BiometricCallback {
                override fun onFailed() {}
                override fun onChange() {}
                override fun onSuccess(s: String?) = verifyBiometricToken(s)

                override fun onError(code: Int, errorMsg: String) {
                    // Code 7 shows a fixed restart message, code 13 shows nothing, and every other
                    // code shows errorMsg, or a fallback text when it is empty.
                    if (code == 7) {
                        ToastUtils2.showShort(appContext, "多次校验失败，请重启APP再尝试")
                    } else if (code != 13) {
                        ToastUtils2.showShort(
                            appContext,
                            if (TextUtils.isEmpty(errorMsg)) "验证失效，请稍后重试" else errorMsg
                        )
                    }
                }
            })
    }

    /** 提交生物识别结果进行校验 */
    private fun verifyBiometricToken(token: String?) {
        loadingDialog.show()
        // Sends the biometric token to the presenter while the loading dialog is up.
        presenter.requestCode(context, token)
    }

    @Subscribe
    fun onPostEvent(busEvent: BusEvent) {
        // Actions 110046 and 110047 force a full reload; 10048 opens face detection; other actions
        // are ignored.
        when (busEvent.getAction()) {
            110046, 110047 -> {
                forceReload = true
                reloadUserCenter()
            }
            10048 -> openFaceDetect()
        }
    }

    private fun checkVipLoginDelayed() {
        // After 300 ms, routes to the VIP club page only when the login check succeeds.
        binding.refreshLayout.postDelayed({
            BaseInfo.getInstance(appContext)
                .checkLogin()
                .subscribe { if (it!!) //判断是否登录
                    Router.RouterBuilder().setUrl("user_vipclub").setContext(context)
                        .go()
                }
        }, 300)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_setting1 -> //设置
                UserSettingActivity.start(getContext())
            R.id.iv_member_code -> {
                // The button path clears pendingRefresh before loading, unlike openMemberCode,
                // which sets it.
                pendingRefresh = false
                BaseInfo.getInstance(appContext)
                    .checkLogin()
                    .subscribe { if (it!!) loadUserInfoAndOrders() }
            }
            R.id.iv_user_face1 ->  //跳转到用户设置页
                BaseInfo.getInstance(appContext)
                    .checkLogin()
                    .subscribe { if (it!!) UserSettingActivity.start(getContext()) }
        }
    }

    override fun onSucc(o: Any) {
        // Reads data.code from the JSON response; 14 routes to the baitiao page, while any other
        // value, including a missing code, opens the detail web page.
        val data = JSON.parseObject(o.toString())
            .getJSONObject("data")
        val status = data.getInteger("code")
        if (status != null && status.toInt() == 14) {   //进入白条
            loadingDialog.dismiss()
            Router.RouterBuilder().setUrl("baitiao").setContext(getContext()).go()
        } else {
            loadingDialog.dismiss()
            Router.RouterBuilder().setUrl("https://baitiao.shop.example/m/detail")
                .setContext(context).go()
        }
    }

    /**
     * Estimates the scroll offset as position times the first visible item's height minus its top,
     * treating every item above as that tall. For example, position 2, height 300 and top -50 give
     * 650. Returns 0 when no view is found or an exception occurs.
     */
    private fun getCurrentScrollY(): Int {
        try {
            val layoutManager = binding.mlyFunction.layoutManager as GridLayoutManager
            val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
            val view: View? = layoutManager.findViewByPosition(firstVisibleItemPosition)
            view?.let {
                return firstVisibleItemPosition * it.height - it.top
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return 0
    }


    /**
     * Does nothing unless logged in; it uses the top activity as the context and clears
     * pendingCode after passing it.
     */
    private fun loadUserInfoAndOrders() {
        if (PriceUtils.isLogin(appContext)) {
            presenter.loadCounts(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
            presenter.scanQrCode(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), pendingRefresh, pendingCode)
            pendingCode = ""
        }
    }

    private fun cancelStayTimer() {
        // Cancelling also nulls the field; a later start begins again from the full stay value.
        stayTimer?.let {
            it.cancel()
            stayTimer = null
        }
    }

    private fun openFaceDetect() {
        // Requests permissions with request code 4097 through PermissionRequestView; denial shows
        // a toast by resource id.
        PermissionRequestView(requireActivity()).requestWithCallback(
            4097,
            object : PermissionRequestView.PermissionCallback {
                override fun onResult(granted: Boolean) {
                    if (granted) {
                        // Sets the global request host and detect type before launching the
                        // detector activity with no transition animation.
                        RequestConfig.host = "https://m.shop.example"
                        DetectConfig.type = 1

                        val intent = Intent(
                            getActivity(),
                            FaceDetectorActivity::class.java
                        )
                        startActivity(intent)
                        requireActivity().overridePendingTransition(
                            0,
                            0
                        )
                    } else {
                        DensityUtils.showToast(getContext(), 16789508)
                    }
                }
            })
    }

}
