/*
 * Loads repayments through the static CreditApi.getRepayments and reports them to a
 * RepaymentsCallback along with the caller's id. The parsed RepaymentsEntity is passed on as a
 * plain Object, so the receiver must cast it.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.ch999.finance.data.RepaymentsEntity;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.callback.HttpCallback;

import app.finance.CreditApi;

import okhttp3.Call;

public class RepaymentsPresenter {

    private Context context;
    private RepaymentsCallback listener;

    public RepaymentsPresenter(Context context, RepaymentsCallback listener) {
        this.context = context;
        this.listener = listener;
    }


    /**
     * The id is not sent with the request, and is only handed back to the listener.
     */
    public void loadRepayments(final int id) {
        CreditApi.getRepayments(this.context, new JsonCallback<RepaymentsEntity>(this.context, new HttpCallback()) {
            @Override
            public void onSucc(Object content, String s, String s1, int code) {
                // content is passed untyped, so onRepaymentLoaded must cast it to
                // RepaymentsEntity.
                listener.onRepaymentLoaded(id, content);
            }

            @Override
            public void onError(Call call, Exception e, int code) {
                listener.onRepaymentError(id, e.getLocalizedMessage());
            }
        });
    }



    public interface RepaymentsCallback {
        void onRepaymentLoaded(int id, Object object);
        void onRepaymentError(int id, String message);
    }

}
