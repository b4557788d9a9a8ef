/*
 * Fetches the list of subsidiary entries for one order and bill pair and shows it on the view the
 * constructor attaches to. Context is stored only to build the JsonCallback. Its
 * ArrayList<RepaymentSubsidiaryEntity> type argument decides the object that onSucc casts and
 * hands to showSubsidiaries.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.ch999.finance.data.RepaymentSubsidiaryEntity;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.callback.HttpCallback;

import finance.contract.RepaymentSubsidiaryContract;

import java.util.ArrayList;

import okhttp3.Call;

public class RepaymentSubsidiaryPresenter implements RepaymentSubsidiaryContract.RepaymentSubsidiaryPresenter {
    private Context context;
    private RepaymentSubsidiaryContract.RepaymentSubsidiaryView view;
    private RepaymentSubsidiaryContract.RepaymentSubsidiaryModel model;


    public RepaymentSubsidiaryPresenter(Context context, RepaymentSubsidiaryContract.RepaymentSubsidiaryView view, RepaymentSubsidiaryContract.RepaymentSubsidiaryModel model){
        this.context = context;
        this.view = view;
        this.model = model;

        this.view.attachPresenter(this);
    }

    @Override
    public void loadSubsidiaries(String orderID, String billID) {
        // Both identifiers are passed to the model unchanged and in the same order as received,
        // with no check here for null or empty values.
        model.requestSubsidiaries(orderID, billID, new JsonCallback<ArrayList<RepaymentSubsidiaryEntity>>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object o, String s, String s1, int i) {
                view.showSubsidiaries((ArrayList<RepaymentSubsidiaryEntity>)o);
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
