package com.ch999.lib.jiujihttp.type

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** Finds the data type a callback class was declared for. */
fun interface RequestType {
    fun resolveType(callbackClass: Class<*>): Type?

    companion object {
        /** The first type argument found on the class's generic superclass or interfaces. */
        @JvmField
        val DEFAULT = RequestType { callbackClass ->
            var type: Type? = null
            var c: Class<*>? = callbackClass
            while (type == null && c != null && c != Any::class.java) {
                val candidates = listOfNotNull(c.genericSuperclass) + c.genericInterfaces
                type = candidates.filterIsInstance<ParameterizedType>().firstOrNull()?.actualTypeArguments?.get(0)
                c = c.superclass
            }
            type
        }
    }
}
