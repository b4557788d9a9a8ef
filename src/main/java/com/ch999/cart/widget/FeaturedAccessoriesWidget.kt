/*
 * Shows a vertical card of recommended accessories in a RecyclerView and lets the user collapse or
 * expand that list. setOrderRecommendData makes the card visible only for a non-empty list, builds
 * the title, passes the items to the adapter and stores their pixel height. Half a second later it
 * sets up the expandable layout once, collapsed. Each tap on tvExpand toggles the layout, then
 * sets the label and arrow to match the new state. attachPresenter only forwards the presenter and
 * dialog to the adapter.
 */
package com.ch999.cart.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.ch999.View.LoadingDialog
import com.ch999.cart.R
import com.ch999.cart.adapter.OrderGoodProductRecommendAdapter
import com.ch999.cart.databinding.LayoutRecommendedProductBinding
import com.ch999.cart.model.StockStateTimeData
import com.ch999.cart.presenter.ConfirmOrderPresenter
import com.ch999.jiujibase.util.ViewClickHelper

/**
 * 精选配件推荐搭配组件
 */
class FeaturedAccessoriesWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Stays null when the widget is built without attrs, since initView returns early; every later
     * use is null-safe, so such a widget shows nothing.
     */
    private var binding: LayoutRecommendedProductBinding? = null
    private val recommendAdapter: OrderGoodProductRecommendAdapter by lazy { OrderGoodProductRecommendAdapter() }
    /**
     * Set only inside the delayed callback, so initExpand runs once per widget after the first
     * callback fires.
     */
    private var hasExpanded = false
    /**
     * Pixel height computed by the latest setRecommendList call; the delayed callback reads it
     * when it runs, not when it is posted.
     */
    private var listHeight = 0

    init {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        // With no attrs, no layout is inflated and no click listener is set.
        if (attrs == null) return
        // 直接从布局文件初始化
        LayoutInflater.from(context).inflate(R.layout.layout_recommended_product, this, true)
        binding = LayoutRecommendedProductBinding.bind(this)
        
        orientation = VERTICAL
        setBackground(ResourceUtils.getDrawable(R.drawable.bg_upgrade_content))
        
        binding?.tvExpand?.let {
            ViewClickHelper.setClickListener(it){
                binding?.expandLayout?.toggleExpand()
                // The state is read after toggleExpand, so false means the list has just collapsed
                // and the label now offers to expand it.
                if (binding?.expandLayout?.isExpand() == false) {
                    binding?.tvExpand?.text = "展开全部搭配"
                    binding?.tvExpand?.setRightDrawable(ResourceUtils.getDrawable(R.mipmap.ic_new_arrow_down),
                        SizeUtils.dp2px(15f))
                }else{
                    binding?.tvExpand?.text = "收起全部搭配"
                    binding?.tvExpand?.setRightDrawable(ResourceUtils.getDrawable(R.mipmap.ic_new_arrow_up),
                        SizeUtils.dp2px(15f))
                }
            }
        }
    }

    /**
     * 绑定Presenter和加载框
     */
    fun attachPresenter(presenter: ConfirmOrderPresenter, progressDialog: LoadingDialog) {
        recommendAdapter.bindPresenterAndDialog(presenter, progressDialog)
    }

    /**
     * 设置推荐数据
     */
    fun setOrderRecommendData(orderRecommendBean: StockStateTimeData.OrderRecommendPartsBean) {
        // A null or empty list leaves visibility unchanged; the card is not hidden.
        orderRecommendBean.list?.let { list ->
            if (list.isNotEmpty()) {
                visibility = View.VISIBLE
                
                // 设置标题和描述
                SpanUtils.with(binding?.tvTitle).append("推荐搭配").setBold()
                    .append(orderRecommendBean.descrip).setForegroundColor(ColorUtils.getColor(R.color.es_red1))
                    .setFontSize(10, true).create()

                // 设置推荐列表
                setRecommendList(list)
                
                // 延迟初始化折叠布局
                if (!hasExpanded) {
                    binding?.expandLayout?.postDelayed({
                        hasExpanded = true
                        binding?.expandLayout?.initExpand(false, SizeUtils.dp2px(231f), listHeight)
                    }, 500L)
                }
            }
        }
    }

    private fun setRecommendList(list: List<StockStateTimeData.OrderRecommendPartsBean.ListBean>) {
        // The layout manager and adapter are set again on every call; setList replaces the
        // adapter's items.
        binding?.rvRecommend?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding?.rvRecommend?.adapter = recommendAdapter
        recommendAdapter.setList(list)
        // 76 per row before conversion by SizeUtils.dp2px, e.g. 3 items give 228.
        listHeight = SizeUtils.dp2px((list.size * 76).toFloat())
    }
}
