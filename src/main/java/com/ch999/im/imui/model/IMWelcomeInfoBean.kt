package com.ch999.im.imui.model

/**
 * The chat's welcome configuration (imHomeConfig/getClientConfig): the self-service entries and
 * the quick-question tabs with their questions.
 */
class IMWelcomeInfoBean {
    var functionConfigs: MutableList<FunctionConfigsBean>? = null
    var questions: List<QuestionsBean>? = null

    class FunctionConfigsBean {
        var title: String? = null
        var image: String? = null
        var link: String? = null
    }

    class QuestionsBean {
        var title: String? = null
        var questionItems: List<QuestionItemsBean>? = null

        class QuestionItemsBean {
            var id: Int = 0
            var title: String? = null
        }
    }
}
