/*
 * Declares the roles for a refund. Refund info is loaded first, and then a refund is submitted
 * with an amount, a remark and an auth code, all passed as Strings. Both model results come back
 * as Strings through a JsonCallback.
 */
package finance.contract;

import android.content.Context;

import com.ch999.finance.common.MvpView;
import com.ch999.finance.common.Trackable;
import com.ch999.jiujibase.util.JsonCallback;

public interface RefundContract {
    interface RefundView extends MvpView<RefundPresenter> {
        void showMessage(String msg);

        /**
         * Takes an untyped Object, so the view has to cast it to whatever type the caller passes.
         */
        void showRefundResult(Object result);

        void showLoading();

        void hideLoading();

        void showError(String msg);
    }

    interface RefundPresenter extends Trackable {
        void loadRefundInfo(Context context);

        void submitRefund(Context context, String amount, String remark, String authCode);
    }

    interface RefundModel {
        void requestRefundInfo(Context context, JsonCallback<String> callback);

        void requestRefund(Context context, String amount, String remark, String authCode, JsonCallback<String> callback);
    }
}
