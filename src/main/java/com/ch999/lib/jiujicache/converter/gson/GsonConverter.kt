package com.ch999.lib.jiujicache.converter.gson

import com.google.gson.Gson

/** Objects to JSON text and back. */
class GsonConverter {
    private val gson = Gson()

    fun <T> toJson(value: T): String = gson.toJson(value)

    fun <T> fromJson(json: String, classOfT: Class<T>): T? = gson.fromJson(json, classOfT)
}
