package com.ch999.topic.model

import com.ch999.jiujibase.data.CustomerServiceBean
import com.chad.library.adapter.base.entity.MultiItemEntity

/*
 * The sections of the store detail list (ShopDetialAdapter); each reports the item type that
 * picks its row layout there.
 */

/** Parking guidance row: title, subtitle and the guidance page link. */
class NativeData(val title: String, val nativeFun: String, val link: String) : MultiItemEntity {
    override val itemType: Int get() = 1
}

/** Coupons of the store with the "more" link and its label. */
class CouponsData(
    val title: String,
    val moreLink: String,
    val nativeFun: String,
    var couponsList: List<ShopdetailData.CouponsBean>
) : MultiItemEntity {
    override val itemType: Int get() = 2
}

/** Store history entries. */
class ShopHistoryData(val title: String, val historyList: MutableList<ShopdetailData.HistoryBean>) :
    MultiItemEntity {
    override val itemType: Int get() = 3
}

/** Store pictures with the album link. */
class ShopImgData(val title: String, val link: String, val shopImg: MutableList<String>) :
    MultiItemEntity {
    override val itemType: Int get() = 4
}

/** The store's customer-service staff. */
class CustomServiceData(val data: MutableList<CustomerServiceBean>) : MultiItemEntity {
    override val itemType: Int get() = 5
}

/** The store's reviews: the summary line and one row per review. */
class ShopCommentsData(val title: String, var summary: String, var comments: MutableList<ShopdetailData.HistoryBean>) :
    MultiItemEntity {
    override val itemType: Int get() = 6
}
