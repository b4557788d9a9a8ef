/*
 * Wraps one fixed fragment as a no-argument function returning it.
 */
package com.ch999.product.view.fragment

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
