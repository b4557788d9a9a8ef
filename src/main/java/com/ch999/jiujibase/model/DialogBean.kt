package com.ch999.jiujibase.model

import java.io.Serializable

/**
 * A dialog the server asks the app to show: title, message (or messageItems, pieces of text of
 * which some link to a page), the two button texts, and the link the confirm button opens.
 */
class DialogBean : Serializable {
    var title: String? = null
    var message: String? = null
    var messageItems: List<MessageItem> = ArrayList()
    var confirmText: String? = null
    var cancelText: String? = null
    var confirmLink: String? = null

    class MessageItem : Serializable {
        var text: String? = null
        var link: String? = null
    }
}
