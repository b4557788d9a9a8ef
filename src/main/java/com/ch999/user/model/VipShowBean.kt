package com.ch999.user.model

/** One row of the VIP club list: its view type and the data the row shows. */
class VipShowBean(var type: Int, var `object`: Any?) {
    var extra: Any? = null
}
