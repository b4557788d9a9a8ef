/*
 * Tags each user center list item with one of eight row types and an optional bean, so that a
 * multi-type adapter can pick a layout from itemType.
 */
package com.ch999.user.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Both parameters have defaults, so a call with no arguments gives a user info header row with no
 * bean.
 */
class UserCenterMenuStyleData(type: Int = TYPE_HEADER_USER_INFO,
                              bean: Any? = null
) : MultiItemEntity {

    private var type = TYPE_HEADER_USER_INFO
    var bean: Any? = null
    init {
        this.type = type
        this.bean = bean
    }

    override val itemType: Int
        get() = type

    companion object {
        const val TYPE_HEADER_USER_INFO = 0
        const val TYPE_ORDER_MENU = 1
        const val TYPE_OTHER_ORDER_MENU = 2
        const val TYPE_STYLE_ADV_ONE = 3
        const val TYPE_STYLE_ADV_TWO = 4
        const val TYPE_STYLE_ADV_THREE = 5
        const val TYPE_RECOMMEND_TITLE = 6
        const val TYPE_RECOMMEND_PRODUCT = 7
    }
}
