package com.ch999.lib.jiujicache.preferences.datastore

import android.content.Context
import android.content.SharedPreferences
import preferences.PreferencesStore

/**
 * The preferences store of the cache, in one shared-preferences file (androidx.datastore is not
 * available here). A double is kept as its raw long bits.
 */
class DataStoreCache(context: Context) : PreferencesStore {
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("pririlix_preferences_cache", Context.MODE_PRIVATE)

    override fun getBoolean(key: String, default: Boolean) = prefs.getBoolean(key, default)

    override fun getDouble(key: String, default: Double) =
        if (prefs.contains(key)) Double.fromBits(prefs.getLong(key, 0L)) else default

    override fun getFloat(key: String, default: Float) = prefs.getFloat(key, default)

    override fun getInt(key: String, default: Int) = prefs.getInt(key, default)

    override fun getLong(key: String, default: Long) = prefs.getLong(key, default)

    override fun getString(key: String, default: String) = prefs.getString(key, default) ?: default

    override fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    override fun putDouble(key: String, value: Double) = prefs.edit().putLong(key, value.toRawBits()).apply()

    override fun putFloat(key: String, value: Float) = prefs.edit().putFloat(key, value).apply()

    override fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    override fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    override fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    override fun remove(key: String) = prefs.edit().remove(key).apply()

    override fun clear() = prefs.edit().clear().apply()
}
