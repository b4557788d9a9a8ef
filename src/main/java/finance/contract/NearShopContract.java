/*
 * Declares the roles for listing nearby shops and locating them. Both presenter methods need a
 * Context. Both model requests return their result as a raw String through a JsonCallback, so
 * turning it into NearShopData for showNearShops happens outside the model signature.
 */
package finance.contract;

import android.content.Context;

import com.ch999.finance.common.MvpView;
import com.ch999.finance.common.Trackable;
import com.ch999.finance.data.NearShopData;
import com.ch999.jiujibase.util.JsonCallback;

import java.util.List;

public interface NearShopContract {
    interface NearShopView extends MvpView<NearShopPresenter> {
        void showNearShops(List<NearShopData> list);
        void showMessage(String msg);
        void showLoading();
        void hideLoading();
        void showError(String msg);
    }

    interface NearShopPresenter extends Trackable {
        void loadNearShops(Context context);
        void locateShops(Context context);
    }

    interface NearShopModel {
        void requestNearShops(Context context, JsonCallback<String> callback);
        void requestShopLocation(Context context, JsonCallback<String> callback);
    }
}
