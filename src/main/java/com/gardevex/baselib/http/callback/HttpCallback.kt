package com.gardevex.baselib.http.callback

import okhttp3.Request

/** Hooks around one call, handed to a response callback: before it goes out and after it ends. */
open class HttpCallback {
    open fun onBefore(request: Request, id: Int) {}

    open fun onAfter(id: Int) {}
}
