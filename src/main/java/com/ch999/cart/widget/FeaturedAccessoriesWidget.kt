package com.ch999.cart.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.f1_2
import com.blankj.utilcode.util.u_2
import com.blankj.utilcode.util.w0_2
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

    private var binding: LayoutRecommendedProductBinding? = null
    private val recommendAdapter: OrderGoodProductRecommendAdapter by lazy { OrderGoodProductRecommendAdapter() }
    private var hasExpanded = false
    private var listHeight = 0

    init {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        // Without attrs nothing is inflated and binding stays null, so every binding call in this
        // class does nothing; the widget only works when inflated from XML.
        if (attrs == null) return
        // 直接从布局文件初始化
        LayoutInflater.from(context).inflate(R.layout.layout_recommended_product, this, true)
        binding = LayoutRecommendedProductBinding.bind(this)
        
        orientation = VERTICAL
        setBackground(w0_2.f(R.drawable.bg_upgrade_content))
        
        binding?.tvExpand?.let {
            ViewClickHelper.setClickListener(it){
                binding?.expandLayout?.toggleExpand()
                // Checked after the toggle, so the label names the action the next tap performs.
                if (binding?.expandLayout?.isExpand() == false) {
                    binding?.tvExpand?.text = "展开全部搭配"
                    binding?.tvExpand?.setRightDrawable(w0_2.f(R.mipmap.ic_new_arrow_down),
                        f1_2.b(15f))
                }else{
                    binding?.tvExpand?.text = "收起全部搭配"
                    binding?.tvExpand?.setRightDrawable(w0_2.f(R.mipmap.ic_new_arrow_up),
                        f1_2.b(15f))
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
        // A null or empty list returns without changing visibility, so earlier content stays
        // shown.
        orderRecommendBean.list?.let { list ->
            if (list.isNotEmpty()) {
                visibility = View.VISIBLE
                
                // 设置标题和描述
                SpanUtils.b0(binding?.tvTitle).a("推荐搭配").t()
                    .a(orderRecommendBean.descrip).G(u_2.a(R.color.es_red1))
                    .E(10, true).p()

                // 设置推荐列表
                setRecommendList(list)
                
                // 延迟初始化折叠布局
                if (!hasExpanded) {
                    // hasExpanded is set only when this runs, so calls within the 500 ms each post
                    // their own initExpand. listHeight is read when the callback runs, so the
                    // latest list's height is used.
                    binding?.expandLayout?.postDelayed({
                        hasExpanded = true
                        binding?.expandLayout?.initExpand(false, f1_2.b(231f), listHeight)
                    }, 500L)
                }
            }
        }
    }

    private fun setRecommendList(list: List<StockStateTimeData.OrderRecommendPartsBean.ListBean>) {
        binding?.rvRecommend?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding?.rvRecommend?.adapter = recommendAdapter
        recommendAdapter.C1(list)
        // 76 per row before conversion by f1_2.b, e.g. 3 items give 228.
        listHeight = f1_2.b((list.size * 76).toFloat())
    }
}
