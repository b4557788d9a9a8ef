/*
 * Declares the Room operations on the pririlix_cache table: insert, update and delete of Trackable
 * rows, lookup by cache_key, and wiping all rows, each as a suspend function.
 */
package com.ch999.lib.jiujicache.`object`.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface CacheDao {
    /**
     * A conflicting existing row is replaced instead of the insert failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(cache: Trackable)

    @Update
    suspend fun update(cache: Trackable)

    @Delete
    suspend fun delete(cache: Trackable)

    /**
     * Returns an empty array when no row has this key.
     */
    @Query("SELECT * FROM pririlix_cache WHERE cache_key = :key")
    suspend fun findByKey(key: String): Array<Trackable>

    /**
     * 删除所有缓存
     */
    @Query("DELETE FROM pririlix_cache")
    suspend fun clearAll()
}
