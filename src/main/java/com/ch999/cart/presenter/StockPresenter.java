/*
 * Backs the stock and on-sale notification screen. It loads the address list and nearby stores
 * through MallApi and submits notification requests through ProductOnSaleModel, reporting each
 * outcome to a StockView. Callers pass a requestId to both submit methods, and the callback echoes
 * it to showSuccess or showFailure. Because both submits share those two view methods, that id is
 * what lets the view match a result to the request behind it.
 */
package com.ch999.cart.presenter;

import android.content.Context;

import com.ch999.cart.model.ProductOnSaleModel;
import com.ch999.jiujibase.data.AddressBean;
import com.ch999.jiujibase.data.StoryInfoEntity;
import com.ch999.jiujibase.request.MallApi;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.callback.HttpCallback;

import app.cart.request.OrderApi;

import java.util.List;

import okhttp3.Call;

public class StockPresenter {


    /**
     * Built from the context in the constructor; handles both notification submits.
     */
    private ProductOnSaleModel onSaleModel;
    private StockView view;
    private Context context;
    /**
     * Provides the address and nearby-store lookups; created at field initialisation rather than
     * in the constructor.
     */
    private MallApi cartRequest = new MallApi();
    private OrderApi repository;

    public StockPresenter(StockView view, Context context) {
        onSaleModel = new ProductOnSaleModel(context);
        this.view = view;
        this.context = context;
        repository = new OrderApi(context);
    }

    public void loadAddresses() {
        // A cached list arrives through onCache with fromCache true, and a fresh one through
        // onSucc with false. Errors carry only the message.
        cartRequest.getAddressList(context, new JsonCallback<List<AddressBean>>(this.context, new HttpCallback()) {
            @Override
            public void onSucc(Object data, String str, String classifyType, int id) {
                view.showAddresses((List<AddressBean>) data, false);
            }

            @Override
            public void onCache(Object data, String str, int id) {
                view.showAddresses((List<AddressBean>) data, true);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                view.showAddressError(e.getMessage());
            }
        });
    }

    public void loadStoryInfo(String productId) {
        // Only productId is sent, with the three other filters empty; cached and fresh results are
        // shown the same way.
        cartRequest.getCityNearStores(context, productId, "", "", "", new JsonCallback<StoryInfoEntity>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object data, String helperState, String classifyType, int id) {
                view.showStoryInfo((StoryInfoEntity) data);
            }

            @Override
            public void onCache(Object data, String helperState, int id) {
                view.showStoryInfo((StoryInfoEntity) data);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                view.showStoryError(e.getMessage());
            }
        });
    }

    /**
     * requestId is not sent; the callback keeps it and returns it unchanged with the outcome.
     * Success passes the callback's third string argument as the data.
     */
    public void submitOnSale(int requestId,
                             String skuId,
                             String agentId,
                             String cityId,
                             String addressId,
                             int quantity,
                             String storyId) {
        onSaleModel.notifyOnSale(skuId, agentId, cityId, addressId, quantity, storyId, new JsonCallback<String>(context, new HttpCallback()) {

            @Override
            public void onSucc(Object data, String helperState, String classifyType, int id) {
                view.showSuccess(requestId, classifyType);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                view.showFailure(requestId, e.getLocalizedMessage());
            }
        });
    }

    public void submitStock(int requestId, String skuId, String storyId, int quantity, String addressId) {
        // Reports exactly like submitOnSale, but sends fewer arguments to the model.
        onSaleModel.notifyStock(skuId, storyId, quantity, addressId, new JsonCallback<String>(context, new HttpCallback()) {

            @Override
            public void onSucc(Object data, String helperState, String classifyType, int id) {
                view.showSuccess(requestId, classifyType);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                view.showFailure(requestId, e.getLocalizedMessage());
            }
        });

    }

    /**
     * The type argument of showSuccess and showFailure is the requestId given to the submit call.
     */
    public interface StockView {

        void showAddresses(List<AddressBean> data, boolean fromCache);

        void showAddressError(String msg);

        void showSuccess(int type, Object data);

        void showFailure(int type, String msg);

        void showStoryInfo(StoryInfoEntity data);

        void showStoryError(String msg);
    }
}
