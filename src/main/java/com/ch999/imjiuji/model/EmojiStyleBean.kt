/*
 * Tags an arbitrary payload with an integer style code; the companion defines title and emoji
 * codes.
 */
package com.ch999.imjiuji.model

data class EmojiStyleBean(val style : Int,val obj : Any){
    override fun toString(): String {
        return "EmojiStyleBean(style=$style, obj=$obj)"
    }

    companion object {
        const val EMOJI_STYLE_TITLE = 1
        const val EMOJI_STYLE_EMOJI = 2
    }
}
