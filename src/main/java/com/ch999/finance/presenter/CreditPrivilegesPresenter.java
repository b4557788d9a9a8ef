/*
 * Loads credit privileges into an OrderCountView through a CreditPrivilegeApi created in the
 * constructor. Its JsonCallback is typed String, and the presenter parses the reply itself with
 * GsonUtils into CreditPrivilegesData before calling the view.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.ch999.baseres.OrderCountView;
import com.ch999.finance.data.CreditPrivilegesData;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.callback.HttpCallback;

import app.finance.CreditPrivilegeApi;

import okhttp3.Call;

public class CreditPrivilegesPresenter {

    private Context context;
    private OrderCountView view;
    private CreditPrivilegeApi model;

    public CreditPrivilegesPresenter(Context context, OrderCountView view) {
        this.context = context;
        this.view = view;
        this.model = new CreditPrivilegeApi();
    }


    public void loadPrivileges() {
        model.getCreditPrivilege(context, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object content, String message, String s1, int code) {
                // The JSON is read from the message argument, and content is not used.
                CreditPrivilegesData data = GsonUtils.fromJson(message, CreditPrivilegesData.class);
                // The view receives the parsed object through its own onSucc.
                view.onSucc(data);
            }

            @Override
            public void onError(Call call, Exception e, int code) {

            }
        });
    }
}
