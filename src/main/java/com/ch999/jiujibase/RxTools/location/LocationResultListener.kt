/*
 * Callback interface that receives one location result as a DynamicsEvent, which may be null.
 */
package com.ch999.jiujibase.RxTools.location

import com.gardevex.mylib.utils.DynamicsEvent

interface LocationResultListener {
    /**
     * 定位结果回调
     * @param event 定位数据，可为null
     */
    fun onLocationResult(event: DynamicsEvent?)
}
