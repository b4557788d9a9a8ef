package com.ch999.payment.view

import com.ch999.payment.model.bean.PaymentDetailData
import com.gardevex.mylib.http.iface.DataResponse

/**
 * What the cashier's PaymentPresenter reports to its screen. onSucc/onFail (DataResponse) take
 * the answers of the order-pay requests. The members with a body are optional.
 */
interface PaymentBaseView : DataResponse {

    fun showPaymentDetail(data: PaymentDetailData?, msg: String?)

    fun showOrderResult(data: Any?) {}

    fun showMessage(msg: String?)

    fun showWarning(msg: String?) {}

    fun onPayResult(result: Boolean, paytype: String?)

    fun onComplete() {}

    fun showData(data: Any?) {}

    /** Coin/balance payment with the password went through. */
    fun onPayComplete(msg: String?)

    fun requestPayment()

    fun onLoadSuccess(data: Any?)

    fun onLoadResult(data: Any?)

    /** A pay page to open. */
    fun openUrl(url: String?)
}
