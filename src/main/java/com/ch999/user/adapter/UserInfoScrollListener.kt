/*
 * When the card carousel stops scrolling, records the first visible card on the adapter and
 * refreshes the privilege section for it. The adapter's shared privileges list is replaced for
 * iPhone VIP and club cards and kept as it was otherwise.
 */
package com.ch999.user.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ch999.user.model.IphoneVipBean
import com.ch999.user.model.VipClubBean
import com.ch999.user.model.VipClubCardMultiEntity

class UserInfoScrollListener(
  private val adapter: VipClubAdapter,
  private val holder: VipClubAdapter.UserInfoViewHolderOrnateHolderNew,
  private val list: List<VipClubCardMultiEntity>
): RecyclerView.OnScrollListener() {
  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      val manager = holder.binding.rvCards.layoutManager as? LinearLayoutManager
      // A missing LinearLayoutManager gives 0, and an empty carousel gives -1, which getOrNull
      // below turns into the else branch.
      adapter.currentCardPosition = manager?.findFirstVisibleItemPosition() ?: 0

      var positionText = ""
      var link = ""
      var useOwnerName = false
      val cardData = list.getOrNull(adapter.currentCardPosition)?.data
      when(cardData) {
        is IphoneVipBean -> {
          // Benefits are mapped to PrivilegeBean so both card kinds fill the same shared list.
          val list = cardData.benefitList.map { benefit ->
            VipClubBean.PrivilegeBean(
              benefit.benefitImageLink,
              benefit.benefitName,
            )
          }
          adapter.privileges.clear()
          adapter.privileges.addAll(list)

          positionText = cardData.name + "权益"
          useOwnerName = true
          link = cardData.openLink ?: ""
        }

        is VipClubBean -> {
          val list = cardData.privilege
          adapter.privileges.clear()
          adapter.privileges.addAll(list)
          link = cardData.privilegeLink
          positionText = "我的权益"
        }

        else -> {
          // For an unknown card or no card, the previous privileges stay, but the heading resets
          // and the link is empty.
          positionText = "我的权益"
        }
      }
      adapter.bindPrivilegeSection(
        link,
        positionText,
        useOwnerName,
        adapter.privileges,
        holder
      )
    }
    super.onScrollStateChanged(recyclerView, newState)
  }
}
