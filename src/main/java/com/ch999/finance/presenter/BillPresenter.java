/*
 * Sends and checks a code through AllinCodeApi for a PaymentView. loadSummary asks the model to
 * send the code, and loadBill checks a code the caller supplies. On success the third callback
 * string goes to showNotice or showMessage, and on failure the exception message goes to
 * showSuccess. The class implements no contract interface and has no start or stop.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.callback.HttpCallback;

import app.finance.AllinCodeApi;
import finance.contract.PaymentView;

import okhttp3.Call;

public class BillPresenter {
    private Context context;
    private PaymentView view;
    private AllinCodeApi model;


    public BillPresenter(Context context, PaymentView view, AllinCodeApi model) {
        this.context = context;
        this.view = view;
        this.model = model;
        // attachPresenter receives this BillPresenter itself.
        view.attachPresenter(this);
    }

    public void loadBill(String code) {
        // Inside the callback, onSucc's int parameter code hides this method's String code.
        model.checkAllinCode(code, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object content, String s, String s1, int code) {
                view.showNotice(s1);
            }

            @Override
            public void onError(Call call, Exception e, int code) {
                view.showSuccess(e.getLocalizedMessage());
            }
        });
    }

    public void loadSummary() {
        model.sendAllinCode(new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object content, String s, String s1, int code) {
                // Shows s1, the third callback string, as the summary message.
                view.showMessage(s1);
            }

            @Override
            public void onError(Call call, Exception e, int code) {
                view.showSuccess(e.getLocalizedMessage());
            }
        });
    }

}
