/*
 * Callback interface whose one method signals that a location task has completed.
 */
package com.ch999.jiujibase.RxTools.location

interface LocationCompleteListener {
    /**
     * 定位任务完成
     */
    fun onComplete()
}
