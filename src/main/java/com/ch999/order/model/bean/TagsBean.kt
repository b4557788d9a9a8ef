/*
 * Holds one tag's name, ids, rank and order plus a mutable selection flag, all defaulted.
 */
package com.ch999.order.model.bean

data class TagsBean(
        var select: Boolean = false,
        var name: String = "",
        var id: Int = 0,
        var ids: String = "",
        var rank: Int = 0,
        var secondOrder: Int = 0
)
