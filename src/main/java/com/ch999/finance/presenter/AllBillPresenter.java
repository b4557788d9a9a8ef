/*
 * Loads the full bill list for a BillListView. loadBills gives the model a JsonCallback, and on
 * success the parsed payload goes to showBills. The constructor registers this presenter with the
 * view, and start and stop have no body.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.ch999.finance.data.AllBillEntity;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.callback.HttpCallback;

import finance.contract.BillListContract;

import java.util.ArrayList;

import okhttp3.Call;

public class AllBillPresenter implements BillListContract.BillListPresenter {

    private BillListContract.BillListView view;
    private BillListContract.BillListCallback model;
    private Context context;

    public AllBillPresenter(Context context, BillListContract.BillListView view, BillListContract.BillListCallback model) {
        this.context = context;
        this.view = view;
        this.model = model;
        // Registering in the constructor means the view holds its presenter as soon as this object
        // exists.
        this.view.attachPresenter(this);
    }

    @Override
    public void loadBills() {
        model.onResult(new JsonCallback<ArrayList<AllBillEntity>>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object content, String s, String s1, int code) {
                // content is cast without a check to the list type named in the JsonCallback type
                // argument.
                view.showBills((ArrayList<AllBillEntity>) content);
            }

            @Override
            public void onError(Call call, Exception e, int code) {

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
