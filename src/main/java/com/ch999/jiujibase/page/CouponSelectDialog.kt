/*
 * Shows a bottom sheet that splits coupons into usable and unusable tabs, lets the user pick
 * coupons or type a code, and gives the caller the summed discount and the joined codes of the
 * picked coupons. Callers run showWithData, which stores the query arguments, builds the views and
 * creates the dialog, before showDialog. The lists are filled either from the CouponBean passed in
 * or, when an order number is given, from the presenter, which answers through onCouponLoaded or
 * onCouponError. Each pick or typed code queries the presenter again with the current selection,
 * and its reply rebuilds both lists and the discount total.
 */
package com.ch999.jiujibase.page

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.ch999.View.LoadingDialog
import com.ch999.commonUI.BaseDialog
import com.ch999.commonUI.DensityUtils
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.R
import com.ch999.jiujibase.adapter.NewCouponsListAdapter
import com.ch999.jiujibase.databinding.ActivityCouponsNewBinding
import com.ch999.jiujibase.model.CouponBean
import com.ch999.jiujibase.model.CustomTabBean
import com.ch999.jiujibase.preseter.CouponContract
import com.ch999.jiujibase.preseter.CouponPresenter
import com.ch999.jiujibase.util.DrawableUtils
import com.ch999.jiujibase.util.PriceUtils
import com.jakewharton.rxbinding.widget.RxTextView
import com.talraro.fastandroid.safe.SafeDialogs
import com.gardevex.mylib.Tools.StringUtils
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Serves as the presenter's view: CouponPresenter receives this instance in init and reports
 * results back through the CouponView methods below.
 */
