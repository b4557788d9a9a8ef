/*
 * Shows a list of StoreData entries as white rounded cards in a RecyclerView. Each card gets name,
 * address, hours, distance, an optional ad banner, an optional tip tag, service tags and activity
 * rows. Click handlers read their store back from the shared stores list by the holder's
 * layoutPosition, so that list must stay in step with what the adapter has been told. Tapping the
 * card or its tag area either posts the store as JSON on the bus (when selectType is "select") or
 * routes to the store detail page. The map, parking and phone buttons open their own screens or
 * the phone dialog, which is built once and shared by all rows.
 */
package com.ch999.topic.adapter

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.ch999.jiujibase.config.PririlixRoutes
import com.ch999.jiujibase.util.ViewClickHelper
import com.ch999.jiujibase.view.RoundButton
import com.ch999.jiujibase.view.RoundButtonDrawable
import com.ch999.jiujibase.view.TextImageView
import com.ch999.topic.ParkingGuidanceActivity
import com.ch999.topic.R
import com.ch999.topic.databinding.ItemStoreAllNewBinding
import com.ch999.topic.model.StoreData
import com.ch999.topic.view.dialog.StoreServicePhoneDialog
import com.ch999.topic.view.page.MapStoresActivity
import com.gardevex.mylib.Routers.Router.RouterBuilder
import com.gardevex.mylib.Tools.LogUtil
import com.gardevex.mylib.Tools.StringUtils
import com.gardevex.mylib.ottoBusProvider.BusEvent
import com.gardevex.mylib.ottoBusProvider.BusProvider
import com.gardevex.mylib.utils.ImageLoader

