/*
 * Drives bank card binding. loadBankInfo fetches the user's bank data, sendSmsCode requests a code
 * for the entered card details, and bindBankCard submits the same four fields plus the SMS code.
 * Each method shows loading, hands the model a JsonCallback, hides loading when the reply comes,
 * and passes either the server message or parsed data to the view. Failures go to showError as the
 * exception's localized message. The presenter keeps no Context, so each call supplies one for its
 * callback.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.ch999.finance.data.UserBankData;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.callback.HttpCallback;

import finance.contract.BankBindContract;

import okhttp3.Call;

public class BankCardBindPresenter implements BankBindContract.BankBindPresenter {

    private BankBindContract.BankBindView view;
    private BankBindContract.BankBindModel model;

    public BankCardBindPresenter(BankBindContract.BankBindView view, BankBindContract.BankBindModel model) {
        this.view = view;
        this.model = model;
        // The presenter attaches itself to the view here, so the view can call into it right after
        // construction.
        this.view.attachPresenter(this);
    }

    @Override
    public void bindBankCard(final Context context, String cardNo, String cardHolder, String idCard, String reservePhone, String smsCode) {
        // Each request calls showLoading before it starts and hideLoading in both callbacks, so
        // the pair stays balanced whether it succeeds or fails.
        view.showLoading();
        model.bindCard(cardNo, cardHolder, idCard, reservePhone, smsCode, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object content, String message, String s1, int code) {
                view.hideLoading();
                // The view receives the message string, not content, as the bank name.
                view.showBankName(message);
            }

            @Override
            public void onError(Call call, Exception e, int code) {
                view.hideLoading();
                view.showError(e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void sendSmsCode(final Context context, String cardNo, String cardHolder, String idCard, String reservePhone) {
        view.showLoading();
        model.sendCode(cardNo, cardHolder, idCard, reservePhone, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object content, String message, String s1, int code) {
                view.hideLoading();
                // As in bindBankCard, the message string rather than content is what the view
                // shows, here as the card number.
                view.showCardNo(message);
            }

            @Override
            public void onError(Call call, Exception e, int code) {
                view.hideLoading();
                view.showError(e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void loadBankInfo(Context context) {
        view.showLoading();
        model.queryBankData(new JsonCallback<UserBankData>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object content, String s, String s1, int code) {
                view.hideLoading();
                // content is cast to UserBankData, the type argument given to this JsonCallback.
                view.showBankData((UserBankData) content);
            }

            @Override
            public void onError(Call call, Exception e, int code) {
                view.hideLoading();
                view.showError(e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
