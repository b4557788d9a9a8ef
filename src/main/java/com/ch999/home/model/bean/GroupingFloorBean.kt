package com.ch999.home.model.bean

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken

/**
 * 分组楼层的一组：点击去处与其商品
 */
class GroupingFloorBean {
    var link: String? = null
    var product: List<ProductBean>? = null

    class ProductBean {
        var imagePath: String? = null
        var description: String? = null
        var link: String? = null
    }

    companion object {
        /** The floor content is a list of groups; empty content gives an empty list. */
        fun parseJson(json: String?): ArrayList<GroupingFloorBean> {
            if (json.isNullOrEmpty()) return ArrayList()
            return GsonUtils.fromJson(json, object : TypeToken<ArrayList<GroupingFloorBean>>() {}.type)
        }
    }
}
