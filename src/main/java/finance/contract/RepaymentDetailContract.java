/*
 * Declares the roles for a repayment detail fetched with two strings and returned as a
 * RepaymentDetailEntity through the model callback.
 */
package finance.contract;

import com.ch999.finance.common.MvpView;
import com.ch999.finance.common.Trackable;
import com.ch999.finance.data.RepaymentDetailEntity;
import com.ch999.jiujibase.util.JsonCallback;

public interface RepaymentDetailContract {
    interface RepaymentDetailView extends MvpView<RepaymentDetailPresenter> {
        void showRepaymentDetail(RepaymentDetailEntity entity);
    }

    interface RepaymentDetailPresenter extends Trackable {
        /**
         * The first argument is named bankNo here but currentNo on the model; both are plain
         * Strings passed in the same position.
         */
        void loadRepaymentDetail(String bankNo, String Token);
    }

    interface RepaymentDetailModel {
        void requestRepaymentDetail(String currentNo, String token, JsonCallback<RepaymentDetailEntity> callback);
    }
}
