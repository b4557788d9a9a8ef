/*
 * Declares the roles for loading white bills with no arguments. The model delivers an
 * ArrayList<WhiteBillEntity> through its callback, and the view receives that same list type.
 */
package finance.contract;

import com.ch999.finance.common.MvpView;
import com.ch999.finance.common.Trackable;
import com.ch999.finance.data.WhiteBillEntity;
import com.ch999.jiujibase.util.JsonCallback;

import java.util.ArrayList;

public interface WhiteBillContract {
    interface WhiteBillView extends MvpView<WhiteBillPresenter> {
        void showWhiteBills(ArrayList<WhiteBillEntity> entities);
    }

    interface WhiteBillPresenter extends Trackable {
        void loadWhiteBills();
    }

    interface WhiteBillModel {
        void requestWhiteBills(JsonCallback<ArrayList<WhiteBillEntity>> callback);
    }
}
