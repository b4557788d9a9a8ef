/*
 * Declares the roles for loading a PririlixStageEntity with no arguments. The view shows the
 * entity or gets a failure message.
 */
package finance.contract;

import com.ch999.finance.common.MvpView;
import com.ch999.finance.common.Trackable;
import com.ch999.finance.data.PririlixStageEntity;
import com.ch999.jiujibase.util.JsonCallback;

public interface StageContract {
    interface StageView extends MvpView<StagePresenter> {
        void showStage(PririlixStageEntity entity);

        void onFail(String msg);
    }

    interface StagePresenter extends Trackable {
        void loadStage();
    }

    interface StageModel {
        void requestStage(JsonCallback<PririlixStageEntity> callback);
    }
}
