/*
 * Supplies the fragments of a ViewPager2 from a replaceable list and gives each page a stable id,
 * taken from idKey for HomeSubFragment entries and from the position otherwise. After fragments is
 * replaced, refresh must be called so that the ids are rebuilt before the pager is notified.
 */
package com.ch999.home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ch999.home.view.HomeSubFragment

class HomeTabAdapter(fragment: Fragment, homeTabFragmentList: List<Fragment>)
    : FragmentStateAdapter(fragment) {

    var fragments: List<Fragment> = homeTabFragmentList
    private val itemIds = mutableListOf<Long>()
    /**
     * Holds ids of fragments already handed out. containsItem answers from the current item ids so
     * the pager keeps saved state only for items still present.
     */
    private val createdIds = mutableSetOf<Long>()

    /**
     * Ids are collected only from HomeSubFragment entries, so they line up by index rather than by
     * fragment. For [sub with idKey 7, plain fragment, sub with idKey 9] the list is [7, 9],
     * giving page ids 7, 9 and 2.
     */
    private fun update() {
        this.itemIds.clear()
        for (f in fragments) {
            if (f is HomeSubFragment) {
                itemIds.add(f.idKey)
            }
        }
    }

    /**
     * Scans every current position, so an id counts as present only while some page still reports
     * it.
     */
    override fun containsItem(itemId: Long): Boolean {
        return (0 until itemCount).any { getItemId(it) == itemId }
    }

    override fun createFragment(position: Int): Fragment {


        val itemId =itemIds.getOrNull(position) ?: position.toLong()
        createdIds.add(itemId)
        // Throws when position is outside the list.
        return fragments.getOrNull(position)!!
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun getItemId(position: Int): Long {


        // Until refresh first runs, itemIds is empty and every id equals its position.
        return itemIds.getOrNull(position) ?: position.toLong()
    }



    // 暴露刷新方法
    fun refresh() {
        update()
        notifyDataSetChanged()
    }


}
