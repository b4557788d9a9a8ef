/*
 * Reacts to page changes in the installment pager. When the selected page's entry has isIsBaitiao
 * set, it shows the finish button and rebinds its click action through
 * PriceUtils.setClickListener; otherwise it hides the button. Which action is bound depends on
 * whether BaseInfo holds a user id and on the type passed in. The listener works through the
 * dialog, anchorView, view model, chosenDialogHelper and listener exposed by the
 * ProductDetailCommonDialogHelper that creates it.
 */
package com.ch999.product.helper

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.ch999.jiujibase.data.BaseInfo
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.product.data.ProCityDetailEntity
import com.ch999.product.view.fragment.ProductDetailFragment
import com.gardevex.mylib.Tools.StringUtils

class InstallmentPageListener(
    private val dataList:List<ProCityDetailEntity.InstalmentBean.DetailBean>,
    private val finishTv: TextView,
    private val helper: ProductDetailCommonDialogHelper,
    private val type :Int,
    private val fragment: ProductDetailFragment
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * position indexes dataList directly, so the pager's pages must be in the same order as
     * dataList. showInstallmentDialog builds both from one loop and also calls this method for
     * page 0 after layout.
     */
    override fun onPageSelected(position: Int) {
        if (dataList[position].isIsBaitiao) {
            finishTv.visibility = View.VISIBLE
            // An empty userId takes the login branch: the click closes the dialog and then runs
            // checkLogin, dismissing again when it emits true.
            if (StringUtils.isEmpty(BaseInfo.getInstance(helper.context).getInfo().userId)) {
                helper.chosenDialogHelper.setBuyButtonText("下一步")
                PriceUtils.setClickListener(finishTv) {
                    helper.dialog.dismiss()
                    // The string tag "null" no longer equals STAGE_TAG, so the next
                    // showInstallmentDialog rebuilds the content instead of reshowing it.
                    helper.anchorView!!.tag = "null"
                    BaseInfo.getInstance(helper.context).checkLogin().subscribe {
                        if (it) {
                            helper.dialog.dismiss()
                        }
                    }
                }
            } else {
                // For types 1, 2 and 3 the click asks the listener to select tab 2. Any other type
                // hides the fragment's refresh and fetches the user id before dismissing.
                if (type != 2 && type != 1 && type != 3) {
                    helper.chosenDialogHelper.setBuyButtonText("下一步")
                    PriceUtils.setClickListener(finishTv) {
                        fragment.hideRefresh()
                        helper.viewModel.fetchUserId(helper.context)
                        helper.dialog.dismiss()
                    }
                } else {
                    helper.chosenDialogHelper.setBuyButtonText("下一步")
                    PriceUtils.setClickListener(finishTv) {
                        helper.dialog.dismiss()
                        helper.listener?.onTabSelected(2)
                    }
                }
            }
        } else {
            finishTv.visibility = View.GONE
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

}
