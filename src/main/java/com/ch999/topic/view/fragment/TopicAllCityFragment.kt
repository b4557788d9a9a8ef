package com.ch999.topic.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ch999.baseres.BaseFragment
import com.ch999.baseres.OrderCountView
import com.ch999.commonModel.ProvinceData
import com.ch999.commonUI.ToastUtils2
import com.ch999.topic.R
import com.ch999.topic.model.iterface.SubmitInterFace
import com.ch999.topic.persenter.TopicCityPresenter

/**
 * The city picker of AllCityActivity: the area tree (area/allAreaTree, argument "optimize")
 * province by province. A tap on an area with children opens them; a tap on one without
 * children returns it to the caller as "cityId" (text) and "cityName" and closes the screen.
 * The path row goes back to the top level. Above the tree, the hot cities (area/hotArea) and the
 * top areas (newGetTopArea) are a row each; a tap on one works as on the tree.
 */
class TopicAllCityFragment : BaseFragment(), OrderCountView {
    private var path: TextView? = null
    private var provinces: List<ProvinceData> = emptyList()
    private val shown = ArrayList<ProvinceData>()
    private val trail = ArrayList<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.topic_all_city, container, false)
        path = root.findViewById(R.id.area_path)
        path!!.setOnClickListener { show(provinces, null) }
        val list: RecyclerView = root.findViewById(R.id.area_list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_store_search, parent, false)
            ) {}

            override fun getItemCount() = shown.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = shown[position].name
                holder.itemView.setOnClickListener {
                    val at = holder.bindingAdapterPosition
                    if (at != RecyclerView.NO_POSITION) onAreaClick(shown[at])
                }
            }
        }
        val optimize = arguments?.getInt("optimize", 1) ?: 1
        TopicCityPresenter(this).loadProvinces(requireContext(), optimize)
        TopicCityPresenter(row(R.id.hot_cities, "热门城市")).loadHotCities(requireContext())
        TopicCityPresenter(row(R.id.top_areas, "热门地区")).loadCities(requireContext())
        return root
    }

    private fun onAreaClick(area: ProvinceData) {
        val children = area.children
        if (!children.isNullOrEmpty()) {
            show(children, area.name)
            return
        }
        val data = Intent()
        data.putExtra("cityId", area.id.toString())
        data.putExtra("cityName", area.name)
        requireActivity().setResult(Activity.RESULT_OK, data)
        requireActivity().finish()
    }

    private fun show(areas: List<ProvinceData>, name: String?) {
        if (name == null) trail.clear() else trail.add(name)
        path?.text = if (trail.isEmpty()) getString(R.string.topic_all_areas) else trail.joinToString(" > ")
        shown.clear()
        shown.addAll(areas)
        view?.findViewById<RecyclerView>(R.id.area_list)?.adapter?.notifyDataSetChanged()
    }

    override fun onSucc(data: Any?) {
        if (!isAlive) return
        provinces = (data as? List<*>)?.filterIsInstance<ProvinceData>() ?: emptyList()
        show(provinces, null)
    }

    override fun onFail(errorMsg: String?) {
        if (isAlive) ToastUtils2.showToast(context, errorMsg)
    }

    /** Hot cities or top areas: a titled row of names, each returning its city. */
    private fun row(rowId: Int, title: String) = object : SubmitInterFace {
        override fun isSucc(data: Any?) {
            val row: LinearLayout = view?.findViewById(rowId) ?: return
            val areas = (data as? List<*>).orEmpty().filterIsInstance<ProvinceData>()
            row.removeAllViews()
            row.visibility = if (areas.isEmpty()) View.GONE else View.VISIBLE
            row.addView(TextView(context).apply {
                text = title
                setPadding(24, 24, 8, 24)
            })
            for (area in areas) {
                row.addView(TextView(context).apply {
                    text = area.name
                    setPadding(24, 24, 24, 24)
                    setOnClickListener { onAreaClick(area) }
                })
            }
        }

        override fun isFail(message: String?) {
        }
    }
}
