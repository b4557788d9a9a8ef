package com.ch999.lib.jiujihttp.response

/** The app's envelope: {"code":0,"msg":"...","userMsg":"...","data":...}. */
class BaseGenericResponse<T> : GenericResponse<T> {
    var code: Int? = null
    var msg: String? = null
    var userMsg: String? = null
    override var data: T? = null
}
