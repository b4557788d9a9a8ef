/*
 * Declares the roles for two kinds of record list, payment and consume. Each kind has its own view
 * method and its own model request with a typed ArrayList callback. loadRecords and
 * loadMoreRecords carry no page argument, so the paging position is not passed in through this
 * contract.
 */
package finance.contract;

import com.ch999.finance.common.MvpView;
import com.ch999.finance.common.Trackable;
import com.ch999.finance.data.ConsumeRecordEntity;
import com.ch999.finance.data.PaymentRecordEntity;
import com.ch999.jiujibase.util.JsonCallback;

import java.util.ArrayList;

public interface RecordListContract {
    interface RecordListView extends MvpView<RecordListPresenter> {
        void showError(String msg);

        void showPaymentRecords(ArrayList<PaymentRecordEntity> entities);

        void showConsumeRecords(ArrayList<ConsumeRecordEntity> entities);
    }

    interface RecordListPresenter extends Trackable {
        void loadRecords();

        void loadMoreRecords();
    }

    interface RecordListModel {
        void requestConsumeRecords(JsonCallback<ArrayList<ConsumeRecordEntity>> callback);

        void requestPaymentRecords(JsonCallback<ArrayList<PaymentRecordEntity>> callback);
    }
}
