/*
 * Loads and saves an address through a TelephoneCodeApi model and reports to a PhoneVerfiyFragment
 * view, both held through the address contract interfaces. Each request shows the loading state
 * first and hides it in both callbacks before anything else is shown. Saving displays the reply's
 * second string argument through showAddress. Loading displays the third string argument through
 * showMessage.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.ch999.finance.view.PhoneVerfiyFragment;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.callback.HttpCallback;

import app.finance.TelephoneCodeApi;

import finance.contract.AddressContract;

import okhttp3.Call;

public class PhoneVerifyPresenter implements AddressContract.AddressPresenter{
    private final AddressContract.AddressView view;
    private final AddressContract.AddressModel model;

    /**
     * Concrete classes are assigned to interface fields here, so PhoneVerfiyFragment must
     * implement AddressView and TelephoneCodeApi must implement AddressModel.
     */
    public PhoneVerifyPresenter(PhoneVerfiyFragment view, TelephoneCodeApi request){
        model = request;
        this.view = view;
        this.view.attachPresenter(this);
    }

    @Override
    public void submitAddress(Context context, String userId, String params) {
        view.showLoading();
        // userId and params pass through to requestSaveAddress unchanged.
        model.requestSaveAddress(context, userId, params, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object o, String resultMsg, String data, int code) {
                view.hideLoading();
                view.showAddress(resultMsg);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                view.hideLoading();
                view.showError(e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void loadAddress(Context context, String userId) {
        view.showLoading();
        model.requestAddress(context, userId, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object o, String resultMsg, String data, int code) {
                view.hideLoading();
                // Unlike submitAddress, this shows the data argument rather than the message
                // argument.
                view.showMessage(data);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                view.hideLoading();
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
