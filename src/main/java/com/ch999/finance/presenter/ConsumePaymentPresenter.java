/*
 * Submits a consume payment for a chosen period together with the user's password, then shows the
 * result. submitPayment passes both values and a JsonCallback to the model's loadConsumePayment.
 * The parsed ConsumePaymentEntity goes to showConsumePayment. The constructor attaches this
 * presenter to the view, and start and stop have no body.
 */
package com.ch999.finance.presenter;

import android.content.Context;
import android.widget.Toast;

import com.ch999.finance.data.ConsumePaymentEntity;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.callback.HttpCallback;

import finance.contract.ConsumePaymentContract;

import okhttp3.Call;

public class ConsumePaymentPresenter implements ConsumePaymentContract.ConsumePaymentPresenter {

    private final ConsumePaymentContract.ConsumePaymentView view;
    private final ConsumePaymentContract.ConsumePaymentModel model;
    private Context context;

    public ConsumePaymentPresenter(Context context, ConsumePaymentContract.ConsumePaymentView view, ConsumePaymentContract.ConsumePaymentModel model) {
        this.context = context;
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
    public void submitPayment(String period, String password) {
        // No loading indicator surrounds this request, and the period and password are passed on
        // unchanged.
        model.loadConsumePayment(period, password, new JsonCallback<ConsumePaymentEntity>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object content, String s, String s1, int code) {
                // content is cast to ConsumePaymentEntity without a check. Failures are shown
                // to the user as a toast.
                view.showConsumePayment((ConsumePaymentEntity) content);
            }

            @Override
            public void onError(Call call, Exception e, int code) {
                // Uses getMessage, where the other presenters use getLocalizedMessage.
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
