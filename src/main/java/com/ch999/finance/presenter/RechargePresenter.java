/*
 * Drives a wallet screen through two channels. The WalletModel handles loading and submitting
 * wallet data, and the presenter's own MallApi instance sends and checks a verification code. The
 * model-backed calls wrap the request in showLoading and hideLoading and display the reply's third
 * string argument. The MallApi calls show no loading state and report to onSucc, onFail or
 * showEmpty.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ch999.jiujibase.request.MallApi;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.util.ResultCallback;
import com.gardevex.baselib.http.callback.HttpCallback;

import finance.contract.WalletContract;

import okhttp3.Call;

public class RechargePresenter implements WalletContract.WalletPresenter {
    private WalletContract.WalletView view;
    private WalletContract.WalletModel model;
    /**
     * Built once per presenter and used by checkWallet and verifyWallet, which bypass the model.
     */
    private MallApi request = new MallApi();

    public RechargePresenter(WalletContract.WalletView view, WalletContract.WalletModel model) {
        this.view = view;
        this.model = model;
        this.view.attachPresenter(this);
    }

    @Override
    public void loadWallet(Context context, String userId) {
        view.showLoading();
        model.requestWallet(context, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object o, String s, String s1, int i) {
                // Both callbacks call hideLoading before reporting, so the view gets that call on
                // success and on failure alike.
                view.hideLoading();
                view.showMessage(s1);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                view.hideLoading();
                view.showError(e.getLocalizedMessage());

            }
        });
    }

    @Override
    public void submitWallet(Context context, String userId, String params) {
        view.showLoading();
        // Only params is sent to the model's verify request, and success is shown with showSuccess
        // rather than showMessage.
        model.requestVerify(context, params, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object o, String s, String s1, int i) {
                view.hideLoading();
                view.showSuccess(s1);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                view.hideLoading();
                view.showError(e.getLocalizedMessage());

            }
        });

    }

    @Override
    public void checkWallet(Context context, String userId, String params) {
        // ResultCallback is used here instead of JsonCallback, and onSucc reads the result code
        // from o itself.
        request.sendVerifyCode(context, userId, params, new ResultCallback<String>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object o, String s, String s1, int i) {
                // o is parsed from its string form. For example, {"code":0} or {"code":2001} goes
                // to onSucc with the raw o, while {"code":5,"userMsg":"x"} or a body with no code
                // goes to onFail with the userMsg value.
                JSONObject res = JSON.parseObject(o.toString());
                if (res.containsKey("code") && res.getInteger("code") == 0) {
                    view.onSucc(o);
                } else if(res.containsKey("code") && res.getInteger("code") == 2001){
                    //返回的code为2001时，同样按成功处理
                    view.onSucc(o);
                }else {
                    view.onFail(res.getString("userMsg"));
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                view.onFail(e.getMessage());
            }
        });
    }

    @Override
    public void verifyWallet(Context context, String userId, String params) {
        request.checkVerifyCode(context, userId, params, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object o, String s, String s1, int i) {
               // The reply contents are not read; any success just calls showEmpty.
               view.showEmpty();
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                // Both MallApi error paths pass getMessage, where the model-backed ones use
                // getLocalizedMessage.
                view.onFail(e.getMessage());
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
