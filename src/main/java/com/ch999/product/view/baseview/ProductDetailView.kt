/*
 * Declares the callbacks a product detail screen implements so that code loading product data can
 * push results, loading state, pickers and messages into it without touching its widgets. Many
 * callbacks pair a success flag with nullable data, and several carry a refresh flag so one method
 * can serve both a first load and a refresh.
 */
package com.ch999.product.view.baseview

import android.widget.TextView
import com.ch999.commonModel.ProvinceData
import com.ch999.jiujibase.data.ProductSkusBean
import com.ch999.product.data.DetailNoCacheEntity
import com.ch999.product.data.DetailStaticEntity
import com.ch999.product.data.ProCityDetailEntity
import com.ch999.product.data.ProductDetailDetailEntity
import com.ch999.product.data.ProductLiveAddress
import com.ch999.product.data.ProductSpecEntity
import com.ch999.product.data.PromotionCouponBean

interface ProductDetailView {
    fun showProductDetail(result: ProductDetailDetailEntity)
    /**
     * Receives the picker's current level and the ProvinceData list for that level, plus an
     * optional TextView; dismissPicker closes it again.
     */
    fun showProvincePicker(
        remarkInfo: TextView?, currentLevel: Int, list: java.util.ArrayList<ProvinceData>
    )

    fun dismissPicker()
    fun showLoading()
    fun hideLoading()
    fun hideRefresh()
    fun showNoCacheMessage(
        refresh: Boolean,
        productId: String?,
        result: DetailNoCacheEntity?
    )

    fun showNoCacheDetail(result: DetailNoCacheEntity, refresh: Boolean)
    fun showStaticDetail(result: DetailStaticEntity?, refresh: Boolean)
    /**
     * Both message and datas are nullable, so an implementation has to cope with a null list
     * whatever success reports.
     */
    fun showSkus(success: Boolean, message: String?, datas: List<ProductSkusBean>?)
    fun showCoupons(success: Boolean, result: List<PromotionCouponBean?>?)
    fun showSpec(data: ProductSpecEntity)
    fun onDialogCancel()
    fun showCityDetail(result: ProCityDetailEntity?, refresh: Boolean)
    fun showLiveAddress(commonData: ProductLiveAddress)

    /**
     * 设置地址信息
     */
    fun showAddress(address: String?)

    /**
     * 设置购买显示的title
     */
    fun showTitle(title: String?)

    /**
     * 设置支持显示的title
     */
    fun showSubtitle(subTitle: String)

    /**
     * 显示服务信息
     */
    fun showDeliveryInfo(success: Boolean, tips: String, popdesc: String, type: Int)

    fun showGuessYouLike(guessYouLike: ProCityDetailEntity.GuessYouLike?)
    fun showErrorMessage(success: Boolean, message: String)
    fun showMessage(message: String)
    fun showStatusMessage(success: Boolean, message: String)

    /**
     * 显示空
     */
    fun showEmpty()
    /**
     * showData and showResult take Any, so an implementation has to check the runtime type before
     * using data.
     */
    fun showData(data: Any)
    fun showResult(isRefresh: Boolean, data: Any)

    fun showNoCacheResult(isRefresh: Boolean, data: DetailNoCacheEntity?)
}
