package com.ch999.jiujibase.model

/**
 * The app's theme (nc/theme/detail/json/v1): the home page colour and top picture.
 */
class AppThemeBean {
    var themeColor: String? = null
    var topImage: String? = null
}
