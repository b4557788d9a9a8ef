/*
 * RecyclerView adapter listing goods that can be redeemed with points. Callers set the list, an
 * adapter-wide status with its label, and a link prefix. Only the list setter refreshes the view;
 * status and link are read at the next bind. Each row shows an optional cash price plus points, a
 * struck-through member price, stock progress and a button whose text follows the item's status
 * and stock.
 */
package com.ch999.user.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ColorUtils
import com.ch999.jiujibase.util.LinkHelper
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.user.R
import com.ch999.user.databinding.LayoutRedeemPointsGoodsBinding
import com.ch999.user.model.ExchangeGoodsListEntity
import com.gardevex.mylib.utils.ImageLoader

class VipRedemptionAdapter(private val context: Context):
    RecyclerView.Adapter<VipRedemptionAdapter.ViewHolder>() {

    /**
     * Adapter-wide status: 0 turns the button text grey, and 1 shows the stock bar and count; any
     * other value hides them and uses white text.
     */
    private var status = 0
    private var link = ""
    private var statusText = ""
    private var goodsList: List<ExchangeGoodsListEntity.ExchangeGoodsBean.ListBean> =
        mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_redeem_points_goods, parent, false)
        return ViewHolder(view)
    }

    fun setGoodsList(list: List<ExchangeGoodsListEntity.ExchangeGoodsBean.ListBean>) {
        goodsList = list
        notifyDataSetChanged()
    }

    /**
     * This does not notify, so rows that are already bound keep the old status until they are
     * rebound; call it before setGoodsList.
     */
    fun setStatus(status: Int, statusName: String) {
        this.status = status
        this.statusText = statusName
    }

    fun setLink(link: String) {
        this.link = link
    }

    override fun getItemCount(): Int {
        return goodsList.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Installs its own vertical LinearLayoutManager, replacing any the RecyclerView already
        // had.
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.setLayoutManager(layoutManager)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = goodsList[position]
        holder.binding = LayoutRedeemPointsGoodsBinding.bind(holder.itemView)

        val priceTextColor = ColorUtils.getColor(R.color.color_ff4d)

        val spanUtils = SpanUtils.with(holder.binding!!.tvPrice)
        val price = bean.price
        // Only a non-empty price adds the ¥-prefixed cash part ahead of the points, so items with
        // no cash price show points alone.
        if (price != null && price.isNotEmpty()) {
            spanUtils.append("¥")
                .setFontSize(11, true)
                .setForegroundColor(priceTextColor)
                .setBold()
                .append(price)
                .setForegroundColor(priceTextColor)
                .setBold()
                .setFontSize(18, true)
        }
        spanUtils
            .append("${bean.point}")
            .setBold()
            .setFontSize(18, true)
            .setForegroundColor(priceTextColor)
            .append("积分 ")
            .setForegroundColor(priceTextColor)
            .setFontSize(11, true)
            .append("¥${PriceUtils.formatPrice(bean.memberPrice)}")
            .setStrikethrough()
            .setFontSize(11, true).setForegroundColor(ColorUtils.getColor(R.color.color_999))
            .create()

        ImageLoader.load(bean.imagePath, holder.binding?.ivGoods, R.mipmap.default_log)
        holder.binding?.tvName?.text = bean.name
        holder.binding?.tvSurplus?.text = "还剩 ${bean.surplusCount} 件"

        holder.binding?.sbProgress?.apply {
            max = bean.totalCount
            progress = bean.surplusCount
        }

        // The item status picks the label: 0 uses the adapter's statusText; 1 shows 抢兑中 while
        // stock remains and 已兑完 at zero; 2 shows 去看看; null or any other value shows 已兑完.
        val btnText = when (bean.status) {
            0 -> statusText
            1 -> {
                if (bean.surplusCount != 0)
                    "抢兑中"
                else
                    "已兑完"
            }
            2 -> "去看看"
            else -> "已兑完"
        }

        holder.binding?.btnExchange?.let {
            it.text = btnText
            // A null item status returns from onBindViewHolder here, so this row skips the text
            // color, visibility, click and touch setup below.
            it.setGradient(bean.getFunBtBgColor(bean.status ?: return, bean.surplusCount))
            it.setTextColor(if (status == 0) ColorUtils.getColor(R.color.color_999) else Color.WHITE)
        }

        // tvSurplus copies the bar's visibility, so the count and the bar always show or hide
        // together.
        holder.binding?.sbProgress?.visibility =
            if (status == 1) View.VISIBLE else View.INVISIBLE
        holder.binding?.tvSurplus?.visibility =
            holder.binding?.sbProgress?.visibility ?: View.INVISIBLE
        holder.binding?.tvSurplus?.setTextColor(
            ColorUtils.getColor(
                if (bean.surplusCount != 0)
                    R.color.color_fe8c
                else
                    R.color.color_999
            )
        )

        // The route is the link prefix with the item id appended, so setLink must end where the id
        // belongs.
        holder.binding?.getRoot()?.setOnClickListener { view: View ->
            LinkHelper.route(context, link + bean.id)
        }

        // The progress bar only displays stock and must not be dragged
        holder.binding?.sbProgress?.setOnTouchListener { v: View?, event: MotionEvent? ->
            return@setOnTouchListener true
        }
    }

    /**
     * Holds the row's binding, which every bind recreates; it is null until the first
     * onBindViewHolder.
     */
    inner class ViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        var binding: LayoutRedeemPointsGoodsBinding? = null
    }
}
