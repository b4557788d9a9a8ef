/*
 * Shows a bottom dialog that fetches a cart item's add-on services, lets the user pick at most one
 * SKU per service group, and saves that choice. show() runs only after setBasketAndProductType has
 * supplied both ids. It loads the groups from CartApi and opens the dialog only when the list is
 * non-empty. renderServices builds one row per group and seeds selectedSkus from SKUs already
 * bought, and onSkuClick keeps that map in step with taps. onConfirmClick sends the chosen ppids
 * to the server and, on success, passes the map values to the OnServiceSelectedListener before
 * closing.
 */
package com.ch999.cart.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ResourceUtils
import com.ch999.View.LoadingDialog
import com.ch999.cart.R
import com.ch999.cart.databinding.DialogPririlixServiceSelectBinding
import com.ch999.cart.databinding.ItemProductPririlixServiceCartBinding
import com.ch999.cart.model.CartProductSpecData
import com.ch999.cart.model.ProductServiceEntity
import com.ch999.commonUI.BaseDialog
import com.ch999.commonUI.DensityUtils
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.util.JsonResponseCallback
import com.ch999.jiujibase.util.LinkHelper
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.jiujibase.util.ViewClickHelper
import com.ch999.jiujibase.view.RoundButtonDrawable
import com.talraro.fastandroid.safe.SafeDialogs.safeDismiss
import com.talraro.fastandroid.safe.SafeDialogs.safeShow
import com.gardevex.mylib.Tools.StringUtils
import com.gardevex.mylib.utils.ImageLoader
import request.CartApi
import okhttp3.Call

/**
 * 服务选择Dialog
 */

class ServiceSelectDialog(val context: Context) : BaseDialog(context) {
    private var serviceListener: OnServiceSelectedListener? = null
    /**
     * Set while a getServices request is pending, so repeated show() calls do not start a second
     * request; both callbacks clear it.
     */
    private var loading = false
    /**
     * This and basketId must both be non-empty, or show() returns without doing anything.
     */
    private var productType = ""
    private var basketId = ""
    /**
     * Chosen SKU per service group, keyed by group name. A null value marks a group the user
     * deselected, so its key stays and the map is no longer empty. Groups sharing a name share one
     * entry. mutableMapOf keeps insertion order, which sets the order of both the saved ppids and
     * the listener list.
     */
    private val selectedSkus = mutableMapOf<String, CartProductSpecData.PririlixServiceBean.SkuBean?>()

    private val binding: DialogPririlixServiceSelectBinding by lazy {
        DialogPririlixServiceSelectBinding.inflate(LayoutInflater.from(context))
    }

    private val apiService: CartApi by lazy { CartApi() }

    private val loadingView: LoadingDialog by lazy { LoadingDialog(context) }

    init {
        // 设置背景和样式
        val background = RoundButtonDrawable().apply {
            setColor(Color.WHITE)
            val radius = SizeUtils.dp2px(15f)
            setPerCornerRadii(radius, radius, 0, 0)
        }
        binding.root.background = background

        // 设置宽高和内容
        setDialogWidth(ScreenUtils.getScreenWidth())
        // Example: on a 2400px-tall screen at density 3, 244dp is 732px, leaving a height of
        // 1668px.
        setDialogHeight(ScreenUtils.getScreenHeight() - SizeUtils.dp2px(244f))
        setCustomView(binding.root)
        // 0 is fully transparent ARGB, so the rounded drawable on the root is what shows as the
        // edge.
        setBackgroundColor(0)

        // 创建弹窗并绑定事件
        create()

        ViewClickHelper.setClickListener(binding.btnClose) {
            onCancelClick(it)
        }

        ViewClickHelper.setClickListener(binding.btnConfirm){
            onConfirmClick(it)
        }
    }

    private fun onCancelClick(view: View) {
        safeDismiss(dialog)
    }

