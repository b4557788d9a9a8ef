/*
 * Declares the roles for the current bill and its repayment. The view can show the bill, an empty
 * state, a repayment error or a pay result string. The presenter selects a period by int and
 * submits a repayment with a String array.
 */
package finance.contract;

import com.ch999.finance.common.MvpView;
import com.ch999.finance.common.Trackable;
import com.ch999.finance.data.CurrentBillEntity;
import com.ch999.jiujibase.util.JsonCallback;

public interface CurrentBillContract {
    interface CurrentBillView extends MvpView<CurrentBillPresenter> {
        void showCurrentBill(CurrentBillEntity entity);

        void showRepaymentError(String msg);

        void showEmpty();

        void showPayResult(String result);
    }

    interface CurrentBillPresenter extends Trackable {
        void submitRepayment(String[] period);

        void selectPeriod(int period);
    }

    interface CurrentBillModel {
        /**
         * Takes a String array, the same type submitRepayment receives. queryCurrentBill takes the
         * int period type that selectPeriod uses.
         */
        void queryRepaymentTypes(String[] param, JsonCallback<String> callback);
        void queryCurrentBill(int period, JsonCallback<CurrentBillEntity> callback);
    }
}
