// Room's implementation of CacheDao, written by hand in the form room-compiler 2.6.1 generates (see
// CacheDatabase_Impl for why the processor can't run here). Every value is bound as a parameter.
package com.ch999.lib.jiujicache.object.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheDao_Impl implements CacheDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Trackable> __insertionAdapterOfTrackable;

    private final EntityDeletionOrUpdateAdapter<Trackable> __deletionAdapterOfTrackable;

    private final EntityDeletionOrUpdateAdapter<Trackable> __updateAdapterOfTrackable;

    private final SharedSQLiteStatement __preparedStmtOfClearAll;

    public CacheDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTrackable = new EntityInsertionAdapter<Trackable>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `pririlix_cache` (`cache_key`,`cache_value`,`expire_time`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Trackable entity) {
                statement.bindString(1, entity.getKey());
                statement.bindString(2, entity.getValue());
                statement.bindLong(3, entity.getExpireTime());
            }
        };
        this.__deletionAdapterOfTrackable = new EntityDeletionOrUpdateAdapter<Trackable>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "DELETE FROM `pririlix_cache` WHERE `cache_key` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Trackable entity) {
                statement.bindString(1, entity.getKey());
            }
        };
        this.__updateAdapterOfTrackable = new EntityDeletionOrUpdateAdapter<Trackable>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "UPDATE OR ABORT `pririlix_cache` SET `cache_key` = ?,`cache_value` = ?,`expire_time` = ? WHERE `cache_key` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Trackable entity) {
                statement.bindString(1, entity.getKey());
                statement.bindString(2, entity.getValue());
                statement.bindLong(3, entity.getExpireTime());
                statement.bindString(4, entity.getKey());
            }
        };
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM pririlix_cache";
            }
        };
    }

    @Override
    public Object insert(final Trackable cache, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfTrackable.insert(cache);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final Trackable cache, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __deletionAdapterOfTrackable.handle(cache);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final Trackable cache, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfTrackable.handle(cache);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object clearAll(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfClearAll.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object findByKey(final String key, final Continuation<? super Trackable[]> $completion) {
        final String _sql = "SELECT * FROM pririlix_cache WHERE cache_key = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, key);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Trackable[]>() {
            @Override
            @NonNull
            public Trackable[] call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_key");
                    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_value");
                    final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_time");
                    final Trackable[] _result = new Trackable[_cursor.getCount()];
                    int _index = 0;
                    while (_cursor.moveToNext()) {
                        final String _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        final String _tmpValue = _cursor.getString(_cursorIndexOfValue);
                        final long _tmpExpireTime = _cursor.getLong(_cursorIndexOfExpireTime);
                        _result[_index] = new Trackable(_tmpKey, _tmpValue, _tmpExpireTime);
                        _index++;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
