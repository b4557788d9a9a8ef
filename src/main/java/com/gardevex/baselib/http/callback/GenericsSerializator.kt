package com.gardevex.baselib.http.callback

import com.gardevex.baselib.http.utils.JsonUtils
import java.lang.reflect.Type

/** Parses JSON text into the given type with Gson. */
class GenericsSerializator {
    fun parse(json: String, type: Type): Any? = JsonUtils.gson().fromJson<Any>(json, type)
}
