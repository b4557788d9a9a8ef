/*
 * Shows up to two repair rows in one list: a maintenance station row (view type 0, item_peair_more
 * layout) and a brand service row (view type 1, factory repair layout). setData filters the two
 * beans, adds them with the station first, and refreshes the list. onCreateViewHolder records
 * every holder it creates so getHolderView can return a row's view later. onBindViewHolder picks a
 * bind method by the item's class. That method fills the row's binding and sets click handlers
 * that route links, dial the station or open the repair list page, and for some taps also pass the
 * bean to itemClick.
 */
package com.ch999.product.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SpanUtils
import com.ch999.jiujibase.util.LinkHelper
import com.ch999.jiujibase.util.ViewClickHelper
import com.ch999.product.R
import com.ch999.product.data.DetailNoCacheEntity
import com.ch999.product.databinding.ItemFactoryRepairPointsBinding
import com.ch999.product.databinding.ItemPeairMoreBinding
import com.ch999.product.view.activity.ProductRepairListActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardevex.mylib.utils.ImageLoader

//维修网点item合并adapter
class RepairPointAdapter(
    private val itemClick: (Any) -> Unit
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Every created holder is appended here and none is ever removed, so the index used by
     * getHolderView counts creation order rather than adapter position.
     */
    private var holders = mutableListOf<BaseViewHolder>()

    private val items = mutableListOf<Any>()

    /**
     * Returns the live backing list rather than a copy, so changes made through it do not call any
     * notify method.
     */
    fun getItems():MutableList<Any>{
        return items
    }

    fun getHolderView(position:Int):View{
        return holders[position].itemView
    }


    /**
     * Any item that is not a MaintainStationBean maps to 1, so an unexpected type gets the brand
     * layout, and onBindViewHolder binds nothing for it.
     */
    override fun getItemViewType(position: Int): Int {
        return when(val item = items.getOrNull(position)){
            is DetailNoCacheEntity.MaintainStationBean -> 0
            is DetailNoCacheEntity.BrandServiceBoBean -> 1
            else -> 1
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // View type 0 inflates the station layout and any other type inflates the brand service
        // layout, matching getItemViewType.
        val view = LayoutInflater.from(parent.context).inflate(if (viewType == 0) R.layout.item_peair_more else R.layout.item_factory_repair_points, parent, false)
        val vh = BaseViewHolder(view)
        holders.add(vh)
        return vh
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items.getOrNull(position)
        if (item != null){
            if (item is DetailNoCacheEntity.BrandServiceBoBean) {
                bindBrandService(item, holder)
            }
            if (item is DetailNoCacheEntity.MaintainStationBean){
                bindStation(item, holder)
            }
        }
    }

    /**
     * A station is added only when its position is non-empty, and a brand service only when its
     * name is non-empty. For example, a station with an empty position plus a brand named "X"
     * gives one item at index 0 with view type 1.
     */
    fun setData(
        brandService : DetailNoCacheEntity.BrandServiceBoBean?,
        station : DetailNoCacheEntity.MaintainStationBean?
    ){
        items.clear()

        if (station != null && station.position?.isNotEmpty() == true) items.add(station)
        if (brandService != null && brandService.name?.isNotEmpty() == true) items.add(brandService)

        notifyDataSetChanged()
    }

    private fun bindBrandService(bean : DetailNoCacheEntity.BrandServiceBoBean,holder: BaseViewHolder){
        ItemFactoryRepairPointsBinding.bind(holder.itemView).apply {
            ImageLoader.load(bean.url, ivLogo)
            tvName.text = bean.name
            // Because setData only admits brand services with a non-empty name, rows added through
            // setData always show the tag.
            tvTag.text = if (bean.name.isNullOrEmpty()) "" else "原厂维修点"
            ViewClickHelper.setClickListener(root){
                    LinkHelper.route(it.context,bean.maintenanceLink)
            }
            ViewClickHelper.setClickListener(tvMore){
                // The bean is reported to itemClick before routing to the more-stations link.
                itemClick.invoke(bean as Any)
                LinkHelper.route(it.context,bean.moreStationLink)
            }
        }
    }

    private fun bindStation(bean:DetailNoCacheEntity.MaintainStationBean,holder: BaseViewHolder){
        ItemPeairMoreBinding.bind(holder.itemView).apply {
            tvName.text = bean.name
            tvAddress.text = bean.position
            tvOpenTime.text = bean.openTime
            // Builds a two-line label: the "go here" text in the dark font colour, then the
            // distance in the secondary colour.
            SpanUtils.with(tvGoHere)
                .append("到这去\n")
                .setForegroundColor(ColorUtils.getColor(R.color.font_dark))
                .append(bean.distance)
                .setForegroundColor(ColorUtils.getColor(R.color.font_sub))
                .create()
            // Tapping the opening-time text, not a separate phone view, dials the station's phone.
            ViewClickHelper.setClickListener(tvOpenTime) {
                PhoneUtils.dial(bean.phone)
            }
            ViewClickHelper.setClickListener(tvGoHere) {
                // The repair list page is opened first, and the bean is reported to itemClick
                // afterwards.
                navigateToRelatedPage(bean, it.context)
                itemClick.invoke(bean as Any)
            }
            ViewClickHelper.setClickListener(tvMore){
                LinkHelper.route(it.context,bean.moreStationLink)
            }
        }
    }

    private fun navigateToRelatedPage(bean:DetailNoCacheEntity.MaintainStationBean, context: Context) {
        // 返回按钮文案取决于是否有 goHere
        ProductRepairListActivity.open(
            bean.name,
            bean.realPosition,
            bean.position,
            if (TextUtils.isEmpty(bean.goHere)) "返回维修点" else "返回门店",
            context
        );
    }
}
