/*
 * Loads the current bill for a selected period and asks the model for repayment types for chosen
 * bills. selectPeriod sends the parsed CurrentBillEntity to showCurrentBill. submitRepayment sends
 * the bill numbers to queryRepaymentTypes and passes its reply strings to the view. The
 * constructor attaches this presenter to the view.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.ch999.finance.data.CurrentBillEntity;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.callback.HttpCallback;

import finance.contract.CurrentBillContract;

import okhttp3.Call;

public class CurrentBillPresenter implements CurrentBillContract.CurrentBillPresenter {

    private Context context;
    private CurrentBillContract.CurrentBillView view;
    private CurrentBillContract.CurrentBillModel model;

    public CurrentBillPresenter(Context context, CurrentBillContract.CurrentBillView view, CurrentBillContract.CurrentBillModel model) {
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
    public void selectPeriod(int period) {
        // The period number goes to queryCurrentBill unchanged.
        model.queryCurrentBill(period, new JsonCallback<CurrentBillEntity>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object content, String s, String s1, int i) {
                view.showCurrentBill((CurrentBillEntity) content);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                // Any failure shows the empty state, and no error text reaches the view.
                view.showEmpty();
            }
        });
    }


    @Override
    public void submitRepayment(String[] billNos) {
        // The whole array of bill numbers is sent in one request.
        model.queryRepaymentTypes(billNos, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object content, String s, String s1, int i) {
                view.showRepaymentError(s1);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                view.showPayResult(e.getLocalizedMessage());
            }
        });
    }
}
