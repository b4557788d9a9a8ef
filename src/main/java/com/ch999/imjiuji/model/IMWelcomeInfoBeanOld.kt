package com.ch999.imjiuji.model

/**
 * The welcome info in its older format (WelcomeInfoCallback): the greeting text.
 */
class IMWelcomeInfoBeanOld {
    var welcome: String? = null
}
