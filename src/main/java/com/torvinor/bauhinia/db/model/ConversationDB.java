package com.torvinor.bauhinia.db.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The conversation table of the open message database.
 */
public class ConversationDB {
    private static final ConversationDB instance = new ConversationDB();

    public static ConversationDB getInstance() {
        return instance;
    }

    private SQLiteDatabase db;

    public SQLiteDatabase getDb() {
        return db;
    }

    public void setDb(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * The stored conversation with this id and type, or null.
     */
    public Conversation getConversation(long cid, int type) {
        try (Cursor cursor = db.query("conversation",
                new String[]{"id", "cid", "type", "state", "last_msg_content", "last_msg_time"},
                "cid = ? AND type = ?", new String[]{String.valueOf(cid), String.valueOf(type)},
                null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            Conversation conversation = new Conversation();
            conversation.rowid = cursor.getLong(0);
            conversation.cid = cursor.getLong(1);
            conversation.type = cursor.getInt(2);
            conversation.state = cursor.getInt(3);
            conversation.lastMsgContent = cursor.getString(4);
            conversation.lastMsgTime = cursor.getLong(5);
            return conversation;
        }
    }

    /**
     * Stores the conversation and sets its rowid.
     */
    public boolean addConversation(Conversation conversation) {
        ContentValues values = new ContentValues();
        values.put("cid", conversation.cid);
        values.put("type", conversation.type);
        values.put("state", conversation.state);
        values.put("last_msg_content", conversation.lastMsgContent);
        values.put("last_msg_time", conversation.lastMsgTime);
        long rowid = db.insert("conversation", null, values);
        if (rowid == -1) {
            return false;
        }
        conversation.rowid = rowid;
        return true;
    }

    public boolean setState(long rowid, int state) {
        ContentValues values = new ContentValues();
        values.put("state", state);
        return db.update("conversation", values, "id = ?", new String[]{String.valueOf(rowid)}) > 0;
    }

    public boolean setLastMsgContentAndTime(Conversation conversation) {
        ContentValues values = new ContentValues();
        values.put("last_msg_content", conversation.lastMsgContent);
        values.put("last_msg_time", conversation.lastMsgTime);
        return db.update("conversation", values, "id = ?",
                new String[]{String.valueOf(conversation.rowid)}) > 0;
    }
}
