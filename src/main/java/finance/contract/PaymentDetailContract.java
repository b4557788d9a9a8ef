/*
 * Declares the roles for one payment detail keyed by a logId string. The model delivers a typed
 * PaymentDetailEntity through its callback. The view either shows that entity or an error message.
 */
package finance.contract;

import com.ch999.finance.common.MvpView;
import com.ch999.finance.common.Trackable;
import com.ch999.finance.data.PaymentDetailEntity;
import com.ch999.jiujibase.util.JsonCallback;

public interface PaymentDetailContract {
    interface PaymentDetailView extends MvpView<PaymentDetailPresenter> {
        void showError(String msg);

        void showPaymentDetail(PaymentDetailEntity entity);
    }

    interface PaymentDetailPresenter extends Trackable {
        void loadPaymentDetail(String logId);
    }

    interface PaymentDetailModel {
        void requestPaymentDetail(String logId, JsonCallback<PaymentDetailEntity> callback);
    }
}
