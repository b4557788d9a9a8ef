/*
 * Flow-layout adapter that builds one trade-in option chip per entry, with the rank label hidden.
 * Building a selected chip also sets helper.isTradeInOptionSet and copies the option's isValue to
 * helper.isTradeInChecked. In this adapter those flags change only when the layout requests views.
 */
package com.ch999.product.helper

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.ch999.product.R
import com.ch999.product.data.DetailNoCacheEntity
import com.ch999.product.databinding.ItemTipsBinding
import com.example.library.FlowAdapter

internal class TradeInOptionAdapter(
    private val list: List<DetailNoCacheEntity.TradeInBean.tradeInOptionBean.selectRecoverBean>,
    private val helper: ProductChosenDialogHelper,
    private val view: View,
    private val views: Array<View?>
) : FlowAdapter<DetailNoCacheEntity.TradeInBean.tradeInOptionBean.selectRecoverBean>(list) {

    override fun getView(position: Int): View {
        val binding = ItemTipsBinding.inflate(helper.layoutInflater)
        binding.tvRank.isVisible = false
        val data = list[position]
        binding.tvSpec.text = data.label
        if (data.isSelected) {
            binding.root.isSelected = true
            binding.tvSpec.background = ContextCompat.getDrawable(helper.context, R.drawable.product_spec_selected)
            helper.isTradeInOptionSet = true
            helper.isTradeInChecked = data.isValue
        }
        binding.tvSpec.setTextColor(
            ContextCompat.getColor(
                helper.context,
                when {
                    binding.root.isSelected -> R.color.es_red1
                    // An unselected chip is shown greyed when the outer view passed in is
                    // disabled.
                    !view.isEnabled -> R.color.es_gr4
                    else -> R.color.font_dark
                }
            )
        )

        // Stored so the caller can reach each chip by position; views needs at least list.size
        // slots.
        views[position] = binding.root
        return binding.root
    }
}
