package com.ch999.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ch999.jiujibase.util.LinkHelper
import com.ch999.user.R
import com.ch999.user.model.VipClubBean
import com.gardevex.mylib.utils.ImageLoader

/** The privileges of the current member card, four a row, their names in the card's colour. */
class VipPrivilegeAdapter(private val context: Context?) : RecyclerView.Adapter<VipPrivilegeAdapter.ViewHolder>() {
    private var items: List<VipClubBean.PrivilegeBean> = emptyList()
    private var textColor = 0

    fun setData(data: List<VipClubBean.PrivilegeBean>?, textColor: Int) {
        items = data?.toList() ?: emptyList()
        this.textColor = textColor
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_vip_privilege, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = items[position]
        ImageLoader.load(bean.icon, holder.icon)
        holder.name.text = bean.name
        holder.name.setTextColor(textColor)
        holder.itemView.setOnClickListener { LinkHelper.route(context, bean.link) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_privilege_icon)
        val name: TextView = view.findViewById(R.id.tv_privilege_name)
    }
}
