/*
 * Declares the roles for a wallet. The view receives untyped wallet data and success objects.
 * Submit, check and verify on the presenter share one (Context, pwd, key) shape. The model takes
 * only a password for verification, and its results are Strings.
 */
package finance.contract;

import android.content.Context;

import com.ch999.finance.common.MvpView;
import com.ch999.finance.common.Trackable;
import com.ch999.jiujibase.util.JsonCallback;

public interface WalletContract {
    interface WalletView extends MvpView<WalletPresenter> {
        /**
         * Takes an untyped Object, as does onSucc, so the caller and the view have to agree on the
         * concrete type.
         */
        void showWalletData(Object o);

        void showMessage(String msg);

        void showSuccess(String msg);

        void showLoading();

        void hideLoading();

        void showError(String msg);

        void showEmpty();

        void onFail(String msg);

        void onSucc(Object o);
    }

    interface WalletPresenter extends Trackable {
        void loadWallet(Context context, String orderNo);

        void submitWallet(Context context, String pwd, String key);

        void checkWallet(Context context, String pwd, String key);

        void verifyWallet(Context context, String pwd, String key);
    }

    interface WalletModel {
        void requestWallet(Context context, JsonCallback<String> callback);

        void requestVerify(Context context, String pwd, JsonCallback<String> callback);
    }
}
