/*
 * Binds one product card in a waterfall feed: a square image or a looping scene video with a
 * countdown label, a title with an optional gradient tag, a price line, hint tags, a unit label
 * and a long-press feedback panel. initViews creates the view binding and wires every listener
 * once, then bindData sends each item's ContentBean through the bind helpers. Video details come
 * from HomeFloorApi, are cached per adapter position, and go through bindVideoFrame and then
 * bindVideo. Holders coordinate over the event bus: action 110050 switches playback to one
 * position and action 10105 closes feedback panels. feedbackStates, keyed by ppid, is passed in by
 * the creator and records which product's panel is open.
 */
package com.ch999.home.adapter.viewHolder

import android.graphics.Color
import android.graphics.Paint
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.ch999.commonUI.ToastUtils2
import com.ch999.home.R
import com.ch999.home.databinding.ItemCommodityFlowBinding
import com.ch999.home.holder.base.BaseHolder
import com.ch999.home.model.HomeFloorApi
import com.ch999.home.model.bean.HomeStyleBean
import com.ch999.home.model.bean.VideoInfoEntity
import com.ch999.home.model.bean.waterfall.NewMachines
import com.ch999.home.util.TimeFormatter
import com.ch999.jiujibase.data.HintTag
import com.ch999.jiujibase.util.DrawableUtils
import com.ch999.jiujibase.util.GradientTagSpan
import com.ch999.jiujibase.util.JsonResponseCallback
import com.ch999.jiujibase.util.LinkHelper
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.jiujibase.util.ViewClickHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardevex.mylib.Routers.Router
import com.gardevex.mylib.Tools.LogUtil
import com.gardevex.mylib.Tools.StringUtils
import com.gardevex.mylib.ottoBusProvider.BusEvent
import com.gardevex.mylib.ottoBusProvider.BusProvider
import com.gardevex.mylib.utils.ImageLoader
import com.squareup.otto.Subscribe
import okhttp3.Call

/**
 * Description: 商品瀑布流ViewHolder
 */
