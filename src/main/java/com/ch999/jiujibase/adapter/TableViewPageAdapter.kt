package com.ch999.jiujibase.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Pages of given fragments under given tab titles. */
class TableViewPageAdapter(
    fragmentManager: FragmentManager,
    private val fragments: List<Fragment>,
    private val titles: List<String?>
) : SpeciallyFragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)
}
