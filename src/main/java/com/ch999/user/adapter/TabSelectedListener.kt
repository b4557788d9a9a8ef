/*
 * Handles sale tab changes on the VipClubAdapter: a newly chosen division is stored on the
 * adapter, reported to its listener, styled as selected and reloaded from page 1, while the tab
 * that loses selection is restyled.
 */
package com.ch999.user.adapter

import com.ch999.user.model.MembershipDivisionEntity
import com.google.android.material.tabs.TabLayout

class TabSelectedListener(
  private val list: List<MembershipDivisionEntity>,
  private val adapter: VipClubAdapter
): TabLayout.OnTabSelectedListener {
  override fun onTabSelected(tab: TabLayout.Tab?) {
    adapter.saleTabLayout?.apply {
      val bean = list[selectedTabPosition]
      // Selecting the division that is already stored does nothing, which avoids a redundant
      // reload.
      if (bean.id == adapter.membershipDivision?.id) return
      adapter.membershipDivision = bean
      adapter.listener?.onTabSelected(
        adapter.saleTabLayout?.selectedTabPosition ?: return
      )
      adapter.setTabSelected(tab, true)
      adapter.membershipDivision?.page = 1
      adapter.reloadSaleProducts(adapter.membershipDivision)
    }
  }

  override fun onTabUnselected(tab: TabLayout.Tab?) {
    adapter.setTabSelected(tab, false)
  }

  override fun onTabReselected(tab: TabLayout.Tab?) {
  }
}
