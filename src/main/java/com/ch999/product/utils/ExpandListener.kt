/*
 * Callbacks raised by ExpandAnimator when an expand or collapse animation ends.
 */
package com.ch999.product.utils

interface ExpandListener {
    fun onExpanded()
    fun onCollapsed()
}
