/*
 * Fetches the repayment detail for one order and bill pair and shows the parsed
 * RepaymentDetailEntity on the view attached in the constructor. The model performs the request.
 * The presenter supplies the Context-bound JsonCallback, whose type argument decides what onSucc
 * receives.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.ch999.finance.data.RepaymentDetailEntity;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.callback.HttpCallback;

import finance.contract.RepaymentDetailContract;

import okhttp3.Call;

public class RepaymentDetailPresenter implements RepaymentDetailContract.RepaymentDetailPresenter {
    private Context context;
    private final RepaymentDetailContract.RepaymentDetailView view;
    private final RepaymentDetailContract.RepaymentDetailModel model;


    public RepaymentDetailPresenter(Context context, RepaymentDetailContract.RepaymentDetailView view, RepaymentDetailContract.RepaymentDetailModel model){
        this.context = context;
        this.view = view;
        this.model = model;

        this.view.attachPresenter(this);
    }

    @Override
    public void loadRepaymentDetail(String orderID, String billID) {
        // orderID and billID are forwarded unchanged and in the same order as received.
        model.requestRepaymentDetail(orderID, billID, new JsonCallback<RepaymentDetailEntity>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object o, String s, String s1, int i) {
                // The cast holds only because the callback above is typed to
                // RepaymentDetailEntity.
                view.showRepaymentDetail((RepaymentDetailEntity)o);
            }

            @Override
            public void onError(Call call, Exception e, int i) {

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
