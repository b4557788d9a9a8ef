/*
 * Verifies a bank card for a CardVerifyView. submitCard sends the holder, id number, card number,
 * mobile number, verification code and phone to verifyCard. It then shows the server message on
 * success or the error text on failure. queryCardInfo asks the model about a card number and only
 * logs the outcome, so nothing reaches the view. The constructor attaches this presenter to the
 * view.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.callback.HttpCallback;
import com.gardevex.mylib.Tools.LogUtil;

import finance.contract.CardVerifyContract;

import okhttp3.Call;

public class PaymentPresenter implements CardVerifyContract.CardVerifyPresenter {

    private CardVerifyContract.CardVerifyView view;
    private CardVerifyContract.CardVerifyModel model;

    public PaymentPresenter(CardVerifyContract.CardVerifyView view, CardVerifyContract.CardVerifyModel model) {
        this.view = view;
        this.model = model;
        this.view.attachPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void submitCard(final Context context, String cardHolder, String idNo, String bankCard, String mobileNo, String verifyCode, String phone) {
        // showLoading runs before the request and hideLoading runs in both callbacks, so the calls
        // stay paired.
        view.showLoading();
        model.verifyCard(context, cardHolder, idNo, bankCard, mobileNo, verifyCode, phone, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object content, String s, String s1, int code) {
                view.hideLoading();
                // Shows s, the second callback string, as the result.
                view.showMessage(s);
            }

            @Override
            public void onError(Call call, Exception e, int code) {
                view.hideLoading();
                view.showError(e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void queryCardInfo(Context context, String cardNo) {
        // No loading indicator is used, because both outcomes are only written to the log.
        model.queryVerifyCode(context, cardNo, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object content, String s, String s1, int code) {
                LogUtil.log("====onSuccess=====" + s);
            }

            @Override
            public void onError(Call call, Exception e, int code) {
                LogUtil.log("======onFailure===" + e.getLocalizedMessage());
            }
        });
    }

}
