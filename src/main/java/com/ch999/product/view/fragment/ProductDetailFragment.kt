package com.ch999.product.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ch999.product.data.DetailNoCacheEntity
import com.ch999.product.data.DetailStaticEntity
import com.ch999.product.data.ProductSpecEntity

/**
 * The first page of the product detail: the product, its chosen SKU and the choose/add-to-cart
 * dialogs. The hosting screen implements [ProductDetailListener].
 */
class ProductDetailFragment : Fragment() {

    /** The detail screen hosting this page. */
    interface ProductDetailListener {
        fun onGetProductDetail(detailStaticEntity: DetailStaticEntity)
        fun onGetNoCacheDetail(detailNoCacheEntity: DetailNoCacheEntity?)
        fun onGetProductSpec(entity: ProductSpecEntity)
        fun setQPpid(qPpid: String)
        fun setToolbarAlpha(scrollOffset: Float)
        fun setNavigationEnabled(navigationEnabled: Boolean)
        fun onTabChanged(tabIndex: Int)
        /** Scrolls the page to section [index] and lights its tab. */
        fun onTabClick(index: Int, smooth: Boolean, fromUser: Boolean)
        fun showComments(type: Int)
        /** A buy action (the detail activity's ACTION_*) confirmed in the SKU dialog. */
        fun onSpecConfirm(action: Int)
        fun doAction(action: Int)
        fun onAddTextChanged(addText: String)
        fun resetButtonText()
        fun disableButtons()
        fun enableButtons()
        fun goToCart()
        fun requestDepositRemind()
        fun setElectronicCigaretteVisible(visible: Boolean)
        fun showTipDialog(title: String, content: String, positiveStr: String, positiveUrl: String, negativeStr: String)
        fun onCheckoutResult(isSuccess: Boolean, msg: String, extraData: String)
        fun onAddCartResult(isSuccess: Boolean, result: String?, msg: String, extraData: String, payType: Int)
        fun onRemindResult(isSuccess: Boolean, result: Any)
        fun onRushResult(isSuccess: Boolean, result: Any)
        fun onGetCustomerServiceUrl(customerServiceUrl: String)

        /** The buy buttons were switched to "去购买": the add-to-cart subtitle goes. */
        fun onRetry() = resetButtonText()

        /** "View all" of the compare dialog: jumps to a section as a user tap. */
        fun onStockChanged(index: Int, smooth: Boolean, fromUser: Boolean) = onTabClick(index, smooth, fromUser)

        /** A dialog's confirm button stands for the buy action [action]. */
        fun onTabSelected(action: Int) = onSpecConfirm(action)

        /** The SKU dialog's buy button for [action]. */
        fun onBuy(action: Int) = onSpecConfirm(action)

        /** Booking an item in its appointment time. */
        fun onAppoint() = requestDepositRemind()

        fun showRemindDialog(title: String, content: String, positiveStr: String, positiveUrl: String, negativeStr: String) =
            showTipDialog(title, content, positiveStr, positiveUrl, negativeStr)

        /** "View cart" in the add-to-cart success dialog. */
        fun onRefresh() = goToCart()

        /** The page went back to its first tab. */
        fun onCountChanged(tabIndex: Int) = onTabChanged(tabIndex)

        /** The instalment sheet was confirmed on plan [position]; the page stays where it is. */
        fun onBannerChanged(position: Int) {}
    }

    var listener: ProductDetailListener? = null
    private var staticEntity: DetailStaticEntity? = null
    private var noCacheEntity: DetailNoCacheEntity? = null

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        if (context is ProductDetailListener) listener = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState)

    fun getFragmentContext() = context

    /** Hides the pull-to-refresh header. */
    fun hideRefresh() {}

    /** The hint about gifts still to be chosen, empty when none. */
    fun getRemainingGiftHint(): String = ""

    fun getConfirmButton(): TextView? = null
}

/** Jumps to section [index] of the page (the tabs of the anchor sheet). */
fun ProductDetailFragment.ProductDetailListener.scrollToContent(index: Int, smooth: Boolean = false) =
    onTabClick(index, smooth, true)

/** A tab of the toolbar indicator was picked. */
fun selectDetailTab(listener: ProductDetailFragment.ProductDetailListener, index: Int, fromUser: Boolean) =
    listener.onTabClick(index, true, fromUser)
