package com.ch999.home.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

/**
 * One floor of the service tab. itemType is the floor type: 1 menu, 2 my device,
 * 3 optimization, 4 store, 5 news; content is the bean ServiceStyleAdapter binds for that type.
 */
class ServiceStyleBean(override val itemType: Int, val content: Any) : MultiItemEntity {

    companion object {
        private val gson = Gson()

        /**
         * The floor's description is its title. Menu, optimization and news floors carry a list of
         * entries as content; device and store floors carry one object.
         */
        @JvmStatic
        fun getStyleBean(type: Int, content: String, description: String): ServiceStyleBean {
            val bean: Any = when (type) {
                1, 3, 5 -> ServiceStyleBeanMenu(
                    description,
                    gson.fromJson(content, object : TypeToken<List<ServiceStyleBeanMenu.MenuItemBean>>() {}.type)
                )
                2 -> gson.fromJson(withTitle(content, description), ServiceStyleBeanDevice::class.java)
                4 -> gson.fromJson(withTitle(content, description), ServiceStyleBeanStore::class.java)
                else -> throw IllegalArgumentException("unknown service floor type $type")
            }
            return ServiceStyleBean(type, bean)
        }

        private fun withTitle(content: String, title: String): String {
            val json = JsonParser.parseString(content).asJsonObject
            json.addProperty("title", title)
            return json.toString()
        }
    }
}
