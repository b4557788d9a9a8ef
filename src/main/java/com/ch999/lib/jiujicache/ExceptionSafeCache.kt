/*
 * Wraps another Cache2 so that a failure inside any overridden call does not reach the caller.
 * Each method forwards its arguments unchanged to the wrapped cache inside try/catch, and hands
 * any Throwable to the optional handler. Unit calls such as writes and removals then just return.
 * Typed getters fall back to the caller's default, and the generic get falls back to null. Only
 * the two constructor values are held, so the wrapper imposes no call order of its own.
 */
package com.ch999.lib.jiujicache

/**
 * Delegates every call to [cache]. Exceptions are passed to [exceptionHandler];
 * reads then return the given default (or null).
 */
class ExceptionSafeCache(
    private val cache: Cache2,
    private val exceptionHandler: ((Throwable) -> Unit)?
) : Cache2 {

    /**
     * With a null handler the error is dropped silently; if the handler itself throws, that
     * exception escapes from the catch block to the caller.
     */
    private fun reportError(e: Throwable) {
        // 上报异常
        exceptionHandler?.invoke(e)
    }

    /**
     * Catches Throwable rather than only Exception, so Errors raised by the wrapped cache are also
     * reported and not rethrown.
     */
    override fun remove(key: String) {
        try {
            cache.remove(key)
        } catch (e: Throwable) {
            reportError(e)
        }
    }

    override fun evict(key: String) {
        try {
            cache.evict(key)
        } catch (e: Throwable) {
            reportError(e)
        }
    }

    override fun expire(key: String) {
        try {
            cache.expire(key)
        } catch (e: Throwable) {
            reportError(e)
        }
    }

    override fun clear() {
        try {
            cache.clear()
        } catch (e: Throwable) {
            reportError(e)
        }
    }

    override fun invalidate(key: String) {
        try {
            cache.invalidate(key)
        } catch (e: Throwable) {
            reportError(e)
        }
    }

    override fun delete(key: String) {
        try {
            cache.delete(key)
        } catch (e: Throwable) {
            reportError(e)
        }
    }

    /**
     * On failure the caller's default is returned as is, for example getDouble("k", 1.5) yields
     * 1.5 when the wrapped read throws.
     */
    override fun getDouble(key: String, default: Double): Double {
        return try {
            cache.getDouble(key, default)
        } catch (e: Throwable) {
            reportError(e)
            default
        }
    }

    override fun putDouble(key: String, value: Double) {
        try {
            cache.putDouble(key, value)
        } catch (e: Throwable) {
            reportError(e)
        }
    }

    override fun getBoolean(key: String, default: Boolean): Boolean {
        return try {
            cache.getBoolean(key, default)
        } catch (e: Throwable) {
            reportError(e)
            default
        }
    }

    override fun getFloat(key: String, default: Float): Float {
        return try {
            cache.getFloat(key, default)
        } catch (e: Throwable) {
            reportError(e)
            default
        }
    }

    override fun getInt(key: String, default: Int): Int {
        return try {
            cache.getInt(key, default)
        } catch (e: Throwable) {
            reportError(e)
            default
        }
    }

    override fun getLong(key: String, default: Long): Long {
        return try {
            cache.getLong(key, default)
        } catch (e: Throwable) {
            reportError(e)
            default
        }
    }

    override fun getString(key: String, default: String): String {
        return try {
            cache.getString(key, default)
        } catch (e: Throwable) {
            reportError(e)
            default
        }
    }

    override fun refresh(key: String) {
        try {
            cache.refresh(key)
        } catch (e: Throwable) {
            reportError(e)
        }
    }

    /**
     * A null value is forwarded unchanged; how it is stored is left to the wrapped cache.
     */
    override fun <T> put(key: String, value: T?) {
        try {
            cache.put(key, value)
        } catch (e: Throwable) {
            reportError(e)
        }
    }

    override fun touch(key: String) {
        try {
            cache.touch(key)
        } catch (e: Throwable) {
            reportError(e)
        }
    }

    /**
     * The null fallback looks the same as a null result from the wrapped cache, so the return
     * value alone cannot show whether the read failed.
     */
    override fun <T> get(key: String, classOfT: Class<T>): T? {
        return try {
            cache.get(key, classOfT)
        } catch (e: Throwable) {
            reportError(e)
            null
        }
    }

    override fun putBoolean(key: String, value: Boolean) {
        try {
            cache.putBoolean(key, value)
        } catch (e: Throwable) {
            reportError(e)
        }
    }

    override fun putFloat(key: String, value: Float) {
        try {
            cache.putFloat(key, value)
        } catch (e: Throwable) {
            reportError(e)
        }
    }

    override fun putInt(key: String, value: Int) {
        try {
            cache.putInt(key, value)
        } catch (e: Throwable) {
            reportError(e)
        }
    }

    override fun putLong(key: String, value: Long) {
        try {
            cache.putLong(key, value)
        } catch (e: Throwable) {
            reportError(e)
        }
    }

    /**
     * As with every write here, a failed putString gives the caller no return value or exception
     * to detect it; only the handler learns of it.
     */
    override fun putString(key: String, value: String) {
        try {
            cache.putString(key, value)
        } catch (e: Throwable) {
            reportError(e)
        }
    }
}
