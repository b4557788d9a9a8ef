/*
 * Declares the roles for a consume payment. The presenter's submitPayment and the model's
 * loadConsumePayment take the same billId and payType strings. The model delivers a
 * ConsumePaymentEntity through its callback, and that entity type matches what the view displays.
 */
package finance.contract;

import com.ch999.finance.common.MvpView;
import com.ch999.finance.common.Trackable;
import com.ch999.finance.data.ConsumePaymentEntity;
import com.ch999.jiujibase.util.JsonCallback;

public interface ConsumePaymentContract {
    interface ConsumePaymentView extends MvpView<ConsumePaymentPresenter> {
        void showConsumePayment(ConsumePaymentEntity entity);
    }

    interface ConsumePaymentPresenter extends Trackable {
        void submitPayment(String billId, String payType);
    }

    interface ConsumePaymentModel {
        void loadConsumePayment(String billId, String payType, JsonCallback<ConsumePaymentEntity> callback);
    }
}
