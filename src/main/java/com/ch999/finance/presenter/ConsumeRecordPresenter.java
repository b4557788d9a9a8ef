/*
 * Fetches two kinds of record lists for a record list screen and hands each result to the view.
 * The constructor registers itself with the view, and the view then calls loadRecords for consume
 * records or loadMoreRecords for payment records. Each of these goes to a separate model request
 * and a separate view method, while both report failure through the same showError.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.ch999.finance.data.ConsumeRecordEntity;
import com.ch999.finance.data.PaymentRecordEntity;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.callback.HttpCallback;

import finance.contract.RecordListContract;

import java.util.ArrayList;

import okhttp3.Call;

public class ConsumeRecordPresenter implements RecordListContract.RecordListPresenter {
    private final RecordListContract.RecordListView view;
    /**
     * Context is kept only to build the JsonCallback for each request.
     */
    private Context context;
    private final RecordListContract.RecordListModel model;

    public ConsumeRecordPresenter(Context context, RecordListContract.RecordListView view, RecordListContract.RecordListModel model){
        this.view = view;
        this.context = context;
        this.model = model;
        this.view.attachPresenter(this);
    }

    @Override
    public void loadRecords() {
        // o arrives already parsed according to this type argument, so onSucc can cast it straight
        // to the list type.
        model.requestConsumeRecords(new JsonCallback<ArrayList<ConsumeRecordEntity>>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object o, String s, String s1, int i) {
                view.showConsumeRecords((ArrayList<ConsumeRecordEntity>) o);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                view.showError(e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void loadMoreRecords() {
        // This fetches payment records rather than a further page of consume records, and they
        // reach the view through showPaymentRecords.
        model.requestPaymentRecords(new JsonCallback<ArrayList<PaymentRecordEntity>>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object o, String s, String s1, int i) {
                view.showPaymentRecords((ArrayList<PaymentRecordEntity>)o);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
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
