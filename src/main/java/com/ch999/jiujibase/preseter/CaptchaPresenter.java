/*
 * Drives the image-captcha flow and a lottery lookup for a view. Each method issues one
 * ValidationRequest call and passes the outcome to the CaptchaView, or, for lottery data, to a
 * callback the caller supplies. checkImageCode sends the same device token that loadCaptcha's
 * request sends, so it follows loadCaptcha. Between the two calls the presenter keeps no state
 * beyond its view and request object.
 */
package com.ch999.jiujibase.preseter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ch999.commonModel.CaptchaImgData;
import com.ch999.jiujibase.data.LotteryInfoEntity;
import com.ch999.jiujibase.request.CaptchaContract;
import com.ch999.jiujibase.request.ValidationRequest;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.util.JsonResponseCallback;
import com.gardevex.baselib.http.callback.HttpCallback;

import functions.Invokable;

import kotlin.Unit;

import okhttp3.Call;

public class CaptchaPresenter {
    ValidationRequest validationRequest;
    CaptchaContract.CaptchaView view;
    public CaptchaPresenter(CaptchaContract.CaptchaView view) {
        this.view = view;
        validationRequest = new ValidationRequest();
    }

    public void loadCaptcha(Context context){
        validationRequest.getImageCode(context, new JsonCallback<CaptchaImgData>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only the exception message reaches the view, and it can be null for exceptions
                // created without one.
                view.onCaptchaError(e.getMessage());
            }

            @Override
            public void onSucc(Object result, String rmsg, String rdesc, int id) {
                // The result is passed on untyped, so the view must cast it to the captcha data
                // itself.
                view.onCaptchaLoaded(result);
            }
        });
    }

    public void checkImageCode(Context context, int point, long timeDiff, String timeEvent) {
        validationRequest.checkImageCode(context, point, timeDiff, timeEvent, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.onVerifyError(e.getMessage());
            }

            @Override
            public void onSucc(Object result, String rmsg, String rdesc, int id) {
                // The result is forwarded untyped, as in loadCaptcha.
                view.onVerifySucceeded(result);
            }
        });
    }

    /**
     * The callback runs only on success and only when the prompt is non-empty. On error the stack
     * trace is printed and the callback is never called.
     */
    public void loadLotteryInfo(String lotteryId, Invokable<LotteryInfoEntity, Unit> typeInt) {
        validationRequest.getLotteryInfo(lotteryId, new JsonResponseCallback<LotteryInfoEntity>(
                com.blankj.utilcode.util.ActivityUtils.getTopActivity()) {
            @Override
            public void onSucc(LotteryInfoEntity obj, @Nullable String msg, @Nullable String rdesc, int id) {
                if (!TextUtils.isEmpty(obj.getPrompt())) {
                    typeInt.invoke(obj);
                }
            }

            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                e.printStackTrace();
            }
        });
    }
}
