/*
 * Bridges cart-screen requests to a CartDataView. Each public method starts one asynchronous
 * request through OrderApi or MallApi and forwards the callback's outcome to a view method. Both
 * request objects are built once in the constructor and reused. Errors are never thrown back to
 * the caller; they become view calls. Sometimes that is a dedicated error method, and sometimes a
 * fallback value such as an empty list or a prompt-only entity, so the view must handle real data
 * and substitutes alike.
 */
package com.ch999.cart.presenter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ch999.cart.model.AppointmentTextEntity;
import com.ch999.cart.model.ReservationTypeEntity;
import com.ch999.jiujibase.data.AddressBean;
import com.ch999.jiujibase.data.StoryInfoEntity;
import com.ch999.jiujibase.request.MallApi;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.util.JsonResponseCallback;
import com.gardevex.baselib.http.callback.HttpCallback;

import app.cart.request.OrderApi;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

public class CartDataPresenter {


    /**
     * Receives every result; in the shown code it is called only from request callbacks, never
     * directly by the public methods.
     */
    private CartDataView view;
    /**
     * Built with the context and shared by verifyPayment, loadReservationTypes and
     * loadAppointmentText.
     */
    private OrderApi repository;
    private Context context;
    /**
     * Serves the address list and nearby-store lookups.
     */
    private MallApi cartRequest;

    public CartDataPresenter(Context context, CartDataView view) {
        this.context = context;
        this.view = view;
        repository = new OrderApi(context);
        cartRequest = new MallApi();
    }

    /**
     * Sends the password, pay state and order number for checking; success reports true with the
     * server message, failure reports false with the exception message.
     */
    public void verifyPayment(String pwd, int payState, String orderSn) {
        repository.verifyOrder(pwd, payState, orderSn, new JsonResponseCallback<String>(context) {
            @Override
            public void onSucc(String data, String classifyType, String msg, int id) {
                view.showVerifyResult(true, msg);
            }

            @Override
            public void onError(Call call, Exception e, int flag) {
                view.showVerifyResult(false, e.getMessage());
            }
        });
    }

    public void loadAddressList() {
        // The callback can deliver a cached list through onCache and a fresh one through onSucc;
        // the boolean tells the view which source each list came from.
        cartRequest.getAddressList(context, new JsonCallback<List<AddressBean>>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object data, String classifyType, String msg, int id) {
                view.showAddressList((List<AddressBean>) data, false);
            }

            @Override
            public void onCache(Object data, String str, int id) {
                view.showAddressList((List<AddressBean>) data, true);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                view.showAddressError(e.getMessage());
            }
        });
    }

    public void loadReservationTypes(String skuId) {
        repository.loadDeliveryTypes(context, skuId, new JsonCallback<List<ReservationTypeEntity>>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object data, @org.jetbrains.annotations.Nullable String classifyType, @org.jetbrains.annotations.Nullable String msg, int id) {
                view.showReservationTypes((List<ReservationTypeEntity>) data);
            }

            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                // A failure becomes an empty list rather than an error, so the view cannot tell a
                // failed request from a SKU with no reservation types.
                view.showReservationTypes(new ArrayList<ReservationTypeEntity>());
            }
        });
    }

    public void loadStoryInfo(String productId) {
        // Only the product id is sent; the three other filters are passed as empty strings. Cached
        // and fresh results both go to showStoryInfo without a source flag.
        cartRequest.getCityNearStores(context, productId, "", "", "", new JsonCallback<StoryInfoEntity>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object data, String classifyType, String msg, int id) {
                view.showStoryInfo((StoryInfoEntity) data);
            }

            @Override
            public void onCache(Object data, String str, int id) {
                view.showStoryInfo((StoryInfoEntity) data);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                view.showStoryError(e.getMessage());
            }
        });
    }

    public void loadAppointmentText(String type) {
        // The callback is built with the top activity from ActivityUtils instead of the stored
        // context.
        repository.loadPromptNote(type, new JsonResponseCallback<AppointmentTextEntity>(com.blankj.utilcode.util.ActivityUtils.getTopActivity()) {
            @Override
            public void onSucc(AppointmentTextEntity data, @Nullable String str, @Nullable String str1, int id) {
                view.showAppointmentText(data);
            }

            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                // On failure, a blank entity carrying only the error text as its prompt is shown,
                // so showAppointmentText receives both real prompts and error messages.
                AppointmentTextEntity entity = new AppointmentTextEntity();
                entity.setPrompt(e.getMessage());
                view.showAppointmentText(entity);
            }
        });
    }

    /**
     * Display contract for this presenter; fromCache is true only for lists delivered through
     * onCache.
     */
    public interface CartDataView {

        void showVerifyResult(boolean result, String msg);

        void showAddressList(List<AddressBean> data, boolean fromCache);

        void showAddressError(String msg);

        void showStoryInfo(StoryInfoEntity data);

        void showStoryError(String msg);

        void showReservationTypes(List<ReservationTypeEntity> data);

        void showAppointmentText(AppointmentTextEntity data);
    }
}
