package com.ch999.home.holder

import com.ch999.home.model.bean.HomeStyleBean

/**
 * The flash-sale floor's callbacks.
 */
class HomeQiangGouHolder {
    /** A tap on the reminder button of a sale not yet started: set or cancel its reminder. */
    interface QiangGouListener {
        fun onRemind(bean: HomeStyleBean?)

        fun onCancelRemind(bean: HomeStyleBean?)
    }
}
