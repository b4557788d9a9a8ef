/*
 * Declares four view callbacks for captcha loading and verification, each receiving an untyped
 * payload.
 */
package com.ch999.jiujibase.request;

public class CaptchaContract {
    public interface  CaptchaView{
        void onCaptchaLoaded(Object object);

        void onVerifySucceeded(Object object);

        void onCaptchaError(Object object);

        void onVerifyError(Object object);

    }
}
