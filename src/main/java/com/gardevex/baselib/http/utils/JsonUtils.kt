package com.gardevex.baselib.http.utils

import com.google.gson.Gson

object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun gson(): Gson = gson
}
