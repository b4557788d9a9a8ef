package com.ch999.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.ch999.user.databinding.ItemUseraccountGridviewBinding
import com.ch999.user.model.NewUserCenterData
import com.ch999.user.request.UserCenterCallbacks

/**
 * The me tab's assets row (balance, points, coupons ...): each cell shows its number over its
 * title, "0" when it has none. Clicks are handled by the grid's item listener.
 */
class PropertyAdapter(
    private val context: Context,
    private val view: UserCenterCallbacks.UserCenterContentView?,
    private val list: List<NewUserCenterData.PropertyBean>,
    private val clickListener: View.OnClickListener?
) : BaseAdapter() {

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): Any = list[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = if (convertView == null) {
            ItemUseraccountGridviewBinding.inflate(LayoutInflater.from(context), parent, false)
        } else {
            ItemUseraccountGridviewBinding.bind(convertView)
        }
        val item = list[position]
        binding.tvTitle.text = item.title
        binding.btnNumber.text = if (item.number.isNullOrEmpty()) "0" else item.number
        clickListener?.let { binding.root.setOnClickListener(it) }
        return binding.root
    }
}
