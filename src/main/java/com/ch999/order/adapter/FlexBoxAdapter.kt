/*
 * Shows tags as toggleable chips. The base class binds each TagsBean to BR.item. This class then
 * colours the chip from item.select and wires a click that flips that flag and rebinds the row.
 * setItemsEnabled switches clicking on or off for every row.
 */
package com.ch999.order.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.ch999.jiujibase.view.RoundButton
import com.ch999.order.BR
import com.ch999.order.R
import com.ch999.order.model.bean.TagsBean
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class FlexBoxAdapter(layoutResId: Int, data: MutableList<TagsBean>) : BaseQuickDataBindingAdapter<TagsBean>(layoutResId, data) {
    /**
     * The default is false, so tags are read-only until setItemsEnabled(true) is called.
     */
    private var itemsEnabled = false
    override fun getVariableId(): Int {
        return BR.item
    }

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: TagsBean) {
        super.convert(holder, item)
        holder.setTextColor(R.id.rb_flex, if (item.select) Color.parseColor("#F1690B") else ContextCompat.getColor(context,R.color.es_gr))
        holder.setBackgroundColor(R.id.rb_flex, if (item.select) Color.parseColor("#29FD9712") else ContextCompat.getColor(context,R.color.es_gr3))
        val tagView: TextView = holder.getView<RoundButton>(R.id.rb_flex)
        // A disabled view does not fire its click listener, so this flag decides whether tapping
        // can change select.
        tagView.isEnabled = itemsEnabled
        tagView.setOnClickListener {
            onTagClicked(item, this,holder,it)
        }
    }

    private fun onTagClicked(item: TagsBean, adapter: FlexBoxAdapter, holder: BaseDataBindingHolder<*>, it: View) {
        item.select = !item.select
        // Only this row is rebound, and its colours are recomputed in convert from the new select
        // value.
        adapter.notifyItemChanged(holder.adapterPosition)
    }

    /**
     * 设置是否允许点击
     */
    fun setItemsEnabled(enable: Boolean) {
        itemsEnabled = enable
        // The enabled state is applied only in convert, so every visible row must be rebound for
        // the change to take effect.
        notifyDataSetChanged()
    }
}
