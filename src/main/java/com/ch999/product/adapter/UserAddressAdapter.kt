package com.ch999.product.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ch999.product.R
import com.ch999.product.data.DetailNoCacheEntity.AddressStockBean

/** The user's addresses in the address sheet, each with its stock line; the chosen one is marked. */
class UserAddressAdapter(private var selectedIndex: Int) : RecyclerView.Adapter<UserAddressAdapter.AddressHolder>() {

    private var data: List<AddressStockBean> = emptyList()
    private var listener: ((AddressStockBean, Int) -> Unit)? = null

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        notifyDataSetChanged()
    }

    fun setData(list: List<AddressStockBean>?) {
        data = list ?: emptyList()
        notifyDataSetChanged()
    }

    fun setOnAddressClickListener(listener: (AddressStockBean, Int) -> Unit) {
        this.listener = listener
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressHolder =
        AddressHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_product_detail_user_address, parent, false))

    override fun onBindViewHolder(holder: AddressHolder, position: Int) {
        val item = data[position]
        holder.address.text = item.cityName + item.address
        holder.stock.text = item.stockText
        holder.stock.visibility = if (item.stockText.isEmpty()) View.GONE else View.VISIBLE
        holder.check.visibility = if (position == selectedIndex) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener { listener?.invoke(item, position) }
    }

    class AddressHolder(view: View) : RecyclerView.ViewHolder(view) {
        val address: TextView = view.findViewById(R.id.tv_address)
        val stock: TextView = view.findViewById(R.id.tv_address_stock)
        val check: View = view.findViewById(R.id.iv_address_check)
    }
}
