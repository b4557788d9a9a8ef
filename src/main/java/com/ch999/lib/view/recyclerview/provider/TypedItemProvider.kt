/*
 * Narrows a provider of a wider item type S to items of the subtype T. convert checks each item
 * against dataClass, passes matching items to convertItem, and only logs the others. The view type
 * is the value given at construction.
 */
package com.ch999.lib.view.recyclerview.provider

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 限制 Item 的类型
 * @param layoutId    布局资源 ID
 */
abstract class TypedItemProvider<T : S, S>(
    @LayoutRes layoutId: Int,
    private val itemViewType: Int
) : ItemProvider<S>(layoutId) {
    /**
     * 支持的类型
     */
    protected abstract val dataClass: Class<T>

    override fun convert(holder: BaseViewHolder, item: S) {
        // A null item fails isInstance, so it is logged rather than cast.
        if (dataClass.isInstance(item)) {
            val typedItem = dataClass.cast(item) ?: return
            convertItem(holder, typedItem)
        } else {
            logError("$item is not $dataClass")
        }
    }

    protected abstract fun convertItem(holder: BaseViewHolder, item: T)

    override fun getItemViewType(): Int = itemViewType
}
