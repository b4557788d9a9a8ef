package contract;

import com.ch999.home.model.bean.NewComperEntity;
import com.ch999.home.model.bean.RecycleFloorBean;
import com.ch999.jiujibase.data.LocationCity;
import com.ch999.jiujibase.model.DialogBean;

import java.util.List;

/**
 * What HomePresenter reports to the home page. onLoadSucceed/onLoadFailed carry one of the
 * presenter's TYPE_ constants; the flag means "from cache" for most types and "has more" for
 * TYPE_11.
 */
public interface HomeView {
    void onLoadSucceed(int type, boolean flag, Object data);

    void onLoadFailed(int type, String message);

    /** The floors of one type, or null when they could not be loaded. */
    void onFloorsLoaded(List floors);

    void onLocationLoaded(LocationCity city);

    void onLocationFailed();

    void showMessage(String message);

    /** A dialog to show (or null) and the json or link to go on with. */
    void onBargainResult(DialogBean dialog, String data);

    void onNewComerLoaded(NewComperEntity data);

    void onTradeInLoaded(RecycleFloorBean.RankVOBean.TradeInBean data);

    void onTradeInFailed(String message);
}
