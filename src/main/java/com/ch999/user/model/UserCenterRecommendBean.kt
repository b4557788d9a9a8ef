/*
 * Holds a list of recommended products and an isOver flag; the list starts empty rather than null.
 */
package com.ch999.user.model

class UserCenterRecommendBean {
    var isOver = false
    var productList: List<ListBean> = ArrayList()

    class ListBean {
        // content may be null, so callers must check it before they read product fields.
        var content: ContentBean? = null

        class ContentBean {
            var ppid = 0
            var title = ""
            var price = ""
            var link = ""
            var imagePath = ""
        }
    }
}
