package com.ch999.lib.jiujicache.`object`.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One cached object: its JSON text and the time (ms) after which it counts as expired. */
@Entity(tableName = "pririlix_cache")
data class Trackable(
    @PrimaryKey
    @ColumnInfo(name = "cache_key")
    val key: String,
    @ColumnInfo(name = "cache_value")
    val value: String,
    @ColumnInfo(name = "expire_time")
    val expireTime: Long
)
