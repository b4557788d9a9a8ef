package com.ch999.product.helper

import com.ch999.jiujibase.util.AgreementManager

/**
 * Switches of the product detail.
 */
class ActionHelper {

    /** Whether personal features (recommendations) may run: only once the privacy policy is agreed. */
    object FlagChecker {
        @JvmStatic
        fun isEnabled(): Boolean = AgreementManager.isAgreed
    }
}
