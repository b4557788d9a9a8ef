package config

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

/** App-wide settings (flags, counters, small texts) in one shared-preferences file. */
object AppConfigStore {
    private val prefs: SharedPreferences by lazy {
        Utils.getApp().getSharedPreferences("app_config", Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun getBoolean(key: String, def: Boolean): Boolean = prefs.getBoolean(key, def)

    @JvmStatic
    fun getInt(key: String, def: Int): Int = prefs.getInt(key, def)

    @JvmStatic
    fun getLong(key: String, def: Long): Long = prefs.getLong(key, def)

    @JvmStatic
    fun getString(key: String, def: String): String = prefs.getString(key, def) ?: def

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    @JvmStatic
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    @JvmStatic
    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    @JvmStatic
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    /** Stores by the value's type: Boolean, Int, Long, else its text. */
    @JvmStatic
    fun put(key: String, value: Any?) {
        when (value) {
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            else -> putString(key, value?.toString())
        }
    }
}
