/*
 * An adapter base for rows backed by data binding. Each item is handed to the row's binding under
 * the variable id supplied by the subclass, and then bound at once.
 */
package com.ch999.order.adapter

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

abstract class BaseQuickDataBindingAdapter<T>(
        layoutResId: Int,
        data: MutableList<T>
) : BaseQuickAdapter<T, BaseDataBindingHolder<ViewDataBinding>>(layoutResId,data) {

    abstract fun getVariableId():Int

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: T) {
        // Null items are skipped, leaving the recycled row's previous values in place.
        if (item == null) return
        val binding = holder.dataBinding
        binding?.setVariable(getVariableId(), item)
        // Applying the binding now stops a recycled row from briefly showing its old item.
        binding?.executePendingBindings()
    }
}
