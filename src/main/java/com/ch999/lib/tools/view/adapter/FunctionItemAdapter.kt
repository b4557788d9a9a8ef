/*
 * Binds function-entry rows in a RecyclerView: each row shows a title, an icon, an optional
 * divider and an optional top gap. convertBinding fills these views from a widget.FunctionItem.
 * convertItem first runs the base binding and then attaches a click handler. That handler looks up
 * the item again when the row is clicked. It runs the item's own click listener when one is set,
 * and otherwise opens the item's route through Routers.
 */
package com.ch999.lib.tools.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.ch999.lib.common.extension.dpToPxInt
import com.ch999.lib.tools.databinding.ToolsItemFunctionBinding
import com.ch999.lib.view.recyclerview.adapter.PririlixViewBindingAdapter
import com.ch999.lib.view.recyclerview.viewholder.PririlixViewBindingViewHolder
import com.github.mzule.activityrouter.router.Routers

internal class FunctionItemAdapter : PririlixViewBindingAdapter<ToolsItemFunctionBinding, widget.FunctionItem>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ToolsItemFunctionBinding {
        // Passing false leaves attaching the view to the RecyclerView.
        return ToolsItemFunctionBinding.inflate(inflater, parent, false)
    }

    override fun convertBinding(
        binding: ToolsItemFunctionBinding,
        item: widget.FunctionItem
    ) {
        binding.tvTitle.text = item.title
        binding.ivIcon.setImageResource(item.iconResId)
        binding.viewDivider.isVisible = !item.hideDivider
        binding.root.updateLayoutParams<MarginLayoutParams> {
            // A flagged row gets a 10 dp gap, which is 30 px at 3x density. Other rows are set
            // back to 0 so a recycled view does not keep an old gap.
            topMargin = if (item.topMargin) 10.dpToPxInt() else 0
        }
    }

    override fun convertItem(
        holder: PririlixViewBindingViewHolder<ToolsItemFunctionBinding>,
        item: widget.FunctionItem
    ) {
        super.convertItem(holder, item)
        holder.itemView.setOnClickListener { view ->
            val item = getItem(holder.adapterPosition)
            val clickListener = item.clickListener
            // 没有点击回调时按路由跳转
            if (clickListener != null) {
                clickListener.onClick(view)
            } else {
                Routers.open(view.context, item.route)
            }
        }
    }
}
