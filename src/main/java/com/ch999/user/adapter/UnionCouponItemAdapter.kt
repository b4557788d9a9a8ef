/*
 * Fills the shared exchange-coupon layout for union gift coupons, showing the order id as the
 * code, hiding the description and labeling the action "去查看". Tapping any row routes to that row's
 * link through Router, and findPositionByOrderId loads a list and returns the index of a given
 * order id.
 */
package com.ch999.user.adapter

import android.view.View
import com.ch999.user.databinding.ItemMyExchangeCouponBinding
import com.ch999.user.model.UnionCouponListBean
import com.gardevex.mylib.Routers.Router
import com.gardevex.mylib.Tools.StringUtils

class UnionCouponItemAdapter : CouponItemBaseAdapter<UnionCouponListBean.UnionGiftCouponListBean>() {

    init {
        // The listener reads data at tap time, so after setList the same position routes to the
        // new list's link.
        setOnItemClickListener { adapter, view, i ->
            Router.RouterBuilder()
                .url(data[i].link)
                .context(context)
                .go()
        }
    }

    override fun bindItem(binding: ItemMyExchangeCouponBinding, data: UnionCouponListBean.UnionGiftCouponListBean) {
        binding.tvCode.text = data.orderId
        binding.tvValidTime.text = data.validTime
        binding.tvName.text = data.projectName
        binding.tvDes.visibility = View.GONE
        binding.tvCodeLabel.text = "券码"
        binding.tvAction.text = "去查看"
        applyCouponColors(binding, data.labelV1, data.cardColorV1)
    }


    /**
     * setList runs first, so a null or empty list still replaces the rows. Returns the first index
     * with an equal orderId, e.g. ids ["x","y"] with "y" give 1; unlike the service-code adapter,
     * it does not scroll.
     */
    fun findPositionByOrderId(list: List<UnionCouponListBean.UnionGiftCouponListBean>?, orderId : String?): Int{
        setList(list)
        if(StringUtils.isEmpty(orderId) || list.isNullOrEmpty()) return -1

        for (i in list.indices){
            if(list[i].orderId == orderId){
                return i
            }
        }
        return -1
    }

}
