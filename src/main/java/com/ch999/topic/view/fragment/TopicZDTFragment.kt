package com.ch999.topic.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ch999.baseres.BaseFragment
import com.ch999.baseres.OrderCountView
import com.ch999.jiujibase.data.BaseInfo
import com.ch999.topic.R
import com.ch999.topic.model.TopicZtdData
import com.ch999.topic.persenter.ZtdPresenter

/**
 * The pickup points of the city that the store finder shows (its activity's mCurCityid, else BaseInfo
 * cityId), one row each with name and address.
 */
class TopicZDTFragment : BaseFragment(), OrderCountView {
    private var list: RecyclerView? = null
    private var empty: TextView? = null
    private val points = ArrayList<TopicZtdData>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.topic_store_list, container, false)
        list = root.findViewById(R.id.store_list)
        empty = root.findViewById(R.id.store_list_empty)
        list!!.layoutManager = LinearLayoutManager(context)
        list!!.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_store_search, parent, false)
            ) {}

            override fun getItemCount() = points.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val point = points[position]
                (holder.itemView as TextView).text = "${point.name ?: ""}\n${point.address ?: ""}"
            }
        }
        return root
    }

    override fun onResume() {
        super.onResume()
        val cityId = requireActivity().intent.getIntExtra("mCurCityid", BaseInfo.getInstance(requireContext()).info.cityId)
        ZtdPresenter(this).loadZtdList(requireContext(), cityId.toString())
    }

    override fun onSucc(data: Any?) {
        if (list == null) return
        points.clear()
        (data as? List<*>)?.filterIsInstance<TopicZtdData>()?.let { points.addAll(it) }
        list!!.adapter?.notifyDataSetChanged()
        empty!!.visibility = if (points.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onFail(errorMsg: String?) {
        empty?.visibility = if (points.isEmpty()) View.VISIBLE else View.GONE
    }
}
