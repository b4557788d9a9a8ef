/*
 * Binds a home-page item showing a rush-sale countdown and two product tiles, and cycles products
 * through the tiles with shrink-and-grow animations. bindData fills the countdown and the first
 * products, and with more than two products calls startTimers, whose TimerHelper ticks call
 * flipOut. The shrink set's end listener calls flipIn, whose grow set's end listener posts an
 * AnimatorStarter that restarts the shrink set two seconds later, so each tile loops while running
 * is true. The countdown is a separate main-handler loop of tickRunnable and updateCountdown, and
 * pause stops both loops.
 */
package com.ch999.home.adapter.viewHolder

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.ch999.home.R
import com.ch999.home.databinding.ItemLimitedTimePurchaseBinding
import com.ch999.home.holder.base.BaseHolder
import com.ch999.home.model.bean.HomeStyleBean
import com.ch999.home.model.bean.waterfall.NewMachines
import com.ch999.jiujibase.util.LinkHelper
import com.ch999.jiujibase.util.TimerHelper
import com.ch999.jiujibase.util.ViewClickHelper
import com.ch999.jiujibase.view.RoundButton
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gcssloop.widget.RCImageView
import com.gardevex.mylib.ottoBusProvider.BusEvent
import com.gardevex.mylib.ottoBusProvider.BusProvider
import com.gardevex.mylib.utils.ImageLoader

class NewEditionProcutViewHolder(itemView: View) : BaseHolder<HomeStyleBean?>(itemView) {
    private var binding: ItemLimitedTimePurchaseBinding? = null
    /**
     * Seconds until the rush end date. It goes negative once the date passes, which
     * updateCountdown shows as all zeros.
     */
    private var remainingSeconds: Long = 0
    private var products: List<NewMachines.ContentBean.ProductBean>? = null
    /**
     * Checked by both end listeners and by startTimers, and cleared only by stopAnimations, so a
     * later bindData restarts the timers only after pause.
     */
    private var running: Boolean = false
    private var paused: Boolean = false
    private var firstTicker: TimerHelper.TickListener? = null
    private var secondTicker: TimerHelper.TickListener? = null
    /**
     * One shared instance, so scheduleTick and pause can remove the pending post and never leave
     * two countdown loops.
     */
    private val tickRunnable: Runnable by lazy {
        Runnable {
            if (!paused) {
                remainingSeconds--
                updateCountdown(remainingSeconds)
            }
        }
    }

    /**
     * Every set that obtainAnimatorSet creates for either tile, kept so stopAnimations can end
     * them all.
     */
    private var animatorSets: MutableList<AnimatorSet>? = mutableListOf()
    /**
     * Keyed by picture view. Holds 0 or 1, the product of the tile's pair to bind next.
     * startTimers sets both keys before any tick because getValue throws for a missing key.
     */
    private val frameIndexByView: MutableMap<View?, Int> = mutableMapOf()
    /**
     * The pending two-second restart for each tile, kept so stopAnimations can remove it from the
     * handler.
     */
    private val startersByView: MutableMap<View?, Runnable> = mutableMapOf()
    private val logTag = "NewEditionProcutViewHolder"
    private var moreLink = ""

    private fun flipOut(
        frame: View?,
        picture: RCImageView?,
        price: RoundButton?,
        offset: Int
    ) {
        // Runs before the rebind, so a frame with no alternate product is neither rebound nor
        // animated. Offset 0 needs at least 2 products and offset 1 needs at least 4.
        if ((products?.size
                ?: 0) <= offset * 2 + 1
        ) return
        bindNextProduct(frame, picture, price, offset)
        val outSet = obtainAnimatorSet(frame, true)
        // An AnimatorSet has no listener list until one is added, so null means a new set that
        // still needs its animators, listener and duration. Later ticks reuse it.
        if (outSet.listeners == null) {
            outSet.playTogether(
                ObjectAnimator.ofFloat(frame, "scaleX", 1f, .5f),
                ObjectAnimator.ofFloat(frame, "scaleY", 1f, .5f),
                ObjectAnimator.ofFloat(frame, "alpha", 1f, .5f)
            )
            outSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    // Chains into the grow half unless stopAnimations has cleared running.
                    if (running) flipIn(outSet, frame, picture, price, offset)
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            outSet.duration = 600
        }
        outSet.start()
    }

