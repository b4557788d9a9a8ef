package com.ch999.topic.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ch999.topic.R
import com.ch999.topic.model.SearchCityBean

/**
 * Search hits of the store finder (store names or addresses), the typed keyword marked in each
 * title; a tap goes to the listener with the row's position and bean.
 */
class StoreSearchAdapter(
    private val context: Context,
    data: List<SearchCityBean?>,
    private var keyword: String,
    private val listener: OnCityItemClickListener
) : RecyclerView.Adapter<StoreSearchAdapter.Holder>() {

    interface OnCityItemClickListener {
        fun onCitySearchItemClick(position: Int, bean: SearchCityBean?)
    }

    private val items = ArrayList<SearchCityBean?>(data)

    fun updateData(data: List<SearchCityBean?>, keyword: String) {
        items.clear()
        items.addAll(data)
        this.keyword = keyword
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_store_search, parent, false)
        return Holder(view as TextView)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = items[position]
        val title = bean?.title ?: ""
        val text = SpannableString(if (bean?.address.isNullOrEmpty()) title else "$title\n${bean?.address}")
        val start = if (keyword.isEmpty()) -1 else title.indexOf(keyword)
        if (start >= 0) {
            text.setSpan(
                ForegroundColorSpan(Color.parseColor("#F1690B")),
                start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        holder.text.text = text
        holder.text.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) listener.onCitySearchItemClick(at, items[at])
        }
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)
}
