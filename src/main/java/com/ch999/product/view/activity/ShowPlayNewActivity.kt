/*
 * A full-screen product showcase that loads the current SKU's data through the view model, renders
 * image, name, price, colour and RAM choices and promotions, and keeps the screen on with back
 * presses swallowed. Each successful load restarts a 3-second countdown that moves to the next
 * colour SKU. Once the number of successful loads reaches the colour count, it posts a bus event
 * with the resource data and finishes. Touch and idle hooks from the base class cancel or restart
 * that rotation. Companion flags (visibleState, autoPlay) are process-wide and decide whether
 * launch() starts a new instance and how onResume runs.
 */
package com.ch999.product.view.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.transition.Transition
import com.ch999.View.LoadingDialog
import com.ch999.commonUI.DensityUtils
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.util.DrawableUtils
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.jiujibase.util.ProductNavigator
import com.ch999.jiujibase.util.floatUtil.IFloatWindowImpl
import com.ch999.jiujibase.view.GridSpaceItemDecoration
import com.ch999.product.R
import com.ch999.product.data.ShowPlayNewBean
import com.ch999.product.data.ShowPlayResourceBean
import com.ch999.product.databinding.ActivityShowplayNewBinding
import com.ch999.product.databinding.ItemShowplayColorBinding
import com.ch999.product.databinding.ItemShowplayRamBinding
import com.ch999.product.databinding.ItemShowplayServicesBinding
import com.ch999.product.helper.ShowPlayHelper
import com.ch999.product.presenter.ShowPlayPresenter
import com.ch999.product.utils.ShowPlayAlertor
import com.ch999.product.view.ShowPlayFloatView
import com.ch999.product.viewmodel.ShowPlayNewViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardevex.mylib.Routers.Router
import com.gardevex.mylib.Tools.LogUtil
import com.gardevex.mylib.http.MyHttp
import com.gardevex.mylib.http.iface.DownLoadHandler
import com.gardevex.mylib.ottoBusProvider.BusEvent
import com.gardevex.mylib.ottoBusProvider.BusProvider
import com.gardevex.mylib.utils.CacheUtils
import com.gardevex.mylib.utils.ImageLoader
import config.AppConfigStore
import route.Route
import java.util.Date
import kotlin.random.Random

@Route("app/native/showPlayNew")
class ShowPlayNewActivity: BaseDispatchTouchActivity() {
    /**
     * Set to this at the top of onCreate. Every helper uses it, so nothing may run before that
     * assignment.
     */
    private lateinit var context: Context
    private lateinit var binding: ActivityShowplayNewBinding
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Latest successful showcase response. It stays null until the first load, and while it is
     * null the click handlers and switchToNextSku do nothing.
     */
    private var showPlayBean: ShowPlayNewBean? = null
    /**
     * Resource response for a SKU. localVideoPath is filled in after the video cache check or
     * download, and the whole bean is posted on the bus when the rotation ends.
     */
    private var resourceBean: ShowPlayResourceBean? = null
    /**
     * Current SKU id, sent with every showcase load. Intent, saved value, colour/RAM clicks and
     * switchToNextSku can each replace it, and renderBaseInfo saves it.
     */
    private var ppid: String? = null
    private var shopId: String? = null
    private var area: String? = null
    private var screenWidth = 0
    private var screenHeight = 0
    /**
     * The image currently shown, used as the first layer of the next crossfade.
     */
    private var placeholderDrawable: Drawable? = null
    /**
     * Counts successful showcase loads since the last resume or idle timeout (see
     * restartAutoTimer). With 3 colours, the third success makes it 3, which is no longer below 3,
     * so the next switchToNextSku finishes the activity.
     */
    private var autoChangeTimes = 0
    /**
     * Horizontal offset of the colour image strip as tracked by scrollToIndex, the only place that
     * changes it.
     */
    private var scrollOffset = 0
    /**
     * Visible width of the colour strip, re-read on every scrollToIndex call.
     */
    private var contentWidth = 0
    private var ramAdapter: SkuRamsAdapter? = null
    private var colorAdapter: SkuColorsAdapter? = null
    private var servicesAdapter: ServicesAdapter? = null
    /**
     * Created in restoreFloatView on each pause, hidden on resume and destroyed on confirmed exit.
     */
    private var floatWindow: IFloatWindowImpl? = null
    private var floatView: ShowPlayFloatView? = null

