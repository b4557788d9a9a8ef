/*
 * Holds one shared Room database named pririlix_cache whose only entity is Trackable, and exposes
 * its CacheDao.
 */
package com.ch999.lib.jiujicache.`object`.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [Trackable::class], version = 1, exportSchema = false)
abstract class CacheDatabase : RoomDatabase() {

    abstract fun cacheDao(): CacheDao

    companion object {
        @Volatile
        private var instance: CacheDatabase? = null

        fun getDatabase(context: Context): CacheDatabase {
            if (instance == null) {
                synchronized(CacheDatabase::class.java) {
                    if (instance == null) {
                        // The application context is used so the database does not keep a
                        // passed-in Activity alive.
                        instance = Room.databaseBuilder(
                            context.applicationContext,
                            CacheDatabase::class.java,
                            "pririlix_cache"
                        ).build()
                    }
                }
            }
            return instance!!
        }
    }
}
