package com.gardevex.baselib.http.utils

object StringNullChecker {
    /** True for the literal text "null", as left by concatenating a null value. */
    @JvmStatic
    fun isStringNull(value: String?): Boolean = value == "null"
}
