package com.ch999.order.model.bean

/**
 * How likely the user recommends the shop (score 0 to 10, below 0 while not chosen), with a remark
 * and the tags for each score. An order without this section keeps the default instance.
 */
data class ServiceRecommendBean(
        var score: Int = 0,
        var remark: String = "",
        var recommendTags: MutableList<EvaluateTagsBean> = ArrayList()
)
