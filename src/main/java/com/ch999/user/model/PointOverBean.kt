package com.ch999.user.model

import com.ch999.jiujibase.model.ColorTextBean
import java.io.Serializable

/**
 * 积分到期信息 (points about to expire): shown when isShow, as text parts with their colours.
 */
class PointOverBean : Serializable {
    var isShow: Boolean = false
    var texts: List<ColorTextBean>? = null
}
