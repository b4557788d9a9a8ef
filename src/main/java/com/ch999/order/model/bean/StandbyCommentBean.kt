/*
 * Holds a comment entry's text, score, product name, ids, tags and flags, all defaulted so it
 * builds without arguments.
 */
package com.ch999.order.model.bean

data class StandbyCommentBean(
        var comment: Boolean = false,
        var content: String = "",
        var evaluateTags: List<EvaluateTagsBean> = ArrayList(),
        var productName: String = "",
        var score: Int = 0,
        var standbyId: Int = 0,
        var tagIds: List<Any> = ArrayList(),
        var used: Boolean = false
)
