/*
 * Renders one flash-sale product card in a home list. initViews binds the view once and sizes the
 * card and its images from the screen width. bindData then reads a QiangGouProductBean out of the
 * HomeStyleBean, fills the name, prices and image, and picks one of four visual states by
 * statusCode, rebuilding the progress bar on each bind. The action button either toggles a
 * reminder through the listener (status 0) or routes to the product URL, while a tap on the card
 * records a click statistic and then opens the same URL.
 */
package com.ch999.home.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.ch999.home.R
import com.ch999.home.databinding.ItemQianggouBinding
import com.ch999.home.holder.HomeQiangGouHolder
import com.ch999.home.holder.base.BaseHolder
import com.ch999.home.model.bean.HomeStyleBean
import com.ch999.home.model.bean.QiangGouProductBean
import com.ch999.home.view.widget.QianggouChameleonProgressBar
import com.ch999.jiujibase.util.LinkHelper
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.jiujibase.util.ViewClickHelper
import com.ch999.statistics.Statistics
import com.gardevex.mylib.utils.ImageLoader

class GrabProductHolder(
    itemView: View,
    val listener: HomeQiangGouHolder.QiangGouListener?
) : BaseHolder<HomeStyleBean>(itemView) {

    /**
     * Set in initViews. It stays null if initViews gets a null view, and then bindData does
     * nothing.
     */
    private var binding: ItemQianggouBinding? = null

    /**
     * Resolved once on first read and reused for the price and unit text in every state except
     * status 3.
     */
    private val progressColor: Int by lazy {
        adapterPosition
        ColorUtils.getColor(R.color.es_r)
    }


    /**
     * Builds a full-width, 4dp-high bar with the given progress. bindData clears llProgress before
     * adding one, so each bind ends with a single bar.
     */
    private fun createProgressBar(progress: Int): QianggouChameleonProgressBar {
        return QianggouChameleonProgressBar(binding?.root?.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                SizeUtils.dp2px(4f)
            )
            if (this.progress > 0) {
                animationHigh()
            }
            setProgress(progress)
        }
    }

    private fun onButtonClick(
        productBean: QiangGouProductBean,
        holder: GrabProductHolder,
        bean: HomeStyleBean?,
        thisRun: ItemQianggouBinding,
        view: View
    ) {
        // For status 0 the button flips the reminder state through the listener, passing the whole
        // HomeStyleBean. Any other status, negative ones included, opens the product URL.
        if (productBean.statusCode == 0) {
            if (productBean.isAppointRemind) {
                listener?.onCancelRemind(bean)
            } else {
                listener?.onRemind(bean)
            }
        } else {
            LinkHelper.route(thisRun.btnQianggou.context, productBean.url)
        }
    }

    private fun onCardClick(
        holder: GrabProductHolder,
        productBean: QiangGouProductBean,
        view: View
    ) {
        holder.recordAndOpen(productBean)
    }

    override fun initViews(view: View?) {

        view?.let {




            binding = ItemQianggouBinding.bind(it)

            // All sizes derive from the screen width minus 24dp. Example at 1080px width and
            // density 3: 1080 - 72 = 1008, so the card height is 362, the product image frame is
            // 302 square, its background is 257 square, the product image is 302 square and the
            // label is 203 square.
            val screenWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24f)
            val layoutItem = it.findViewById<ConstraintLayout>(R.id.rl_qianggou_product)!!.layoutParams
            layoutItem.height = (screenWidth * 0.36).toInt()
            val layoutQdLeft = binding?.rlProductImage?.layoutParams
            layoutQdLeft?.width = (layoutItem.height * 0.8347).toInt()
            layoutQdLeft?.height = layoutQdLeft?.width ?: 0
            val layoutQdRight = binding?.ivProductBg?.layoutParams
            layoutQdRight?.width = (layoutQdLeft?.width!! * 0.8515).toInt()
            layoutQdRight?.height = layoutQdRight?.width ?: 0
            val rightBackground = binding?.ivProduct?.layoutParams
            rightBackground?.width = layoutQdLeft?.width!!
            rightBackground?.height = layoutQdLeft?.width!!
            val layoutMap1 = binding?.ivLabel?.layoutParams
            layoutMap1?.width = (layoutItem.height * 0.562).toInt()
            layoutMap1?.height = layoutMap1?.width ?: 0
        }
    }

    override fun bindData(bean: HomeStyleBean?) {
        // Returns early when the bean or its object is null or the cast fails, so the row keeps
        // whatever it was last bound with.
        val productBean = bean?.`object` as? QiangGouProductBean ?: return
        binding?.let {

            it.tvName.text = productBean.getName()
            it.tvDescription.text = productBean.getDescription()
            it.tvPrice.text = productBean.price

            // The struck-through price uses marketPrice with a label prefix when marketPrice
            // parses above zero, and otherwise originalPrice with no prefix. Example: marketPrice
            // "0" and originalPrice "99" give only the struck ¥ amount formatted from 99.
            val originPrice = if (PriceUtils.parsePrice(productBean.marketPrice) > 0) productBean.marketPrice else productBean.originalPrice
            val outsideWebsitePriceTv = SpanUtils.with(it.tvOriginalPrice).apply {
                append(if (PriceUtils.parsePrice(productBean.marketPrice) > 0) "官网原价: " else "")
                append("¥${PriceUtils.formatPrice(originPrice)}").setStrikethrough()
            }
            // create() applies the built spans to tvOriginalPrice.
            outsideWebsitePriceTv.create()

            ImageLoader.displayImage(productBean.getImagePath(), it.ivProduct)

            it.tvStatus.text = productBean.getStatusName()
            // Removes the bar from the previous bind so recycled rows never stack progress bars.
            it.llProgress.removeAllViews();

            // The branches are checked in order. A statusCode at or below 0 is the reminder state;
            // 1 and 2 show live progress and the remaining count; 3 shows the overlay with black
            // prices and an empty bar; anything above 3 gets a gray button with no progress or
            // count.
            when {
                productBean.statusCode <= 0 -> {
                    it.rlProductImage.visibility = View.GONE
                    it.viewOverlay.visibility = View.GONE
                    it.tvStatus.visibility = View.VISIBLE
                    it.tvSurplus.visibility = View.GONE
                    // The button background and status colour reflect whether a reminder is
                    // already set.
                    if (productBean.isAppointRemind) {
                        it.btnQianggou.setBackgroundResource(R.drawable.shape_qianggou_rect_green2)
                        it.tvStatus.setTextColor(Color.parseColor("#2AC57F"))
                    } else {
                        it.btnQianggou.setBackgroundResource(R.drawable.shape_qianggou_rect_green)
                        it.tvStatus.setTextColor(ContextCompat.getColor(it.btnQianggou.context, R.color.es_w))
                    }
                    it.tvPriceUnit.setTextColor(progressColor)
                    it.tvPrice.setTextColor(progressColor)
                    it.llProgress.visibility = View.GONE
                    it.ivLabel.visibility = View.GONE
                    it.ivLabel.visibility = View.GONE
                }
                productBean.statusCode < 3 -> {
                    it.rlProductImage.visibility = View.GONE
                    it.btnQianggou.setBackgroundResource(R.drawable.shape_qianggou_rect_red)
                    it.tvStatus.visibility = View.VISIBLE
                    // -0x1 is opaque white as an ARGB int.
                    it.tvStatus.setTextColor(-0x1)
                    it.viewOverlay.visibility = View.GONE
                    it.tvSurplus.visibility = View.VISIBLE
                    it.tvPriceUnit.setTextColor(progressColor)
                    it.tvPrice.setTextColor(progressColor)
                    it.ivLabel.visibility = View.GONE
                    it.ivLabel.visibility = View.GONE
                    it.tvSurplus.visibility = View.VISIBLE
                    it.llProgress.visibility = View.VISIBLE
                    it.llProgress.addView(createProgressBar(productBean.progress))
                    setSurplusText(productBean.surplusCount)
                }
                productBean.statusCode == 3 -> {
                    it.rlProductImage.visibility = View.VISIBLE
                    it.viewOverlay.visibility = View.VISIBLE
                    it.btnQianggou.setBackgroundResource(R.drawable.shape_qianggou_rect_red)
                    it.tvStatus.visibility = View.VISIBLE
                    it.tvStatus.setTextColor(-0x1)
                    it.tvSurplus.visibility = View.VISIBLE
                    // -0x1000000 is opaque black.
                    it.tvPriceUnit.setTextColor(-0x1000000)
                    it.tvPrice.setTextColor(-0x1000000)
                    it.ivLabel.visibility = View.GONE
                    // layoutTip is hidden only for status 3 and above; the first two branches
                    // leave it as it was.
                    it.layoutTip.visibility = View.GONE
                    it.llProgress.visibility = View.VISIBLE
                    it.llProgress.addView(createProgressBar(0))
                    setSurplusText(productBean.getSurplusCount())
                }
                else -> {
                    it.rlProductImage.visibility = View.GONE
                    it.btnQianggou.setBackgroundResource(R.drawable.shape_qianggou_rect_gray)
                    it.tvStatus.visibility = View.VISIBLE
                    it.tvStatus.setTextColor(-0x1)
                    it.tvSurplus.visibility = View.GONE
                    it.ivLabel.visibility = View.GONE
                    it.viewOverlay.visibility = View.GONE
                    it.layoutTip.visibility = View.GONE
                    it.llProgress.visibility = View.GONE
                    it.tvPriceUnit.setTextColor(progressColor)
                    it.tvPrice.setTextColor(progressColor)
                }
            }



            // Listeners are reassigned on every bind so that they capture this bind's productBean
            // rather than one from a recycled row.
            ViewClickHelper.setClickListener(it.btnQianggou) { view ->
                onButtonClick(productBean, this, bean, it, view)
            }
            ViewClickHelper.setClickListener(itemView) {
                onCardClick(this, productBean, it)
            }

        }

    }

    /**
     * Example: 5 becomes the text 剩5件.
     */
    private fun setSurplusText(surplusCount: Int) {
        binding?.tvSurplus?.text = "剩$surplusCount" + "件"
    }

    // 记录并跳转
    private fun recordAndOpen(bean: QiangGouProductBean) {
        // The click statistic carries a tag, a name and the product id as its value, and it is
        // recorded before routing to the same URL.
        val params = HashMap<String, String>().apply {
            put("tag", "homeAD")
            put("name", "首页广告")
            put("value", bean.id.toString())
        }
        Statistics.getInstance().recordClickView(itemView.context, bean.url, params)
        LinkHelper.route(itemView.context, bean.url)
    }

}
