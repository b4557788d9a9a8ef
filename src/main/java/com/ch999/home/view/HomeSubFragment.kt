package com.ch999.home.view

/**
 * One label tab of the home page: the floors of its label. idKey identifies the tab in the
 * pager (HomeTabAdapter).
 */
class HomeSubFragment : HomeFragment() {
    val idKey: Long
        get() = (arguments?.getString("label") ?: "").hashCode().toLong()

}
