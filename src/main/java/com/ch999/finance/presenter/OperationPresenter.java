/*
 * Runs phone verification requests through a PhoneVerifyApi it creates itself: cancelOrder calls
 * sendValidCode, submitRecord calls checkValidCode, and submitPayment calls updatePhone. On
 * success each method reports the third callback string through OperationCallback. On failure it
 * reports the exception's localized message.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.callback.HttpCallback;

import app.finance.PhoneVerifyApi;

import okhttp3.Call;

public class OperationPresenter {

    private Context context;
    private OperationCallback callback;
    private PhoneVerifyApi model;

    public OperationPresenter(Context context, OperationCallback callback) {
        this.context = context;
        this.callback = callback;
        this.model = new PhoneVerifyApi();
    }


    /**
     * id is echoed back unchanged so one callback can tell requests apart; it is never sent to the
     * server. Calls updatePhone with the new phone, the user's id and the code.
     */
    public void submitPayment(final int id,String telephone, String platUserId, String verifyCode) {
        model.updatePhone(this.context, telephone, platUserId, verifyCode, new JsonCallback<String>(this.context, new HttpCallback()) {
            @Override
            public void onSucc(Object content, String message, String s1, int code) {
                callback.onOperationSuccess(id,s1);
            }

            @Override
            public void onError(Call call, Exception e, int code) {
                callback.onOperationError(id,e.getLocalizedMessage());
            }
        });
    }


    /**
     * Checks the given code against the phone number, and reports back with the caller's id.
     */
    public void submitRecord(final int id,String phone, String verifyCode) {
        model.checkValidCode(this.context, phone, verifyCode, new JsonCallback<String>(this.context, new HttpCallback()) {
            @Override
            public void onSucc(Object content, String message, String s1, int code) {
                callback.onOperationSuccess(id,s1);
            }

            @Override
            public void onError(Call call, Exception e, int code) {
                callback.onOperationError(id,e.getLocalizedMessage());
            }
        });
    }



    /**
     * Asks the server to send a verification code to the phone number, and reports back with the
     * caller's id.
     */
    public void cancelOrder(final int id,String phone) {
        model.sendValidCode(this.context, phone, new JsonCallback<String>(this.context, new HttpCallback()) {
            @Override
            public void onSucc(Object content, String message, String s1, int code) {
                callback.onOperationSuccess(id,s1);
            }

            @Override
            public void onError(Call call, Exception e, int code) {
                callback.onOperationError(id,e.getLocalizedMessage());
            }
        });
    }


    /**
     * Implemented by the caller, and each method receives the id that was passed to the request.
     */
    public interface OperationCallback{
        void onOperationSuccess(int id,String message);
        void onOperationError(int id,String message);
    }

}