    /**
     * The emptiness check only catches the case where nothing was ever selected. After a deselect,
     * the group keeps a null entry, so the request still goes out with no ppid for that group.
     */
    private fun onConfirmClick(view: View) {
        //如果一个服务都没有选择，提示选择
        if (selectedSkus.isEmpty()) {
            showSelectHint()
            return
        }
        // Joins the ppids of the chosen SKUs, in map order, skipping deselected groups: only
        // deselected groups give an empty string; SKUs 12 and 34 give "12,34".
        val id = selectedSkus.values.mapNotNull { it?.ppid }.joinToString(",")
        val bundle = if ("null" == id) "" else id
        // Both callbacks dismiss the loading dialog. On error the service dialog itself stays
        // open, showing only a toast.
        safeShow(loadingView)
        apiService.saveServices(
            basketId, bundle,
            object : JsonResponseCallback<String>(ActivityUtils.getTopActivity()) {
                override fun onSucc(response: String, extra1: String?, extra2: String?, code: Int) {
                    safeDismiss(loadingView)
                    // The listener gets every group's entry, nulls included, in map order, before
                    // the dialog closes.
                    serviceListener?.onSkusSelected(selectedSkus.values.toList())
                    safeDismiss(this@ServiceSelectDialog.dialog)
                }

                override fun onError(call: Call, exception: Exception, code: Int) {
                    safeDismiss(loadingView)
                    ToastUtils2.show(this@ServiceSelectDialog.context, exception.message ?: "")
                }
            })
    }

