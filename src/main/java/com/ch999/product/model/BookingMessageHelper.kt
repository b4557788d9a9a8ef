/*
 * Handles the product page's booking flow. requestAppointment sends a reservation through MallApi,
 * and its callback passes the outcome to showBookingResult. That method opens a two-button dialog
 * on whichever activity is on top at that moment. The dialog's buttons call companion handlers:
 * one dismisses and routes to the booking page, the other only dismisses. The other methods keep
 * no state; they pick a callback or read a booking message from a CityStockBean.
 */
package com.ch999.product.model

import android.content.DialogInterface
import com.blankj.utilcode.util.ActivityUtils
import com.ch999.commonUI.DensityUtils
import com.ch999.jiujibase.request.MallApi
import com.ch999.jiujibase.util.JsonResponseCallback
import com.ch999.jiujibase.util.LinkHelper
import com.ch999.product.data.DetailNoCacheEntity
import okhttp3.Call

class BookingMessageHelper {
    /**
     * Runs exactly one of the two callbacks: onNormalPullback when isNormal is true, otherwise
     * onCarPullback.
     */
    fun choosePullback(isNormal: Boolean, onNormalPullback: () -> Unit, onCarPullback: () -> Unit) {
        if (!isNormal) {
            onCarPullback()
        } else {
            onNormalPullback()
        }
    }

    /**
     * onAppointmentCallback runs only after a successful reply, once the success dialog is shown.
     * On error only the failure dialog appears, with the exception message, or empty text if it
     * has none.
     */
    fun requestAppointment(ppid: String, onAppointmentCallback: () -> Unit) {
        MallApi().reserveProduct(
            ppid,
            1,
          "",
            object : JsonResponseCallback<String>(ActivityUtils.getTopActivity()) {
                override fun onSucc(response: String, extra: String?, msg: String?, id: Int) {
                    showBookingResult(true, msg.orEmpty())
                    onAppointmentCallback()
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    showBookingResult(false, e.message.orEmpty())
                }
            })

    }
    /**
     * With the default isProduct=false this returns the SKU message; passing true returns the
     * product message.
     */
    fun getBookingMsg(cityStockBean: DetailNoCacheEntity.CityStockBean ,isProduct: Boolean = false):String{
        return if (isProduct) cityStockBean.getProductBookingMsg() else cityStockBean.getSkuBookingMsg()
    }
    fun getLabelBookingMsg(cityStockBean: DetailNoCacheEntity.CityStockBean):String{
        return cityStockBean.getProductLabelBookingMsg()
    }
    /**
     * The title is chosen by success. The two button handlers come from the companion object.
     */
    private  fun showBookingResult(success: Boolean, message: String) {
        DensityUtils.showDialog(
            ActivityUtils.getTopActivity(),
            if (success) "\u9884\u7ea6\u6210\u529f" else "\u9884\u7ea6\u5931\u8d25",
            message,
            "\u6211\u7684\u9884\u7ea6",
            "\u77e5\u9053\u4e86",
            true,
            { dialog, which -> onViewBookingClick(dialog, which) },
            { dialog, which -> onDismissClick(dialog, which) }
        )
    }

    companion object {
        /**
         * Dismisses before routing, and looks up the top activity when the button is clicked
         * rather than reusing the one the dialog was shown on.
         */
        private fun onViewBookingClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            LinkHelper.route(ActivityUtils.getTopActivity(), "https://m.mall.example/member/mybooking")
        }


        private fun onDismissClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    fun nullToEmpty(value: String?): String = value.orEmpty()
}
