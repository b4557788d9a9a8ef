package com.ch999.imjiuji.model

/**
 * The user's place in the customer-service queue: rank (0 = served, above 0 = still waiting) and
 * the coloured text pieces of the waiting tip.
 */
class IMRankInfo {
    val rank: Int = 0
    val tips: List<Tip>? = null

    class Tip {
        val text: String? = null
        val color: String = "#333333"
    }
}
