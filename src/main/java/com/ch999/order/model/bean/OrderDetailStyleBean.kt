package com.ch999.order.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/** One row of the order detail list: type 0 the order (NewOrderData), 1 a title image url, 2 a recommended product. */
class OrderDetailStyleBean(override val itemType: Int, val bean: Any?) : MultiItemEntity
