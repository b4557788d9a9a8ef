/*
 * Runs one of two pay calls on a CutPayApi it creates itself and reports the parsed
 * PaySuccessEntity, or the error text, to a PaySuccessView. Both methods share the same callback
 * shape and differ only in whether activePay or aheadPay is called. The getType value is echoed
 * back so the view knows which call a result belongs to.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.ch999.finance.data.PaySuccessEntity;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.callback.HttpCallback;

import app.finance.CutPayApi;

import okhttp3.Call;

public class PaySuccessPresenter {
    private Context context;
    private PaySuccessView view;
    private CutPayApi model;

    public PaySuccessPresenter(Context context, PaySuccessView view){
        this.context = context;
        this.view = view;

        // Unlike the contract-based presenters, the model is built here rather than passed in, so
        // it cannot be swapped from outside.
        model = new CutPayApi();
    }

    public void loadPaySuccess(final int getType, String param) {
        model.activePay(context, param, new JsonCallback<PaySuccessEntity>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object o, String s, String s1, int i) {
                view.showResult(getType, o);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                view.showError(getType, e.getLocalizedMessage());
            }
        });
    }

    public void queryPaySuccess(final int getType, String param) {
        model.aheadPay(context, param, new JsonCallback<PaySuccessEntity>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object o, String s, String s1, int i) {
                view.showResult(getType,o);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                view.showError(getType,e.getLocalizedMessage());
            }
        });
    }

    /**
     * Receives the caller's type value alongside the result; o is the PaySuccessEntity parsed by
     * the JsonCallback.
     */
    public interface PaySuccessView {

        void showResult(int type, Object o);

        void showError(int type, String error);

    }
}
