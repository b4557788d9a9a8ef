/*
 * Declares a view that receives all bills as an ArrayList<AllBillEntity> and a Trackable presenter
 * with a no-argument load. BillListCallback's onResult accepts the JsonCallback through which that
 * bill list is delivered.
 */
package finance.contract;

import com.ch999.finance.common.MvpView;
import com.ch999.finance.common.Trackable;
import com.ch999.finance.data.AllBillEntity;
import com.ch999.jiujibase.util.JsonCallback;

import java.util.ArrayList;

public interface BillListContract {
    interface BillListView extends MvpView<BillListPresenter> {
        void showBills(ArrayList<AllBillEntity> bills);
    }

    interface BillListPresenter extends Trackable {
        void loadBills();
    }

    interface BillListCallback {
        void onResult(JsonCallback<ArrayList<AllBillEntity>> callback);
    }
}
