/*
 * Feeds search-history tags into a fold flow layout. createView inflates each tag with no parent.
 * bindView then sets it to 28dp high with 10dp right and bottom margins and picks delete mode or
 * normal mode from isShowDelete. In delete mode, tapping the text or the icon reports the position
 * to onDeleteClick. In normal mode, tapping the text reports the tag text to onItemClick. A long
 * press always reports the position to onItemLongPress.
 */
package com.ch999.product.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ch999.commonUI.DensityUtils
import com.ch999.product.R
import com.ch999.product.data.SearchHistoryShowBean
import com.ch999.product.databinding.ItemProductSearchHistoryBinding
import com.xugter.xflowlayout.fold.FoldAdapter

/**
 * 搜索历史标签流式布局
 */
class SearchHistoryAdapter(
    private val listener: SearchHistoryListener
) : FoldAdapter<SearchHistoryShowBean>() {

    /**
     * Callbacks the host implements; the positions passed to them are the ones bindView received.
     */
    interface SearchHistoryListener {
        fun onItemClick(text: String)
        fun onDeleteClick(position: Int)
        fun onItemLongPress(index: Int)
    }

    /**
     * Inflated with no parent, so the layout XML's root params are not applied. bindView assigns the size
     * and margins instead.
     */
    override fun createView(
        viewGroup: ViewGroup,
        item: SearchHistoryShowBean,
        i: Int
    ): View {
        return LayoutInflater.from(viewGroup.context).inflate(R.layout.item_product_search_history, null)
    }

    override fun bindView(view: View, item: SearchHistoryShowBean, position: Int) {
        val binding = ItemProductSearchHistoryBinding.bind(view)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            DensityUtils.dp2px(view.context,28f))
        params.setMargins(0,0,
            DensityUtils.dp2px(view.context,10f),
            DensityUtils.dp2px(view.context,10f))

        // Casts the text view's existing params in place, which only works while tvHistory's
        // parent in the layout is a LinearLayout.
        val lp = (binding.tvHistory.layoutParams as LinearLayout.LayoutParams)
        if (item.isShowDelete){
            binding.deleteDivider.visibility = View.VISIBLE
            binding.ivDelete.visibility = View.VISIBLE
            // In delete mode the text keeps a 3dp gap before the divider, against 8dp in normal
            // mode.
            lp.rightMargin = DensityUtils.dp2px(view.context,3f)
            binding.tvHistory.setOnClickListener {
                listener.onDeleteClick(position)
            }
            binding.ivDelete.setOnClickListener {
                listener.onDeleteClick(position)
            }

        }else{
            binding.deleteDivider.visibility = View.GONE
            binding.ivDelete.visibility = View.GONE
            lp.rightMargin = DensityUtils.dp2px(view.context,8f)
            binding.tvHistory.setOnClickListener {
                listener.onItemClick(item.text)
            }
        }
        binding.tvHistory.text = item.text

        // Assigned after binding, these params replace the root params that were dropped by
        // inflating with no parent.
        view.layoutParams = params

        binding.tvHistory.setOnLongClickListener {
            listener.onItemLongPress(position)
            // Returning true consumes the long press, so the click listener does not fire as well.
            return@setOnLongClickListener true
        }
    }
}
