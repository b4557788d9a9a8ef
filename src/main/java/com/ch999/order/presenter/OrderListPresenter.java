/*
 * Drives the order list and search-history screen by sending requests through one
 * OrderHistoryRequest and handing raw reply objects to the OrderListView. Each method is
 * independent; the Context is passed per call, not stored.
 */
package com.ch999.order.presenter;

import android.content.Context;

import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.order.model.bean.NewMyOrderData;
import com.ch999.order.model.bean.OrderSearchHistoryShowBean;
import com.ch999.order.model.request.OrderHistoryRequest;
import com.gardevex.baselib.http.callback.HttpCallback;
import com.gardevex.mylib.Tools.LogUtil;

import java.util.List;

import okhttp3.Call;

import contract.OrderListView;

public class OrderListPresenter {
    private OrderHistoryRequest request;
    private OrderListView view;
    public OrderListPresenter(OrderListView view) {
        this.view = view;
        request = new OrderHistoryRequest();
    }
    /**
     * Fire-and-forget: both callbacks are empty, so the view hears nothing about success or
     * failure and the history list is not reloaded.
     */
    public void clearSearchHistory(Context context) {
        request.clearSearchHistory(context, new JsonCallback<String>(context,new HttpCallback()){
            @Override
            public void onError(Call call, Exception e, int code) {

            }

            @Override
            public void onSucc(Object o, String data, String msg, int code) {

            }
        });
    }

    /**
     * Logs the raw reply text and passes the parsed object to the view with false as the second
     * argument.
     */
    public void loadSearchHistory(Context context) {
        request.getSearchHistory(context, new JsonCallback<List<OrderSearchHistoryShowBean>>(context,new HttpCallback()){
            @Override
            public void onError(Call call, Exception e, int code) {
                view.showHistoryError(e.getMessage());
            }

            @Override
            public void onSucc(Object o, String data, String msg, int code) {
                LogUtil.d(data);
                view.showHistory(o,false);
            }
        });
    }

    /**
     * Forwards the search keywords, date range, paging and business filter to the request; the
     * parsed NewMyOrderData goes to the view with false, and errors pass only the exception
     * message.
     */
    public void loadMyOrders(Context context, String keywords, int dataRange, int pageIndex, int pageSize, String business) {
        request.getMyOrders(context, keywords, dataRange, pageIndex, pageSize, business, new JsonCallback<NewMyOrderData>(context,new HttpCallback()){
            @Override
            public void onError(Call call, Exception e, int code) {
                view.showOrdersError(e.getMessage());
            }

            @Override
            public void onSucc(Object o, String data, String msg, int code) {
                view.showOrders(o,false);
            }
        });
    }
}
