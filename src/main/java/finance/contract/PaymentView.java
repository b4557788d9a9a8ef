/*
 * Declares a payment screen typed to the concrete BillPresenter class, with separate hooks for
 * messages, success and notices.
 */
package finance.contract;

import com.ch999.finance.common.MvpView;
import com.ch999.finance.presenter.BillPresenter;

public interface PaymentView extends MvpView<BillPresenter> {
    void showMessage(String msg);

    void showSuccess(String msg);

    void showNotice(String msg);
}
