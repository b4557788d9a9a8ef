/*
 * Drives one lazily created BottomSheetDialog on the product detail screen and swaps its content
 * between spec choice, installment plans, after-sale service and a city picker. Each show method
 * builds or obtains a view and passes it to showContentView, which tags it, installs it in the
 * dialog, records it as anchorView and expands the sheet. The tag on anchorView lets later calls
 * reuse the current content instead of rebuilding it, and isChosenShowing reads the same tag.
 * Results go out through CommonDialogListener, ProductDetailListener and the view model.
 * InstallmentPageListener reads the internal fields to act on the same dialog.
 */
package com.ch999.product.helper

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ColorUtils
import com.ch999.commonModel.ProvinceData
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.util.DrawableUtils
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.jiujibase.view.SelectCityView
import com.ch999.lib.statistics.StatisticsLogger
import com.ch999.product.R
import com.ch999.product.adapter.SalesServiceAdapter
import com.ch999.product.adapter.StageDialogList2Adapter
import com.ch999.product.adapter.StageDialogPagerAdapter
import com.ch999.payment.utils.RecyclerViewAdapterCommon
import com.ch999.product.data.DetailNoCacheEntity
import com.ch999.product.data.DetailStaticEntity
import com.ch999.product.data.ProCityDetailEntity
import com.ch999.product.databinding.ItemProductDetailFloatAnchorBinding
import com.ch999.product.view.fragment.ProductDetailFragment
import com.ch999.product.view.fragment.scrollToContent
import com.ch999.product.viewmodel.ProductDetailFragmentViewModel
import com.flyco.tablayout.SlidingTabLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talraro.fastandroid.safe.SafeDialogs
import com.gardevex.mylib.Tools.StringUtils

