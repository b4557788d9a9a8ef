package com.torvinor.bauhinia.entity

/**
 * One chat message of the history: its body (JSON text, as a Text message's raw) and its time in
 * milliseconds.
 */
class IMMyMessage {
    var content: String? = null
    var time: Long = 0
}