    private val viewModel: ShowPlayNewViewModel by viewModels()

    /**
     * 自动切换sku
     */
    private val autoSwitchTimer = object : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            LogUtil.log(":自动切换倒计时${millisUntilFinished}")
        }

        override fun onFinish() {
            switchToNextSku(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        binding = ActivityShowplayNewBinding.inflate(LayoutInflater.from(this))
        overridePendingTransition(R.anim.anim_activity_fade_in, R.anim.anim_activity_fade_out)
        setContentView(binding.root)
        // setUp must come first because it fills ppid from the intent or saved value, which
        // requestSkuDetail below depends on. Observers are registered before any request is made.
        setUp()
        observeViewModel()
        requestSkuDetail(ppid)
    }

    // 拦截返回键，演示机模式下不可返回
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Consumes the back key's down event, so the activity cannot be left with back. Other keys
        // go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Zero lets launch() start the activity again while it is not in front.
        visibleState = 0
        // Shows the floating window only if a showcase ppid is stored under SHOWPLAYPPID.
        restoreFloatView()
        autoSwitchTimer.cancel()
    }

    override fun onResume() {
        super.onResume()
        // While this is 1, launch() returns without starting a duplicate.
        visibleState = 1
        hideFloatWindow()
        binding.scrollView.smoothScrollTo(
            0,
            0
        )
        // Each return to the foreground starts a fresh rotation count.
        autoChangeTimes = 0
        showPlayBean?.let {
            val list = it.skuColor.list
            if (list != null && list.isNotEmpty()){
                // Only the resource request uses a random colour; ppid itself is untouched. For
                // example, 4 colours give an index from 0 to 3.
                requestSkuDetail(list[Random.nextInt(list.size)].ppid)
            }
        }
        // In auto-play mode, touch is disabled and the base class idle timer drives the next step.
        // Otherwise the countdown restarts without counting a load.
        if (autoPlay) {
            touchEnabled = false
            idleTimer.start()
        } else {
            restartAutoTimer(firstLaunch = false)
        }
        // Reloads the current ppid with the auto-refresh flag. The observer then re-renders,
        // restarts the timer and counts one load.
        loadShowPlayData(true)
    }

    override fun onTouchDown() {
        // Any touch stops the pending auto switch. The timer only runs again after the next
        // successful load, when touch is enabled.
        autoSwitchTimer.cancel()
    }

    override fun onIdleTimeout() {
        // Resets the count, then advances with the auto-refresh flag and requests resources for a
        // random colour, mirroring onResume.
        autoChangeTimes = 0
        switchToNextSku(true)
        showPlayBean?.let {
            val list = it.skuColor.list
            if (list != null && list.isNotEmpty() ) {
                requestSkuDetail(list[Random.nextInt(list.size)].ppid)

            }
        }
    }

    fun loadShowPlayData(isAutoRefresh: Boolean){
        // Result arrives through the getPlayNewLiveData observer in observeViewModel.
        viewModel.loadShowPlay(context, ppid, shopId, isAutoRefresh)

    }

    /**
     * Carousel bookkeeping runs first, even when no data is loaded: when the carousel is enabled
     * and more than 60 minutes have passed since its stored start, the round goes up by one and
     * the start time becomes now.
     */
    private fun switchToNextSku(isVisible: Boolean) {
        val now = Date().time
        if (ShowPlayHelper.isCarouselEnabled() && PriceUtils.minutesBetween(ShowPlayHelper.getCarouselStartTime(), now) > 60) {
            LogUtil.log("演示机规格更新：超过一小时")
            ShowPlayHelper.setCarouselRound(ShowPlayHelper.getCarouselRound() + 1)
            ShowPlayHelper.setCarouselStartTime(now)
        }
        val showPlayBean = showPlayBean ?: return
        LogUtil.log("testShowPlay" + ":autoChangeTimes->" + autoChangeTimes)
        val skuColor = showPlayBean.skuColor
        // Keeps rotating only while fewer loads than colours have been counted. An empty or
        // missing colour list ends the showcase at once.
        if (skuColor != null &&
            skuColor.list != null && skuColor.list.isNotEmpty() &&
            autoChangeTimes < skuColor.list.size) {
            // Picks the colour after the selected one, wrapping to the first. With 3 colours,
            // selected 1 gives 2, selected 2 leaves index 0, and no selection also gives 0.
            var index = 0
            var i = 0
            val len = skuColor.list.size
            while (i < len) {
                if (skuColor.list[i].selected) {
                    if (i < skuColor.list.size - 1) {
                        index = i + 1
                    }
                }
                i++
            }
            // The new ppid takes effect through loadShowPlayData. The selection flags update only
            // after the response re-renders.
            ppid = skuColor.list[index].ppid
            loadShowPlayData(isVisible)
            binding.scrollView.smoothScrollTo(
                0,
                0
            )
        } else {
            // Hands the latest resource bean, possibly with its cached video path, to bus
            // listeners before the activity closes.
            BusProvider.getInstance().post(BusEvent().apply {
                setAction(10097)
                setObject(resourceBean)
            })
            finish()
        }
    }

    private fun showExitDialog() {
        // Opened by a long press on exitTrigger. Confirming clears SHOWPLAYPPID so later pauses
        // create no floating window, posts a bus event, routes to the home page, destroys the
        // floating view and finishes. Cancelling does nothing.
        DensityUtils.showConfirmDialog(
            context, "温馨提示",
            "确定退出演示机模式？", "确定", "取消", false,
            DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                AppConfigStore.putString("SHOWPLAYPPID", "")
                BusProvider.getInstance().post(BusEvent().apply {
                    setAction(110040)
                })
                val router =
                    Router.RouterBuilder().setUrl("https://m.shop.example")
                router.setContext(context).go()
                removeFloatWindow()
                finish()
            }, null
        )
    }

    /**
     * If the server turns the carousel switch off, the local carousel flag is cleared, which
     * disables the hourly round update in switchToNextSku. Saving ppid, shopId and waitTime lets
     * setUp restore this SKU when a later intent has no ppid.
     */
    private fun renderBaseInfo() {
        showPlayBean?.let { bean ->
            if (!bean.carouselSwitch) {
                if (ShowPlayHelper.isCarouselEnabled()) {
                    ShowPlayHelper.setCarouselEnabled(false)
                }
            }
            // Save IDs
            ShowPlayHelper.savePpid(ppid)
            ShowPlayHelper.saveShopId(shopId)
            ShowPlayHelper.saveWaitTime(bean.waitTime)

            // Image
            ImageLoader.loadInto(bean.imagePath.let { buildImageUrl(it) },
                object : com.bumptech.glide.request.target.CustomTarget<Drawable>() {
                    // With a previous image, crossfades from it over 500 ms; the first image is
                    // shown directly. The new drawable is kept as the start of the next fade.
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?,
                    ) {
                        // 底图存在则过渡到新图，否则直接显示
                        val oldDrawable = placeholderDrawable
                        if (oldDrawable != null) {
                            val drawable =
                                TransitionDrawable(arrayOf(oldDrawable, resource))
                            binding.productImage.setImageDrawable(drawable)
                            drawable.startTransition(500)
                        } else {
                            binding.productImage.setImageDrawable(resource)
                        }
                        placeholderDrawable = resource
                    }

                    // Nothing to release, since the drawable is owned by the image view once set.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })

            // Title
            binding.productNameText.setText(bean.productName)

            // Price
            val priceText = "¥${bean.price}"
            binding.priceText.setText(DrawableUtils.textSizeSpan(priceText, 16, 0, 1))
            // The discounted price line is shown only for a non-null, non-empty value; otherwise
            // it is removed from layout.
            if (bean.discountAfterPrice != null && bean.discountAfterPrice.length != 0) {
                binding.discountPriceText.visibility = View.VISIBLE
                binding.discountPriceText.setText(bean.discountAfterPrice)
            } else {
                binding.discountPriceText.visibility = View.GONE
            }
        }
    }

    /**
     * Colours use one of two layouts. If any colour has no image, a text grid is used; if all have
     * images, a horizontal image strip is built. RAM options render only when the colour list is
     * non-empty, and nothing renders when skuColor is null.
     */
    private fun renderSkuOptions(skuColor: ShowPlayNewBean.SkuColor?, skuRam: ShowPlayNewBean.SkuRam) {
        if (skuColor != null){
            val color_image = skuColor.list != null && skuColor.list.isNotEmpty()
            if (color_image){
                if (skuColor.list.any{ it.valueImage.isNullOrEmpty() }){
                    binding.colorScrollView.visibility = View.GONE
                    binding.selectedColorText.visibility = View.GONE
                    binding.colorLabel.visibility = View.VISIBLE
                    binding.colorRecyclerView.visibility = View.VISIBLE
                    binding.colorGridSpacer.visibility = View.VISIBLE
                    var contentWidthMax = 0;
                    for (colorBean in skuColor.list){
                        var txtWidth = measureTextWidth(colorBean.value,12f)
                        if (contentWidthMax < txtWidth){
                            contentWidthMax = txtWidth;
                        }
                    }
                    // Column width is a third of the screen minus 80dp. At 1080px and density 3:
                    // (1080−240)/3 = 280. Text wider than 280−36 = 244px switches to 2 columns.
                    var itemWidth = (screenWidth - DensityUtils.dp2px(context, 80f))/3
                    var colorRows =3
                    if (contentWidthMax > (itemWidth - DensityUtils.dp2px(context,12f))){
                        colorRows =2
                    }
                    // Assumes the layout gives this RecyclerView a GridLayoutManager; the cast
                    // fails otherwise.
                    val colorLayoutManager = binding.colorRecyclerView.layoutManager as GridLayoutManager
                    colorLayoutManager.spanCount = colorRows
                    colorAdapter?.setList(skuColor.list)
                }else{
                    binding.colorScrollView.visibility = View.VISIBLE
                    binding.selectedColorText.visibility = View.VISIBLE
                    binding.colorLabel.visibility = View.GONE
                    binding.colorRecyclerView.visibility = View.GONE
                    binding.colorGridSpacer.visibility = View.GONE

                    // Color options
                    val list = binding.colorContainer
                    var defaultText = ""
                    var selectedIndex = 0
                    // Clears the strip so each re-render rebuilds it instead of appending
                    // duplicates.
                    list.removeAllViews()
                    for (i in skuColor.list.indices) {
                        val colorBean = skuColor.list[i]
                        val single = ItemShowplayColorBinding.inflate(LayoutInflater.from(list.context))
                        ImageLoader.load(colorBean.valueImage, single.colorImage)
                        single.selectedBorder.visibility = if (colorBean.selected) View.VISIBLE else View.INVISIBLE
                        // Square side is (screenWidth − 84dp)/6.5. At 1080px and density 3:
                        // (1080−252)/6.5 = 127.38, truncated to 127px.
                        single.selectedBorder.layoutParams.width = ((screenWidth - DensityUtils.dp2px(list.context, 84f)) / 6.5f).toInt()
                        single.selectedBorder.layoutParams.height = ((screenWidth - DensityUtils.dp2px(list.context, 84f)) / 6.5f).toInt()
                        val v = single.root
                        v.setOnClickListener {
                            // Tapping the already-selected colour does nothing; any other colour
                            // reloads as a manual change.
                            if (!colorBean.selected) {
                                ppid = colorBean.ppid
                                loadShowPlayData(false)
                            }
                        }
                        list.addView(v)
                        // The LinearLayout params exist only after addView. Every item gets a 12dp
                        // end margin, and the first also gets a 12dp start margin.
                        val lp = v.layoutParams as LinearLayout.LayoutParams
                        lp.marginEnd = DensityUtils.dp2px(list.context, 12f)
                        if (i == 0) {
                            (v.layoutParams as LinearLayout.LayoutParams).marginStart =  DensityUtils.dp2px(list.context, 12f)
                        }
                        if (colorBean.selected) {
                            defaultText = colorBean.value
                            selectedIndex = i
                        }
                    }
                    // Posted so the scroll runs after layout, when the children have real left and
                    // right positions.
                    binding.colorContainer.post { scrollToIndex(selectedIndex) }
                    binding.selectedColorText.text = defaultText
                }
                if (skuRam.list != null && !skuRam.list.isNullOrEmpty()){
                    val colorGridMode = skuColor.list.any { it.valueImage.isNullOrEmpty() }
                    var contentWidthMax = 0;
                    for (ramBean in skuRam.list){
                        var txtWidth = measureTextWidth(ramBean.value,12f)
                        if (contentWidthMax < txtWidth){
                            contentWidthMax = txtWidth;
                        }
                    }
                    var itemWidth = (screenWidth - DensityUtils.dp2px(context, 80f))/3
                    var spanCount =3
                    if (contentWidthMax > (itemWidth - DensityUtils.dp2px(context,12f))){
                        spanCount =2
                    }
                    // With image colours and fewer RAM options than columns, the grid shrinks to
                    // one column per option. Example: 2 options, 3 columns and 840px usable give
                    // 840/3*2 = 560px. Otherwise the width is -1, which is MATCH_PARENT.
                    if (skuRam.list.size < spanCount && !colorGridMode){
                        (binding.ramRecyclerView.layoutManager as GridLayoutManager).spanCount = skuRam.list.size
                        val lp =binding.ramRecyclerView.layoutParams
                        lp.width = (screenWidth - DensityUtils.dp2px(context, 80f))/spanCount*skuRam.list.size
                    }else{
                        (binding.ramRecyclerView.layoutManager as GridLayoutManager).spanCount = spanCount
                        val lp =binding.ramRecyclerView.layoutParams
                        lp.width = -1
                    }
                    ramAdapter?.setList(skuRam.list)
                }

            }
        }

    }

    /**
     * The widest title is measured so the adapter gives every title the same width. The list is
     * hidden when there are no promotions.
     */
    private fun renderPromotions(promotions: MutableList<ShowPlayNewBean.Promotion>?) {
        var contentWidthMax = 0
        if (promotions != null && promotions.isNotEmpty()) {
            binding.servicesRecyclerView.visibility = View.VISIBLE
            for (promotion in promotions) {
                val txtWidth = measureTextWidth(promotion.title, 12f)
                if (contentWidthMax < txtWidth) {
                    contentWidthMax = txtWidth
                }
            }
            servicesAdapter?.setPromotionData(promotions, contentWidthMax)
        } else{
            binding.servicesRecyclerView.visibility = View.GONE
        }
    }

    /**
     * Sets sizeDp directly as the paint's pixel text size, measures the text, then passes the
     * measured width through dp2px. Null or empty text measures as an empty string.
     */
    private fun measureTextWidth(text: String?, sizeDp: Float): Int {
        val paint = Paint()
        paint.textSize = sizeDp
        val actualText = if (text.isNullOrEmpty()) "" else text
        return DensityUtils.dp2px(context, paint.measureText(actualText))
    }

    private fun restoreFloatView() {
        val oldPPID = AppConfigStore.getString("SHOWPLAYPPID", "")
        // Each pause with a stored ppid creates and shows a new floating window, replacing the
        // previous references.
        if (oldPPID.isNotEmpty()) {
            floatWindow = ShowPlayFloatView.createFloatWindow(this) as IFloatWindowImpl
            floatView = floatWindow?.getView() as ShowPlayFloatView
            floatView?.show()
        }
    }

    private fun removeFloatWindow() {
        floatView?.destroy()
    }

    private fun hideFloatWindow() {
        // Hides only when a floating view was created by an earlier pause.
        if (floatView != null) {
            floatWindow?.setVisible(false)
            floatView?.hide()
        }
    }

    // Helper functions
    private fun buildImageUrl(base: String): String {
        // Adds a width query parameter. "a?b=1" gets "&width=", "a?" gets "width=", and "a" gets
        // "?width=".
        val separator = when {
            base.contains("?") && !base.endsWith("?") -> "&width="
            base.contains("?") && base.endsWith("?") -> "width="
            !base.contains("?") -> "?width="
            else -> ""
        }
        // Scales width by the aspect ratio, so 1080×2400 gives 1080 × 0.45 = 486. It needs
        // screenHeight, which initScreenSize sets during setUp.
        val width = (screenWidth * (screenWidth.toFloat() / screenHeight)).toInt()
        return base + separator + width
    }

    private fun requestSkuDetail(ppid: String?){
        // Result is handled by the getResourceLiveData observer.
        viewModel.loadResource(context,ppid)
    }

    private fun observeViewModel() {
        viewModel.getPlayNewLiveData().observe(this) { response ->
            if(response.isSucc) {
                // Every successful response restarts the countdown and counts one load, even when
                // its data is null.
                restartAutoTimer(firstLaunch = true);
                val bean = response.data
                if (bean != null) {
                    showPlayBean = bean
                    renderBaseInfo()
                    renderSkuOptions(bean.skuColor, bean.skuRam)
                    renderPromotions(bean.promotions)
                }
            }else{
                ToastUtils2.show(context, response.msg, false)
            }
        }

        viewModel.getResourceLiveData().observe(this) { response ->
            if(response.isSucc) {
                val bean = response.data
                if (bean != null )  {
                    this.resourceBean = bean
                    //预加载3d图
                    if (bean.threeDimensionalPicture != null && bean.threeDimensionalPicture.isNotEmpty()) {
                        val imageView = binding.productImage
                        // Waits 3 s, then preloads each 3D image into Glide's disk cache at the
                        // same width as the main image. Each URL is skipped if the activity is no
                        // longer alive.
                        imageView.postDelayed({
                            for (imgUrl in bean.threeDimensionalPicture) {
                                LogUtil.log("预加载3D图：$imgUrl")
                                if (com.blankj.utilcode.util.ActivityUtils.isActivityAlive(context)) {
                                    com.bumptech.glide.Glide.with(context).load(
                                        ImageLoader.wrapUrl(buildImageUrl(imgUrl))
                                    )
                                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                                        .preload()
                                }
                            }
                        }, 3000)
                    }
                    if (bean.videoPath.isNotEmpty()) {
                        // Cache name is the last path segment up to its first dot, plus ".mp4".
                        // For example, ".../demo.v2.mp4" becomes getCachePath(context, "demo") +
                        // ".mp4".
                        val videoNameList = bean.videoPath.split("/")
                        val videoName = videoNameList[videoNameList.size - 1]
                        val cacheVideo = CacheUtils.getCachePath(context, videoName.split(".")[0]) + ".mp4"
                        if (PriceUtils.fileExists(cacheVideo)) {
                            LogUtil.log("演示机视频：已缓存过$cacheVideo")
                            this.resourceBean?.let { it.localVideoPath = cacheVideo }
                        } else {
                            LogUtil.log("演示机视频：未缓存过$cacheVideo")
                            MyHttp.download(bean.videoPath, cacheVideo, object : DownLoadHandler {
                                override fun onProgress(progress: Int) {}
                                override fun onSuccess(s: String) {
                                    // Writes into whatever resourceBean holds when the download
                                    // finishes, which may be a newer bean than the one requested.
                                    resourceBean?.apply{ localVideoPath = s }
                                }

                                override fun onFailure(throwable: Throwable) {
                                    DensityUtils.showToast(context, "视频下载失败")
                                }
                            })
                        }
                    }
                }
            }else{
                ToastUtils2.show(context, response.msg, false)
            }
        }
    }


    private fun restartAutoTimer(firstLaunch: Boolean) {
        // Does nothing while touch is disabled (auto-play mode). Cancel then start always gives a
        // full 3 s. Only calls from a successful load add to the count.
        if (autoSwitchTimer != null && touchEnabled) {
            autoSwitchTimer.cancel()
            autoSwitchTimer.start()
            if (firstLaunch) autoChangeTimes++
        }
    }

    private fun setUp() {
        // Keeps the display awake for the whole showcase.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        loadingDialog = LoadingDialog(context)
        if (getIntent() != null) {
            ppid = getIntent().getStringExtra("ppid")
            shopId = getIntent().getStringExtra("shopId")
            // Area is saved only when the intent carries it, so an earlier saved area survives
            // otherwise.
            if (getIntent().hasExtra("area")) {
                area = getIntent().getStringExtra("area")
                ShowPlayHelper.saveArea(area)
            }
        }
        // With no ppid in the intent, falls back to the saved ppid, shopId and area from a
        // previous showcase.
        if (ppid == null || ppid!!.isEmpty()) {
            val oldPPID = ShowPlayHelper.getSavedPpid()
            if (!TextUtils.isEmpty(oldPPID)) {
                ppid = oldPPID
                shopId = ShowPlayHelper.getSavedShopId()
                area = ShowPlayHelper.getSavedArea()
            }
        }
        if (!TextUtils.isEmpty(ppid) && !TextUtils.isEmpty(
                area
            )
        ) {
            // Built only when both ppid and area are known.
            ShowPlayAlertor(
                this, ShowPlayPresenter(this, null),
                area,
                shopId,
                ppid)
        }
        // Screen size must be set before any response renders, since image URLs and grid widths
        // use it.
        initScreenSize()
        setupRecyclerViews()
        binding.exitTrigger.setOnLongClickListener{
            showExitDialog()
            true
        }

        com.gyf.immersionbar.ImmersionBar.with(this).titleBar(binding.titleBar).statusBarColor(R.color.es_w).statusBarDarkFont(true)
            .navigationBarColor(R.color.es_w).navigationBarDarkIcon(true).init()

        //点击查看更多信息
        binding.viewPriceText.setOnClickListener { openPriceDetail() }
        binding.priceDetailButton.setOnClickListener { openPriceDetail() }
        // Routes to the comparison URL carried by the current bean.
        binding.contrastButton.setOnClickListener {
            showPlayBean?.apply {
                val router =
                    Router.RouterBuilder().setUrl(contrastUrl)
                router.setContext(context).go()
            }
        }
        binding.productDetailButton.setOnClickListener { openProductDetail() }
        binding.productImage.setOnClickListener { openProductDetail() }

        // Leaves the showcase for home without clearing SHOWPLAYPPID, unlike the exit dialog.
        binding.homeButton.setOnClickListener {
            val router =
                Router.RouterBuilder().setUrl("https://m.shop.example")
            router.setContext(context).go()
            finish()
        }
    }

    private fun openPriceDetail(){
        showPlayBean?.apply {
            val intent = Intent(context, ShowPlayViewPriceActivity::class.java)
            // Inside apply, unqualified names resolve to the bean first. The activity's shopId is
            // therefore qualified explicitly.
            intent.putExtra("ppid", this.ppid)
            intent.putExtra("shopId", this@ShowPlayNewActivity.shopId)
            intent.putExtra("productName", this.productName)
            context.startActivity(intent)
        }
    }

    private fun openProductDetail(){
        showPlayBean?.apply {
            ProductNavigator.openProduct(context, ppid, "", "", "", "")
        }
    }

    private fun initScreenSize() {
        screenWidth = context.resources.displayMetrics.widthPixels
        screenHeight = context.resources.displayMetrics.heightPixels
        // Makes the product image square, its height equal to the screen width.
        binding.productImage.layoutParams.height = screenWidth
    }

    private fun setupRecyclerViews() {
        // SKU RAM list
        ramAdapter = SkuRamsAdapter()
        binding.ramRecyclerView.adapter = ramAdapter
        // 12dp horizontal and vertical gaps between grid cells.
        binding.ramRecyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                DensityUtils.dp2px(context, 12f),
                DensityUtils.dp2px(context, 12f)
            )
        )

        // SKU color list
        colorAdapter = SkuColorsAdapter()
        binding.colorRecyclerView.adapter = colorAdapter
        binding.colorRecyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                DensityUtils.dp2px(context, 12f),
                DensityUtils.dp2px(context, 12f)
            )
        )

        // Services list
        binding.servicesRecyclerView.setNestedScrollingEnabled(false)
        servicesAdapter = ServicesAdapter()
        binding.servicesRecyclerView.adapter = servicesAdapter
        // Any promotion tap opens the product detail page.
        servicesAdapter?.setOnItemClickListener { adapter, view, position ->
            openProductDetail()
        }
    }

    /**
     * Inner so a tap can change the activity's ppid and reload. A tap reloads even on the
     * already-selected value.
     */
    inner class SkuRamsAdapter :
        BaseQuickAdapter<ShowPlayNewBean.SkuRam.RamListBean, BaseViewHolder>(
            R.layout.item_showplay_ram
        ) {


        override fun convert(
            holder: BaseViewHolder,
            item: ShowPlayNewBean.SkuRam.RamListBean,
        ) {
            ItemShowplayRamBinding.bind(holder.itemView)?.apply {
                valueText.text = item.value
                // Selected values get the black outline background; the rest get grey.
                valueText.setBackgroundResource(if (item.selected)
                    R.drawable.cornerbg_black_1_16
                else
                    R.drawable.cornerbg_gray_1_16
                )
                root.setOnClickListener {
                    ppid = item.ppid
                    loadShowPlayData(false)
                }
            }
        }
    }

    /**
     * Not inner, so it sees only its own state. The title width comes from setPromotionData.
     */
    class ServicesAdapter :
        BaseQuickAdapter<ShowPlayNewBean.Promotion, BaseViewHolder>(R.layout.item_showplay_services) {
        private var contentWidth = 0


        override fun convert(
            holder: BaseViewHolder,
            item: ShowPlayNewBean.Promotion
        ) {
            ItemShowplayServicesBinding.bind(holder.itemView)?.run {
                titleText.text = item.title
                descriptionText.text = item.description
                ((titleText.layoutParams) as ConstraintLayout.LayoutParams).width =
                    contentWidth + DensityUtils.dp2px(context, 16f)
                // The last row has no bottom margin; every other row has 12dp.
                if (holder.layoutPosition == data.size - 1) {
                    ((root.layoutParams) as RecyclerView.LayoutParams).bottomMargin = 0
                } else {
                    ((root.layoutParams) as RecyclerView.LayoutParams).bottomMargin = DensityUtils.dp2px(context, 12f)
                }
            }
        }

        /**
         * Stores the width before setList so the rebind uses it.
         */
        fun setPromotionData(data:  MutableList<ShowPlayNewBean.Promotion>, contentWidth: Int) {
            this.contentWidth = contentWidth
            setList(data)
        }
    }

    /**
     * Text grid for colours without images. It reuses the RAM item layout and the same
     * reload-on-tap behaviour.
     */
    inner class SkuColorsAdapter :
        BaseQuickAdapter<ShowPlayNewBean.SkuColor.ColorListBean, BaseViewHolder>(
            R.layout.item_showplay_ram
        ) {

        override fun convert(
            holder: BaseViewHolder,
            item: ShowPlayNewBean.SkuColor.ColorListBean,
        ) {
            ItemShowplayRamBinding.bind(holder.itemView)?.apply {
                valueText.text = item.value
                valueText.setBackgroundResource(if (item.selected)
                    R.drawable.cornerbg_black_1_16
                else
                    R.drawable.cornerbg_gray_1_16
                )
                root.setOnClickListener {
                    ppid = item.ppid
                    loadShowPlayData(false)
                }
            }
        }
    }

    /**
     * Scrolls only when the target lies outside the visible window, leaving a 12dp gap. For
     * example, with width 1000, offset 0 and target right 1150 at density 3, it scrolls 150+36 =
     * 186 and the offset becomes 186. A target left of the offset gives a negative distance.
     */
    private fun scrollToIndex(index: Int) {
        val targetView = binding.colorContainer.getChildAt(index)
        contentWidth = binding.colorScrollView.width
        var scrollDistance = 0

        when {
            contentWidth + scrollOffset < targetView.right -> {
                scrollDistance = targetView.right - (contentWidth + scrollOffset) + DensityUtils.dp2px(
                    context,
                    12f
                )
            }

            scrollOffset > targetView.left -> {
                scrollDistance = targetView.left - scrollOffset - DensityUtils.dp2px(context, 12f)
            }
        }
        binding.colorScrollView.smoothScrollBy(scrollDistance, 0)
        scrollOffset += scrollDistance
    }

    /**
     * Shared by every instance and by callers outside the activity.
     */
    companion object {
        const val SHOP_ID_KEY = "shopId"
        const val PPID_KEY = "ppid"
        const val PRODUCT_ID_KEY = "productId"
        const val PRODUCT_NAME_KEY = "productName"
        /**
         * 0 means not in front, 1 means resumed and 2 is set by markRunning. isVisibleState is
         * true for 1 and 2, but launch refuses only at 1.
         */
        private var visibleState = 0
        /**
         * Read in onResume to choose between idle-timer mode and the touch-driven countdown.
         */
        private var autoPlay = false

        val isAutoPlayFlag: Boolean
            get() = autoPlay
        val isVisibleState: Boolean
            get() = visibleState != 0

        fun setAutoPlayFlag(aut: Boolean) {
            autoPlay = aut
        }

        fun launch(context: Context) {
            if (visibleState == 1) {
                return
            }
            val intent = Intent(context, ShowPlayNewActivity::class.java)
            // A new-task flag so a non-activity context can start it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        fun markRunning() {
            visibleState = 2
        }

        /** Another demo step (the video) holds the screen: the showcase is out and its autoplay over. */
        fun resetState() {
            visibleState = 0
            autoPlay = false
        }
    }
}
