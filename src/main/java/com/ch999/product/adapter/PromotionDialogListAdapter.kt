package com.ch999.product.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ch999.jiujibase.data.BaseInfo
import com.ch999.product.R
import com.ch999.product.data.ProCityDetailEntity
import com.ch999.product.data.PromotionCouponBean
import com.ch999.product.data.PromotionStyleBean
import com.ch999.product.view.fragment.ProductDetailFragment

/**
 * The rows of the promotion sheet: a promotion with its text, a promotion with its gifts, the
 * recommended package with its goods, and the coupons of a coupon promotion. A coupon is claimed
 * through the detail page's view model; without a signed-in user [onLoginNeeded] runs instead.
 */
class PromotionDialogListAdapter(
    private val context: Context,
    private val fragment: ProductDetailFragment,
    private var data: ArrayList<PromotionStyleBean>,
    private val onLoginNeeded: () -> Unit
) : RecyclerView.Adapter<PromotionDialogListAdapter.PromotionHolder>() {

    companion object {
        const val STYLE_PROMOTION = 2236962
        const val STYLE_GIFT = 2236963
        const val STYLE_PACKAGE = 2236964
        const val STYLE_COUPON = 2236965
    }

    private var titleWidth = 0

    fun setData(list: ArrayList<PromotionStyleBean>) {
        data = list
        notifyDataSetChanged()
    }

    /** Every row's title column gets this width, so the texts line up. */
    fun setTitleWidth(width: Int) {
        titleWidth = width
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int = data[position].style

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionHolder =
        PromotionHolder(LayoutInflater.from(context).inflate(R.layout.item_product_detail_promotion_row, parent, false))

    override fun onBindViewHolder(holder: PromotionHolder, position: Int) {
        val style = data[position]
        holder.children.removeAllViews()
        holder.header.visibility = View.GONE
        if (titleWidth > 0) holder.title.width = titleWidth
        val coupon = style.`object` as? PromotionCouponBean
        if (style.style == STYLE_COUPON && coupon != null) {
            holder.header.visibility = if (coupon.first) View.VISIBLE else View.GONE
            bindText(holder, coupon.tag, coupon.description)
            coupon.couponList?.forEach { item ->
                val row = LayoutInflater.from(context).inflate(R.layout.item_product_detail_promotion_coupon, holder.children, false)
                row.findViewById<TextView>(R.id.tv_coupon_text).text =
                    listOf("¥" + (item.price ?: ""), item.name, item.limitText).filter { !it.isNullOrEmpty() }.joinToString("  ")
                row.findViewById<View>(R.id.tv_coupon_receive).setOnClickListener { claim(item, coupon.tag, position) }
                holder.children.addView(row)
            }
            return
        }
        val promotion = style.`object` as? ProCityDetailEntity.PromotionsBean ?: return
        bindText(holder, promotion.title, promotion.description)
        when (style.style) {
            STYLE_GIFT -> promotion.options?.forEach { addChildText(holder, it.name) }
            STYLE_PACKAGE -> promotion.goodsListBeans?.forEach { goods ->
                addChildText(holder, listOf(goods.name, goods.price?.let { "¥$it" }).filter { !it.isNullOrEmpty() }.joinToString("  "))
            }
        }
    }

    private fun bindText(holder: PromotionHolder, title: String?, content: String?) {
        holder.title.text = title ?: ""
        holder.content.text = content ?: ""
        holder.content.visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun addChildText(holder: PromotionHolder, text: String?) {
        val tv = TextView(context)
        tv.textSize = 12f
        tv.setTextColor(ContextCompat.getColor(context, R.color.font_sub))
        tv.text = text ?: ""
        holder.children.addView(tv, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    private fun claim(item: PromotionCouponBean.CouponBean, tag: String?, position: Int) {
        BaseInfo.getInstance(context).checkLogin().subscribe { login ->
            if (login) {
                fragment.getProductViewModel()?.loadPromotionInfo(context, item.id, tag, position)
            } else {
                onLoginNeeded()
            }
        }
    }

    class PromotionHolder(view: View) : RecyclerView.ViewHolder(view) {
        val header: TextView = view.findViewById(R.id.tv_coupon_header)
        val title: TextView = view.findViewById(R.id.tv_promotion_title)
        val content: TextView = view.findViewById(R.id.tv_promotion_content)
        val children: LinearLayout = view.findViewById(R.id.ll_promotion_children)
    }
}
