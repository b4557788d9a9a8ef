/*
 * Fallback hooks that return a null extra and a false flag for any contract.
 */
package app.statistics

object StatisticsDefaults {

    @JvmStatic
    fun defaultValue(contract: BaseActivityContract): Any? = null

    @JvmStatic
    fun defaultFlag(contract: BaseActivityContract): Boolean = false
}
