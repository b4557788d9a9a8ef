package com.ch999.product.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.ch999.jiujibase.util.LinkHelper
import com.ch999.product.R
import com.ch999.product.data.ProCityDetailEntity
import com.ch999.product.view.fragment.ProductDetailFragment

/**
 * One page per instalment plan: its channels with their terms, and the calculator link under
 * them when one is set.
 */
class StageDialogPagerAdapter(
    private val context: Context,
    private val fragment: ProductDetailFragment,
    private val dataList: List<ProCityDetailEntity.InstalmentBean.DetailBean>,
    private val extraImagePath: String?,
    private val titles: List<String>,
    private val tag: String?
) : PagerAdapter() {
    private var calculatorTitle: String? = null
    private var calculatorUrl: String? = null

    /** The sheet's coordinator, set once the sheet is shown. */
    var coordinatorLayout: CoordinatorLayout? = null

    fun setCalculator(title: String?, url: String?) {
        calculatorTitle = title
        calculatorUrl = url
    }

    override fun getCount(): Int = dataList.size

    override fun getPageTitle(position: Int): CharSequence = titles.getOrElse(position) { "" }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = LayoutInflater.from(context).inflate(R.layout.item_product_stage_page, container, false)
        val list = page.findViewById<RecyclerView>(R.id.rv_stage_page)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = StageDialogList3Adapter(dataList[position].list.orEmpty().toMutableList(), extraImagePath)
        val calculator = page.findViewById<TextView>(R.id.tv_stage_calculator)
        if (calculatorTitle.isNullOrEmpty() || calculatorUrl.isNullOrEmpty()) {
            calculator.visibility = View.GONE
        } else {
            calculator.visibility = View.VISIBLE
            calculator.text = calculatorTitle
            calculator.setOnClickListener { LinkHelper.route(context, calculatorUrl) }
        }
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
