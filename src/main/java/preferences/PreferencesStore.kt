package preferences

/** Small typed values (flags, numbers, texts) under keys. */
interface PreferencesStore {
    fun getBoolean(key: String, default: Boolean): Boolean
    fun getDouble(key: String, default: Double): Double
    fun getFloat(key: String, default: Float): Float
    fun getInt(key: String, default: Int): Int
    fun getLong(key: String, default: Long): Long
    fun getString(key: String, default: String): String

    fun putBoolean(key: String, value: Boolean)
    fun putDouble(key: String, value: Double)
    fun putFloat(key: String, value: Float)
    fun putInt(key: String, value: Int)
    fun putLong(key: String, value: Long)
    fun putString(key: String, value: String)

    fun remove(key: String)
    fun clear()
}
