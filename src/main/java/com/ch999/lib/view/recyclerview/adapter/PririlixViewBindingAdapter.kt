/*
 * Adapts the quick adapter to ViewBinding. onCreateDefViewHolder inflates a binding through the
 * subclass, calls onBindingCreated and then onViewHolderCreated, and wraps the binding in a
 * PririlixViewBindingViewHolder. Binding goes through convert, which hands the holder and item to
 * convertItem, which by default calls convertBinding. Any throwable from that step is caught and
 * reported to ErrorHandler, so one bad item does not stop the list from binding. The layout id 0
 * given to the base class is never used on this holder-creation path.
 */
package com.ch999.lib.view.recyclerview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.ch999.lib.view.recyclerview.ErrorHandler
import com.ch999.lib.view.recyclerview.viewholder.PririlixViewBindingViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 使用 ViewBinding 的 BaseQuickAdapter
 */
internal abstract class PririlixViewBindingAdapter<VB : ViewBinding, T>(list: MutableList<T>? = null) :
    BaseQuickAdapter<T, BaseViewHolder>(0, list) {
    protected abstract fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    protected abstract fun convertBinding(binding: VB, item: T)

    protected open fun onBindingCreated(binding: VB) {}

    protected open fun onViewHolderCreated(viewHolder: PririlixViewBindingViewHolder<VB>) {}

    protected open fun convertItem(holder: PririlixViewBindingViewHolder<VB>, item: T) {
        convertBinding(holder.binding, item)
    }

    /**
     * 创建 ViewHolder
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): PririlixViewBindingViewHolder<VB> {
        return createBinding(parent, viewType).let { binding ->
            onBindingCreated(binding)

            // createViewHolder is open, so a subclass can return its own holder;
            // onViewHolderCreated still receives that holder.
            createViewHolder(binding).also {
                onViewHolderCreated(it)
            }
        }
    }

    protected fun createBinding(parent: ViewGroup, viewType: Int): VB {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        return inflateBinding(inflater, parent)
    }

    /**
     * 构造 ViewHolder
     */
    protected open fun createViewHolder(binding: VB): PririlixViewBindingViewHolder<VB> {
        return PririlixViewBindingViewHolder(binding)
    }

    /**
     * 只处理 PririlixViewBindingViewHolder，convertItem 中的异常交给 ErrorHandler
     */
    @Suppress("UNCHECKED_CAST")
    override fun convert(holder: BaseViewHolder, item: T) {
        // Holders of any other class are skipped without binding or reporting.
        if (holder is PririlixViewBindingViewHolder<*>) {
            runCatching {
                convertItem(holder as PririlixViewBindingViewHolder<VB>, item)
            }.onFailure {
                ErrorHandler.reportError(it)
            }
        }
    }

    override fun createBaseViewHolder(view: View): BaseViewHolder {
        return BaseViewHolder(view)
    }
}
