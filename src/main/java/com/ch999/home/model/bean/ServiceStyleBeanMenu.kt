package com.ch999.home.model.bean

/**
 * 服务风格菜单bean
 */
data class ServiceStyleBeanMenu(
    //第一个菜单标题
    var title: String,
    //列表菜单
    val list: List<MenuItemBean>
) {
    /**
     * One entry of the list; each item carries its own link, separate from the outer title.
     */
    data class MenuItemBean(
        //标题
        val title: String,
        //图片
        val imagePath: String,
        //链接
        val link: String,
        //内容
        val content: String
    )
}
