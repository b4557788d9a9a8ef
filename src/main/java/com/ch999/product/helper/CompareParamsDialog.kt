/*
 * Shows a full-screen-width dialog that lists product parameters as name and value rows. It has a
 * button that opens a comparison web page for the current product id, and another that closes the
 * dialog and hands control back to the caller's listener. The view is built lazily, and the init
 * block triggers that build while sizing and creating the dialog. Nothing appears until
 * renderParameters runs, which rebuilds the rows and then shows the dialog. The product id can be
 * changed with setProductId, and the compare button reads it only when clicked.
 */
package com.ch999.product.helper

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.ch999.commonUI.BaseDialog
import com.ch999.jiujibase.config.PririlixRoutes
import com.ch999.jiujibase.util.LinkHelper
import com.ch999.jiujibase.util.ViewClickHelper
import com.ch999.jiujibase.view.DrawableTextView
import com.ch999.jiujibase.view.RoundButtonDrawable
import com.ch999.product.data.DetailStaticEntity
import com.ch999.product.databinding.DialogMachineParametersBinding
import com.ch999.product.databinding.ItemPartParameterInfoBinding
import com.ch999.product.view.fragment.ProductDetailFragment
import com.talraro.fastandroid.safeDismiss
import com.talraro.fastandroid.safeShow

/**
 * 产品参数对比弹框
 */
class CompareParamsDialog(
    val hostContext: Context,
    private var mProductId: String?,
    private val mListener: ProductDetailFragment.ProductDetailListener?
) : BaseDialog(hostContext) {

    /**
     * Built on first access, which happens inside init through setCustomView; the white background
     * has its first two corner radii at 15dp and the other two at 0.
     */
    private val binding: DialogMachineParametersBinding by lazy {
        DialogMachineParametersBinding.inflate(LayoutInflater.from(hostContext)).apply {
            root.background = RoundButtonDrawable().apply {
                setColor(Color.WHITE)
                setPerCornerRadii(
                    SizeUtils.dp2px(15f),
                    SizeUtils.dp2px(15f),
                    0,
                    0
                )
            }
        }
    }

    init {
        // Height leaves 244dp of the ScreenUtils.getScreenHeight() value uncovered.
        setDialogHeight(ScreenUtils.getScreenHeight() - SizeUtils.dp2px(244f))
        setDialogWidth(ScreenUtils.getScreenWidth())
        setCustomView(binding.root)
        setDialogGravity(0)
        // create() runs after the custom view and size calls, so the dialog is built with them
        // already applied.
        create()

        binding.tvTitle.setOnDrawableClickListener(object :
            DrawableTextView.OnDrawableClickListener {
            override fun onRightDrawableClick() {
                getDialog().safeDismiss()
            }
        })

        ViewClickHelper.setClickListener(binding.tvCompare) {
            openCompareWebPage()
        }
        // Closes the dialog first, then reports to the optional listener; with no listener, only
        // the dismiss happens.
        ViewClickHelper.setClickListener(binding.tvViewAll) {
            getDialog().safeDismiss()
            mListener?.onStockChanged(2, false, true)
        }
    }

    /**
     * 对比产品参数
     */
    private fun openCompareWebPage() {
        // 比较机型，拼接对比页面链接
        val targetUrl = "https://m.store.example/product/contrast/${mProductId}"
        val bundle = Bundle().apply {
            putString(PririlixRoutes.WEB_PARAM_KEY, "")
            putString("webview_key", PririlixRoutes.WEBVIEW_KEY)
        }
        // mProductId is read at click time, so a setProductId call after construction still
        // changes the page opened; a null id is interpolated as the literal text null in the path.
        LinkHelper.routeWithParams(
            hostContext,
            targetUrl,
            bundle
        )
        getDialog().safeDismiss()
    }

    fun getProductId(): String? = mProductId

    fun setProductId(productId: String?) {
        mProductId = productId
    }

    /**
     * Replaces any earlier rows with one row per entry, in list order, and then shows the dialog,
     * so calling this is what makes the dialog appear; an empty list shows the dialog with no
     * rows.
     */
    fun renderParameters(parameterList: List<DetailStaticEntity.ParamsBean>) {
        binding.llParameters.removeAllViews()

        for (details in parameterList) {
            // Inflated with attachToRoot false, so the row gets layout params from the container
            // but is only attached by the addView call below.
            val parameterViewBinding = ItemPartParameterInfoBinding.inflate(
                LayoutInflater.from(hostContext),
                binding.llParameters,
                false
            )
            parameterViewBinding.tvParamName.text = details.key
            parameterViewBinding.tvParamValue.text = details.value
            binding.llParameters.addView(parameterViewBinding.root)
        }
        getDialog().safeShow()
    }
}
