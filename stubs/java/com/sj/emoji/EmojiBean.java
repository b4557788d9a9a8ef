// Stand-in for com.sj.emoji.EmojiBean of the XhsEmoticonsKeyboard library (an emoji: its icon and its text).
package com.sj.emoji;

/** One emoji: the drawable that shows it and the text it stands for. */
public class EmojiBean {

    public int icon;
    public String emoji;

    public EmojiBean(int icon, String emoji) {
        this.icon = icon;
        this.emoji = emoji;
    }
}
