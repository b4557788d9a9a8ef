package com.ch999.home.model.bean.waterfall

import com.ch999.home.model.bean.HomeStyleBean
import com.google.gson.Gson
import java.lang.reflect.Type
import org.json.JSONArray

/**
 * 瀑布流与新版楼层的内容
 */
class NewMachines {

    class ContentBean {
        var ppid: String = ""
        var title: String? = null
        var imagePath: String? = null
        var imageSize: String? = null
        var promotionImagePath: String? = null
        var isPraised: Boolean = false
        var readCount: Int = 0
        var likeCount: Int = 0
        var sceneVideo: String? = null
        var price: String? = null
        var originPrice: String? = null
        var promotionTag: String? = null
        var hintTags: List<String>? = null
        var unit: String? = null
        var link: String? = null
        var productType: ProductTypeBean? = null
        var nameTag: ProductTypeBean? = null
        var product: List<ProductBean>? = null
        var rush: RushBean? = null

        class ProductTypeBean {
            var text: String? = null
            var startColor: String? = null
            var endColor: String? = null
            var textColor: String? = null
        }

        class ProductBean {
            var id: Int = 0
            var title: String? = null
            var imagePath: String? = null
            var price: String? = null
            var link: String? = null
        }

        /** 限时抢购的结束时间（yyyy-MM-dd HH:mm:ss）与更多链接 */
        class RushBean {
            var endDate: String? = null
            var moreLink: String? = null
        }
    }

    companion object {
        private val gson = Gson()

        /** Null for empty content. */
        fun parseJsonToContent(json: String?): ContentBean? {
            if (json.isNullOrEmpty()) return null
            return gson.fromJson(json, ContentBean::class.java)
        }

        /**
         * Adds one item per element of the waterfall content; a missing array adds nothing. The
         * element's "type" picks its style: news, used goods, repair and this-machine items, any
         * other a commodity-flow item (STYLE_HOME_NEW_PRODUCT_FLOW).
         */
        fun parseWaterfalllist(content: JSONArray?, list: MutableList<HomeStyleBean>) {
            if (content == null) return
            for (i in 0 until content.length()) {
                val item = content.optJSONObject(i) ?: continue
                val pick: Pair<Int, Type> = when (val t = item.optInt("type")) {
                    HomeStyleBean.STYLE_HOME_NEW_PRIRILIX_NEW, HomeStyleBean.STYLE_HOME_NEW_USED_GOODIES -> t to ContentBean::class.java
                    HomeStyleBean.STYLE_HOME_NEW_MAINTENANCE -> t to BgRepairEntity::class.java
                    HomeStyleBean.STYLE_HOME_MYMODEL -> t to RecyclingRecommendEntity::class.java
                    else -> HomeStyleBean.STYLE_HOME_NEW_PRODUCT_FLOW to ContentBean::class.java
                }
                list.add(HomeStyleBean().setStyle(pick.first).setObject(gson.fromJson<Any>(item.toString(), pick.second)))
            }
        }
    }
}
