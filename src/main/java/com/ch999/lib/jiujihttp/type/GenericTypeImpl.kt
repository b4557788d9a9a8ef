package com.ch999.lib.jiujihttp.type

import java.lang.reflect.Type

/** ParameterizedTypeImpl typed by what it describes (T = raw<arg>). */
class GenericTypeImpl<T>(raw: Class<*>, arg: Type?) : ParameterizedTypeImpl(raw, arg)
