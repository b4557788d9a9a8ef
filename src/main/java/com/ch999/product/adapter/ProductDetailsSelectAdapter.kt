package com.ch999.product.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ch999.jiujibase.util.LinkHelper
import com.ch999.product.R

/**
 * The rows of the detail toolbar's menu (home, search, history, orders). Each row is a map with
 * "tab" (its name), "img" (its icon) and "url" (where it goes); a tap closes the menu and opens the
 * url.
 */
class ProductDetailsSelectAdapter(
    private val context: Context,
    private val popupWindow: PopupWindow
) : RecyclerView.Adapter<ProductDetailsSelectAdapter.Holder>() {

    private val items = ArrayList<Map<String, Any>>()

    fun setData(data: List<Map<String, Any>>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_productdetail_select, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.text = item["tab"] as String
        holder.icon.setImageResource(item["img"] as Int)
        holder.itemView.setOnClickListener {
            popupWindow.dismiss()
            LinkHelper.route(context, item["url"] as String)
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_select_icon)
        val name: TextView = view.findViewById(R.id.tv_select_name)
    }
}