class TopicAllStoreAdapter(private val stores: List<StoreData>?, activity: Activity) :
    RecyclerView.Adapter<TopicAllStoreAdapter.NewStoresViewHolder>() {
    /**
     * Built on the first phone tap and then reused for every row, so only one phone dialog exists
     * per adapter.
     */
    private val dialog: StoreServicePhoneDialog by lazy {
        StoreServicePhoneDialog(
            this@TopicAllStoreAdapter.activity
        )
    }
    /**
     * Only used to size the ad banner at 0.131 of this width; for example, 1080 gives a height of
     * 141. It stays 0 unless set from outside, which gives the banner a height of 0.
     */
    var baseWidth = 0
    var activity: Activity
    /**
     * When this is "select", card taps hand the store back through the bus instead of opening the
     * detail page. Any other value, including empty, opens the detail page.
     */
    var selectType = "";

    init {
        this.activity = activity
    }

    /**
     * One bundle is shared by all rows and filled again on each tap. A "storeData" entry put in
     * select mode stays in it for later detail navigation.
     */
    var bundle = Bundle()

    override fun onBindViewHolder(holder: NewStoresViewHolder, position: Int) {
        // This is only reached when getItemCount is above 0, which needs stores to be non-null.
        holder.bind(stores!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewStoresViewHolder {
        // Passing parent with false gives RecyclerView-based layout params but leaves attaching
        // the view to the RecyclerView.
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.item_store_all_new, parent, false)
        return NewStoresViewHolder(view)
    }


    override fun getItemCount(): Int {
        return stores?.size ?: 0
    }

    inner class NewStoresViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * The binding and the findViewById fields below refer to the same itemView. The binding is
         * only used for layoutMap and ivPhone.
         */
        var binding: ItemStoreAllNewBinding = ItemStoreAllNewBinding.bind(itemView)
        var nearlyTag: TextView
        var areaName: AppCompatTextView
        var companyAddr: TextImageView
        var hours: TextImageView
        var descLayout: LinearLayout
        var adImage: AppCompatImageView
        var activitiesLayout: LinearLayoutCompat
        var distanceView: AppCompatTextView

        init {
            areaName = itemView.findViewById(R.id.area_name)
            companyAddr = itemView.findViewById(R.id.company_addr)
            hours = itemView.findViewById(R.id.hours)
            descLayout = itemView.findViewById(R.id.descl)
            adImage = itemView.findViewById(R.id.imgAdv)
            activitiesLayout = itemView.findViewById(R.id.layoutActivities)
            distanceView = itemView.findViewById(R.id.store_distance)
            nearlyTag = itemView.findViewById(R.id.tv_nearly_tag)
            // The background does not depend on store data, so it is set once per holder instead
            // of on each bind.
            applyCardStyle(itemView)
        }

        /**
         * Holders are recycled, so each branch below sets visibility both ways and the containers
         * are cleared before refilling. Otherwise a row would show the previous store's ad, tip or
         * tags.
         */
        fun bind(data: StoreData) {
            areaName.text = data.name
            companyAddr.text = data.address
            hours.text = data.openTime

            //处理广告
            val adImagePath = data.shopAD.imagePath
            if (!TextUtils.isEmpty(adImagePath)) {
                adImage.visibility = View.VISIBLE
                // The height is changed on the existing layout params, which takes effect when the
                // view is next laid out.
                adImage.getLayoutParams().height = (baseWidth * 0.131f).toInt()
                ImageLoader.load(adImagePath, adImage)
                adImage.setOnClickListener { openAdLink(data, onTopicAllStoreAdapter@ this@TopicAllStoreAdapter,it) }
            } else {
                adImage.visibility = View.GONE
            }

            // A null or empty tip hides the tag, so stale text from a recycled row never shows.
            if (data.shopTip == null || data.shopTip.length == 0) {
                nearlyTag.visibility = View.GONE
            } else {
                nearlyTag.visibility = View.VISIBLE
                nearlyTag.text = data.shopTip
            }


            distanceView.text = data.distance
            // Tapping the tag area and tapping the rest of the card both lead to openStoreDetail.
            descLayout.setOnClickListener {onDescClick(this, it) }
            itemView.setOnClickListener {onItemClick(this,it) }
            bindServiceTags(descLayout, data.service)
            bindActivities(data)
            bindClickListeners(data.phone)
        }



        /**
         * Listeners are attached again on every bind so the phone lambda captures the current
         * store's number, not one from a recycled row.
         */
        private fun bindClickListeners(phone: String) {
            ViewClickHelper.setClickListener(binding.layoutMap) { openMap(onTopicAllStoreAdapter@ this@TopicAllStoreAdapter, this, it) }
            ViewClickHelper.setClickListener(itemView.findViewById(R.id.store_parking)) { openParking() }
            ViewClickHelper.setClickListener(binding.ivPhone) {
                callPhone(onTopicAllStoreAdapter@ this@TopicAllStoreAdapter,
                    phone,
                    it
                )
            }
        }
        private fun openMap(adapter: TopicAllStoreAdapter, holder: NewStoresViewHolder, view: View) {
            // layoutPosition is read at click time, so the map is centred on the store the row
            // shows now, along with the full list.
            MapStoresActivity.start(adapter.activity, adapter.stores, adapter.stores!![holder.layoutPosition])
        }

        private fun callPhone(adapter: TopicAllStoreAdapter, phone: String, view: View) {
            adapter.dialog.showPhoneNumbers(phone)
        }

        private fun openAdLink(data: StoreData, adapter: TopicAllStoreAdapter, view: View?) {
            RouterBuilder().url(data.shopAD.link).context(adapter.activity).navigate()
        }

        private fun onDescClick(holder: NewStoresViewHolder, view: View) {
            holder.openStoreDetail()
        }

        private fun onItemClick(holder: NewStoresViewHolder, view: View) {
            holder.openStoreDetail()
        }

        private fun bindActivities(data: StoreData) {
            // Old rows are cleared before the early return, so a store without activities does not
            // keep the previous store's rows.
            activitiesLayout.removeAllViews()
            if (data.activities != null && data.activities.size > 0) {
                activitiesLayout.visibility = View.VISIBLE
            } else {
                activitiesLayout.visibility = View.GONE
                return
            }
            for (bean in data.activities) {
                val activityItem = LayoutInflater.from(activity)
                    .inflate(R.layout.item_store_advertising, activitiesLayout, false)
                val iv_advertising: ImageView = activityItem.findViewById(R.id.iv_advertising)
                val tv_advertising_detail: TextView =
                    activityItem.findViewById(R.id.tv_advertising_detail)
                ImageLoader.load(bean.tag, iv_advertising)
                // Each activity's text is kept to one line and cut off with an ellipsis at the
                // end.
                tv_advertising_detail.maxLines = 1
                tv_advertising_detail.ellipsize = TextUtils.TruncateAt.END
                tv_advertising_detail.text = bean.info
                activityItem.setOnClickListener { view: View ->
                    openActivityLink(
                        bean,
                        this@TopicAllStoreAdapter,
                        view
                    )
                }
                activitiesLayout.addView(activityItem)
            }
        }

        private fun openActivityLink(
            bean: StoreData.ActivitiesBean,
            adapter: TopicAllStoreAdapter,
            view: View?
        ) {
            // An activity without a link can still be tapped but does nothing.
            if (StringUtils.isEmpty(bean.link)) return
            RouterBuilder().url(bean.link).context(adapter.activity).navigate()
        }

        /**
         * service must be non-null. An empty list leaves the tag area empty after the clear.
         */
        private fun bindServiceTags(descLayout: LinearLayout, service: List<String>) {
            descLayout.removeAllViews()
            for (ser in service) {
                val tagView = LayoutInflater.from(descLayout.context)
                    .inflate(R.layout.item_store_tag, descLayout, false)
                val rbtView: RoundButton = tagView.findViewById(R.id.tagRbt)
                rbtView.text = ser
                descLayout.addView(tagView)
            }
        }

        private fun applyCardStyle(view: View) {
            val rbb = RoundButtonDrawable()
            rbb.setColor(Color.WHITE)
            rbb.cornerRadius = SizeUtils.dp2px(8f).toFloat()
            view.background = rbb
        }

        private fun openParking() {
            val intent = Intent(activity, ParkingGuidanceActivity::class.java)
            // Concatenating with "" passes the id as a String extra. The receiver reads the same
            // three keys that openStoreDetail puts in the bundle.
            intent.putExtra("shopId", "" + stores!![layoutPosition].id)
            intent.putExtra("parkingTitle", stores!![layoutPosition].address)
            intent.putExtra("shopName", stores!![layoutPosition].name)
            LogUtil.log("gg=======shopId==" + stores!![layoutPosition].id)
            LogUtil.log("gg=======parkingTitle==" + stores!![layoutPosition].address)
            activity.startActivity(intent)
        }

        private fun openStoreDetail() {
            LogUtil.log("gg=============shopdetail==")
            bundle.putString("shopId", "" + stores!![layoutPosition].id)
            bundle.putString("parkingTitle", stores!![layoutPosition].address)
            bundle.putString("shopName", stores!![layoutPosition].name)
            val data = stores!![layoutPosition]
            //选择模式下通过事件回传门店数据，否则打开门店详情
            if (!TextUtils.isEmpty(selectType)) if (selectType == "select") {
                val json: String = GsonUtils.toJson(data)
                val busEvent: BusEvent = BusEvent()
                // Code 10039 marks this event for bus subscribers, and the data is the store as a
                // Gson JSON string.
                busEvent.setCode(10039)
                busEvent.setData(json)
                BusProvider.getInstance().post(busEvent)
                // This is put after the event is posted, and this branch does not navigate. The
                // entry only remains in the shared bundle for later taps.
                bundle.putSerializable("storeData", data)
            } else RouterBuilder().extras(bundle).url(PririlixRoutes.STORE_DETAIL).context(activity).navigate() else RouterBuilder().extras(bundle)
                .url(PririlixRoutes.STORE_DETAIL).context(activity).navigate()
        }
    }
}
