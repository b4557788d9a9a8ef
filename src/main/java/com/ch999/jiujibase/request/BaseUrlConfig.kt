package com.ch999.jiujibase.request

/**
 * Base URL of the mobile site.
 */
@Suppress("MemberVisibilityCanPrivate", "PropertyName", "VariableNaming")
open class BaseUrlConfig {
    /**
     * Fixed host with no trailing slash (getBaseUrl() from Java); final, so subclasses cannot
     * override it.
     */
    val baseUrl: String get() = "https://m.shop.example"
}
