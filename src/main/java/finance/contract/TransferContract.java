/*
 * Declares the roles for a transfer to another user identified by phone and username. The
 * presenter can load transfer info, check the recipient, load a fee for an amount, and submit the
 * transfer with amount, pay password and ID card number. Every model result arrives as a String
 * through a JsonCallback. The view has separate hooks for info, success, the final result, errors
 * and loading.
 */
package finance.contract;

import android.content.Context;

import com.ch999.finance.common.MvpView;
import com.ch999.finance.common.Trackable;
import com.ch999.jiujibase.util.JsonCallback;

public interface TransferContract {
    interface TransferView extends MvpView<TransferPresenter> {
        void showMessage(String msg);

        void showInfo(String msg);

        void showSuccess(String msg);

        void showLoading();

        void hideLoading();

        void showError(String msg);

        void showTransferResult(String msg);
    }

    interface TransferPresenter extends Trackable {
        void submitTransfer(Context context, String username, String phone, String amount, String payPwd, String idCardNo);

        void loadTransferFee(Context context, String amount);

        void checkTransfer(Context context, String phone, String username);

        void loadTransferInfo(Context context, String phone);
    }

    interface TransferModel {
        void requestFee(Context context, String phone, String username, JsonCallback<String> callback);

        /**
         * Takes the five values submitTransfer receives besides the Context, but with phone placed
         * before username, so forwarding needs the first two swapped.
         */
        void requestTransfer(Context context, String phone, String username, String amount, String payPwd, String idCardNo, JsonCallback<String> callback);

        void requestCheck(Context context, String cardId, JsonCallback<String> callback);

        void requestInfo(Context context, String phone, JsonCallback<String> callback);
    }
}