    private fun flipIn(
        outSet: AnimatorSet,
        frame: View?,
        picture: RCImageView?,
        price: RoundButton?,
        offset: Int
    ) {
        // Binds the other product of the pair, so the tile grows back showing it. For example,
        // offset 1 with index 1 binds product 3.
        bindNextProduct(frame, picture, price, offset)
        val inSet = obtainAnimatorSet(frame, false)
        if (inSet.listeners == null) {
            inSet.playTogether(
                ObjectAnimator.ofFloat(frame, "scaleX", .5f, 1f),
                ObjectAnimator.ofFloat(frame, "scaleY", .5f, 1f),
                ObjectAnimator.ofFloat(frame, "alpha", .5f, 1f)
            )
            inSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    if (running) {
                        // Restarts the same shrink set rather than calling flipOut, so from then
                        // on only flipIn's bindNextProduct advances the tile.
                        val starter = AnimatorStarter(outSet)
                        startersByView[frame] = starter
                        ThreadUtils.getMainHandler().postDelayed(starter, 2000)
                    }
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            inSet.duration = 600
        }
        inSet.start()
    }


    // 外部点击事件

    private fun postEvent(tag: String?) {
        val busEvent = BusEvent()
        busEvent.setAction(10082)
        busEvent.setObject(tag)
        BusProvider.getInstance().post(busEvent)
    }

    private fun setClickListener(frame: FrameLayout?, picture: RCImageView?) {
        if (frame == null) return
        ViewClickHelper.setClickListener(frame) {
            onItemClick(picture, it)
        }
    }

    private fun onItemClick(picture: RCImageView?, v: View) {
        val tag = picture?.tag
        // The tag is the product id set by bindProduct. A tile with no product ignores the click.
        tag as? Int ?: return
        // Every tile opens the same rush moreLink, whichever product was tapped.
        LinkHelper.route(itemView.context, moreLink)
        postEvent(tag.toString())
    }

    private fun bindProduct(
        index: Int,
        frame: View?,
        picture: RCImageView?,
        price: RoundButton?
    ) {
        val machine = products?.getOrNull(index)
        // INVISIBLE keeps the tile's space. The price button copies the frame's visibility.
        frame?.visibility = if (machine == null) View.INVISIBLE else View.VISIBLE
        price?.visibility = frame?.visibility ?: View.INVISIBLE
        picture?.tag = machine?.id
        ImageLoader.load(machine?.imagePath, picture)
        // The price text is replaced only for a non-empty price, otherwise the button keeps its
        // earlier text. The sizes are in sp: 10 for the ¥ sign and 14 for the amount.
        if (machine?.price?.isNotEmpty() == true)
            SpanUtils.with(price)
                .append("¥").setFontSize(10, true)
                .append(machine.price ?: "").setFontSize(14, true)
                .create()

    }

    private fun bindNextProduct(
        frame: View?,
        picture: RCImageView?,
        price: RoundButton?,
        offset: Int
    ) {
        // Offset selects the pair: offset 0 cycles products 0 and 1, and offset 1 cycles products
        // 2 and 3. For example, offset 1 with index 0 binds product 2 and stores 1.
        val index = frameIndexByView.getValue(picture)
        bindProduct(index + offset * 2, frame, picture, price)
        frameIndexByView[picture] = (index + 1) % 2
    }

    // 顶部定时器切换逻辑

    private fun startTimers() {
        if (running) return
        // stopAnimations sets running to false, so it must run before running is set to true.
        stopAnimations()
        running = true
        frameIndexByView[binding?.ivFirst] = 0
        frameIndexByView[binding?.ivSecond] = 0
        TimerHelper.cancelAll()
        initTimers()
        TimerHelper.startTimer(1000, firstTicker)
        TimerHelper.startTimer(2000, secondTicker)
    }


    // 顶部定时器倒计时逻辑

    private fun scheduleTick() {
        // Removing the pending tick first keeps repeated updateCountdown calls from stacking extra
        // one-second loops.
        ThreadUtils.getMainHandler().removeCallbacks(tickRunnable)
        ThreadUtils.getMainHandler().postDelayed(tickRunnable, 1_000)
    }

    private fun padTwoDigits(value: Long): String {
        // Only 0 to 9 are padded, so 100 hours shows as 100. updateCountdown clamps negative
        // values to 0 before they reach here.
        return if (value in 0..9) "0$value" else value.toString()
    }

    private fun updateCountdown(totalSeconds: Long) {
        // Clears the flag that pause sets, so a rebind after pause resumes the countdown.
        paused = false

        // Example: 3725 seconds gives 1 hour, 62 % 60 = 2 minutes and 3725 - 3600 - 120 = 5
        // seconds, shown as 01 02 05.
        val hours = if (totalSeconds <= 0) 0 else totalSeconds / 3600
        val minutes =
            if (totalSeconds <= 0) 0 else totalSeconds / 60 % 60
        val seconds =
            if (totalSeconds <= 0) 0 else totalSeconds - hours * 3600 - minutes * 60
        binding?.tvHour?.text = padTwoDigits(hours)
        binding?.tvMinute?.text = padTwoDigits(minutes)
        binding?.tvSecond?.text = padTwoDigits(seconds)

        // Each update schedules the next tick, and tickRunnable calls back here, forming the loop.
        scheduleTick()
    }


    // 停止动画

