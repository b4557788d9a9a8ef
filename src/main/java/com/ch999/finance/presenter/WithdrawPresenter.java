/*
 * Handles a refund screen by loading refund info and submitting a refund, both through the
 * RefundModel. Each call shows loading before the request and hides it in both callbacks before
 * the result or error reaches the view. The info load hands the reply object o to showRefundResult
 * untouched. The submit shows only the reply's third string argument through showMessage.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.ch999.jiujibase.request.MallApi;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.callback.HttpCallback;

import finance.contract.RefundContract;

import okhttp3.Call;

public class WithdrawPresenter implements RefundContract.RefundPresenter {
    private RefundContract.RefundView view;
    private RefundContract.RefundModel model;
    private MallApi request;

    public WithdrawPresenter(RefundContract.RefundView view, RefundContract.RefundModel model) {
        this.view = view;
        this.model = model;
        request = new MallApi();

        this.view.attachPresenter(this);
    }

    @Override
    public void loadRefundInfo(Context context) {
        view.showLoading();
        model.requestRefundInfo(context, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object o, String s, String s1, int i) {
                view.hideLoading();
                // o is passed on without a cast, so the view decides how to read it.
                view.showRefundResult(o);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                view.hideLoading();
                view.showError(e.getLocalizedMessage());

            }
        });
    }

    @Override
    public void submitRefund(Context context, String carId, String bankCode, String refundPrice) {
        view.showLoading();
        // carId, bankCode and refundPrice stay strings and are forwarded unchanged in that order;
        // no parsing or range check on the price happens here.
        model.requestRefund(context, carId, bankCode, refundPrice, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object o, String s, String s1, int i) {
                view.hideLoading();
                view.showMessage(s1);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                view.hideLoading();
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
