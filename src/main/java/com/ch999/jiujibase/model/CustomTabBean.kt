package com.ch999.jiujibase.model

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * A text-only tab of a CommonTabLayout.
 */
class CustomTabBean(private val title: String?) : CustomTabEntity {
    override fun getTabTitle(): String = title ?: ""

    override fun getTabSelectedIcon(): Int = 0

    override fun getTabUnselectedIcon(): Int = 0
}
