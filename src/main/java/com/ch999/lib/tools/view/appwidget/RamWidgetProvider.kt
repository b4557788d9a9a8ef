package com.ch999.lib.tools.view.appwidget

/**
 * 内存信息小部件
 */
class RamWidgetProvider(override val type: Int = 2) : SingleWidgetProvider()