class NewCommodityFlowViewHolder(
    itemView: View,
    val listener: OnFeedbackListener?,
    private val feedbackStates: MutableMap<String, Boolean>?
) : BaseHolder<HomeStyleBean?>(itemView) {

    /**
     * Created on first use, so it takes its context from the binding, which exists only after
     * initViews has run.
     */
    private val repository by lazy { HomeFloorApi(binding?.root?.context) }

    /**
     * Updated on every countdown tick and set to 0 when the countdown finishes; a pause or a
     * resume reads it to continue from the remaining time.
     */
    private var currentPositionMs = 0L // 倒计时剩余毫秒数

    interface OnFeedbackListener {
        fun onFeedbackSubmitted(position: Int)
    }

    private var binding: ItemCommodityFlowBinding? = null
    private var link = ""
    private var ppid = ""

    var contentBean: NewMachines.ContentBean? = null
    /**
     * Length the next countdown runs for: either the full video duration or, after a pause, the
     * remaining time saved from currentPositionMs.
     */
    private var durationMillis: Long = 0
    private var countDownTimer: CountDownTimer? = null

    // 视频缓存
    private val videoInfoCache = mutableMapOf<Int, VideoInfoEntity?>()

    // 预计算颜色和尺寸
    private val redColor by lazy { ColorUtils.getColor(R.color.es_red1) }
    /**
     * Width budget for the hint tag row, e.g. a 1080 px screen at density 3 gives 540 - 99 = 441
     * px.
     */
    private val halfScreenWidth by lazy { ScreenUtils.getScreenWidth() / 2 - SizeUtils.dp2px(33F) }

    companion object {
        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            listener: OnFeedbackListener?,
            feedbackStates: MutableMap<String, Boolean>?
        ): BaseViewHolder {
            val view = layoutInflater.inflate(R.layout.item_commodity_flow, parent, false)
            return NewCommodityFlowViewHolder(view, listener, feedbackStates)
        }
    }

    /**
     * Keeps register and unregister paired across recycling, so the holder is registered at most
     * once and unregistered only while registered.
     */
    private var registered = false

    init {
        BusProvider.getInstance().register(this) // 注册event事件
        registered = true
    }

    /**
     * After recycling, the holder ignores bus events and stops ticking into views that will show
     * another item; bindData registers it again.
     */
    override fun onRecycled() {
        if (registered) {
            BusProvider.getInstance().unregister(this)
            registered = false
        }
        countDownTimer?.cancel()
    }

    override fun bindData(bean: HomeStyleBean?) {
        if (!registered) {
            BusProvider.getInstance().register(this)
            registered = true
        }
        // Only ContentBean objects are bound; any other object leaves the views showing the
        // previous item.
        if (bean?.`object` is NewMachines.ContentBean) {
            val data = bean.`object` as NewMachines.ContentBean
            // Restores the panel state from the shared map, so a panel opened before scrolling is
            // open again for the same product; a missing key hides it.
            binding?.rlFeedback?.visibility = if (feedbackStates?.get(data.ppid) ?: false) View.VISIBLE else View.GONE
            contentBean = data
            LogUtil.log("testFeedback:${feedbackStates}/${data.ppid}")

            // Tags from the previous item are cleared and the row is collapsed to zero height;
            // bindHintTags expands it again only when there are tags.
            binding?.tagLayoutFl?.removeAllViews()

            // 数据绑定
            updateMargins(false, binding?.tagLayoutFl?.layoutParams)
            // The link must be set before bindImageAndVideo, because a cached video is bound at
            // once and its view reads this link.
            this.link = data.link?: ""
            bindImageAndVideo(data.imagePath, data.sceneVideo)
            bindProductType(data.productType, data.title, binding?.productNameTv)
            bindPrice(data.price, data.originPrice, data.promotionTag, binding?.productPriceTv)
            bindHintTags(data.hintTags)
            bindUnitButton(data.unit)

            this.link = data.link?: ""
            // Stored for submitFeedback, which sends it with the chosen feedback type.
            this.ppid = data.ppid?: ""
        }
    }

    override fun initViews(itemView: View?) {
        if (itemView == null) return
        val factory = ItemCommodityFlowBinding.bind(itemView)
        factory.rlFeedback.visibility = View.GONE
        // A tap anywhere on the card opens the product link.
        ViewClickHelper.setClickListener(factory.root) {
            shareLink(factory, itemView)
        }
        // 计算图片高度
        factory.root.post {
            adjustImageHeight(factory)
        }
        // Returning true consumes the long press, so the click route does not also fire.
        factory.root.setOnLongClickListener {
            onFeedbackLongPress(factory, it)
        }
        // A click listener makes the panel consume taps, so tapping inside it does not reach the
        // card's click handler.
        factory.rlFeedback.setOnClickListener {
            // 不做任何处理
        }
        factory.ivFeedbackClose.setOnClickListener {
            hideFeedback(factory, it)
        }
        factory.btnNotInterested.setOnClickListener {
            onFeedbackOne(it)
        }
        factory.btnNotWant.setOnClickListener {
            onFeedbackTwo(it)
        }
        factory.btnAlreadyBuy.setOnClickListener {
            onFeedbackThree(it)
        }

        this.binding = factory
    }

    override fun initData() {
    }

    // 更新边距和高度
    private fun updateMargins(isVisible: Boolean, layoutParams: ViewGroup.LayoutParams?) {
        (layoutParams as? LinearLayout.LayoutParams)?.apply {
            // Height 0 hides the row. The top margin is 3dp only when the row is shown, and the
            // 10dp sides and 12dp bottom stay in both states.
            height = if (isVisible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
            setMargins(SizeUtils.dp2px(10F), SizeUtils.dp2px(if (isVisible) 3F else 0F), SizeUtils.dp2px(10F), SizeUtils.dp2px(12F))
        }
    }

    // 处理图片和视频
    private fun bindImageAndVideo(imagePath: String?, sceneVideo: String?) {
        // Without a video, the static image is shown, the countdown label is hidden and any cached
        // entry for this position is dropped.
        if (sceneVideo.isNullOrEmpty()) {
            videoInfoCache[layoutPosition] = null
            ImageLoader.load(imagePath, binding?.ivProduct, R.mipmap.default_log)
            binding?.tvTimer?.visibility = View.GONE
        } else {
            // The request is made only when nothing is cached for this position. The response is
            // stored under the position the request was made for.
            val requestPosition = layoutPosition
            if (videoInfoCache[layoutPosition] == null){
                repository.getVideoInfo(sceneVideo, object : JsonResponseCallback<VideoInfoEntity>(binding?.root?.context) {
                    override fun onSucc(data: VideoInfoEntity, itemCount: String?, page: String?, code: Int) {
                        videoInfoCache[requestPosition] = data
                        // The holder may have been rebound while the request was in flight, so the
                        // frame is applied only if it still shows the position that asked; on
                        // error nothing is cached, so the next bind retries.
                        if (layoutPosition == requestPosition) bindVideoFrame(data, link)
                    }

                    override fun onError(call: Call, e: Exception, code: Int) {
                    }
                })
            }else{
                // A cached result is bound at once without a network call.
                bindVideoFrame(videoInfoCache[layoutPosition], link)
            }
        }
    }

    // 设置产品类型
    private fun bindProductType(productType: NewMachines.ContentBean.ProductTypeBean?, title: String?, textView: AppCompatTextView?) {
        // The tag span is added only when productType has non-empty text. An empty colour string
        // becomes 0, and a null text colour falls back to white.
        val spanBuilder = SpanUtils.with(textView)
        productType?.takeIf { !it.text.isNullOrEmpty() }?.apply {
            spanBuilder.append(text!!)
                .setSpans(GradientTagSpan(Utils.getApp(), 12f, 4f, 5.5f, 3f, Color.WHITE, 0f, 3f).apply {
                    setGradientColors(startColor?.let { if (it.isEmpty()) 0 else ColorUtils.string2Int(it) } ?: 0,
                        endColor?.let { if (it.isEmpty()) 0 else ColorUtils.string2Int(it) } ?: 0)
                    setTextColor(textColor?.let { if (it.isEmpty()) 0 else ColorUtils.string2Int(it) } ?: Color.WHITE)
                })
        }
        // The title always follows the tag, and create() writes the combined text into the view.
        spanBuilder.append(title ?: "").create()
    }

    // 设置价格信息
    private fun bindPrice(price: String?, originPrice: String?, promotionTag: String?, textView: AppCompatTextView?) {
        // Price text matching either numeric pattern, e.g. "5999" or "0.5", is formatted by
        // PriceUtils with a trailing space; other text is shown as it is.
        SpanUtils.with(textView)
            .append("¥").setForegroundColor(redColor).setFontSize(12, true).setBold()
            .append(if (price != null && (RegexUtils.isMatch("^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)\$", price) || RegexUtils.isMatch("^(-?[1-9]\\d*)|0\$", price))) "${PriceUtils.formatPrice(price)} " else price.toString())
            .setForegroundColor(redColor).setBold().setFontSize(20, true).setBold()
            .also { spanBuilder ->
                if (!PriceUtils.isEmpty(originPrice) && PriceUtils.toDouble(originPrice) > 0 && PriceUtils.toDouble(originPrice) > PriceUtils.toDouble(price)) {
                    // The struck-through original price appears only if it is non-empty, positive
                    // and above the price, e.g. 6499 over 5999 is shown while 5999 over 5999 is
                    // not.
                    spanBuilder.append("¥${PriceUtils.formatOriginalPrice(originPrice)}")
                        .setForegroundColor(ColorUtils.getColor(R.color.color_999)).setBold().setFontSize(12, true).setStrikethrough()
                }
            }.create()

        // The promotion label is hidden when the tag is null or empty.
        binding?.markeRemarksTv?.visibility = if (promotionTag.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding?.markeRemarksTv?.text = promotionTag
    }

    // 设置提示标签
    private fun bindHintTags(hintTags: List<String>?) {
        // With no tags the row stays collapsed, as bindData left it.
        if (hintTags.isNullOrEmpty()) return
        updateMargins(true, binding?.tagLayoutFl?.layoutParams)
        val tagList = mutableListOf<HintTag>()

        // 检查字符宽度
        var widthSum = 0
        for (hintTag in hintTags) {
            val paint = Paint().apply {
                textSize = 16f
            }
            // Each tag's width is measured at text size 16 and passed through dp2px, then added to
            // a running sum, e.g. at density 3 tags of 40 and 50 give 120 and 270 px.
            widthSum += SizeUtils.dp2px(paint.measureText(hintTag))
            // The tag that brings the sum to or past the budget is dropped along with every later
            // tag; a third tag of 60 would make 450 ≥ 441 and stop the loop, leaving two.
            if (widthSum >= halfScreenWidth) break

            tagList.add(HintTag().apply { text = hintTag; type = 2 })
        }
        DrawableUtils.addHintTags(binding?.root?.context, tagList, binding?.tagLayoutFl,
            ViewGroup.LayoutParams.WRAP_CONTENT, 10, 12, 10, 2, 4, 4, 0, 3)
    }

    // 视频处理
    fun bindVideoFrame(videoInfo: VideoInfoEntity?, link: String) {
        // 设置视频封面
        ImageLoader.load(videoInfo?.framePath, binding?.ivProduct, R.mipmap.default_log)

        // 初始化VideoView
        binding?.videoView?.post {
            // Posted so the video view has its laid-out width and height when setFixedSize reads
            // them.
            bindVideo(videoInfo, link)
        }

    }

    private fun bindVideo(videoInfo: VideoInfoEntity?, link: String){
        val videoView = binding?.videoView ?: return
        videoView.tag = this.layoutPosition
        videoView.setFixedSize(videoView.width, videoView.height)
        videoView.invalidate()

        // 设置视频地址
        val playPath = videoInfo?.playPath
        videoView.setVideoUrl(
            if (playPath != null) {
                when{
                    // With two or more play paths the second URL is used, with one the first, and
                    // with an empty or null list the download path is used.
                    playPath.size >= 2 -> {
                        playPath[1].url
                    }
                    playPath.isNotEmpty() -> {
                        playPath[0].url
                    }
                    else -> {
                        videoInfo.downloadPath
                    }
                }
            }else {
                videoInfo?.downloadPath
            }
        )
        binding?.tvTimer?.visibility = View.VISIBLE
        // Tapping the label while the video plays pauses it, saves the remaining time into
        // durationMillis so the countdown can resume from there, and shows the play icon.
        binding?.tvTimer?.setOnClickListener {
            if (videoView.isPlaying) {
                videoView.pause()
                this.durationMillis = this.currentPositionMs
                countDownTimer?.cancel()
                binding?.tvTimer?.setCompoundDrawables(
                    DrawableUtils.getDrawable(binding!!.root.context, R.mipmap.icon_home_video_play, 10), null, null, null
                )
            } else {
                // 暂停其它正在播放的视频
                val pauseVideo = BusEvent()
                pauseVideo.setAction(110050)
                pauseVideo.setObject(this.layoutPosition)
                pauseVideo.setContent("true")
                // Otherwise action 110050 is posted with this position and content "true". Holders
                // at other positions pause, and this holder handles its own event and starts
                // playing; the "true" content skips the network check in onPostEvent.
                BusProvider.getInstance().post(pauseVideo)

                binding?.tvTimer?.setCompoundDrawables(
                    DrawableUtils.getDrawable(binding!!.root.context, R.mipmap.icon_home_video_stop, 10), null, null, null
                )
            }
        }
        // 获取总时长（毫秒）
        this.durationMillis = (videoInfo?.videoInfo?.duration ?: 0.0).toInt() * 1000L
        // Duration in seconds is truncated before scaling, e.g. 15.8 s becomes 15 and then 15000
        // ms for the label.
        binding?.tvTimer?.text = TimeFormatter.formatDuration(this.durationMillis)

        // 视频监听
        videoView.setOnCompletionListener {
            // On completion the video starts again with a full-length countdown, so it loops.
            videoView.start()
            // 获取总时长（毫秒）
            this.durationMillis = (videoInfo?.videoInfo?.duration ?: 0.0).toInt() * 1000L

            startCountdown()
        }
        videoView.setOnErrorListener { mp, what, extra ->
            LogUtil.log("testVideo->onError: video play error.")
            // Playback stops on error, and returning true reports the error as handled by this
            // listener.
            videoView.stopPlayback()
            true
        }
        videoView.setOnClickListener { view ->
            if (!StringUtils.isEmpty(link)) {
                // Tapping the video opens the link only when it is non-empty.
                Router.RouterBuilder().setUrl(link).setContext(itemView.context).go()
            }
        }
    }

    private fun shareLink(factory: ItemCommodityFlowBinding?, itemView: View) {
        // The binding argument is not used; routing relies only on the stored link.
        LinkHelper.route(itemView.context, link)
    }

    // 调整图片高度
    private fun adjustImageHeight(factory: ItemCommodityFlowBinding) {
        val width = factory.root.measuredWidth
        val params = factory.ivProduct.layoutParams as RelativeLayout.LayoutParams
        // Setting the height to the measured width makes the image square.
        params.height = width
    }

    private fun onFeedbackLongPress(binding: ItemCommodityFlowBinding, it: View?) : Boolean{
        val pauseVideo = BusEvent()
        pauseVideo.setAction(10105)
        // Action 10105 is posted so registered holders hide their feedback panels before this one
        // shows its own.
        BusProvider.getInstance().post(pauseVideo)

        binding.rlFeedback.visibility = View.VISIBLE
        contentBean?.let {
            // The map is cleared before this product is marked, so it records at most one open
            // panel.
            feedbackStates?.clear()
            feedbackStates?.set(it.ppid, true)
        }
        binding.ivFeedbackClose.visibility = View.VISIBLE
        binding.rlFeedback.setBackgroundResource(R.drawable.bg_product_feedback)
        return true
    }

    private fun hideFeedback(binding: ItemCommodityFlowBinding, it: View?) {
        // The panel is hidden and the product is marked closed, so rebinding keeps it hidden.
        binding.rlFeedback.visibility = View.GONE
        contentBean?.let {
            feedbackStates?.set(it.ppid, false)
        }
    }

    private fun onFeedbackOne(it: View) {
        // Each of the three buttons sends its own type code, 1, 2 or 3, through submitFeedback.
        submitFeedback(1)
    }

    private fun onFeedbackTwo(it: View) {
        submitFeedback(2)
    }

    private fun onFeedbackThree(it: View) {
        submitFeedback(3)
    }

    private fun submitFeedback(type: Int) {
        // On success the panel is hidden and the listener gets this holder's current position; on
        // failure the exception message is shown as a toast.
        repository.addProductFeedback(ppid, type, object : JsonResponseCallback<String>(binding?.root?.context) {
            override fun onSucc(data: String, itemCount: String?, page: String?, code: Int) {
                binding?.rlFeedback?.visibility = View.GONE
                listener?.onFeedbackSubmitted(layoutPosition)
            }

            override fun onError(call: Call, e: Exception, code: Int) {
                ToastUtils2.show(itemView.context, e.localizedMessage)
            }
        })
    }

    private fun bindUnitButton(unit: String?) {
        // Only an empty string hides the unit button; a null unit leaves it visible with no text.
        binding?.unitNumberRb?.visibility = if (unit?.isEmpty() == true) View.GONE else View.VISIBLE
        binding?.unitNumberRb?.text = unit
    }

    private fun startCountdown() {
        // Any earlier timer is cancelled first so two countdowns never write the label at once;
        // the new one counts durationMillis down in 1 s ticks.
        countDownTimer?.cancel()
        binding?.tvTimer?.setCompoundDrawables(
            DrawableUtils.getDrawable(binding!!.root.context, R.mipmap.icon_home_video_stop, 10), null, null, null
        )
        countDownTimer = object : CountDownTimer(durationMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                currentPositionMs = millisUntilFinished
                binding?.tvTimer?.text = TimeFormatter.formatDuration(millisUntilFinished)
            }
            override fun onFinish() {
                // When the countdown finishes, the saved position is cleared, so the next start
                // uses the full duration again.
                currentPositionMs = 0
                binding?.tvTimer?.text = "00:00"
                binding?.tvTimer?.setCompoundDrawables(
                    DrawableUtils.getDrawable(binding!!.root.context, R.mipmap.icon_home_video_play, 10), null, null, null
                )
            }
        }
        countDownTimer?.start()
    }

    private fun resetCountdown() {
        countDownTimer?.cancel()
        // After a pause durationMillis holds the remaining time, so the label shows that time and
        // not the full length.
        binding?.tvTimer?.text = TimeFormatter.formatDuration(this.durationMillis)
        binding?.tvTimer?.setCompoundDrawables(
            DrawableUtils.getDrawable(binding!!.root.context, R.mipmap.icon_home_video_play, 10), null, null, null
        )
    }

    @Subscribe
    fun onPostEvent(e: BusEvent) {
        // Action 110050 pauses every other position and plays the named one, and action 10105
        // hides the feedback panel. Holders without cached video info ignore 110050.
        e.let {
            if (it.getAction() == 110050) {
                // 视频滑动播放
                val videoInfo = videoInfoCache[layoutPosition] ?: return@let
                if (layoutPosition != it.getObject()) {
                    binding?.videoView?.pause()
                    resetCountdown()
                    LogUtil.log("testVideo->暂停播放视频id:${layoutPosition}")
                } else if (StringUtils.getNetworkType(binding?.root?.context) != 1 && it.getContent() != "true") {
                    resetCountdown()
                } else {
                    // State is read before start() because the resume decision depends on the
                    // state before playback.
                    val status = binding?.videoView?.getCurrentState()
                    LogUtil.log("testVideo->视频播放状态:$status")

                    binding?.videoView?.start()
                    binding?.videoView?.refreshState()

                    // The countdown resumes from currentPositionMs only if it is non-zero and the
                    // earlier state was 3 or 4; otherwise it runs the full duration, e.g. 9000 ms
                    // left with state 4 resumes at 9000.
                    this.durationMillis = if (currentPositionMs == 0L || status != 3 && status != 4){
                        (videoInfo.videoInfo?.duration ?: 0.0).toInt() * 1000L
                    } else currentPositionMs

                    startCountdown()
                    LogUtil.log("testVideo->开始播放视频tag:${layoutPosition}")
                }
            } else if (it.getAction() == 10105) {
                // 隐藏反馈选择框
                binding?.rlFeedback?.visibility = View.GONE
            }
        }
    }
}
