/*
 * Extends EmojiBean with a used flag; convert builds one from an existing EmojiBean's icon and
 * emoji text.
 */
package com.ch999.imjiuji.model

import com.sj.emoji.EmojiBean

data class MyEmojiBean(val icon: Int, val emoji: String?, val used: Boolean) : EmojiBean(icon, emoji) {
    companion object{
        fun convert(emoji : EmojiBean, used : Boolean): MyEmojiBean {
            return MyEmojiBean(emoji.icon,emoji.emoji,used)
        }
    }
}
