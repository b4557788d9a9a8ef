package com.torvinor.bauhinia.db;

/**
 * The encrypted one-to-one messages, table epeer_message.
 */
public class EPeerMessageDB extends MessageDB {
    private static final EPeerMessageDB instance = new EPeerMessageDB();

    public static EPeerMessageDB getInstance() {
        return instance;
    }

    @Override
    protected String getTableName() {
        return "epeer_message";
    }
}
