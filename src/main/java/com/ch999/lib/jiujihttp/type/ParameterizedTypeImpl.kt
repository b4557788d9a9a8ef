package com.ch999.lib.jiujihttp.type

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** raw<arg>, e.g. BaseGenericResponse<User>. */
open class ParameterizedTypeImpl(private val raw: Class<*>, private val arg: Type?) : ParameterizedType {
    override fun getRawType(): Type = raw

    override fun getOwnerType(): Type? = null

    override fun getActualTypeArguments(): Array<Type> = arrayOf(arg ?: Any::class.java)

    override fun toString(): String = raw.name + "<" + actualTypeArguments[0].typeName + ">"
}
