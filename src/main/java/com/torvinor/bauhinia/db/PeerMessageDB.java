package com.torvinor.bauhinia.db;

/**
 * The one-to-one messages, table peer_message.
 */
public class PeerMessageDB extends MessageDB {
    private static final PeerMessageDB instance = new PeerMessageDB();

    public static PeerMessageDB getInstance() {
        return instance;
    }

    @Override
    protected String getTableName() {
        return "peer_message";
    }
}
