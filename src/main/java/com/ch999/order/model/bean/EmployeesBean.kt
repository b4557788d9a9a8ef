package com.ch999.order.model.bean

/**
 * A staff member who served the order, rated with stars and tags; notServiceMe marks one the user
 * says did not serve them.
 */
data class EmployeesBean(
        var staffId: Int = 0,
        var name: String = "",
        var avatar: String = "",
        var score: Int = 0,
        var notServiceMe: Boolean = false,
        var isEvaluateAddScore: Boolean = false,
        var scoreTypes: MutableList<ScoreTypeBean> = ArrayList()
) {
    /** One rated aspect of the service with the tags for each star level. */
    data class ScoreTypeBean(
            var evaluateTags: MutableList<EvaluateTagsBean> = ArrayList()
    )
}
