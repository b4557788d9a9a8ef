/*
 * Holds one news feed item whose fields default to zero or null, plus a companion helper that
 * parses a JSON array of items through GsonUtils.
 */
package com.ch999.home.model.bean

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import kotlin.jvm.JvmStatic

class ToutiaoBean {
    var id = 0
    var type = 0
    var showType = 0
    var date: String? = null
    var author: String? = null
    var title: String? = null
    var intro: String? = null
    var pageView = 0
    var pastTime: String? = null

    //大图
    var picture: String? = null

    //小图
    var smallImage: String? = null

    //跳转地址
    var url: String? = null

    //视频地址
    var video: String? = null

    //点赞数
    var praise = 0

    //需要大图
    var big = 0

    //图片路径
    var imagePath: String? = null

    companion object {
        @JvmStatic
        fun getBeans(beanJson: String?): List<ToutiaoBean> {
            // The anonymous TypeToken subclass keeps the generic List type at runtime, so Gson
            // builds ToutiaoBean objects rather than untyped maps.
            val listType = object : TypeToken<List<ToutiaoBean?>?>() {}.type
            return GsonUtils.fromJson<List<ToutiaoBean>>(beanJson, listType)
        }
    }
}
