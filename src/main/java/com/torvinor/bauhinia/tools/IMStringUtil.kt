/*
 * Null-safe emptiness check: null and "" both return true.
 */
package com.torvinor.bauhinia.tools

object IMStringUtil {
    fun isNullOrEmpty(s: String?): Boolean {
        return s?.isEmpty() ?: true
    }
}
