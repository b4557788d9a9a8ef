package com.ch999.home.model.bean.waterfall

import com.ch999.home.model.bean.CommonProductBean

/**
 * 瀑布流的维修项：维修名称、它的链接和各个故障（标题、价格文字、链接）
 */
class BgRepairEntity {
    var repairBean: RepairBean? = null

    class RepairBean {
        var repairName: String? = null
        var link: String? = null
        var fault: List<CommonProductBean>? = null
    }
}
