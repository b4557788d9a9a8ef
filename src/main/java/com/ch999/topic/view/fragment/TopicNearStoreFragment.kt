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
import com.ch999.topic.adapter.TopicAllStoreAdapter
import com.ch999.topic.model.StoreData
import com.ch999.topic.persenter.NearbyStorePresenter

/**
 * Stores near the saved position (BaseInfo lat/lng): the store finder shows it for an address
 * search, after the chosen address was saved as the position.
 */
class TopicNearStoreFragment : BaseFragment(), OrderCountView {
    private var list: RecyclerView? = null
    private var empty: TextView? = null
    private val stores = ArrayList<StoreData>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.topic_store_list, container, false)
        list = root.findViewById(R.id.store_list)
        empty = root.findViewById(R.id.store_list_empty)
        list!!.layoutManager = LinearLayoutManager(context)
        list!!.adapter = TopicAllStoreAdapter(stores, requireActivity())
        return root
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    /** Loads again for the saved position; the store finder calls it once the user is located. */
    override fun loadData() {
        if (!isAdded) return
        val info = BaseInfo.getInstance(requireContext()).info
        NearbyStorePresenter(this).loadNearbyStores(requireContext(), info.lng, info.lat)
    }

    override fun onSucc(data: Any?) {
        if (list == null) return
        stores.clear()
        (data as? List<*>)?.filterIsInstance<StoreData>()?.let { stores.addAll(it) }
        list!!.adapter?.notifyDataSetChanged()
        empty!!.visibility = if (stores.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onFail(errorMsg: String?) {
        empty?.visibility = if (stores.isEmpty()) View.VISIBLE else View.GONE
    }
}
