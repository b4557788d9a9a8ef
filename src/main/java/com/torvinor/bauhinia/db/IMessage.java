package com.torvinor.bauhinia.db;

import com.torvinor.bauhinia.db.message.MessageContent;

/**
 * A stored or received message. msgLocalID is its row id in the local store (0 when unsaved);
 * timestamp is in milliseconds; fid is the id of the file record of a file message not yet stored.
 */
public class IMessage {
    public static final int MESSAGE_FLAG_FAILURE = 8;

    public long msgLocalID;
    public long timestamp;
    public int flags;
    public long fid;
    public MessageContent content;

    public void setContent(MessageContent content) {
        this.content = content;
    }

    public boolean isFailure() {
        return (flags & MESSAGE_FLAG_FAILURE) != 0;
    }

    public String getUUID() {
        return content == null ? "" : content.getUUID();
    }
}
