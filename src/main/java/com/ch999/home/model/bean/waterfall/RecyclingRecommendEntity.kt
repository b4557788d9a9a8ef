package com.ch999.home.model.bean.waterfall

import com.ch999.home.model.bean.CommonProductBean

/**
 * 瀑布流的本机回收推荐：本机的回收估价与按钮，以及为它推荐的配件
 */
class RecyclingRecommendEntity {
    var recyclingBean: RecyclingBean? = null
    var optimize: OptimizeBean? = null

    class RecyclingBean {
        var labelText: String? = null
        var productName: String? = null
        var localLabel: String? = null
        var price: String? = null
        var description: String? = null
        var btnText: String? = null
        var changeLink: String? = null
        var homeBtnLink: String? = null
    }

    class OptimizeBean {
        var moreLink: String? = null
        var product: List<CommonProductBean>? = null
        var myBgList: List<CommonProductBean>? = null
    }
}
