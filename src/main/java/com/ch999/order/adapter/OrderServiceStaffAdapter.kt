/*
 * Shows an order's service staff as a horizontal strip. Each item loads the avatar and sets the
 * duty and name texts. Tapping an item navigates to that staff member's serviceUrl through the
 * Router. Attaching the adapter to a RecyclerView installs a horizontal LinearLayoutManager, and
 * each new holder sets a minimum width so about four items span the screen.
 */
package com.ch999.order.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ch999.commonUI.DensityUtils
import com.ch999.jiujibase.util.DrawableUtils
import com.ch999.order.R
import com.ch999.order.model.bean.NewMyOrderData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardevex.mylib.Routers.Router
import com.gardevex.mylib.utils.ImageLoader

class OrderServiceStaffAdapter(datas:MutableList<NewMyOrderData.ServiceStaffBean>)
    : BaseQuickAdapter<NewMyOrderData.ServiceStaffBean, OrderServiceStaffAdapter.ViewHolder>(R.layout.item_order_service_staff,datas) {


    override fun convert(holder: ViewHolder, bean: NewMyOrderData.ServiceStaffBean) {
        ImageLoader.loadImage(bean.avatar,holder.avatarView, R.mipmap.default_log)
        holder.jobView.text = bean.duty
        holder.nameView.text = bean.name
        holder.itemView.setOnClickListener {
            Router.RouterBuilder().url(bean.serviceUrl)
                .context(context)
                .navigate()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // This replaces any layout manager the host set earlier.
        recyclerView.layoutManager = LinearLayoutManager(context,RecyclerView.HORIZONTAL,false)
    }

    /**
     * The holder is an inner class so it can read the adapter's context.
     */
    inner class ViewHolder(view:View): BaseViewHolder(view){
        var avatarView: ImageView = view.findViewById(R.id.iv_staff_avatar)!!
        var jobView: TextView = view.findViewById(R.id.tv_staff_job)!!
        var nameView: TextView = view.findViewById(R.id.tv_staff_name)!!

        init {
            // Four staff items fill the screen width
            view.minimumWidth = (context.resources.displayMetrics.widthPixels - DensityUtils.dp2px(context,20f))/4
            // A triangle icon is placed on the right side of the duty text.
            jobView.setCompoundDrawables(null,null,DrawableUtils.getDrawable(context,R.mipmap.ic_triangle_right_black,4),null)
        }
    }
}
