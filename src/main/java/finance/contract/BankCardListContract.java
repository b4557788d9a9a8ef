/*
 * Declares the roles for a bank card list that can be loaded, unbound and given a default card.
 * Unbind and set-default are keyed only by a cardId string. The model returns cards as a typed
 * List<BankCardEntity>, but the other two results as plain Strings.
 */
package finance.contract;

import android.content.Context;

import com.ch999.finance.common.MvpView;
import com.ch999.finance.common.Trackable;
import com.ch999.finance.data.BankCardEntity;
import com.ch999.jiujibase.util.JsonCallback;

import java.util.List;

public interface BankCardListContract {
    interface BankCardListView extends MvpView<BankCardListPresenter> {
        void showMessage(String msg);

        void showLoading();

        void hideLoading();

        void showError(String msg);

        /**
         * Kept apart from showBankCards and showError, so an empty list can show its own message.
         */
        void showEmpty(String msg);

        void showBankCards(List<BankCardEntity> bankCards);
    }

    interface BankCardListPresenter extends Trackable {
        void loadBankCards(Context context);

        void unbindCard(Context context, String cardId);

        void setDefaultCard(Context context, String cardId);
    }

    interface BankCardListModel {
        void requestUnbind(Context context, String cardId, JsonCallback<String> callback);

        void requestDefault(Context context, String cardId, JsonCallback<String> callback);

        void requestBankCards(Context context, JsonCallback<List<BankCardEntity>> callback);
    }
}
