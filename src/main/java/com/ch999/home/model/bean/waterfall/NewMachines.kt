package com.ch999.home.model.bean.waterfall

import com.ch999.home.model.bean.HomeStyleBean
import com.google.gson.Gson
import org.json.JSONArray

/**
 * 瀑布流与新版楼层的内容
 */
class NewMachines {

    class ContentBean {
        var ppid: String = ""
        var title: String? = null
        var imagePath: String? = null
        var sceneVideo: String? = null
        var price: String? = null
        var originPrice: String? = null
        var promotionTag: String? = null
        var hintTags: List<String>? = null
        var unit: String? = null
        var link: String? = null
        var productType: ProductTypeBean? = null
        var product: List<ProductBean>? = null

        class ProductTypeBean {
            var text: String? = null
            var startColor: String? = null
            var endColor: String? = null
            var textColor: String? = null
        }

        class ProductBean {
            var title: String? = null
            var imagePath: String? = null
            var price: String? = null
            var link: String? = null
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
         * Adds one commodity-flow item (style STYLE_HOME_NEW_PRODUCT_FLOW) per element of the
         * waterfall content; a missing array adds nothing.
         */
        fun parseWaterfalllist(content: JSONArray?, list: MutableList<HomeStyleBean>) {
            if (content == null) return
            for (i in 0 until content.length()) {
                val item = content.optJSONObject(i) ?: continue
                list.add(
                    HomeStyleBean()
                        .setStyle(HomeStyleBean.STYLE_HOME_NEW_PRODUCT_FLOW)
                        .setObject(gson.fromJson(item.toString(), ContentBean::class.java))
                )
            }
        }
    }
}
