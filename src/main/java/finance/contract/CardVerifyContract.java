/*
 * Declares the roles for verifying a bank card against the holder's identity and phone number. A
 * separate query, keyed by card number on the presenter and by bank code on the model, returns
 * verification information as a String.
 */
package finance.contract;

import android.content.Context;

import com.ch999.finance.common.MvpView;
import com.ch999.finance.common.Trackable;
import com.ch999.jiujibase.util.JsonCallback;

public interface CardVerifyContract {
    interface CardVerifyView extends MvpView<CardVerifyPresenter> {
        void showMessage(String msg);

        void showLoading();

        void hideLoading();

        void showError(String msg);
    }

    interface CardVerifyPresenter extends Trackable {
        void submitCard(Context context, String cardName, String idCardNo, String idCardExpiry, String cardNo, String bankCode, String phoneNum);

        void queryCardInfo(Context context, String cardNo);
    }

    interface CardVerifyModel {
        /**
         * The argument order differs from submitCard: card number and bank code come first and the
         * expiry comes last. A presenter forwarding its arguments has to reorder them.
         */
        void verifyCard(Context context, String cardNo, String bankCode, String cardName, String idCardNo, String phoneNum, String cardExpiry, JsonCallback<String> callback);

        void queryVerifyCode(Context context, String bankCode, JsonCallback<String> callback);
    }
}
