/*
 * Renders a repair-options card: a repair name that routes to one link, plus a vertical list of
 * fault rows, each with a title, a price and a link of its own. initViews binds the layout once
 * and wires the name click to the `link` field, so the click follows whatever the latest bind
 * stored. bind hides the card first and shows it only for a BgRepairEntity whose repair bean has
 * both faults and a non-empty name. It then rebuilds the fault rows through renderFaults.
 */
package com.ch999.home.adapter.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.RegexUtils
import com.ch999.home.R
import com.ch999.home.databinding.ItemRepairOptionsBinding
import com.ch999.home.databinding.LayoutRepairFailureSingleInfoBinding
import com.ch999.home.holder.base.BaseHolder
import com.ch999.home.model.bean.CommonProductBean
import com.ch999.home.model.bean.HomeStyleBean
import com.ch999.home.model.bean.waterfall.BgRepairEntity
import com.ch999.jiujibase.util.LinkHelper
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.jiujibase.util.ViewClickHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NewMaintenanceViewHolder(itemView: View) : BaseHolder<HomeStyleBean>(itemView) {

    /**
     * Set once in initViews; stays null if initViews got no view, so every later use goes through
     * safe calls.
     */
    private var binding: ItemRepairOptionsBinding? = null
    /**
     * Read when the name is clicked, not when the listener is set, so each bind changes the click
     * target.
     */
    private var link: String? = ""
    private var faults: List<CommonProductBean>? = null

    override fun initViews(view: View?) {
        view ?: return

        binding = ItemRepairOptionsBinding.bind(view).apply {
            ViewClickHelper.setOnClick(tvRepairName) {
                LinkHelper.route(view.context, link)
            }
        }
    }

    override fun bind(bean: HomeStyleBean?) {
        // Hiding first means every early return below leaves the card gone.
        setItemVisibility(View.GONE)

        (bean?.`object` as? BgRepairEntity)?.apply {
            // `isEmpty() != false` is also true when repairName is null, so a null name hides the
            // card just like an empty one.
            if (repairBean?.fault.isNullOrEmpty() || repairBean?.repairName?.isEmpty() != false
            ) return

            setItemVisibility(View.VISIBLE)

            // Clears the rows from the previous bind; without this a reused holder would keep
            // adding rows.
            binding?.llFaults?.removeAllViews()
            binding?.tvRepairName?.text = repairBean?.repairName
            this@NewMaintenanceViewHolder.link = repairBean?.link
            faults = repairBean?.fault

            if (faults.isNullOrEmpty()) return

            renderFaults(faults)
        }
    }

    override fun recycle() {
    }

    companion object Factory {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
            return NewMaintenanceViewHolder(layoutInflater.inflate(
                R.layout.item_repair_options,
                parent,
                false
            ))
        }
    }

    private fun renderFaults(warrantyMaintenanceItem: List<CommonProductBean>?) {
        // Each row is inflated without a parent and is attached to llFaults further down.
        warrantyMaintenanceItem?.forEach { productBean ->

            val binding =
                LayoutRepairFailureSingleInfoBinding.inflate(LayoutInflater.from(itemView.context))

            binding.tvTitle.text = productBean.title

            // Strips both yen signs, then formats only plain numbers, e.g. "¥12.50" becomes
            // "12.50" before PriceUtils.formatPrice; any other text is shown as it is.
            val price = productBean.priceText
                .replace("[\uffe5\u00a5]".toRegex(), "")
                .let {
                    // Only plain decimal or integer text is formatted as a price
                    if (RegexUtils.isMatch("^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$", it) ||
                        RegexUtils.isMatch("^(-?[1-9]\\d*)|0$", it)
                    ) PriceUtils.formatPrice(it)
                    else it
                }

            // The size, colour and bold settings apply to the yen sign just appended, so the price
            // after it keeps the TextView's own style.
            SpanUtils.with(binding.tvPrice).append("\u00A5")
                .setFontSize(10, true)
                .setForegroundColor(ColorUtils.getColor(R.color.es_red1))
                .setBold()
                .append(price)
                .create()

            // The qualified name is needed because the local row `binding` hides the holder's
            // field.
            this@NewMaintenanceViewHolder.binding?.llFaults?.addView(binding.root)

            // Each listener keeps its own productBean, so a row routes to its own link.
            ViewClickHelper.setOnClick(binding.root) {
                LinkHelper.route(itemView.context, productBean.link)
            }
        }
    }
}