class ProductDetailCommonDialogHelper(
    internal val context: Context,
    private val commonDialogListener: CommonDialogListener,
    internal val listener: ProductDetailFragment.ProductDetailListener?,
    internal val viewModel: ProductDetailFragmentViewModel,
    internal val chosenDialogHelper: ProductChosenDialogHelper
) {
    private val layoutInflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }
    /**
     * One dialog instance is shared by every kind of content; it is created on first access.
     */
    internal val dialog by lazy { BottomSheetDialog(context) }
    companion object {
        const val CHOSEN_NORMAL_TAG = "chosen_normal"
        const val CHOSEN_ADD_CART_TAG = "chosen_add_cart"
        const val CHOSEN_BUY_NOW_TAG = "chosen_buy_now"

        const val RUSH_SALE_TAG = "rush_sale"
        const val RUSH_SALE_ADD_CART_TAG = "rush_sale_add_cart"
        const val STAGE_TAG = "stage"
        const val SALES_SERVICE_TAG = "sales_service"

        const val PROMOTION_TAG = "promotion"
        const val USER_CITY_TAG = "user_city"

        const val USER_ADDR_TAG = "user_addr"
        const val NEARBY_TAG = "nearby"

        const val REQUEST_CODE = 2333

        const val MODE_SINGLE = 1

        const val MODE_NONE = 0
    }
    /**
     * Set to true by the installment dialog's finish button, just before the dialog is cancelled.
     */
    var confirmed =false
        private set
    private var mSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Last view given to showContentView; its tag is the key every reuse check compares against.
     */
    internal var anchorView: View? = null
    /**
     * Kept so the installment dialog can fire onPageSelected(0) after the pager is laid out.
     */
    var pageChangeListener : ViewPager.OnPageChangeListener?=null
    /**
     * Reuses the existing content when it is already tagged CHOSEN_NORMAL_TAG. Otherwise
     * actionType is 4 only when tag is non-empty and rushSale has a non-zero id, else 1. For
     * example, tag "x" with rushSale.id 7 gives 4, and a null tag gives 1.
     */
    fun showAddCartDialog(tag:String?,sku:String?,noCacheEntity: DetailNoCacheEntity) {
        if (anchorView != null && anchorView!!.tag.toString() == CHOSEN_NORMAL_TAG) {
            showChosenDialog(sku)
            return
        }
        val drawView = chosenDialogHelper.chosenView
        val rushSale = noCacheEntity.rushSale
        chosenDialogHelper.actionType =
            if (!StringUtils.isEmpty(tag) && rushSale != null && rushSale.id != 0)
                4
            else 1
        commonDialogListener.onAddToCartShown(drawView, "加入购物车",
            chosenDialogHelper.actionType, true);
        showContentView(
            DrawableUtils.getChosenHeight(context),
            drawView,
            CHOSEN_NORMAL_TAG
        )
        // anchorView cannot be null here because showContentView has just assigned it.
        commonDialogListener.setEsmokeListener(anchorView!!)
        showChosenDialog(sku)
    }


    /**
     * Unlike the other show methods, this one has no reuse check and always installs the view
     * returned by chosenDialogHelper under the given tag.
     */
    fun showBuyNowDialog(
        id:Int,
        tag:String,
        sku:String?,
        mBuyNowText:String,
        mDetailNoCacheEntity: DetailNoCacheEntity
    ) {
        showContentView(
            DrawableUtils.getChosenHeight(context),
            chosenDialogHelper.getChosenViewOrNull(
                anchorView,
                id,
                tag,
                mBuyNowText,
                mDetailNoCacheEntity,
            ),
            tag
        )
        showChosenDialog(sku)
    }

    fun showInstallmentDialog(
        cityDetail:ProCityDetailEntity,
        fragment: ProductDetailFragment,
        tag: String?,
        actionType: Int
    ) {
        // Reshows the existing installment content when it is already installed.
        if (anchorView != null && anchorView!!.tag.toString() == STAGE_TAG) {
            showDialog()
            return
        }
        var pagerAdapter : StageDialogPagerAdapter?=null
        // Inflating against anchorView with attachToRoot false only borrows that parent's layout
        // params; the view is attached later by showContentView.
        val drawView = layoutInflater.inflate(
            R.layout.dialog_product_detail_stage,
            anchorView as ViewGroup?,
            false
        )
        val llNormal = drawView.findViewById<LinearLayout>(R.id.ll_stage_normal)
        val tabLayout = drawView.findViewById<SlidingTabLayout>(R.id.title)
        val mViewPager = drawView.findViewById<ViewPager>(R.id.content_pager)
        val finishTv = drawView.findViewById<TextView>(R.id.deal)
        val llNoData = drawView.findViewById<LinearLayout>(R.id.ll_stage_noData)
        val rv = drawView.findViewById<RecyclerView>(R.id.rv_stage_localList)

        // The pager is used only if at least one detail has a non-empty list. For example, list
        // sizes 0, 0 and 2 give the pager branch, while all zeros give the plain list.
        var hasData = false
        for (detailBean in cityDetail.instalment.detail) {
            if (detailBean.list != null && detailBean.list.isNotEmpty()) hasData = true
        }
        if (hasData) {
            llNormal.visibility = View.VISIBLE
            llNoData.visibility = View.GONE
            // dataList and titles are filled in the same order, so tab i, page i and dataList[i]
            // in the listener all refer to one entry.
            val dataList = ArrayList<ProCityDetailEntity.InstalmentBean.DetailBean>()
            val titles = ArrayList<String>()
            cityDetail.instalment?.let {
                it.detail?.let { details ->
                    for (detailBean in details) {
                        dataList.add(detailBean)
                        titles.add(detailBean.name)
                    }
                }
            }
             pageChangeListener =
                InstallmentPageListener(dataList, finishTv, this, actionType, fragment)
            mViewPager.addOnPageChangeListener(pageChangeListener!!)
             pagerAdapter = StageDialogPagerAdapter(
                context, fragment, dataList, null, titles, tag
            )
            pagerAdapter.setCalculator(
                cityDetail.instalment?.calculatorTitle,
                cityDetail?.instalment?.calculatorUrl
            )
            mViewPager.adapter = pagerAdapter
            // Setting the limit to the page count keeps every plan page alive while switching
            // tabs.
            mViewPager.offscreenPageLimit = dataList.size
            tabLayout.setViewPager(mViewPager)
            mViewPager.currentItem = 0
            /**
             * 点击确定时
             */
            PriceUtils.setClickListener(finishTv) {
                // The flag is set before cancel(), then banner position 1 is selected through the
                // listener.
                confirmed =true
                dialog.cancel()
                //同步切换到1位置
                listener?.onBannerChanged(1)
            }
        } else {
            llNormal.visibility = View.GONE
            llNoData.visibility = View.VISIBLE
            // Nested scrolling is disabled on the list so it does not scroll on its own inside the
            // sheet.
            rv.isNestedScrollingEnabled = false
            rv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val adapter: RecyclerViewAdapterCommon<ProCityDetailEntity.InstalmentBean.DetailBean> =
                StageDialogList2Adapter()
            rv.adapter = adapter
            adapter.setData(cityDetail.instalment.detail as ArrayList<ProCityDetailEntity.InstalmentBean.DetailBean>)
        }

        showContentView(
            DrawableUtils.getContentHeight(context),
            drawView,
            STAGE_TAG
        )
        // The coordinator exists only after showContentView installs the content. pagerAdapter is
        // still null in the no-data branch, so nothing is set there.
        pagerAdapter?.coordinatorLayout =
            dialog.delegate.findViewById<CoordinatorLayout>(com.google.android.material.R.id.coordinator)
        // ViewPager does not report the first page as selected when currentItem starts at 0, so
        // the call is posted to set up the finish button for page 0 once the pager has run.
        if(pageChangeListener !=null){
            mViewPager.post {
                pageChangeListener?.onPageSelected(0)
            }
        }
        showDialog()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun showSalesServiceDialog(it: DetailStaticEntity) {
        // Same reuse pattern: when the service content is already showing, it is only reshown.
        if (anchorView != null && anchorView?.tag?.toString() == SALES_SERVICE_TAG) {
            showDialog()
            return
        }
        val drawView = layoutInflater.inflate(
            R.layout.dialog_sales_service,
            anchorView as ViewGroup?,
            false
        )
        // Both the close and confirm buttons just dismiss; the service list comes from
        // afterSaleWarranty.
        drawView?.let { v ->
            val closeBtn = drawView.findViewById<ImageView>(R.id.btn_close)
            closeBtn.setOnClickListener { dialog.dismiss() }
            val confirmBtn = drawView.findViewById<TextView>(R.id.tv_confirm)
            confirmBtn.setOnClickListener { dialog.dismiss() }
            val rv =
                drawView.findViewById<RecyclerView>(R.id.dialog_service_recycler_view)
            rv.layoutManager = LinearLayoutManager(context)

            rv.adapter = SalesServiceAdapter(
                R.layout.dialog_item_sales_service,
                it.afterSaleWarranty, true
            )
            showContentView(
                DrawableUtils.getContentHeight(context),
                drawView,
                SALES_SERVICE_TAG
            )
            showDialog()
        }
    }

    fun showCitySelectDialog(
        textView: TextView?,
        citysData: ArrayList<ProvinceData>?,
        id: Int,
        request: String?
    ) {
        // Null or empty province data shows a toast and returns without touching the dialog.
        if (citysData == null || citysData.isEmpty()) {
            ToastUtils2.showToast(context, "获取地区信息失败")
            return
        }
        val dialogView = SelectCityView(
            context,
            citysData,
            null,
            id,
            false,
            false,
            false
        )
        dialogView.initView()
        dialogView.setSucessListener(object : SelectCityView.OnSuccessListener{
            override fun onCancel() {
                    dialog.dismiss()
            }

            override fun onSuccess(name: String, cityId: String) {
                dialog.dismiss()
                val address = name
                // Every ":" becomes a space, so "A:B:C" is shown as "A B C"; the raw cityId goes
                // to the listener.
                textView?.text = address.replace(":".toRegex(), " ")
                commonDialogListener.onUserCitySelected(cityId)
            }

        })
        showContentView(
            DrawableUtils.getContentHeight(context),
            dialogView,
            USER_CITY_TAG
        )
        showDialog()
        // The exposure event is logged after the picker is shown, with request passed through.
        StatisticsLogger.logEvent(
            "Product_ChangeCityPopup",
            request, "商详城市切换弹窗曝光"
        )
    }

    /**
     * Each child gets a click that recolours the tabs, scrolls to its section, then notifies
     * onAnchorTabSelected.
     */
    fun bindAnchorClicks(it: ItemProductDetailFloatAnchorBinding) {
        it.list.children.forEach { child ->
            child.setOnClickListener { v ->
                updateAnchorTabs(v.id,it)
                commonDialogListener.onAnchorTabSelected()
            }
        }
    }

    fun dismissDialog() {
        // Dismisses only while the dialog is showing, going through SafeDialogs.
        if (dialog.isShowing()) {
            SafeDialogs.dismiss(dialog)
        }
    }

    fun showCustomView(height: Int, view: View, tag: String?) {
        showContentView(height, view, tag)
        showDialog()
    }
    private fun showDialog(){
        dialog.show()
    }
    /**
     * setOnDismissListener replaces any earlier dismiss listener on the shared dialog, so after
     * this call a dismissal only resets isSkuChanged.
     */
    private fun showChosenDialog(sku: String?) {
        showDialog()
        dialog.setOnDismissListener {
            chosenDialogHelper.isSkuChanged=false
        }
        viewModel.trackSpecsPopup(sku, chosenDialogHelper.buyButton)
    }
    /**
     * Every child is cast to TextView, so a non-TextView child would throw. The clicked id turns
     * red and the others get es_b.
     */
    private fun updateAnchorTabs(viewId:Int,binding:ItemProductDetailFloatAnchorBinding){
        binding.list.children.forEach { child ->
            val tv = child as TextView
            tv.setTextColor(
                ColorUtils.getColor(
                    if (viewId == tv.id) R.color.es_red1 else R.color.es_b
                )
            )
        }
        // Each anchor id maps to a section index for scrollToContent. item_param is the only one
        // called without the second argument.
        listener?.let {
            when (viewId) {
                R.id.item_product -> it.scrollToContent(0, true)
                R.id.item_deliver -> it.scrollToContent(4, true)
                R.id.item_appraise -> it.scrollToContent(1, true)
                R.id.item_param ->{it.scrollToContent(2)}
                R.id.item_detail -> it.scrollToContent(5, true)
                R.id.item_after -> {
                    it.scrollToContent(3, true)
                }
            }
        }
    }
        /**
         * The tag is applied first, and the view is detached from any old parent because Android
         * allows a view only one parent.
         */
        private fun showContentView(height: Int, view: View, tag: String?) {
            view.tag=tag
            if (view.parent != null) {
                (view.parent as ViewGroup).removeView(view)
            }
            // The content is installed with full width and the requested height.
            dialog.setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
            anchorView =view
            // Both the coordinator and the sheet container are made transparent so only the
            // content view's own background shows.
            dialog.delegate?.findViewById<View>(com.google.android.material.R.id.coordinator)
                ?.setBackgroundColor(ColorUtils.getColor(R.color.transparent))
            dialog.delegate?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            anchorView?.tag =tag
            // After setContentView the view's parent is the bottom-sheet container, which carries
            // the BottomSheetBehavior.
            mSheetBehavior = BottomSheetBehavior.from(view.parent as View)
            mSheetBehavior?.peekHeight = height
            // Swiping the sheet hidden dismisses the dialog and moves the behaviour out of
            // STATE_HIDDEN.
            mSheetBehavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dialog.dismiss()
                        mSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
            // The dialog is shown before the state is set to expanded, so the sheet opens at full
            // height rather than at the peek height.
            SafeDialogs.show(dialog)
            mSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }

    val currentView: View?
        get() = anchorView
    /**
     * This only checks anchorView's tag against the five chosen and rush-sale tags, not whether
     * the dialog is visible, so it stays true after dismissal until other content is installed.
     */
    val isChosenShowing: Boolean
        get() {
            val tag = anchorView?.tag?.toString()
            return tag != null && (tag == CHOSEN_NORMAL_TAG
                    || tag == CHOSEN_ADD_CART_TAG
                    || tag == CHOSEN_BUY_NOW_TAG
                    || tag == RUSH_SALE_TAG
                    || tag == RUSH_SALE_ADD_CART_TAG)
        }

    /**
     * Callbacks to the hosting screen; within this helper only onAnchorTabSelected,
     * setEsmokeListener, onAddToCartShown and onUserCitySelected are called.
     */
    interface CommonDialogListener {
        fun onAnchorTabSelected()
        fun setEsmokeListener(view: View)
        fun onAddToCartShown(
            dialogView: View?,
            title: String?,
            actionType: Int,
            closable: Boolean
        )

        fun onChosenDialogDismiss()
        fun onDialogCancel()
        fun onUserCitySelected(cityId: String)
        fun onServiceChanged()
    }
}
