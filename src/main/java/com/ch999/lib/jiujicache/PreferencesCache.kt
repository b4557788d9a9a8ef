package com.ch999.lib.jiujicache

import android.app.Application
import android.content.Context
import com.ch999.lib.jiujicache.converter.gson.GsonConverter
import com.ch999.lib.jiujicache.`object`.room.RoomStorage
import com.ch999.lib.jiujicache.preferences.datastore.DataStoreCache
import objectcache.ObjectCache
import objects.ObjectStore
import preferences.PreferencesStore

/**
 * The cache behind CacheFacade: typed values go to the preferences store, objects to the object
 * store (each made by its factory on first use, else the default one). Dropping a key (remove,
 * delete, evict) clears it in both; expire/invalidate end the object under it and drop the
 * value; refresh/touch renew the object.
 */
class PreferencesCache(private val application: Application) : Cache2 {
    var preferencesCacheFactory: ((Context) -> PreferencesStore)? = null
    var objectCacheFactory: ((Context) -> ObjectStore)? = null

    private val preferences by lazy { preferencesCacheFactory?.invoke(application) ?: DataStoreCache(application) }
    private val objects by lazy {
        objectCacheFactory?.invoke(application) ?: ObjectCache(RoomStorage(application), GsonConverter())
    }

    override fun getBoolean(key: String, default: Boolean) = preferences.getBoolean(key, default)
    override fun getDouble(key: String, default: Double) = preferences.getDouble(key, default)
    override fun getFloat(key: String, default: Float) = preferences.getFloat(key, default)
    override fun getInt(key: String, default: Int) = preferences.getInt(key, default)
    override fun getLong(key: String, default: Long) = preferences.getLong(key, default)
    override fun getString(key: String, default: String) = preferences.getString(key, default)
    override fun <T> get(key: String, classOfT: Class<T>): T? = objects.get(key, classOfT)

    override fun putBoolean(key: String, value: Boolean) = preferences.putBoolean(key, value)
    override fun putDouble(key: String, value: Double) = preferences.putDouble(key, value)
    override fun putFloat(key: String, value: Float) = preferences.putFloat(key, value)
    override fun putInt(key: String, value: Int) = preferences.putInt(key, value)
    override fun putLong(key: String, value: Long) = preferences.putLong(key, value)
    override fun putString(key: String, value: String) = preferences.putString(key, value)
    override fun <T> put(key: String, value: T?) = objects.put(key, value)

    override fun remove(key: String) {
        preferences.remove(key)
        objects.remove(key)
    }

    override fun delete(key: String) = remove(key)

    override fun evict(key: String) = remove(key)

    override fun expire(key: String) {
        preferences.remove(key)
        objects.expire(key)
    }

    override fun invalidate(key: String) = expire(key)

    override fun refresh(key: String) = objects.refresh(key)

    override fun touch(key: String) = objects.refresh(key)

    override fun clear() {
        preferences.clear()
        objects.clear()
    }
}