    /**
     * Appends a 0.2dp hairline separator; i and j are its top and bottom margins in pixels.
     */
    private fun addDivider(bundle: LinearLayout, i: Int, j: Int) {
        val ll = View(context)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DensityUtils.dp2px(context, 0.2f)
        )
        layoutParams.topMargin = i
        layoutParams.bottomMargin = j
        ll.setBackgroundColor(ColorUtils.getColor(R.color.es_gr1))
        bundle.addView(ll, layoutParams)
    }

    /**
     * Fills bundle with one inflated row per service group and, inside each row, one tile per SKU.
     * divider is made visible only when at least one group was added.
     */
    private fun renderServices(divider:View,bundle: LinearLayout,list: List<CartProductSpecData.PririlixServiceBean>) {
        // Clears earlier groups and selections so that rendering again does not stack duplicates.
        bundle.removeAllViews()
        selectedSkus.clear()
        // Tile width for two columns: screen width minus 28dp, halved. Example: 1080px at density
        // 3 gives (1080 - 84) / 2 = 498px.
        val w: Int = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(context, 28f)) / 2

        for (e in list) {
            val cartItemProductPririlixServiceBinding =
                ItemProductPririlixServiceCartBinding.inflate(LayoutInflater.from(context), bundle, false)
            // The icon is only ever made visible here, never hidden, so with an empty icon its
            // visibility comes from the layout.
            if (!StringUtils.isEmpty(e.icon)) {
                cartItemProductPririlixServiceBinding.ivIcon.visibility = View.VISIBLE
                ImageLoader.loadImage(e.icon, cartItemProductPririlixServiceBinding.ivIcon)
            }
            cartItemProductPririlixServiceBinding.tvHint.visibility = View.GONE
            cartItemProductPririlixServiceBinding.tvName.setTextColor(
                ColorUtils.getColor(
                    R.color.font_sub
                )
            )
            cartItemProductPririlixServiceBinding.tvName.setPadding(
                SizeUtils.dp2px(2f),
                0,
                0,
                0
            )
            cartItemProductPririlixServiceBinding.tvName.text = e.name
            cartItemProductPririlixServiceBinding.tvConfig.text = ""
            cartItemProductPririlixServiceBinding.tvConfig.text = ""
            cartItemProductPririlixServiceBinding.tvServiceTitle.setTextColor(ColorUtils.getColor(R.color.font_dark))
            cartItemProductPririlixServiceBinding.tvServiceTitle.setEndIcon(
                ResourceUtils.getDrawable(R.mipmap.icon_doubt_black), SizeUtils.dp2px(
                    13f
                )
            )
            // The link row appears only when both a title and a link are present; tapping it
            // routes through LinkHelper.
            if (!TextUtils.isEmpty(e.serviceTitle) && !TextUtils.isEmpty(e.serviceLink)) {
                cartItemProductPririlixServiceBinding.serviceLinkLayout.visibility = View.VISIBLE
                cartItemProductPririlixServiceBinding.tvServiceTitle.text = e.serviceTitle
                cartItemProductPririlixServiceBinding.serviceLinkLayout.setOnClickListener { view ->
                    onServiceLinkClick(e,view)
                }
            } else {
                cartItemProductPririlixServiceBinding.serviceLinkLayout.visibility = View.GONE
            }

            for (s in e.sku) {
                // 创建服务项
                val serviceItem = View.inflate(
                    context,
                    R.layout.item_product_chosen_spec,
                    null
                ) as ViewGroup

                val name = serviceItem.findViewById<TextView>(R.id.tv_chosen_service)!!
                val remake = serviceItem.findViewById<TextView>(R.id.tv_chosen_remark)!!
                val remarkLeft = serviceItem.findViewById<ImageView>(R.id.iv_chosen_remark_left)!!
                val remarkRight = serviceItem.findViewById<ImageView>(R.id.iv_chosen_remark_right)!!
                remake.visibility = if (StringUtils.isEmpty(s.remark)) View.GONE else View.VISIBLE
                remarkLeft.visibility =
                    if (StringUtils.isEmpty(s.remark)) View.GONE else View.VISIBLE
                remarkRight.visibility =
                    if (StringUtils.isEmpty(s.remark)) View.GONE else View.VISIBLE
                remake.text = s.remark
                val nameString = "${s.name}  \u00a5${PriceUtils.formatPrice("" + s.price)}"
                name.text = nameString
                // The tag carries the SKU, so onSkuClick can read it back when the tile becomes
                // selected.
                name.tag = s
                // Bought SKUs start selected and fill the group's config text and map entry. If a
                // group has more than one bought SKU, the last one wins the map entry and the
                // config text, while each stays highlighted.
                if (s.isIsBought) {
                    name.isSelected = true
                    cartItemProductPririlixServiceBinding.tvConfig.text = s.config
                    selectedSkus.put(e.name,s)
                }
                // Styling goes to the remark text and its two tag images; the name view only
                // carries the selected flag.
                updateSkuStyle(remake, remarkLeft, remarkRight, name.isSelected)
                serviceItem.isClickable = true
                serviceItem.setOnClickListener {view->
                    onSkuClick(cartItemProductPririlixServiceBinding,name, remake, remarkLeft, remarkRight,e,s,view)
                }
                // 创建布局参数
                val layoutParams = createSkuLayoutParams(w)
                layoutParams.topMargin = 0
                // Even positions keep the 8dp right margin and odd ones drop it, so tiles pair up
                // left and right. For example, indices 0, 1 and 2 get 8dp, 0 and 8dp.
                layoutParams.rightMargin =
                    if (e.sku.indexOf(s) % 2 === 0) layoutParams.rightMargin else 0
                // 添加到规格容器
                cartItemProductPririlixServiceBinding.skuLayout.addView(serviceItem, layoutParams)
            }
            bundle.addView(cartItemProductPririlixServiceBinding.root)
        }
        // The count is taken before the trailing divider is added, so an empty list leaves bundle
        // empty and hides divider.
        if (bundle.childCount > 0) {
            divider.visibility = View.VISIBLE
            addDivider(bundle, 0, DensityUtils.dp2px(context, 4f))
        } else {
            divider.visibility = View.GONE
        }
    }

    private fun onServiceLinkClick(
        e: CartProductSpecData.PririlixServiceBean,
        view: View
    ) {
        LinkHelper.route(context, e.serviceLink)
    }

    /**
     * Fixed width w, wrapped height, and an 8dp gap right and below. Callers zero the top margin
     * and may clear the right one.
     */
    private fun createSkuLayoutParams(w: Int): RadioGroup.LayoutParams {
        val layoutParams = RadioGroup.LayoutParams(
            w,
            RadioGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.rightMargin = DensityUtils.dp2px(context, 8f)
        layoutParams.bottomMargin = DensityUtils.dp2px(context, 8f)
        return layoutParams
    }

    /**
     * Every caller passes the remark TextView as name. selected switches its text colour and both
     * tag images between the selected and unselected sets.
     */
    private fun updateSkuStyle(
        name: TextView,
        remarkLeftBg: ImageView,
        remarkRigthBg: ImageView,
        selected: Boolean
    ) {
        name.setTextColor(ColorUtils.getColor(if (selected) R.color.es_w else R.color.es_red1))
        remarkLeftBg.setImageResource(
            if (selected) R.drawable.bg_product_sku_tag_left_selected else R.drawable.bg_product_sku_tag_left_unselected
        )
        remarkRigthBg.setImageResource(
            if (selected) R.mipmap.bg_product_sku_tag_right_selected else R.mipmap.bg_product_sku_tag_right_unselected
        )
    }

    /**
     * Gives single choice within one group. It first clears the first other selected tile found in
     * that group's skuLayout, then toggles the tapped one. Tapping an already selected tile
     * deselects it and records null for the group, which keeps the key in selectedSkus.
     */
    private fun onSkuClick(
        itemBinding: ItemProductPririlixServiceCartBinding,
        s: TextView,
        reMarks: TextView,
        leftVIew: ImageView,
        rightView: ImageView,
        entity: CartProductSpecData.PririlixServiceBean,
        skuBean: CartProductSpecData.PririlixServiceBean.SkuBean,
        view: View
    ) {
        // 互斥处理：取消之前选中的
        val count = itemBinding.skuLayout.childCount
        for (i in 0 until count) {
            val childView = itemBinding.skuLayout.getChildAt(i)
            val text = childView.findViewById<TextView>(R.id.tv_chosen_service)
            // view is the tapped tile, so it is skipped here and toggled below; children without
            // the name view are ignored.
            if (childView == view || text == null) continue
            if (text.isSelected) {
                text.isSelected = false
                val match = childView.findViewById<TextView>(R.id.tv_chosen_remark)!!
                val mLeftView = childView.findViewById<ImageView>(R.id.iv_chosen_remark_left)!!
                val mRightView = childView.findViewById<ImageView>(R.id.iv_chosen_remark_right)!!
            // 重置样式
                updateSkuStyle(match, mLeftView, mRightView, false)
                // Only the first selected sibling found is cleared.
                break
            }
        }

        // 切换选择状态
        s.setSelected(!s.isSelected)
        updateSkuStyle(reMarks, leftVIew, rightView, s.isSelected)
        if (!s.isSelected) {
            selectedSkus.put(entity.name,null)
            itemBinding.tvConfig.text = ""
        } else {
            // The map value is read from the tag set in renderServices, while the config text
            // comes from skuBean; renderServices set both from the same SKU.
            val taggedSku = s.tag as CartProductSpecData.PririlixServiceBean.SkuBean
            selectedSkus.put(entity.name,taggedSku)
            itemBinding.tvConfig.text = skuBean.config
        }
    }

    private fun showServices(list: List<CartProductSpecData.PririlixServiceBean>) {
        // The services container is passed as both divider and bundle, so its own visibility
        // follows whether any group was rendered.
        renderServices(binding.servicesLayout, binding.servicesLayout,list)
    }

    private fun showSelectHint() {
        ToastUtils2.show(context, "请选择服务后再确定。")
    }


    /**
     * Replaces the base show(): it fetches first and calls safeShow(dialog) only on a non-empty
     * result. The dialog therefore never opens when an id is missing, a request is already
     * pending, the list is empty, or the request fails.
     */
    override fun show() {
        if (loading)
            return
        if (basketId.isEmpty() || productType.isEmpty()) return
        loading = true
        safeShow(loadingView)
        apiService.getServices(basketId, productType,object : JsonResponseCallback<ProductServiceEntity>(ActivityUtils.getTopActivity()){
            override fun onSucc(
                response: ProductServiceEntity,
                extra1: String?,
                extra2: String?,
                code: Int
            ) {
                safeDismiss(loadingView)
                loading = false
                // With a missing or empty list, the loading view is already dismissed and the
                // dialog stays hidden, with no message.
                if (response.service == null || response.service!!.isEmpty()) {//没有服务
                    return
                }
                showServices(response.service!!)
                // The accessory line shows only when the response has text for it.
                binding.tvAccessory.setVisibility(
                    if (response.accessoryText.isNullOrEmpty()) View.GONE else View.VISIBLE
                )
                binding.tvAccessory.text = response.accessoryText
                safeShow(this@ServiceSelectDialog.dialog)
            }

            override fun onError(call: Call, exception: Exception, code: Int) {
                loading = false
                safeDismiss(loadingView)
                ToastUtils2.show(this@ServiceSelectDialog.context, exception.message)
            }
        })
    }

    /**
     * Replaces any earlier listener; without one, saving still runs but no one is notified.
     */
    fun setOnServiceListener(serviceListener: OnServiceSelectedListener) {
        this.serviceListener = serviceListener
    }

    /**
     * Must be called before show(), which returns silently while either value is empty.
     */
    fun setBasketAndProductType(basketId: String, productType: String) {
        this.basketId = basketId
        this.productType = productType
    }
}
