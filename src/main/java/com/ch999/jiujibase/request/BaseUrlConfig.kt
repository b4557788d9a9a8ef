package com.ch999.jiujibase.request

/**
 * Base URL of the mobile site.
 */
@Suppress("MemberVisibilityCanPrivate", "PropertyName", "VariableNaming")
open class BaseUrlConfig {
    /**
     * Fixed host with no trailing slash; this method is final, so subclasses cannot override it.
     */
    fun getBaseUrl(): String = "https://m.shop.example"
}
