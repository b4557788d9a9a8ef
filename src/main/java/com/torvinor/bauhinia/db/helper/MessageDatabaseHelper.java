package com.torvinor.bauhinia.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the per-user message database file and creates its tables: one per message kind and one
 * for conversations. Opening another path closes the previous database.
 */
public class MessageDatabaseHelper {
    private static final int VERSION = 1;
    private static final String[] MESSAGE_TABLES = {
            "peer_message", "epeer_message", "group_message", "customer_message"
    };

    private static final MessageDatabaseHelper instance = new MessageDatabaseHelper();

    public static MessageDatabaseHelper getInstance() {
        return instance;
    }

    private SQLiteOpenHelper openHelper;

    public synchronized void open(Context context, String path) {
        if (openHelper != null) {
            openHelper.close();
        }
        openHelper = new SQLiteOpenHelper(context, path, null, VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String table : MESSAGE_TABLES) {
                    db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                            + " sender INTEGER, receiver INTEGER, timestamp INTEGER, flags INTEGER,"
                            + " stats INTEGER DEFAULT 0, content TEXT)");
                }
                db.execSQL("CREATE TABLE conversation (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " cid INTEGER, type INTEGER, state INTEGER DEFAULT 0,"
                        + " last_msg_content TEXT, last_msg_time INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public synchronized SQLiteDatabase getDatabase() {
        return openHelper.getWritableDatabase();
    }
}
