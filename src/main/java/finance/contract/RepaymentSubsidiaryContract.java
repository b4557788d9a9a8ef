/*
 * Declares the roles for a list of repayment subsidiary entries filtered by a date string and a
 * bank card id. The model returns an ArrayList<RepaymentSubsidiaryEntity> through its callback.
 * The view receives the same list type.
 */
package finance.contract;

import com.ch999.finance.common.MvpView;
import com.ch999.finance.common.Trackable;
import com.ch999.finance.data.RepaymentSubsidiaryEntity;
import com.ch999.jiujibase.util.JsonCallback;

import java.util.ArrayList;

public interface RepaymentSubsidiaryContract {
    interface RepaymentSubsidiaryView extends MvpView<RepaymentSubsidiaryPresenter> {
        void showSubsidiaries(ArrayList<RepaymentSubsidiaryEntity> list);
    }

    interface RepaymentSubsidiaryPresenter extends Trackable {
        void loadSubsidiaries(String date, String bankCardId);
    }

    interface RepaymentSubsidiaryModel {
        void requestSubsidiaries(String date, String bankCardId, JsonCallback<ArrayList<RepaymentSubsidiaryEntity>> callback);
    }
}
