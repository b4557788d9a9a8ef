/*
 * Exposes one compile-time integer constant through a companion object, needing no instance.
 */
package com.ch999.upgrade.common

class UpgradeConstants {

    companion object{
        const val UPDATE_EVENT_CANCEL = 1
    }

}
