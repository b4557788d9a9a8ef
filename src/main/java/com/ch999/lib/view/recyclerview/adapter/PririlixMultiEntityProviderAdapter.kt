/*
 * Makes a provider-based multi-type adapter take each row's view type from the itemType of the
 * entity at that position, so the provider registered for that value binds it.
 */
package com.ch999.lib.view.recyclerview.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 基于BaseProviderMultiAdapter的实现
 */
internal abstract class PririlixMultiEntityProviderAdapter(list: MutableList<MultiItemEntity>? = null) :
    BaseProviderMultiAdapter<MultiItemEntity>(list) {

    override fun getItemType(data: List<MultiItemEntity>, position: Int): Int {
        return data[position].itemType
    }
}
