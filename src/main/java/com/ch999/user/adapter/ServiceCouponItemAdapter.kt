/*
 * Fills the shared exchange-coupon layout for service codes: code, valid time, name, an optional
 * description and a fixed "服务码" label, with the action hidden and colors applied by the base class
 * through applyCouponColors. findPositionByCode loads a new list and also scrolls to the matching
 * code.
 */
package com.ch999.user.adapter

import android.view.View
import com.ch999.user.databinding.ItemMyExchangeCouponBinding
import com.ch999.user.model.ServiceCouponBean
import com.gardevex.mylib.Tools.StringUtils

class ServiceCouponItemAdapter : CouponItemBaseAdapter<ServiceCouponBean.ServiceCodeListBean>() {

    override fun bindItem(binding: ItemMyExchangeCouponBinding, data: ServiceCouponBean.ServiceCodeListBean) {
        binding.tvCode.text = data.code
        binding.tvValidTime.text = data.validTime
        binding.tvName.text = data.name
        if(data.des.isNullOrEmpty()){
            binding.tvDes.visibility = View.GONE
        }else{
            binding.tvDes.visibility = View.VISIBLE
            binding.tvDes.text = data.des
        }
        binding.tvCodeLabel.text = "服务码"
        // Service codes have no action, so the button is hidden on every bind.
        binding.tvAction.visibility = View.GONE

        applyCouponColors(binding, data.labelV1, data.cardColorV1)
    }


    /**
     * setList runs first, so a null or empty list or an empty code still replaces the rows before
     * -1 is returned. On a match the scroll is posted to the RecyclerView so it runs after the new
     * list is laid out, while the index is returned at once.
     */
    fun findPositionByCode(list: List<ServiceCouponBean.ServiceCodeListBean>?, code : String?): Int{
        setList(list)
        if(StringUtils.isEmpty(code) || list.isNullOrEmpty()) return -1

        for (i in list.indices){
            if(list[i].code == code){
                recyclerView.post {
                    recyclerView.scrollToPosition(i)
                }
                return i
            }
        }
        return -1
    }

}
