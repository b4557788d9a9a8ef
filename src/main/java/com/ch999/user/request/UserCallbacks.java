/*
 * Holds three listener interfaces that report login, verification-code and registration outcomes,
 * with separate methods for success and for each kind of failure.
 */
package com.ch999.user.request;

import com.ch999.util.NewUserData;

public class UserCallbacks {
    public interface LoginCallback {
        void onLoginDone();

        void onLoginInfo(String info);

        void onLoginSuccess(Object result);

        void onLoginError(String errorMsg);
    }

    public interface VerifyCallback {
        void onVerifyDone();

        void onVerifySent();

        void onVerifyFail(String errorMsg);
    }

    public interface RegisterCallback {
        void onRegistered(NewUserData newUserData);

        void onPhoneError(String errorMsg);

        void onCodeError(String errorMsg);
    }
}
