package com.ch999.user.model

/**
 * One privacy-policy entry: its title and the page it links to.
 */
data class PrivateServiceInfo(
    var title: String? = null,
    var link: String? = null
)
