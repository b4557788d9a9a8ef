package com.ch999.order.model.bean

/**
 * The tags offered for one star level (or recommend score), with the level's description.
 */
data class EvaluateTagsBean(
        var level: Int = 0,
        var desc: String = "",
        var tags: MutableList<TagsBean> = ArrayList()
)
