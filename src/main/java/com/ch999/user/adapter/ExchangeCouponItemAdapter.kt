/*
 * Shows exchange codes as coupon cards with fixed title and button texts and hides the extra line.
 * A tap on a card routes to that item's link, and indexOfExchangeCode loads a list and finds a
 * code's position in it.
 */
package com.ch999.user.adapter

import android.view.View
import com.ch999.user.databinding.ItemMyExchangeCouponBinding
import com.ch999.user.model.ExchangeCouponListBean
import com.gardevex.mylib.Routers.Router
import com.gardevex.mylib.Tools.StringUtils

class ExchangeCouponItemAdapter : CouponItemBaseAdapter<ExchangeCouponListBean.ExchangeCodeListBean>() {

    init {
        // Looks up the link in the current list at tap time, so a replaced list routes by the new
        // items.
        setOnItemClickListener { adapter, view, position ->
            Router.RouterBuilder().setUrl(data[position].link).setContext(context).go()
        }
    }

    override fun bindItem(binding: ItemMyExchangeCouponBinding, data: ExchangeCouponListBean.ExchangeCodeListBean) {
        binding.tvCode.text = data.exchangeCode
        binding.tvValidTime.text = data.validTime
        binding.tvName.text = data.jpName
        binding.tvExtra.visibility = View.GONE
        binding.tvCodeTitle.text = "兑换码"
        binding.btnAction.text = "去兑换"
        applyCouponColors(binding, data.labelV1, data.cardColorV1)
    }

    /**
     * Always replaces the adapter's list first, even when the result is -1. A null or empty code,
     * a null list or no match gives -1. For codes [A, B], looking up "B" returns 1.
     */
    fun indexOfExchangeCode(data: List<ExchangeCouponListBean.ExchangeCodeListBean>?, exchangeCode: String?): Int {
        setList(data)
        if(StringUtils.isEmpty(exchangeCode)) return -1
        return data?.let { list->
            list.indexOfFirst { it.exchangeCode == exchangeCode }
        }?: -1
    }
}
