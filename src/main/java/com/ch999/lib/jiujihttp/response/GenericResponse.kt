package com.ch999.lib.jiujihttp.response

/** A response envelope whose payload is data. */
interface GenericResponse<T> {
    val data: T?
}
