package com.ch999.user.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ch999.user.model.VipClubBean

/** The club coupons, one name a line; a tap goes to the coupon listener. */
class VipCouponAdapter(private val context: Context?) : RecyclerView.Adapter<VipCouponAdapter.ViewHolder>() {
    private var coupons: List<VipClubBean.CouponBean> = emptyList()
    private var onCouponClick: ((VipClubBean.CouponBean?) -> Unit)? = null

    fun setOnCouponClickListener(listener: (VipClubBean.CouponBean?) -> Unit) {
        onCouponClick = listener
    }

    fun setData(data: List<VipClubBean.CouponBean>?) {
        coupons = data ?: emptyList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(TextView(parent.context))

    override fun getItemCount(): Int = coupons.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val coupon = coupons[position]
        holder.text.text = coupon.name
        holder.text.setOnClickListener { onCouponClick?.invoke(coupon) }
    }

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