class CouponSelectDialog(private val context: Context, private val callback: CouponSelectCallback) :
    View.OnClickListener, CouponContract.CouponView {

    /**
     * Inflated on first access, so every view reference in the class goes through this one binding
     * and the layout is built once per instance.
     */
    private val bindingLazy  by lazy {
        ActivityCouponsNewBinding.inflate(LayoutInflater.from(context))
    }
    private val  dialogLazy by lazy { BaseDialog(context) }
    private val  loadingViewLazy by lazy {LoadingDialog(context)}
    /**
     * Both adapters are created in initViews, so they stay null until showWithData has run.
     */
    var availableAdapter : NewCouponsListAdapter? = null
    var unavailableAdapter : NewCouponsListAdapter? = null
    private val presenter : CouponPresenter
    private var merchantId :String? = null
    private var goodsId :String? = null
    private var productId :String? = null
    private var skuId :String? = null
    private var brandId :String? = null
    /**
     * 优惠券数据
     */
    private var couponData: CouponBean? = null

    /**
     * 可用优惠券列表
     */
    private val availableCoupons = mutableListOf<CouponBean.ListBean>()

    /**
     * 不可用优惠券列表
     */
    private val unavailableCoupons = mutableListOf<CouponBean.ListBean>()

    /**
     * 总抵扣金额
     */
    private var totalDiscount = 0.0
    private var orderNo: String?= null
    private var canUseCoupon = false
    /**
     * 1 queries coupons from goods data through queryCouponList; 2, set by initViews when orderNo
     * is not empty, works on an order through addTmpCoupon.
     */
    private var mode = 1

    init {
        presenter = CouponPresenter(context,this)
    }
    fun showDialog(){
        dialogLazy.show()
    }
    fun dismissDialog(){
        dialogLazy.dismiss()
    }
    /**
     * Must run before showDialog because it builds the views and calls create() on the dialog;
     * through initViews it also sets mode, so orderNo decides which presenter call later steps
     * use.
     */
    fun showWithData(
        goodsId:String?,
        merchantId:String?,
        type:String?,
        productId :String?,
        skuId:String?,
        brandId :String?,
        couponData: CouponBean?,
        orderNo :String?,
        canUseCoupon :Boolean
    ) : CouponSelectDialog {
        this.goodsId = goodsId
        this.merchantId = merchantId
        this.couponType = type
        this.productId = productId
        this.skuId = skuId
        this.brandId = brandId
        this.couponData = couponData
        this.orderNo = orderNo
        this.canUseCoupon = canUseCoupon
        bindingLazy.tvSure.setOnClickListener(this)
        bindingLazy.btnClose.setOnClickListener(this)
        bindingLazy.tvInput.setOnClickListener(this)
        initViews()
        dialogLazy.setBackgroundColor(0)
        dialogLazy.setBackgroundColor(0)
        dialogLazy.setCustomView(bindingLazy.root)
        dialogLazy.setAnimation(R.style.ProductDetailDialogAnimation)
        // The height is 77% of the screen height, so 2000 px gives 1540 px, and the width spans
        // the full screen.
        dialogLazy.setDialogHeight((context.resources.displayMetrics.heightPixels * 0.77f).toInt())
        dialogLazy.setDialogWidth((context.resources.displayMetrics.widthPixels))
        dialogLazy.setGravity(Gravity.BOTTOM)
        dialogLazy.create()
        return this
    }

    private var couponType: String?= null
    fun initViews() {
        bindingLazy.rlvCanUse.setLayoutManager(LinearLayoutManager(context))
        bindingLazy.rlvCanUse.visibility = View.VISIBLE

        if(!StringUtils.isEmpty(orderNo)) {
            mode = 2
        }

        bindingLazy.loadingLayout.init()
        // 设置TabLayout
        val tabTitles: ArrayList<CustomTabEntity> = ArrayList<CustomTabEntity>()
        tabTitles.add(CustomTabBean("可用优惠券"))
        tabTitles.add(CustomTabBean("不可用优惠券"))

        bindingLazy.tabLayout.setTabData(tabTitles)
        bindingLazy.tabLayout.currentTab = 0
        // Switching tabs passes overrideEnableCheck as true, so the sure button keeps its enabled
        // state and only the bottom bar's visibility changes; the unusable tab always hides the
        // bar.
        bindingLazy.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                if (position == 0) {
                    bindingLazy.tvCouponSelectHint.setVisibility(if (totalDiscount == 0.0) View.GONE else View.VISIBLE)
                    updateSubmitButton(true, true)
                    bindingLazy.rlvCanUse .adapter = availableAdapter
                } else {
                    bindingLazy.tvCouponSelectHint.setVisibility(View.GONE)
                    updateSubmitButton(false, true)
                    bindingLazy.rlvCanUse .adapter = unavailableAdapter
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })


        unavailableAdapter = NewCouponsListAdapter(context, unavailableCoupons, false)
        availableAdapter = NewCouponsListAdapter(context, availableCoupons, true)
        // Runs when the selection changes. It sums the parsed prices of the selected entries ("5"
        // and "10.5" give 15.5), shows the bar at once, then queries again with the joined
        // selected codes. The reply in onCouponLoaded replaces this local total with
        // calcSelectedPrice(true).
        availableAdapter?.setSelectListener { mutableMap ->
            totalDiscount = 0.0
            mutableMap.entries.forEach {
                val price = it.value.getPrice()
                totalDiscount += PriceUtils.parsePrice(price)
            }
            updateDiscountText()
            updateSubmitButton(true, false)
            loadingViewLazy.show()
            if(mode == 1){
                presenter.queryCouponList(merchantId,goodsId,availableAdapter?.joinSelectedCodes(),inputText,productId,skuId,brandId,canUseCoupon)
            }else{
                presenter.addTmpCoupon(orderNo,inputText,availableAdapter?.joinSelectedCodes(),!StringUtils.isEmpty(inputText))
            }
        }
        // The tab was set to 0 above, so the usable list is shown first.
        bindingLazy.rlvCanUse .adapter = if (bindingLazy.tabLayout.getCurrentTab() == 0) availableAdapter else unavailableAdapter

        // In mode 2 the couponData passed in is ignored, and the loading layer stays visible until
        // the presenter answers for the order with empty code arguments.
        if (mode == 2) {
            bindingLazy.loadingLayout.setDisplayViewLayer(View.VISIBLE)
            presenter.addTmpCoupon(orderNo,"","",false)
        } else {
            // With no coupons, both adapters stay empty, the sure button is disabled and the bar
            // is hidden.
            if (couponData?.list == null || couponData?.list?.size == 0) {
                bindingLazy.loadingLayout.setDisplayViewLayer( View.INVISIBLE)
                updateSubmitButton(false,false)
            } else {
                bindingLazy.loadingLayout.setDisplayViewLayer(View.INVISIBLE)
                // Coupons are split by isEnable alone: enabled ones go to the usable tab and all
                // others go to the unusable tab.
                this.couponData?.list?.forEach {
                    if (it.isEnable) {
                        availableCoupons.add(it)
                    } else {
                        unavailableCoupons.add(it)
                    }
                }
                availableAdapter?.setDataAndCalc(availableCoupons)
                unavailableAdapter?.setDataAndCalc(unavailableCoupons)
                totalDiscount = availableAdapter?.calcSelectedPrice(true) ?: 0.0
                val show = couponData?.let { hasEnabledCoupon(it.list) } ?: false
                if (show) {
                    updateDiscountText()
                    updateSubmitButton(true, false)
                } else {
                    bindingLazy.tvCouponSelectHint.setVisibility(View.GONE)
                    updateSubmitButton(false,false)
                }

            }
        }
    }

    /**
     * The loading layer is hidden only when no typed code was being added, which is the case when
     * the first order load failed; in both cases the pending code is dropped.
     */
    override fun onCouponError(msg: String) {
        loadingViewLazy.dismiss()
        if (!addingCoupon) {
            bindingLazy.loadingLayout.setDisplayViewLayer(View.INVISIBLE)
        }
        ToastUtils2.show(context, msg)
        addingCoupon = false
        inputText = ""
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_input -> {
                // The input dialog is 78.7% of the screen width with wrapped height, so 1080 px
                // gives 849 px.
                showInputDialog(ViewGroup.LayoutParams.WRAP_CONTENT, (context.resources.displayMetrics.widthPixels * 0.787).toInt())
                dialog?.show()
            }

            R.id.btn_close -> dismissDialog()
            // In mode 2 a non-empty selection first asks for confirmation, because the message
            // warns that using the order code cannot be undone; submitSelection runs only from the
            // positive button.
            R.id.tv_sure -> if (mode == 2) {
                if (!StringUtils.isEmpty(availableAdapter?.joinSelectedCodes())) {
                    //温馨提示dialog
                    DensityUtils.showConfirmDialog(
                        context, "温馨提示", "订单优惠码使用将不可撤销，确定继续使用该优惠码么？",
                        "继续使用", "取消", false,
                        { dialog, which ->
                            submitSelection()
                        }, null
                    )
                } else {
                    submitSelection()
                }
            } else {
                submitSelection()
            }


        }
    }

    /**
     * The success toast appears only for a reply to a typed code. The flags reset and the spinner
     * closes before the null check, so a null bean leaves the previous lists in place.
     */
    override fun onCouponLoaded(bean: CouponBean?) {
        if (addingCoupon && !StringUtils.isEmpty(inputText)) {
            ToastUtils2.show(context, "添加成功")
        }
        addingCoupon = false
        inputText = ""
        loadingViewLazy.dismiss()
        if (bean == null) return
        availableCoupons.clear()
        unavailableCoupons.clear()
        bean.list.forEach {
            if (it.isEnable) {
                availableCoupons.add(it)
            } else {
                unavailableCoupons.add(it)
            }
        }
        availableAdapter?.setDataAndCalc(availableCoupons)
        unavailableAdapter?.setDataAndCalc(unavailableCoupons)
        bindingLazy.loadingLayout.setDisplayViewLayer(View.INVISIBLE)
        // Whatever the select listener summed is overwritten by the adapter's own count of the
        // selected coupons.
        totalDiscount = availableAdapter?.calcSelectedPrice(true) ?: 0.0
        if (hasEnabledCoupon(bean.list)) {
            updateSubmitButton(true, false)
            updateDiscountText()
        } else {
            bindingLazy.tvCouponSelectHint.setVisibility(View.GONE)
            updateSubmitButton(false, false)
        }
    }

    /**
     * 选择回调接口
     */
    interface CouponSelectCallback {
        fun onCouponSelected(price: Double, code: String?)
    }

    /**
     * Holds the last typed code between onSubmitCoupon and the presenter's reply. Both reply
     * methods clear it, so later selection queries send an empty string.
     */
    private var inputText : String = ""
    private fun onError(e1: Throwable?) {}
    /**
     * True from onSubmitCoupon until onCouponLoaded or onCouponError resets it; both reply methods
     * read it to tell a typed-code reply from other loads.
     */
    private var addingCoupon = false
    private fun updateSubmitState(tvSure: TextView, charSequence: CharSequence) {
        tvSure.isEnabled = charSequence.isNotEmpty()
    }

    /**
     * The field is cleared before the request is sent. In mode 2 the last argument is true only
     * when the typed text is not empty.
     */
    private fun onSubmitCoupon(etContent: EditText, view2: View) {
        inputText = etContent.text.toString()
        etContent.setText("")
        addingCoupon = true
        SafeDialogs.safeShow(loadingViewLazy)
        SafeDialogs.safeDismiss(dialog?.getDialog())
        if(mode == 1){
            presenter.queryCouponList(merchantId,goodsId,availableAdapter?.joinSelectedCodes(),inputText,productId,skuId,brandId,canUseCoupon)
        }else{
            presenter.addTmpCoupon(orderNo,inputText,availableAdapter?.joinSelectedCodes(),!StringUtils.isEmpty(inputText))
        }
    }

    /**
     * Returns at the first enabled item; a null or empty list gives false.
     */
    private fun hasEnabledCoupon(list: List<CouponBean.ListBean>?): Boolean {
        if (list.isNullOrEmpty()) return false
        list.forEach {
            if (it.isEnable) {
                return true
            }
        }
        return false
    }

    /**
     * With overrideEnableCheck false, enabled sets the sure button. The bar shows only when
     * enabled is true and the button is enabled, so (true, true) on a disabled button keeps the
     * bar hidden.
     */
    private fun updateSubmitButton(enabled: Boolean, overrideEnableCheck: Boolean = false) {
        if (!overrideEnableCheck) {
            bindingLazy.tvSure.isEnabled = enabled
        }
        bindingLazy.llBottom.visibility = if (enabled && bindingLazy.tvSure.isEnabled) View.VISIBLE else View.GONE
    }
    private var dialog: BaseDialog?= null
    /**
     * Dismisses first, then reports totalDiscount and the joined codes; the code is null if
     * availableAdapter was never created.
     */
    private fun submitSelection() {
        dismissDialog()
        val code = availableAdapter?.joinSelectedCodes()
        callback.onCouponSelected(totalDiscount, code)
    }

    /**
     * 更新抵扣金额文本
     */
    private fun updateDiscountText() {
        bindingLazy.tvCouponSelectHint.visibility = if (totalDiscount == 0.0) View.GONE else View.VISIBLE
        // The red span starts num.length + 1 characters from the end, so it covers the currency
        // sign and the number: for num "15.5" the last five characters are colored.
        val num = PriceUtils.formatPrice("$totalDiscount")
        var price = "已选中" + availableAdapter?.countUsable() + "张优惠券，共抵扣¥" + num
        bindingLazy.tvCouponSelectHint.text = DrawableUtils.colorText(
            price,
            ContextCompat.getColor(context, R.color.es_red1),
            price.length - (num.length + 1),
            price.length
        )
    }

    /**
     * Each call builds a new input dialog and replaces the dialog field; the caller then shows it.
     */
    private fun showInputDialog(height: Int, width: Int) {
        val view = LayoutInflater.from(context).inflate(R.layout.input_coupon_dialog_view, null, false)
        val tvSure = view.findViewById<TextView>(R.id.tv_sure)!!
        val etContent = view.findViewById<EditText>(R.id.et_content)!!
        view.findViewById<View>(R.id.tv_close)!!.setOnClickListener { view2: View -> onInputDialogClose(view2) }
        // skip(1) drops the value emitted on subscribe. debounce then waits 300 ms after typing
        // stops before the sure button is enabled, on the main thread, for non-empty text.
        RxTextView.textChanges(etContent)
            .skip(1)
            .debounce(300L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ charSequence ->
                updateSubmitState(tvSure, charSequence)
            }, { throwable -> onError(throwable) })
        tvSure.setOnClickListener { view2: View -> onSubmitCoupon(etContent, view2) }

        // This local named callback is the input dialog, and within this method it shadows the
        // callback passed to the constructor.
        val callback = BaseDialog(context)
        callback.setBackgroundColor(0)
        callback.setCustomView(view)
        callback.setDialogHeight(height)
        callback.setDialogWidth(width)
        callback.setGravity(Gravity.CENTER)
        callback.create()
        callback.getDialog()
            .setOnDismissListener { dialog: DialogInterface -> onInputDialogDismiss(dialog) }
        this.dialog = callback
    }

    private fun onInputDialogDismiss(dialog: DialogInterface) {

    }

    /**
     * Closing through tv_close only dismisses the input dialog; the typed text is not submitted.
     */
    private fun onInputDialogClose(view: View) {
        SafeDialogs.safeDismiss(dialog?.getDialog())
    }
}
