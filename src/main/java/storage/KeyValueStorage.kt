package storage

/**
 * Values under keys: typed primitives and strings, and objects of any class. The typed removes
 * drop the key whatever it holds.
 */
interface KeyValueStorage {
    fun getBoolean(key: String, default: Boolean): Boolean
    fun getDouble(key: String, default: Double): Double
    fun getFloat(key: String, default: Float): Float
    fun getInt(key: String, default: Int): Int
    fun getLong(key: String, default: Long): Long
    fun getString(key: String, default: String): String
    fun <T> get(key: String, classOfT: Class<T>): T?

    fun putBoolean(key: String, value: Boolean)
    fun putDouble(key: String, value: Double)
    fun putFloat(key: String, value: Float)
    fun putInt(key: String, value: Int)
    fun putLong(key: String, value: Long)
    fun putString(key: String, value: String)
    fun <T> put(key: String, value: T?)

    fun remove(key: String)

    fun removeBoolean(key: String) = remove(key)
    fun removeDouble(key: String) = remove(key)
    fun removeFloat(key: String) = remove(key)
    fun removeInt(key: String) = remove(key)
    fun removeLong(key: String) = remove(key)
    fun removeString(key: String) = remove(key)
    fun removeObject(key: String) = remove(key)
}
