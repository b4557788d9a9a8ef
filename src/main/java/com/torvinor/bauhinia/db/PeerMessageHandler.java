package com.torvinor.bauhinia.db;

/**
 * Receives the IM service's peer messages for the signed-in user, whose uid it keeps.
 */
public class PeerMessageHandler {
    private static final PeerMessageHandler instance = new PeerMessageHandler();

    public static PeerMessageHandler getInstance() {
        return instance;
    }

    private long uid;

    public void setUID(long uid) {
        this.uid = uid;
    }
}
