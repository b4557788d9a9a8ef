package com.ch999.imjiuji.model;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ch999.imjiuji.realm.object.IMUserInfo;
import com.torvinor.bauhinia.db.IMessage;
import com.torvinor.bauhinia.db.message.Text;

/**
 * Message helpers of the chat: building a message body and its preview text.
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

    /**
     * A message of msgType (0 text, 1 picture, 2 voice, 3 product card, 4 order card, 6 video) whose
     * body JSON holds the text, the file's url, thumbnail, size, picture size and duration, the
     * card's ref fields (a product's ppid and price, an order's id and type; empty for the others),
     * and the sender's and receiver's usernames.
     */
    public static Text createTextMessage(Context context, int msgType, String content, String url,
                                         String thumbUrl, long size, int width, int height,
                                         int duration, long refId, String refName, long refId2,
                                         String refInfo, String refTitle, int refType,
                                         String refLink, IMUserInfo sender, IMUserInfo receiver,
                                         long msgLocalID) {
        JSONObject body = new JSONObject();
        body.put("msgType", msgType);
        body.put("content", content);
        body.put("url", url);
        body.put("thumbUrl", thumbUrl);
        body.put("size", size);
        body.put("width", width);
        body.put("height", height);
        body.put("duration", duration);
        body.put("refId", refId);
        body.put("refName", refName);
        body.put("refId2", refId2);
        body.put("refInfo", refInfo);
        body.put("refTitle", refTitle);
        body.put("refType", refType);
        body.put("refLink", refLink);
        body.put("from", sender == null ? "" : sender.getUsername());
        body.put("to", receiver == null ? "" : receiver.getUsername());
        return new Text(body.toJSONString());
    }
}
