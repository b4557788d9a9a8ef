package com.torvinor.bauhinia.db.model;

import com.torvinor.bauhinia.db.IMessage;

/**
 * A conversation row: cid is the peer or group id, type 2 a group (others one-to-one). state 0/1
 * is notify off/on, 2/3 mean the same after a new message. rowid is 0 until stored.
 */
public class Conversation {
    public long rowid;
    public long cid;
    public int type;
    public int state;
    public String lastMsgContent;
    public long lastMsgTime;
    private IMessage message;

    public IMessage getMessage() {
        return message;
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }
}
