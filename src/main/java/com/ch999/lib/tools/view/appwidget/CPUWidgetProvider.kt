package com.ch999.lib.tools.view.appwidget

/**
 * CPU 信息小部件
 */
class CPUWidgetProvider(override val type: Int = 0) : SingleWidgetProvider()
