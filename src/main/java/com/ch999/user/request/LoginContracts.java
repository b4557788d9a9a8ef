/*
 * Groups the callback interfaces of the login flow: the account screen, the bind-phone screen, and
 * a listener for the bind-phone check and the bind step that may follow it.
 */
package com.ch999.user.request;

import android.os.Bundle;

import com.ch999.baseres.OrderCountView;
import com.ch999.user.model.CheckBindPhoneResult;
import com.ch999.util.UserData;

public class LoginContracts {

    public interface AccountView extends OrderCountView {

        void showUserData(UserData userData);

        /**
         * Passes the login result together with a Bundle of extra values.
         */
        void showLoginSuccess(Object userData, Bundle bundle);

        void showError(String errorMsg);

        void showMessage(String msg);

        void onLoginDone();

        void showCountdown(String phone, int countdownSecond);
    }

    public interface BindPhoneView extends OrderCountView {
        void showLoginResult(Object userData);

        void showBindResult(Object userData);
    }

    public interface BindCheckCallback {
        /**
         * The check reports its result, its error and its end through separate methods.
         */
        void onCheckResult(boolean needBind, CheckBindPhoneResult result);

        void onCheckError(String errorMsg);

        void onCheckDone();

        void onBindError(String errorMsg);

        void onBindSuccess(Object userData);

        void onBindFail(String msg);
    }
}
