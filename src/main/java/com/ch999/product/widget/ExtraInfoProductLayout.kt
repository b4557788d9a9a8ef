/*
 * Stacks two inflated sections vertically, a repair-quote entry above an after-sales service
 * strip, and fills both from one bindWarranty call. The two-argument constructor inflates both
 * bindings, and the bind methods need them. Tapping the repair entry routes to the quote's link.
 * The service strip shows the service titles as flow-layout chips and passes taps on its entry to
 * dialogCallback, which the owner sets.
 */
package com.ch999.product.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.ch999.commonUI.DensityUtils
import com.ch999.jiujibase.util.DrawableUtils
import com.ch999.jiujibase.view.RoundButtonDrawable
import com.ch999.product.R
import com.ch999.product.data.DetailStaticEntity
import com.ch999.product.databinding.LayoutProductExtraInfoBinding
import com.ch999.product.databinding.LayoutRepairPriceBinding
import com.ch999.product.utils.ProductUtils
import com.gardevex.mylib.Routers.Router
import com.xugter.xflowlayout.XFlowLayout

/**
 * @Description: 展示维修报价入口与售后服务列表
 */
class ExtraInfoProductLayout : LinearLayoutCompat {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.orientation = VERTICAL
        inflateBindings(context)
    }

    private lateinit var repairBinding: LayoutRepairPriceBinding
    private lateinit var salesServiceBinding: LayoutProductExtraInfoBinding

    /**
     * Both bindings attach to this layout in call order, so the repair section sits above the
     * service section.
     */
    private fun inflateBindings(context: Context) {
        val inflater = LayoutInflater.from(context)
        repairBinding =
            LayoutRepairPriceBinding.inflate(inflater, this, true)
        salesServiceBinding =
            LayoutProductExtraInfoBinding.inflate(inflater, this, true)
    }

    /**
     * Invoked when the service entry is tapped; if it is left null, those taps do nothing.
     */
    var dialogCallback : (() -> Unit) ? = null

    fun bindWarranty(
        bo: DetailStaticEntity.MaintenanceQuotationBO?,
        warrantyList: ArrayList<DetailStaticEntity.ServiceContentBean>
    ) {
        bindRepairInfo(bo)
        bindServiceList(warrantyList)
    }


    private fun bindRepairInfo(bo: DetailStaticEntity.MaintenanceQuotationBO?) {
        // The entry shows only when ProductUtils.canShow allows the view, the quote exists and it
        // is flagged for display; if any check fails, the entry is hidden.
        if (ProductUtils.canShow(repairBinding.layoutRepair) && bo != null && bo.isDisplay) {
            repairBinding.layoutRepair.visibility = View.VISIBLE
            repairBinding.tvRepairText.text = bo.text
            repairBinding.layoutRepair.setOnClickListener {
                Router.RouterBuilder()
                    .url(bo.link)
                    .context(context).go()
            }
        } else {
            repairBinding.layoutRepair.visibility = View.GONE
        }
    }

    private fun bindServiceList(list : ArrayList<DetailStaticEntity.ServiceContentBean> ? ) {
        // A null or empty list hides the entry and returns before the background, click handler
        // and adapter are set.
        salesServiceBinding.salesServiceEntry.visibility = if(list.isNullOrEmpty()) View.GONE else View.VISIBLE
        if(list.isNullOrEmpty()) return
        salesServiceBinding.root.background = RoundButtonDrawable().apply {
            setColor(ColorUtils.getColor(R.color.color_fcfcfc))
            // Two of the four corner radii get 8dp and the other two stay 0.
            setPerCornerRadii(0, 0, SizeUtils.dp2px(8f), SizeUtils.dp2px(8f))
        }
        salesServiceBinding.salesServiceEntry.setOnClickListener { dialogCallback?.invoke() }
        salesServiceBinding.flowSalesService.setAdapter(object : XFlowLayout.Adapter() {
            override fun getCount(): Int {
                return list.size
            }

            override fun getView(i: Int): View {
                // -2 is WRAP_CONTENT, so each chip takes the size of its text plus margins.
                val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(-2, -2)
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_sales_service, null)
                val tv = view.findViewById<TextView>(R.id.tv_service_title)
                // The cast assumes the title's parent in item_sales_service is a LinearLayout; the
                // margins below change this object in place.
                val lp = tv.layoutParams as LinearLayout.LayoutParams
                tv.setCompoundDrawables(
                    DrawableUtils.getSizedDrawable(
                        context, R.mipmap.service_sales_right, 12
                    ), null, null, null
                )
                tv.compoundDrawablePadding = DensityUtils.dp2px(context, 4f)
                lp.leftMargin = DensityUtils.dp2px(context, 15f)
                lp.rightMargin = DensityUtils.dp2px(context, 6f)
                lp.topMargin = DensityUtils.dp2px(context, 6f)
                lp.bottomMargin = DensityUtils.dp2px(context, 6f)
                tv.text = list[i].title
                view.layoutParams = params
                return view
            }
        })
    }


}
