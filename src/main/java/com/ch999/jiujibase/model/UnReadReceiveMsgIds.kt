package com.ch999.jiujibase.model

/**
 * One entry of the not-yet-received messages (MallApi.getNewMsgIds): its id and its text, which
 * the message centre lists.
 */
class UnReadReceiveMsgIds {
    var msgId: String? = null
    var content: String? = null
}
