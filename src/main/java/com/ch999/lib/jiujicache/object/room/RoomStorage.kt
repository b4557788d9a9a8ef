package com.ch999.lib.jiujicache.`object`.room

import android.content.Context
import kotlinx.coroutines.runBlocking

/** The Room table of cached objects, used synchronously (each call waits for Room's thread). */
class RoomStorage(context: Context) {
    private val dao = CacheDatabase.getDatabase(context).cacheDao()

    fun write(entry: Trackable) = runBlocking { dao.insert(entry) }

    fun read(key: String): Trackable? = runBlocking { dao.findByKey(key).firstOrNull() }

    fun delete(entry: Trackable) = runBlocking { dao.delete(entry) }

    fun clear() = runBlocking { dao.clearAll() }
}
