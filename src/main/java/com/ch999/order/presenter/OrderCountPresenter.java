/*
 * Loads order counts through OrderCountRequest with the caller's paging and type arguments and
 * passes the raw failure message or data object straight on to the OrderCountView callback.
 */
package com.ch999.order.presenter;

import android.content.Context;

import com.ch999.baseres.OrderCountView;
import com.ch999.order.model.request.OrderCountRequest;
import com.gardevex.mylib.http.iface.DataResponse;

public class OrderCountPresenter {
    OrderCountView callback;
    OrderCountRequest request;
    Context context;

    public OrderCountPresenter(Context context, OrderCountView callback) {
        this.context = context;
        this.callback = callback;
        request = new OrderCountRequest();
    }

    /**
     * No loading state or parsing happens here; the request's data object reaches callback.onSucc
     * unchanged.
     */
    public void loadOrderCount(int orderType, int pageSize, int pageIndex, int type){
        request.getOrderCount(context, orderType, pageSize, pageIndex, type, new DataResponse() {
            @Override
            public void onFail(String msg) {
                callback.onFail(msg);
            }

            @Override
            public void onSucc(Object data) {
                callback.onSucc(data);
            }
        });
    }
}
