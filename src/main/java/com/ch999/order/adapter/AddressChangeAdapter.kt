/*
 * Shows a list of order addresses where at most one can be chosen. The choice is stored twice: in
 * each item's selected flag, which drives the check and location icons, and in selectedPosition,
 * which the getters read. convert copies an already-flagged item into selectedPosition when that
 * row is bound. A click clears every flag, marks the tapped item and redraws the list. Observers
 * of selectedLiveData learn that a choice exists and then ask getSelectedAddress or getSelectedId
 * which one.
 */
package com.ch999.order.adapter

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ch999.jiujibase.util.setOnClick
import com.ch999.order.R
import com.ch999.order.databinding.ItemSelectAddressBinding
import com.ch999.order.model.bean.ChangeOrderAddressEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AddressChangeAdapter(): BaseQuickAdapter<ChangeOrderAddressEntity.OrderAddressListBean, BaseViewHolder>(R.layout.item_select_address){
    /**
     * -1 means no selection, and getItemOrNull then yields null, so both getters return null until
     * a row is chosen or bound as selected.
     */
    private var selectedPosition = -1
    /**
     * It is only ever set to true, so it signals that a selection exists, not which one.
     */
    private val selectedLiveData = MutableLiveData<Boolean>()

    fun getSelectedAddress(): ChangeOrderAddressEntity.OrderAddressListBean? {
        return getItemOrNull(selectedPosition)
    }

    fun getSelectedLiveData(): MutableLiveData<Boolean> {
        return selectedLiveData
    }

    fun getSelectedId(): Int? {
        return getItemOrNull(selectedPosition)?.id
    }

    private fun onAddressClicked(item: ChangeOrderAddressEntity.OrderAddressListBean, adapter: AddressChangeAdapter, it: View?) {
        // Tapping the already-selected row does nothing, so a choice cannot be toggled off.
        if (!item.selected){
            adapter.clearSelection()
            adapter.selectedPosition = adapter.getItemPosition(item)
            adapter.selectedLiveData.value = true
            item.selected = true
            // A full refresh is needed because the previously selected row must also redraw with
            // unselected icons.
            adapter.notifyDataSetChanged()
        }
    }

    private fun clearSelection() {
        data.forEach {  it.selected = false }
    }
    override fun convert(holder: BaseViewHolder, item: ChangeOrderAddressEntity.OrderAddressListBean) {
        val binding = ItemSelectAddressBinding.bind(holder.itemView)
        binding.tvAddress.text = item.detialAddress
        binding.tvContact.text = item.contactPersonInfo
        binding.ivCheck.setImageResource(if (item.selected) R.mipmap.icon_check_true_cart else R.mipmap.icon_check_false_cart)
        binding.ivLocation.setImageResource(if (item.selected) R.mipmap.ic_location_red_gradient else R.mipmap.ic_location_light_gray)
        // This syncs the position for data that arrives pre-selected, but only once that row is
        // actually bound.
        if (item.selected){
            selectedPosition = getItemPosition(item)
            selectedLiveData.value = true
        }
        binding.root.setOnClick {
            onAddressClicked(item, this, it)
        }
    }

}
