package com.ch999.lib.tools.view.appwidget

/**
 * 系统信息小部件
 */
class SystemWidgetProvider(override val type: Int = 1) : SingleWidgetProvider()
