/*
 * Shows a titled grouping floor whose first group supplies both the click target for the whole
 * card and up to four product tiles. The tiles are built once, the first time products arrive, and
 * later binds reuse those same child views. bind checks the data, applies the background and top
 * spacing, and then hands the first group's products to bindProducts. The holder hides itself when
 * the data, the group list or its product list is missing or empty.
 */
package com.ch999.home.holder

import android.view.LayoutInflater
import android.view.View
import com.ch999.commonUI.DensityUtils
import com.ch999.home.R
import com.ch999.home.databinding.ItemHomestyleGroupingBinding
import com.ch999.home.databinding.ItemRentPushbuyProductBinding
import com.ch999.home.holder.base.BaseHolder
import com.ch999.home.model.bean.GroupingFloorBean
import com.ch999.home.model.bean.HomeStyleBean
import com.ch999.jiujibase.util.DrawableUtils
import com.ch999.jiujibase.util.LinkHelper
import com.gardevex.mylib.utils.ImageLoader

/**
 * Grouping  模板
 */
class GroupingHolder(view: View?) : BaseHolder<HomeStyleBean>(view) {
    /**
     * Set only in initViews, so binding must not be read before initViews has run with a non-null
     * view.
     */
    private var _binding: ItemHomestyleGroupingBinding? = null
    private val binding get() = _binding!!


    override fun initViews(view: View?) {
        view ?: return
        _binding = ItemHomestyleGroupingBinding.bind(view)
    }

    override fun bind(bean: HomeStyleBean?) {
        if (bean == null || bean.`object` == null) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE

        setBackground(bean.backgroundPicture, bean.backgroundColor)
        // Top padding is 10dp when the floor asks for a gap above it, otherwise zero; only the top
        // edge changes and the other three paddings are kept.
        val pVerticalPadding =
            if (bean.hasInterval) DensityUtils.dp2px(binding.root.context, 10F) else 0
        if (binding.root.paddingTop != pVerticalPadding) {
            binding.root.setPadding(binding.root.paddingLeft, pVerticalPadding,
                binding.root.paddingRight, binding.root.paddingBottom)
        }

        binding.titleText.text = bean.title

        // Only the group at index 0 is used. Extra groups are ignored, and a cast that fails
        // leaves the title set but binds no products or click.
        val datas = bean.`object` as? ArrayList<GroupingFloorBean>
        datas?.let {
            it.getOrNull(0)?.let { item ->
                binding.root.setOnClickListener { v ->
                    LinkHelper.route(binding.headerLayout.context, item.link)
                }

                bindProducts(item.product)
            }
        }
    }


    /**
     * Hides the holder for a null or empty list, which overrides the VISIBLE set earlier in bind.
     */
    private fun bindProducts(list: List<GroupingFloorBean.ProductBean>?) {
        if (list.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE

        // An empty container means this is the first bind, so tiles are inflated; the loop returns
        // from bindProducts at index 4, so six products give four tiles.
        if (binding.layoutGrouping.childCount == 0) {
            list.forEachIndexed { i, it ->
                if (i >= 4) return

                ItemRentPushbuyProductBinding.inflate(LayoutInflater.from(binding.root.context),
                    binding.layoutGrouping,
                    false).run {
                    ImageLoader.loadWithPlaceholder(it.imagePath, productImage, R.mipmap.default_log)
                    productTitle.text = DrawableUtils.formatPrice("¥" + it.description, 10)
                    badgeOne.visibility = View.GONE
                    badgeTwo.visibility = View.GONE

                    root.setOnClickListener { v ->
                        LinkHelper.route(root.context, it.link)
                    }

                    binding.layoutGrouping.addView(root)
                }
            }
        } else {
            // Rebinds tiles by position, so the tile count stays as first inflated. With four
            // tiles and a later list of two, tiles 0 and 1 are updated and tiles 2 and 3 keep
            // their earlier content.
            for (i in 0..<binding.layoutGrouping.childCount) {
                val child = binding.layoutGrouping.getChildAt(i) ?: continue
                ItemRentPushbuyProductBinding.bind(child).run {
                    val item = list.getOrNull(i) ?: return@run

                    productTitle.text = DrawableUtils.formatPrice("¥" + item.description, 10)
                    badgeOne.visibility = View.GONE
                    badgeTwo.visibility = View.GONE
                    root.setOnClickListener { v ->
                        LinkHelper.route(root.context, item.link)
                    }

                    ImageLoader.loadWithPlaceholder(item.imagePath, productImage, R.mipmap.default_log)
                }
            }
        }
    }
}
