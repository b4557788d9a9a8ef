package com.ch999.jiujibase.data;

/** One of the member's unread messages (MallApi.getUnreadMsgIds): its id and its text, which the message centre lists. */
public class UnReadMsgIds {
    private String msgId;
    private String content;

    public String getMsgId() { return msgId; }
    public void setMsgId(String msgId) { this.msgId = msgId; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
