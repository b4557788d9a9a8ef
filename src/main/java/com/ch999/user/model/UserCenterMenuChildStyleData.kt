/*
 * Pairs any bean with a row type so that a multi-type list adapter can pick a layout from
 * itemType.
 */
package com.ch999.user.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class UserCenterMenuChildStyleData(
    type: Int,
    bean: Any? = null
) : MultiItemEntity {

    /**
     * This default is always replaced by the constructor's type in init.
     */
    private var type = TYPE_ITEMS_ONE
    val bean: Any?

    init {
        this.type = type
        this.bean = bean
    }

    override val itemType: Int
        get() = type

    companion object {
        const val TYPE_ITEMS_ONE = 0
        const val TYPE_ITEMS_TWO = 1
        const val TYPE_ITEMS_THREE = 3
    }
}
