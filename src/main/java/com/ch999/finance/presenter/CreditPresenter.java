/*
 * Submits a credit certification number and shows the resulting CreditData. loadCredit sends
 * whatever value setCreditNo last stored. The parsed result goes to showCredit, and failure text
 * goes to onFail.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.ch999.finance.data.CreditData;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.callback.HttpCallback;

import app.finance.CreditCertificationApi;
import finance.contract.CreditView;

import okhttp3.Call;

public class CreditPresenter {

    private Context context;
    private CreditView view;
    private CreditCertificationApi model;
    /**
     * Replaced by setCreditNo with any value, including null, which loadCredit then sends
     * unchanged.
     */
    private String creditNo = "";

    public CreditPresenter(Context context, CreditView view) {
        this.context = context;
        this.view = view;
        this.model = new CreditCertificationApi();
    }

    public void setCreditNo(String creditNo) {
        this.creditNo = creditNo;
    }


    public void loadCredit() {
        // The API is given the stored context, the number and the callback.
        model.submitCertification(context, creditNo, new JsonCallback<CreditData>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object content, String message, String s1, int code) {
                view.showCredit((CreditData) content);
            }

            @Override
            public void onError(Call call, Exception e, int code) {
                view.onFail(e.getLocalizedMessage());
            }
        });
    }


}
