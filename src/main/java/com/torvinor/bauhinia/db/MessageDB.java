package com.torvinor.bauhinia.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * A table of messages in the open message database. stats marks what happened to a message
 * after it was stored (ChatPresenter sets 1 once deleted, 2 once recalled).
 */
public abstract class MessageDB {
    private SQLiteDatabase db;

    protected abstract String getTableName();

    public SQLiteDatabase getDb() {
        return db;
    }

    public void setDb(SQLiteDatabase db) {
        this.db = db;
    }

    public boolean removeMessage(long msgLocalID) {
        return db.delete(getTableName(), "id = ?", new String[]{String.valueOf(msgLocalID)}) > 0;
    }

    public boolean setMessageStats(long msgLocalID, int stats) {
        ContentValues values = new ContentValues();
        values.put("stats", stats);
        return db.update(getTableName(), values, "id = ?",
                new String[]{String.valueOf(msgLocalID)}) > 0;
    }
}