    private fun resetLayout(frame: FrameLayout?) {
        // A stopped animation can leave a tile half-size or faded, so both values are restored.
        frame?.run {
            scaleX = 1f
            scaleY = 1f
            alpha = 1f
            clearAnimation()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun obtainAnimatorSet(frame: View?, output: Boolean): AnimatorSet {
        // The frame's tag holds that tile's two sets: index 0 shrinks the tile and index 1 grows
        // it.
        var sets = frame?.tag
        if (sets !is MutableList<*>) sets =
            mutableListOf<AnimatorSet>()
        sets as MutableList<AnimatorSet>
        frame?.tag = sets
        val offset = if (output) 0 else 1
        // Relies on call order. flipOut requests the shrink set before flipIn requests the grow
        // set, so the first set appended lands at index 0 and the second at index 1.
        var result: AnimatorSet? = sets.getOrNull(offset)
        if (result == null) {
            result = AnimatorSet()
            sets.add(result)
            animatorSets?.add(result)
        }
        return result

    }

    private class AnimatorStarter(private val animatorSet: AnimatorSet) : Runnable {
        override fun run() {
            animatorSet.start()
        }
    }

    private fun initTimers() {
        firstTicker = null
        secondTicker = null
        firstTicker = object : TimerHelper.TickListener {
            override fun onTick(id: Long) {
                flipOut(binding?.flFirst, binding?.ivFirst, binding?.btnFirstPrice, 0)
            }
        }
        secondTicker = object : TimerHelper.TickListener {
            override fun onTick(id: Long) {
                flipOut(binding?.flSecond, binding?.ivSecond, binding?.btnSecondPrice, 1)
            }
        }
    }

    private fun stopAnimations() {
        running = false
        // Queued restarts are removed first so no set starts again after this returns.
        startersByView.values.forEach { ThreadUtils.getMainHandler().removeCallbacks(it) }
        startersByView.clear()
        animatorSets?.forEach {
            // Listeners are removed before end() fires onAnimationEnd, so no end handler runs
            // during the stop.
            it.removeAllListeners()
            it.end()
            it.cancel()
        }
        // end() leaves a shrink set's tile at half size and faded, so both tiles are reset
        // afterwards.
        binding?.flFirst?.run(::resetLayout)
        binding?.flSecond?.run(::resetLayout)
    }

    override fun bindData(bean: HomeStyleBean?) {
        // The item is hidden first, so a bean without products returns with it still hidden.
        setItemVisibility(View.GONE)
        ImageLoader.load(bean?.backgroundPicture, binding?.ivBackground)
        val content = bean?.`object` as? NewMachines.ContentBean
        if (content?.product.isNullOrEmpty()) return

        setItemVisibility(if (content?.product.isNullOrEmpty()) View.GONE else View.VISIBLE)
        binding?.tvTitle?.text = bean?.title
        if (content?.rush?.endDate.isNullOrEmpty() != true) {
            val d = TimeUtils.string2Millis(content?.rush?.endDate)
            val currentData = System.currentTimeMillis()
            // Milliseconds until the end date, converted to seconds below. A past date gives a
            // negative value.
            remainingSeconds = d - currentData

            remainingSeconds /= 1000
            updateCountdown(remainingSeconds)

        }
        products = content?.product
        if (!products.isNullOrEmpty()) setItemVisibility(View.VISIBLE)
        // With more than two products, the second tile starts on product 2 and the loop begins.
        // With exactly three, only the first tile flips, since offset 1 needs four products.
        // Otherwise the second tile shows product 1, or is invisible when there is only one
        // product.
        bindProduct(0, binding?.flFirst, binding?.ivFirst, binding?.btnFirstPrice)
        if ((products?.size ?: 0) > 2) {
            bindProduct(2, binding?.flSecond, binding?.ivSecond, binding?.btnSecondPrice)
            startTimers()
        } else {
            bindProduct(1, binding?.flSecond, binding?.ivSecond, binding?.btnSecondPrice)
        }
        moreLink = content?.rush?.moreLink ?: ""
    }

    override fun initViews(view: View?) {
        if (view == null) return
        // Until this runs, binding is null and every safe-call view access elsewhere does nothing.
        binding = ItemLimitedTimePurchaseBinding.bind(view)
        setClickListener(binding?.flFirst, binding?.ivFirst)
        setClickListener(binding?.flSecond, binding?.ivSecond)
    }

    override fun release() {}

    fun pause() {
        // paused also makes any tick that still runs skip its decrement, until updateCountdown
        // clears the flag.
        ThreadUtils.getMainHandler().removeCallbacks(tickRunnable)
        stopAnimations()
        paused = true
    }

    companion object Factory {
        /**
         * Inflates without attaching to the parent and wraps the view in a new holder.
         */
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
            val holder = layoutInflater
                .inflate(R.layout.item_limited_time_purchase, parent, false)
                .let(::NewEditionProcutViewHolder)
            return holder

        }
    }
}
