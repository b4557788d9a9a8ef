/*
 * Shows a cart's product groups as cards, each holding a nested list of its goods. The outer
 * adapter decides whether a group banner appears and builds a fresh inner adapter for each group.
 * The inner adapter fills the image, spec, name and tag for each goods row. It then hands the row
 * to the caller's bindRow callback together with its group, so the cart-specific controls are
 * bound outside this class.
 */
package com.ch999.cart.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ColorUtils
import com.ch999.cart.R
import com.ch999.cart.databinding.ItemShareProductBinding
import com.ch999.cart.databinding.ItemShareProductChildBinding
import com.ch999.cart.model.CartListData.CartBean
import com.ch999.cart.model.CartListData.CartBean.ProductBean
import com.ch999.jiujibase.util.GradientTagSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardevex.mylib.Tools.StringUtils
import com.gardevex.mylib.utils.ImageLoader

/**
 * @param bindRow binds the cart's own controls (price, count, spec, services, favourite, delete)
 * on each goods row, with the row's group
 */
class CartInfoShareAdapter(
    private val bindRow: (CartBean, ProductBean, ItemShareProductChildBinding) -> Unit = { _, _, _ -> }
) : BaseQuickAdapter<CartBean, BaseViewHolder>(R.layout.item_share_product) {

    /**
     * @param data 购物车信息
     */
    override fun convert(holder: BaseViewHolder, data: CartBean) {
        // The group layout is bound on every call, so each visibility branch below sets the banner
        // explicitly; otherwise a recycled card could keep the previous group's state.
        val binding = ItemShareProductBinding.bind(holder.itemView)
        //如果是拼团  则设置标签
        if (data.product.size<=1) {
            // A group with zero or one product never shows the banner, whatever its group type.
            binding.groupLayout.visibility = View.GONE
        }else{
            // Only these three group types show a title and description; any other type, including
            // a null group type, hides the banner.
            when(data.groupType?.cartGroupType) {
                "GROUP_BUY","ACCESSORIES_SUBSIDIES","GOOD_ACCESSORIES_SUBSIDIES" -> {
                    binding.groupLayout.visibility =View.VISIBLE
                    if (data.groupType != null) {
                        binding.tvGroupTitle.text = data.groupType.title
                        binding.tvGroupDesc.text = data.groupType.description
                    }
                }
                else -> {
                    binding.groupLayout.visibility = View.GONE
                }
            }
        }
        // A new inner adapter is created on each bind. The lambda captures this group's data, so
        // the outer bindRow receives the group alongside each product row.
        binding.rvProduct.adapter = CartInfoShareProductAdapter(data.product) { product, row -> bindRow(data, product, row) }
    }

    // Nested adapter for the goods inside one group. It takes the group's product list directly as
    // its data.
    class CartInfoShareProductAdapter(
        data: MutableList<ProductBean>,
        private val bindRow: (ProductBean, ItemShareProductChildBinding) -> Unit = { _, _ -> }
    ): BaseQuickAdapter<ProductBean, BaseViewHolder>(R.layout.item_share_product_child, data) {

        // Runs for each goods row. The spec line is hidden when the text is null or empty, and the
        // name gets a tag prefix only when the tag text is non-empty.
        override fun convert(holder: BaseViewHolder, data: ProductBean) {
            val binding = ItemShareProductChildBinding.bind(holder.itemView)
            ImageLoader.loadImage(data.imagePath, binding.ivImage)
            if (data.specChoose?.specText.isNullOrEmpty()) {
                binding.tvSpec.visibility = View.GONE //配置
            } else {
                binding.tvSpec.visibility = View.VISIBLE
                binding.tvSpec.text = data.specChoose?.specText
            }
            // This call always passes afterName = false and alwaysDefault = false, so
            // renderNameWithTag colours the tag from sourceTypeBg().
            val tag = data.sourceTypeTag
            if (!StringUtils.isEmpty(tag.text)){ //标签
                renderNameWithTag(data, binding.tvName, data.name, tag.text, tag.sourceTypeBg(), false, false)
            }else{ //没有标签 直接显示title
                binding.tvName.text = data.name
            }
            bindRow(data, binding)
        }

        /**
         * 渲染带有标签文字的名称，若无标签则直接显示title
         */
        private fun renderNameWithTag(
            data: ProductBean,
            tvName: TextView,
            text: String,
            tagText: String,
            bgColors: IntArray?,
            afterName: Boolean,
            alwaysDefault: Boolean
        ) {
            // Only source types 3, 4, 5 and 14 get a styled tag; for any other type the tag text
            // is dropped and only the plain name is shown.
            if (isTagSourceType(data.sourceType)) {
                // 渐变字体
                val gradientTextSpan = GradientTagSpan(
                    context,
                    10f,
                    5f,
                    5f,
                    1f,
                    ContextCompat.getColor(context, R.color.es_red1),
                    0.5f,
                    4f
                )
                // The tag is written in front of the name. For example, tag "ab" and name "Phone"
                // give "abPhone", and the span then covers characters 0 to 2.
                val spannableString = SpannableString(tagText + text)
                if (afterName) {
                    spannableString.setSpan(
                        gradientTextSpan,
                        0,
                        tagText.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } else {
                    // INCLUSIVE_EXCLUSIVE means text inserted at the start joins the tag span,
                    // while text inserted at its end does not.
                    spannableString.setSpan(
                        gradientTextSpan,
                        0,
                        data.sourceTypeTag.text.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    if (alwaysDefault) {
                        gradientTextSpan.setGradientColors(
                            Color.parseColor("#FF6404"), Color.parseColor("#F21C1C")
                        )
                        gradientTextSpan.setTextColor(ColorUtils.getColor(R.color.white))
                    } else {
                        // bgColors needs at least three entries: index 0 and 1 are the gradient
                        // ends and index 2 is the text colour. When bgColors is null, the span
                        // keeps its constructor defaults.
                        bgColors?.let {
                            gradientTextSpan.setBorderColor(0)
                            gradientTextSpan.setTextColor(it[2])
                            gradientTextSpan.setGradientColors(it[0], it[1])
                        }
                    }

                }
                tvName.text = spannableString
            } else {
                tvName.text = text
            }
        }

        private fun isTagSourceType(sourceType: Int): Boolean {
            return sourceType == 3
                    || sourceType == 4
                    || sourceType == 5
                    || sourceType == 14
        }
    }
}
