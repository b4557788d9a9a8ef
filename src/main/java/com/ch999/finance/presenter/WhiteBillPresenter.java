/*
 * Loads the white bill list through the model and shows it on the view attached in the
 * constructor. The request takes no arguments besides a JsonCallback bound to the stored Context.
 * onSucc casts the parsed result to ArrayList<WhiteBillEntity>, the same type the callback is
 * declared with.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.ch999.finance.data.WhiteBillEntity;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.callback.HttpCallback;

import finance.contract.WhiteBillContract;

import java.util.ArrayList;

import okhttp3.Call;

public class WhiteBillPresenter implements WhiteBillContract.WhiteBillPresenter {
    private Context context;
    private final WhiteBillContract.WhiteBillView view;
    private final WhiteBillContract.WhiteBillModel model;


    public WhiteBillPresenter(Context context, WhiteBillContract.WhiteBillView view, WhiteBillContract.WhiteBillModel model){
        this.context = context;
        this.view = view;
        this.model = model;

        // Attaching last, after all fields are set, lets the view call loadWhiteBills from inside
        // attachPresenter without meeting a null model or context.
        this.view.attachPresenter(this);
    }

    @Override
    public void loadWhiteBills() {
        model.requestWhiteBills(new JsonCallback<ArrayList<WhiteBillEntity>>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object o, String s, String s1, int i) {
                view.showWhiteBills((ArrayList<WhiteBillEntity>)o);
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
