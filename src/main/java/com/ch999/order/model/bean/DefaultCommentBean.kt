package com.ch999.order.model.bean

/**
 * The default comment text for a product rated with this star level.
 */
data class DefaultCommentBean(
        var level: Int = 0,
        var name: String = ""
)
