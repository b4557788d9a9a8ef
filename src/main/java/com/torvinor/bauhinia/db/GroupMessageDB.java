package com.torvinor.bauhinia.db;

/**
 * The group messages, table group_message.
 */
public class GroupMessageDB extends MessageDB {
    private static final GroupMessageDB instance = new GroupMessageDB();

    public static GroupMessageDB getInstance() {
        return instance;
    }

    @Override
    protected String getTableName() {
        return "group_message";
    }
}
