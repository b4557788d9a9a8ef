/*
 * Static facade over one lazily built cache. initialize stores the Application, and the first
 * cache call builds a PreferencesCache wrapped in an ExceptionSafeCache; every typed get, put and
 * remove, plus clearAll, then forwards to that single instance. Calls must follow this order:
 * initialize first, with the store factories set before the first cache call.
 */
package com.ch999.lib.jiujicache

import android.app.Application
import android.content.Context
import kotlin.jvm.JvmStatic
import objects.ObjectStore
import preferences.PreferencesStore

object CacheFacade {
    /**
     * Built once, on first use by any forwarding method. If initialize has not yet stored an
     * Application, buildCache reads the unset lateinit and throws; the lazy stays unbuilt, so a
     * later call after initialize can still succeed.
     */
    private val cacheImpl by lazy {
        buildCache()
    }
    private lateinit var application: Application
    private var initialized = false

    fun initialize(context: Context) {
        // Only a successful call sets the flag, so repeat calls after that change nothing.
        if (initialized) return

        // If applicationContext is not an Application, nothing is stored and initialized stays
        // false, so a later call can try again.
        val app = context.applicationContext as? Application
        app?.let {
            application = it
            initialized = true
        }
    }

    // Errors raised by the cache are forwarded to exceptionHandler
    private fun buildCache(): Cache2 {
        return ExceptionSafeCache(PreferencesCache(application).also {
            // The factories are copied once, when the cache is built; reassigning them afterwards
            // does not reach the existing cache.
            it.preferencesCacheFactory = preferencesCacheFactory
            it.objectCacheFactory = objectCacheFactory
        }) { exceptionHandler?.invoke(it) }
    }

    fun clearAll() {
        cacheImpl.clear()
    }

    @JvmOverloads
    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean =
        cacheImpl.getBoolean(key, defaultValue)

    @JvmOverloads
    @JvmStatic
    fun getDouble(key: String, defaultValue: Double = 0.toDouble()): Double =
        cacheImpl.getDouble(key, defaultValue)

    @JvmOverloads
    @JvmStatic
    fun getFloat(key: String, defaultValue: Float = 0f): Float =
        cacheImpl.getFloat(key, defaultValue)

    @JvmOverloads
    @JvmStatic
    fun getInt(key: String, defaultValue: Int = 0): Int =
        cacheImpl.getInt(key, defaultValue)

    @JvmOverloads
    @JvmStatic
    fun getLong(key: String, defaultValue: Long = 0L): Long =
        cacheImpl.getLong(key, defaultValue)

    @JvmOverloads
    @JvmStatic
    fun getString(key: String, defaultValue: String = ""): String =
        cacheImpl.getString(key, defaultValue)

    @JvmStatic
    fun <T> putObject(key: String, value: T?) {
        cacheImpl.put(key, value)
    }

    @JvmStatic
    fun <T> getObject(key: String, classOfT: Class<T>): T? {
        return cacheImpl.get(key, classOfT)
    }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        cacheImpl.putBoolean(key, value)
    }

    @JvmStatic
    fun putDouble(key: String, value: Double) {
        cacheImpl.putDouble(key, value)
    }

    @JvmStatic
    fun putFloat(key: String, value: Float) {
        cacheImpl.putFloat(key, value)
    }

    @JvmStatic
    fun putInt(key: String, value: Int) {
        cacheImpl.putInt(key, value)
    }

    @JvmStatic
    fun putLong(key: String, value: Long) {
        cacheImpl.putLong(key, value)
    }

    @JvmStatic
    fun putString(key: String, value: String) {
        cacheImpl.putString(key, value)
    }

    @JvmStatic
    fun removeBoolean(key: String) {
        cacheImpl.removeBoolean(key)
    }

    @JvmStatic
    fun removeDouble(key: String) {
        cacheImpl.removeDouble(key)
    }

    @JvmStatic
    fun removeFloat(key: String) {
        cacheImpl.removeFloat(key)
    }

    @JvmStatic
    fun removeInt(key: String) {
        cacheImpl.removeInt(key)
    }

    @JvmStatic
    fun removeLong(key: String) {
        cacheImpl.removeLong(key)
    }

    @JvmStatic
    fun removeObject(key: String) {
        cacheImpl.removeObject(key)
    }

    @JvmStatic
    fun removeString(key: String) {
        cacheImpl.removeString(key)
    }

    //---------------------------特殊定制需求----------------------------------
    var preferencesCacheFactory: ((Context) -> PreferencesStore)? = null
    /**
     * Read only by buildCache, so set this before the first cache call.
     */
    var objectCacheFactory: ((Context) -> ObjectStore)? = null
    /**
     * The wrapper's lambda reads this property each time an error is forwarded, so changes take
     * effect at any time; while it is null, forwarded errors are ignored.
     */
    var exceptionHandler: ((Throwable) -> Unit)? = null
}
