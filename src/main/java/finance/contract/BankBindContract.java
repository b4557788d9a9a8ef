/*
 * Declares the roles for binding a bank card. bindBankCard takes the same identity and card fields
 * as sendSmsCode, plus a code. loadBankInfo fetches the user's existing bank data. The view has
 * separate hooks for the full UserBankData, a single card number or bank name, errors, and a
 * loading indicator.
 */
package finance.contract;

import android.content.Context;

import com.ch999.finance.common.MvpView;
import com.ch999.finance.common.Trackable;
import com.ch999.finance.data.UserBankData;
import com.ch999.jiujibase.util.JsonCallback;

public interface BankBindContract {
    interface BankBindView extends MvpView<BankBindPresenter> {
        void showLoading();

        void hideLoading();

        void showBankData(UserBankData data);

        void showError(String msg);

        void showCardNo(String cardNo);

        void showBankName(String bankName);
    }

    interface BankBindPresenter extends Trackable {
        void bindBankCard(Context context, String name, String idCard, String cardNo, String phone, String code);

        void sendSmsCode(Context context, String name, String idCard, String cardNo, String phone);

        void loadBankInfo(Context context);
    }

    interface BankBindModel {
        /**
         * The model methods take no Context, unlike the presenter methods that lead to them.
         */
        void bindCard(String name, String idCard, String cardNo, String phone, String code, JsonCallback<String> callback);

        void sendCode(String name, String idCard, String cardNo, String phone, JsonCallback<String> callback);

        /**
         * Bank data comes back already typed as UserBankData, while bind and send-code results
         * arrive as a String.
         */
        void queryBankData(JsonCallback<UserBankData> callback);
    }
}
