/*
 * Mutable comment entry whose score, flag, tag list and two strings all have defaults.
 */
package com.ch999.order.model.bean

data class AreaCommentBean(
    var score: Int = 0,
    var comment: Boolean = false,
    var evaluateTags: MutableList<EvaluateTagsBean> = mutableListOf(),
    var type: String = "",
    var areaTypeName: String = ""
)
