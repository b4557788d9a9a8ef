package com.ch999.home.model.bean

/**
 * 服务风格我的设备bean
 */
data class ServiceStyleBeanDevice(
    //标题
    val title: String,
    //更多文字
    val moreText: String?,
    //更多链接
    val moreLink: String?,
    //设备
    val device: DeviceBean
) {
    data class DeviceBean(
        val imagePath: String?,
        val productName: String?,
        //价格前的说明，如“最高可抵”
        val priceLabel: String,
        val price: String,
        val description: String?,
        val tag: String?,
        //以旧换新链接
        val changeLink: String?,
        //维修链接
        val repairLink: String?,
        //回收链接
        val recycleLink: String?
    )
}
