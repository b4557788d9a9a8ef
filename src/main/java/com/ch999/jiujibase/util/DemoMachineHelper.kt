package com.ch999.jiujibase.util

import com.blankj.utilcode.util.SPUtils

/**
 * Keeps which demo machines have been reported, and from which source.
 */
class DemoMachineHelper private constructor() {

    companion object {
        private const val RECORD_KEY_PREFIX = "demo_machine_record_"

        private val instance = DemoMachineHelper()

        @JvmStatic
        fun getInstance(): DemoMachineHelper = instance
    }

    /**
     * Stores the source id under the machine id; a later report of the same machine replaces it.
     */
    fun saveRecord(machineId: String?, sourceId: String?) {
        SPUtils.getInstance().put(RECORD_KEY_PREFIX + machineId, sourceId ?: "")
    }
}
