/*
 * Gives the seven PaymentBaseView callbacks listed here empty default bodies, so an implementer
 * overrides only the ones it needs.
 */
package com.ch999.payment.view

import com.ch999.payment.model.bean.PaymentDetailData

interface PaymentView: PaymentBaseView {

    override fun showPaymentDetail(data: PaymentDetailData?, msg: String?) {}

    override fun showOrderResult(data: Any?) {}

    override fun showMessage(msg: String?) {}

    override fun showWarning(msg: String?) {}

    override fun onPayResult(result: Boolean, paytype: String?) {}

    override fun onComplete() {}

    override fun showData(data: Any?) {}
}
