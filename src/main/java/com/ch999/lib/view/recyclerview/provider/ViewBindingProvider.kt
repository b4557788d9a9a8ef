/*
 * A typed provider built on ViewBinding, whose layout id also serves as the item view type.
 * onCreateViewHolder inflates a binding through the subclass, calls onBindingCreated once per new
 * holder, and wraps the binding in a PririlixViewBindingViewHolder. convertItem reads the binding
 * back from that holder and calls convertBinding. If the holder is of another class, or reading
 * the binding fails, the error is logged and the item is left unbound.
 */
package com.ch999.lib.view.recyclerview.provider

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.ch999.lib.view.recyclerview.viewholder.PririlixViewBindingViewHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 使用 ViewBinding 的 Provider
 */
abstract class ViewBindingProvider<VB : ViewBinding, T : S, S>(
    @LayoutRes layoutId: Int,
) : TypedItemProvider<T, S>(layoutId, layoutId) {

    /**
     * The layout id is the view type, so providers of different layouts in one adapter keep
     * their own types.
     */
    protected abstract fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    protected abstract fun convertBinding(binding: VB, item: T)

    protected open fun onBindingCreated(binding: VB) {}

    protected open fun createBinding(parent: ViewGroup): VB {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        return inflateBinding(inflater, parent)
    }

    /**
     * 创建 ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PririlixViewBindingViewHolder<VB> {
        return createBinding(parent).also {
            onBindingCreated(it)
        }.let {
            PririlixViewBindingViewHolder(it)
        }
    }

    /**
     * 从 ViewHolder 取出 binding 后调用 convertBinding
     */
    @Suppress("UNCHECKED_CAST")
    override fun convertItem(holder: BaseViewHolder, item: T) {
        val binding = try {
            (holder as? PririlixViewBindingViewHolder<VB>)?.binding
        } catch (e: Throwable) {
            logError("convert $holder to BaseHomeViewBindingViewHolder fail")
            return
        }
        // A holder that is not a PririlixViewBindingViewHolder gives null here and is logged as
        // such.
        if (binding == null) {
            logError("get binding of $holder is null")
            return
        }
        convertBinding(binding, item)
    }
}
