/*
 * Loads one payment detail by order number and shows it on the view registered in the constructor.
 * The model performs the request. The presenter only supplies a JsonCallback typed to
 * PaymentDetailEntity, casts the parsed result and routes errors to showError.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.ch999.finance.data.PaymentDetailEntity;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.callback.HttpCallback;

import finance.contract.PaymentDetailContract;

import okhttp3.Call;

public class PaymentDetailPresenter implements PaymentDetailContract.PaymentDetailPresenter {
    private Context context;
    private final PaymentDetailContract.PaymentDetailView view;
    private final PaymentDetailContract.PaymentDetailModel model;


    public PaymentDetailPresenter(Context context, PaymentDetailContract.PaymentDetailView view, PaymentDetailContract.PaymentDetailModel model){
        this.context = context;
        this.view = view;
        this.model = model;

        // Registering here lets the view call back into the presenter as soon as construction
        // ends.
        this.view.attachPresenter(this);
    }

    @Override
    public void loadPaymentDetail(String orderNo) {
        // orderNo is forwarded unchanged. The PaymentDetailEntity type argument is what makes the
        // cast in onSucc hold.
        model.requestPaymentDetail(orderNo, new JsonCallback<PaymentDetailEntity>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object o, String s, String s1, int i) {
                view.showPaymentDetail((PaymentDetailEntity)o);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                view.showError(e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }
}
