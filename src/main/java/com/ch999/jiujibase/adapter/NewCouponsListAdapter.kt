/*
 * Coupon list adapter with tap selection. Each row is tinted from the coupon's own colour set, and
 * disabled coupons are greyed out and cannot be tapped. Selected coupons are kept in
 * selectDataMap, keyed by code. The constructor only copies the list into dataList and passes null
 * to the base adapter, so rows appear only once calcSelectedPrice or setDataAndCalc calls setList.
 * Those two methods also add up the price of every isUse coupon and mark it as selected. After
 * that, taps toggle the selection and pass the live map to selectListener.
 */
package com.ch999.jiujibase.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.ch999.commonUI.DensityUtils
import com.ch999.jiujibase.R
import com.ch999.jiujibase.databinding.ItemCouponsNewListBinding
import com.ch999.jiujibase.databinding.LayoutCouponListEmptyBinding
import com.ch999.jiujibase.model.CouponBean
import com.ch999.jiujibase.util.DrawableUtils
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.lib.view.gray.GrayHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardevex.mylib.Tools.StringUtils

@SuppressLint("SetTextI18n", "NotifyDataSetChanged")
class NewCouponsListAdapter(context: Context,data: List<CouponBean.ListBean>?,b:Boolean)
    : BaseQuickAdapter<CouponBean.ListBean,BaseViewHolder>(R.layout.item_coupons_new_list,null) {

    /**
     * Receives selectDataMap itself, not a copy, after every accepted tap; while it is null, taps
     * are ignored.
     */
    private var selectListener : ((HashMap<String,CouponBean.ListBean>) -> Unit)?=null

    private val selectDataMap = hashMapOf<String, CouponBean.ListBean>()

    /**
     * True while taps are allowed; an accepted tap sets it to false for 500 ms, and the lock
     * applies to every row.
     */
    private var isFastClick = true

    private val bgChecked = Color.parseColor("#FFE5E5")

    private val color = Color.parseColor("#F21C1C")

    /**
     * Only stored here and by calcSelectedPrice, then passed back in by setDataAndCalc; the
     * constructor flag also chooses the empty-view text.
     */
    private var unEnable = false

    /**
     * Backing list for the whole adapter; the shown data is rebuilt from it with setList in
     * calcSelectedPrice.
     */
    private val dataList : MutableList<CouponBean.ListBean> = mutableListOf()

    init {
        data?.let {
             dataList.addAll(it)
        }

        unEnable = b
        // Empty view is centred horizontally, its icon is pushed 109dp down, and its text depends
        // on b.
        val layoutEmpty = LayoutCouponListEmptyBinding.inflate(LayoutInflater.from(context))
        layoutEmpty.root
            .gravity=android.view.Gravity.CENTER_HORIZONTAL
        val layoutParams = layoutEmpty.ivEmpty.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = DensityUtils.dp2px(context,109f)
        layoutEmpty.tvTips.text = if (b) "暂无可用优惠券" else  "暂无相关优惠券"
        setEmptyView(layoutEmpty.root)
    }


    override fun convert(holder:BaseViewHolder, item: CouponBean.ListBean) {
        val viewBinding = ItemCouponsNewListBinding.bind(holder.itemView)

        viewBinding.tvPrice.text = "${item.price}"
        viewBinding.tvPriceStr.text = item.limitPriceStr
        viewBinding.tvConfineTag.text = item.type.name
        if (!StringUtils.isEmpty(item.type.largeName)){
            viewBinding.rbCouponName.isVisible = true
            viewBinding.rbCouponName.text = item.type.largeName
        }else{
            viewBinding.rbCouponName.isGone = true
        }
        // Each colour string falls back to a default when PriceUtils.parseColor cannot use it:
        // white for the card, the red color field for labels, and bgChecked for the divider.
        val cardDownColor = PriceUtils.parseColor(item.youHuiMaColorV1.cardDownColor, Color.WHITE)
        val labelColor = PriceUtils.parseColor(item.youHuiMaColorV1.subLabelColor, color)

        viewBinding.rbCouponName.setBackgroundColor(PriceUtils.parseColor(item.youHuiMaColorV1.labelColor, color))

        viewBinding.tvConfineTag.setBackgroundColor(PriceUtils.getAlphaColor(labelColor,0.1f))
        viewBinding.tvConfineTag.setTextColor(labelColor)

        // Left part fades from cardUpColor to cardDownColor; the root is filled with cardDownColor
        // so the rest of the card matches the end of the gradient.
        viewBinding.llRootLeft.background = DrawableUtils.createGradientDrawable(0, GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
            PriceUtils.parseColor(item.youHuiMaColorV1.cardUpColor, Color.WHITE),
            cardDownColor
        ));

        viewBinding.dividerView.setBgColor(PriceUtils.parseColor(item.youHuiMaColorV1.borderLineColor,bgChecked))

        viewBinding.root.setBackgroundColor(cardDownColor)

        val layoutParams = viewBinding.root.layoutParams as ViewGroup.MarginLayoutParams
        // Only the last position gets a bottom margin; with itemCount 3, positions 0 and 1 get 0
        // and position 2 gets 10dp.
        layoutParams.bottomMargin = if (holder.absoluteAdapterPosition < this.itemCount -1 ) 0
        else DensityUtils.dp2px(context,10f)
        viewBinding.root.layoutParams = layoutParams

        // With several limits, the last one becomes the date line and the rest are joined with
        // commas, e.g. ["A","B","C"] gives "C" and "A,B"; substring cuts off the trailing comma.
        if (item.limit.size > 1){
            viewBinding.tvConfineDate.isVisible = true
            viewBinding.tvConfineDate.text = item.limit[item.limit.size - 1]
            val builder = StringBuilder()
            item.limit
                .subList(0, item.limit.size - 1)
                .forEach {
                    builder.append(it).append(",")
                }
            viewBinding.tvConfineBig.text = builder.substring(0,builder.length - 1 )
        }else if (item.limit.size > 0){
            viewBinding.tvConfineBig.text = item.limit[0]
        }else{
            // With no limits, an enabled coupon shows an empty line and a disabled one shows
            // disableInfo.
            if (item.isEnable){
                viewBinding.tvConfineBig.text = ""
            }else{
                viewBinding.tvConfineBig.text = item.disableInfo
            }
        }

        // Set for every row first; the disabled branch below clears it again, so greyed rows
        // ignore taps.
        holder.itemView.setOnClickListener{ onItemClick(this,holder,item,it) }

        if (item.isEnable){
            GrayHelper.unGray(viewBinding.root)

            viewBinding.ivChoose.isVisible = true
            // The check icon is read from selectDataMap, so the notifyDataSetChanged after a tap
            // redraws the state of every row.
            viewBinding.ivChoose.setImageResource(
                if (selectDataMap.size > 0 && selectDataMap.containsKey(item.code)) {
                    R.mipmap.icon_check_true_cart
                } else {
                    R.mipmap.iv_none_check
                }
            )
            viewBinding.root.alpha = 1F
        }else{
            GrayHelper.gray(viewBinding.root)
            viewBinding.ivChoose.isGone = true
            holder.itemView.setOnClickListener(null)
            viewBinding.root.alpha = 0.6F
        }
    }

    private fun onItemClick(
        adapter: NewCouponsListAdapter,
        holder: BaseViewHolder,
        item: CouponBean.ListBean,
        view: View
    ) {
        // Drops the tap when no listener is set, or while the 500 ms lock from an earlier tap is
        // still active.
        if (adapter.selectListener == null || !adapter.isFastClick) return
        adapter.isFastClick = false

        // The row is disabled as well, and reEnableClick, posted on the row itself, unlocks both
        // the row and the shared flag after 500 ms.
        holder.itemView.isEnabled = false
            
        holder.itemView.postDelayed({
            reEnableClick(holder, adapter)
        }, 500L)
        
        // Tapping the selected coupon deselects it; tapping any other coupon replaces the whole
        // selection with that one.
        if (adapter.selectDataMap.containsKey(item.code)){
            adapter.selectDataMap.remove(item.code)
        }else{
            adapter.selectDataMap.clear()
            adapter.selectDataMap[item.code] = item
        }
        adapter.notifyDataSetChanged()
        adapter.selectListener?.invoke(adapter.selectDataMap)
    }

    private fun reEnableClick(
        holder: BaseViewHolder,
        adapter: NewCouponsListAdapter
    ) {
        holder.itemView.isEnabled = true
        adapter.isFastClick = true
    }


    // 外部传入选中的数据的
    fun calcSelectedPrice(status: Boolean): Double {
        // Stores the flag, then rebuilds the shown list from dataList and returns the total price
        // of the isUse coupons.
        this.unEnable = status
        data.clear()
        var totalPrice = 0.0
        // Adds isUse coupons to selectDataMap without clearing it first; e.g. isUse prices "10"
        // and "5.5" return 15.5 and leave both codes selected.
        dataList.forEach {
            if (it.isUse) {
                totalPrice += PriceUtils.parseDouble(it.price)
                selectDataMap[it.code] = it
            }
        }
        setList(dataList)
        return totalPrice
    }

    // 可用的数量
    fun countUsable(): Int{
        var count = 0
        // Counts isUse coupons in dataList, whether or not they are currently selected.
        dataList.forEach {
            if (it.isUse){
                count++
            }
        }
        return count
    }

    // 选中的code
    fun joinSelectedCodes(): String {
        // HashMap key order is not fixed, so codes A and B can come out as "A,B" or "B,A"; an
        // empty selection gives an empty string.
        val keySet = selectDataMap.keys
        val strBuild = StringBuilder()
        keySet.forEach {
            if (strBuild.isEmpty()){
                strBuild.append(it)
            }else{
                strBuild.append(",${it}")
            }
        }
        return strBuild.toString()
    }


    fun setDataAndCalc(list: List<CouponBean.ListBean>?): Double {
        // A null list leaves dataList empty; the recalculation reuses the last stored unEnable.
        dataList.clear()
        list?.let {
            dataList.addAll(it)
        }
        return calcSelectedPrice(unEnable)
    }

    fun setSelectListener(selectListener:  ((HashMap<String,CouponBean.ListBean>) -> Unit)?){
        this.selectListener = selectListener
    }
}
