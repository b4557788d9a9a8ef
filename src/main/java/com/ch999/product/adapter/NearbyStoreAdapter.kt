package com.ch999.product.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ch999.product.R
import com.ch999.product.data.DetailNoCacheEntity.ShopStockBean
import com.ch999.product.data.DetailNoCacheEntity.ShopStockBean.ShopListBean
import com.ch999.product.helper.AddressStockHelper

/**
 * The shops of the shop sheet: name, status, distance, address and stock line; the chosen shop is
 * marked. The two filters (near shops only, shops in stock only) hide rows without dropping them.
 */
class NearbyStoreAdapter(private val context: Context, private var selectedStoreId: String) :
    RecyclerView.Adapter<NearbyStoreAdapter.StoreHolder>() {

    interface NearbyStoreListener {
        fun onStoreChecked(storeItem: ShopListBean?, isChecked: Int)
        fun onStoreConfirmed(storeItem: ShopListBean?, isConfirmed: Int)
    }

    private var data = ArrayList<ShopListBean>()
    private var shown: List<ShopListBean> = emptyList()
    private var listener: NearbyStoreListener? = null
    private var nearStoreOnly = false
    private var stockOnly = false

    fun setStoreListener(listener: NearbyStoreListener) {
        this.listener = listener
    }

    fun setSelectedStoreId(storeId: String) {
        selectedStoreId = storeId
        notifyDataSetChanged()
    }

    fun setData(list: ArrayList<ShopListBean>) {
        data = list
        applyFilters()
    }

    fun getData(): ArrayList<ShopListBean> = data

    fun setNearStoreOnly(only: Boolean) {
        nearStoreOnly = only
        applyFilters()
    }

    fun setStockOnly(only: Boolean) {
        stockOnly = only
        applyFilters()
    }

    fun getHiddenCount(): Int = data.count { it.isHideView }

    /** A shop not near the user (flag false) or not in stock (status other than 1) is hidden by its filter. */
    private fun applyFilters() {
        data.forEach {
            it.isHideView = (nearStoreOnly && it.nearStoreFlag == false) || (stockOnly && it.status != 1)
        }
        shown = data.filter { !it.isHideView }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = shown.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreHolder =
        StoreHolder(LayoutInflater.from(context).inflate(R.layout.item_product_detail_nearby_store, parent, false))

    override fun onBindViewHolder(holder: StoreHolder, position: Int) {
        val item = shown[position]
        val selected = item.id == selectedStoreId
        holder.name.text = item.name
        holder.name.setTextColor(ContextCompat.getColor(context, if (selected) R.color.es_r else R.color.font_dark))
        holder.status.text = item.statusText ?: ""
        holder.status.visibility = if (item.statusText.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (item.status >= 0 && item.status < ShopStockBean.STATUS_COLOR_ARR.size) {
            holder.status.setTextColor(Color.parseColor(ShopStockBean.STATUS_COLOR_ARR[item.status]))
        }
        holder.distance.text = item.distance ?: ""
        holder.address.text = item.address ?: ""
        AddressStockHelper.bindStockStatus(context, holder.stock, item, false)
        holder.check.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener { listener?.onStoreConfirmed(item, 1) }
    }

    class StoreHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_store_name)
        val status: TextView = view.findViewById(R.id.tv_store_status)
        val distance: TextView = view.findViewById(R.id.tv_store_distance)
        val address: TextView = view.findViewById(R.id.tv_store_address)
        val stock: TextView = view.findViewById(R.id.tv_store_stock)
        val check: View = view.findViewById(R.id.iv_store_check)
    }
}
