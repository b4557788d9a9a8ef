package com.ch999.imjiuji.model;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torvinor.bauhinia.db.IMessage;

/**
 * Message helpers of the chat. Here only the preview text; the rest comes with the chat module.
 */
public class IMMyMessageHelper {

    /**
     * The text a conversation list shows for a message: the "content" of its body JSON, or the raw
     * body when it has none. In a group, with showSender, the sender's name goes in front.
     */
    public static String checkContent(Context context, IMessage message, boolean showSender,
                                      boolean isGroup, String senderName) {
        if (message == null || message.content == null || message.content.raw == null) {
            return "";
        }
        String raw = message.content.raw;
        String text = raw;
        try {
            JSONObject body = JSON.parseObject(raw);
            if (body != null && body.containsKey("content")) {
                text = body.getString("content");
            }
        } catch (Exception e) {
            // not JSON: the raw text is the preview
        }
        if (showSender && isGroup && !TextUtils.isEmpty(senderName)) {
            return senderName + ": " + text;
        }
        return text == null ? "" : text;
    }
}
