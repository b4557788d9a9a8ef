package com.torvinor.bauhinia.tools

object IMTimeFormat {
    /**
     * The current time in milliseconds, the unit message and conversation times are kept in.
     */
    @JvmStatic
    fun now(): Long {
        return System.currentTimeMillis()
    }
}
