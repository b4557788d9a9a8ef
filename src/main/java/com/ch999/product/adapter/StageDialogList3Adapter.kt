/*
 * Shows instalment groups one row each. A row gets a white background with 8dp rounded corners,
 * its icon, an optional tag image and its title. The group's plans are then rebuilt as inflated
 * child rows inside stagingLinear. extraImagePath is shared by every row and is a public mutable
 * property, so a change only shows on rows bound afterwards. Each child row hides its check mark,
 * normalises the currency sign, hides empty tips and, for the last plan, hides its divider.
 */
package com.ch999.product.adapter

import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.ch999.jiujibase.databinding.ItemProductDetailStageDialogListBinding
import com.ch999.jiujibase.view.RoundButtonDrawable
import com.ch999.product.R
import com.ch999.product.data.ProCityDetailEntity
import com.ch999.product.databinding.ItemProductCupInstalmentBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardevex.mylib.utils.ImageLoader

class StageDialogList3Adapter(
    dataList: MutableList<ProCityDetailEntity.InstalmentBean.DetailBean.ChildenBean>,
    var extraImagePath: String?
) :
    BaseQuickAdapter<ProCityDetailEntity.InstalmentBean.DetailBean.ChildenBean, StageDialogHolder>(
        R.layout.item_product_cup_instalment,
        dataList
    ) {

    override fun convert(
        helper: StageDialogHolder,
        item: ProCityDetailEntity.InstalmentBean.DetailBean.ChildenBean
    ) {
        // The binding is created again from itemView on every convert and stored on the holder;
        // the later calls reach it through safe calls.
        helper.binding = ItemProductCupInstalmentBinding.bind(helper.itemView)
        helper.binding?.root?.background = RoundButtonDrawable().apply {
            setColor(ColorUtils.getColor(R.color.es_w))
            setCornerRadius(SizeUtils.dp2px(8f).toFloat())
        }

        ImageLoader.load(item.imagePath, helper.binding?.ivIcon)
        // When extraImagePath is null or empty, ivTag is not loaded here at all.
        if (!extraImagePath.isNullOrEmpty()) {
            ImageLoader.load(extraImagePath, helper.binding?.ivTag)
        }
        helper.binding?.tvTitle?.text = item.name // 设置标题

        // 移除所有现有的子视图
        helper.binding?.stagingLinear?.removeAllViews()

        // 动态添加子视图
        item.list.forEachIndexed { index, child ->
            val itemView = ItemProductDetailStageDialogListBinding.inflate(
                LayoutInflater.from(context),
                helper.binding?.stagingLinear,
                false
            )
            itemView.apply {
                ivCheck.visibility = View.GONE
                // Swaps the full-width yen sign for the plain one, e.g. "￥199.00" becomes
                // "¥199.00".
                tvMonthPay.text = child.monthPays.replace("￥", "¥")
                tvTips.text = child.tips
                // The tips text is still assigned when empty; only its visibility hides it.
                tvTips.visibility = if (child.tips.isNullOrEmpty()) View.GONE else View.VISIBLE
                tvDescription.text = child.description
                // With three plans lastIndex is 2, so only the row at index 2 loses its divider.
                if (item.list.lastIndex == index) {
                    includeDivider.root.visibility = View.GONE
                }
            }

            helper.binding?.stagingLinear?.addView(itemView.root)
        }
    }
}
