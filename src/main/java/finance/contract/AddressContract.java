/*
 * Declares the view, presenter and model roles for loading and saving an address tied to a phone
 * number. The view is bound to its presenter type through MvpView, and the presenter is Trackable.
 * Every method returns void, so the model hands its String results back through a JsonCallback.
 */
package finance.contract;

import android.content.Context;

import com.ch999.finance.common.MvpView;
import com.ch999.finance.common.Trackable;
import com.ch999.jiujibase.util.JsonCallback;

public interface AddressContract {
    interface AddressView extends MvpView<AddressPresenter> {
        void showMessage(String msg);

        void showLoading();

        void hideLoading();

        void showError(String msg);

        void showAddress(String address);
    }

    interface AddressPresenter extends Trackable {
        void submitAddress(Context context, String address, String phoneNum);

        void loadAddress(Context context, String phoneNum);
    }

    interface AddressModel {
        void requestAddress(Context context, String type, JsonCallback<String> callback);

        void requestSaveAddress(Context context, String address, String phone, JsonCallback<String> callback);
    }
}
