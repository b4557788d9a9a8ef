package com.ch999.user.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ch999.jiujibase.util.LinkHelper
import com.ch999.user.model.VipClubBean

/** The centre tasks, one name a line; a tap opens the task. */
class VipTaskAdapter(private val context: Context?) : RecyclerView.Adapter<VipTaskAdapter.ViewHolder>() {
    private var tasks: List<VipClubBean.TaskInfoBean.BasicsTasksBean> = emptyList()

    fun setData(data: List<VipClubBean.TaskInfoBean.BasicsTasksBean>?) {
        tasks = data ?: emptyList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(TextView(parent.context))

    override fun getItemCount(): Int = tasks.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val task = tasks[position]
        holder.text.text = task.name
        holder.text.setOnClickListener { LinkHelper.route(context, task.link) }
    }

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
