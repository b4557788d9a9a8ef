/*
 * A shared no-argument callback that has no effect.
 */
package com.ch999.product.view.fragment

object NoOpAction : Function0<Unit> {

    override fun invoke() = Unit
}
