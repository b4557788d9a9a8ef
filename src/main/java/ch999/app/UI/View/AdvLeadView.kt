/*
 * Shows a full-screen advert overlay. It inflates its layout into itself, gives two child views
 * rounded backgrounds, and hands out the image, buttons and backdrop through getters so callers
 * can load content and attach handlers. The view is also a Runnable: startLoop posts it on the
 * main handler, and each run plays one ripple pulse, then reposts itself. The loop repeats until
 * setVisibility removes the pending posts.
 */
package ch999.app.UI.View

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import ch999.app.UI.databinding.LayoutAdvertiseBinding
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.SizeUtils
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.jiujibase.view.RoundButton
import com.ch999.jiujibase.view.RoundButtonDrawable

class AdvLeadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), Runnable{
    private var binding:LayoutAdvertiseBinding
    /**
     * ARGB colour string parsed by ColorUtils.string2Int as the fill of the ripple background.
     */
    val startColor="#73FFFFFF"
    init {
        binding= LayoutAdvertiseBinding.inflate(LayoutInflater.from(context),this,true)
        // Rounded backdrop with a 26dp corner radius behind the details text.
        val backgroundDraw2 = RoundButtonDrawable().apply {
            cornerRadius = SizeUtils.dp2px(26f).toFloat()
            setColor(ColorUtils.string2Int("#99000000"))
        }
        binding.transparentBlack.background = backgroundDraw2
        val backgroundDraw3 = RoundButtonDrawable().apply {
            cornerRadius = SizeUtils.dp2px(40f).toFloat()
            setColor(ColorUtils.string2Int(startColor))
        }
        binding.rippleBgView.background = backgroundDraw3
    }
    /**
     * 全屏广告图片
     */
    fun getAdvImg(): AppCompatImageView {
        return binding.advBottomPriceIv
    }
    /**
     * 全屏广告查看详情按钮
     */
    fun getRippleBt(): View {
        return binding.rippleBt
    }
    /**
     * 全屏广告跳过按钮
     */
    fun getSkipBt(): RoundButton {
        return binding.skipAdvBt
    }
    /**
     * 全屏广告查看详情文字透明背景
     */
    fun getTransparentBgV(): View {
        return binding.transparentBlack
    }

    /**
     * One ripple pulse: animates 0 to 100 over 1400ms with acceleration, and each frame resizes
     * and fades rippleBgView through updateLayout.
     */
    override fun run() {
        val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 100f)
        valueAnimator.setDuration(1400)
        valueAnimator.interpolator = AccelerateInterpolator()
        valueAnimator.addUpdateListener { valueAnimator -> updateLayout(valueAnimator) }
        valueAnimator.start()
        // Reposting this Runnable 1500ms later makes the loop. The next pulse starts about 100ms
        // after this 1400ms animation ends.
        ThreadUtils.getMainHandler().postDelayed(this, 1500)
    }

    /**
     * 查看详情按钮波纹效果，每隔1500毫秒带有一次波纹效果
     */
    fun startLoop(){
       // A zero delay runs the first pulse on the next main-loop pass. Each call starts another
       // chain of posts.
       ThreadUtils.getMainHandler().postDelayed(this, 0)
    }

    /**
     * Any visibility change, including to VISIBLE, clears every pending post of this Runnable and
     * so stops the loop. An animation already running still finishes, and startLoop must be called
     * again to resume.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        ThreadUtils.getMainHandler().removeCallbacks(this)
    }

    /**
     * The ripple grows by animatedValue × 0.26 dp in each dimension and fades linearly. For
     * example, at 50 the height is 51dp + 13dp, the width is screen width − 84dp + 13dp, and alpha
     * is 0.5. At 100 it is 26dp larger in both dimensions and fully transparent.
     */
    private fun updateLayout(valueAnimator: ValueAnimator) {
        (binding.rippleBgView.layoutParams as? ConstraintLayout.LayoutParams)?.let { CClayoutParams ->
            CClayoutParams.height = SizeUtils.dp2px(51f) + SizeUtils.dp2px((valueAnimator.animatedValue as Float * 0.26).toFloat())
            CClayoutParams.width = (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(84f)) + SizeUtils.dp2px((valueAnimator.animatedValue as Float * 0.26).toFloat())
            binding.rippleBgView.layoutParams = CClayoutParams
        }
        binding.rippleBgView.alpha = (100f - valueAnimator.animatedValue as Float)/100f
    }
    /**
     * The same listener is set on both the ripple button and the dark backdrop, so tapping either
     * one triggers it.
     */
    fun setOnDetialClickListener(onClickListner: OnClickListener){
        PriceUtils.setClickListener(binding.rippleBt, onClickListner)
        PriceUtils.setClickListener(binding.transparentBlack, onClickListner)
    }

    /**
     * Only contentLayout is hidden. The ripple loop is not stopped here.
     */
    fun hideContent() {
        binding.contentLayout.visibility= View.GONE
    }
    fun showContent(){
        binding.contentLayout.visibility= View.VISIBLE
    }
}
