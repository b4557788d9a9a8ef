package com.torvinor.bauhinia.db;

/**
 * Receives the IM service's group messages for the signed-in user, whose uid it keeps.
 */
public class GroupMessageHandler {
    private static final GroupMessageHandler instance = new GroupMessageHandler();

    public static GroupMessageHandler getInstance() {
        return instance;
    }

    private long uid;

    public void setUID(long uid) {
        this.uid = uid;
    }
}
