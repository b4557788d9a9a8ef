package com.ch999.home.model.bean

/**
 * 服务风格门店bean
 */
data class ServiceStyleBeanStore(
    //标题
    val title: String,
    //更多文字
    val moreText: String,
    //更多链接
    val moreLink: String,
    //门店
    val store: StoreBean
) {
    /**
     * The single store shown in this block; distance and opening time are held as display text,
     * not numbers.
     */
    data class StoreBean(
        //门店id
        val storeId: String,
        //门店名称
        val storeName: String,
        //门店编码
        val storeCode: String,
        //门店图片
        val storeImage: String,
        //门店服务
        val service: List<String>,
        //开门时间
        val openingTime: String,
        //距离
        val distance: String
    )
}
