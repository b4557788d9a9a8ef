package com.ch999.jiujibase.RxTools.location

/**
 * Starts one location request and reports to the listener, which may be null.
 */
interface LocationRequester {
    /**
     * 发起一次定位请求
     * @param listener 结果监听器
     */
    fun requestLocation(listener: LocationResultListener?)
}
