/*
 * Loads order lists for a MyOrderView through OrderListRequest. Each result goes to showOrders
 * with a flag that marks whether it came from cache, and each error message goes to onFail.
 */
package com.ch999.order.presenter;

import android.content.Context;

import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.order.model.bean.NewMyOrderData;
import com.ch999.order.model.request.OrderListRequest;
import com.gardevex.baselib.http.callback.HttpCallback;
import com.gardevex.mylib.Tools.LogUtil;

import myorder.MyOrderContract.MyOrderView;
import okhttp3.Call;

public class MyOrderPresenter {
    public static final String SECONDHAND_TYPE = "secondhand";
    private MyOrderView callback;
    private OrderListRequest orderRequest;

    public MyOrderPresenter(MyOrderView callback) {
        this.callback = callback;
        this.orderRequest = new OrderListRequest();
    }

    public void loadMyOrders(Context context, int status, int tabIndex, int pageIndex) {
        // Cached data is shown with the flag set to true and only when it is non-null, and the
        // network result follows with false. The view may therefore render one page twice, once
        // from cache and once from the network.
        orderRequest.loadEvaluateCenter(context, status, tabIndex, pageIndex, new JsonCallback<NewMyOrderData>(context,new HttpCallback()) {
            @Override
            public void onCache(Object data, int id) {
                super.onCache(data, id);
                if (data!=null) {
                    callback.showOrders(data,true);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onFail(e.getMessage());
            }

            @Override
            public void onSucc(Object data, String code, String msg, int id) {
                callback.showOrders(data,false);
            }
        });
    }


    /**
     * This call has no cache path, so showOrders is only called with false here. The response code
     * is logged before the data is passed on.
     */
    public void loadOrderList(Context context, String userId,String keyword,int pageIndex,int pageSize,String type,int senior,int status,int orderGoods) {

        orderRequest.loadOrderList(context, userId, keyword, pageIndex, pageSize, type, senior, status, orderGoods, new JsonCallback<NewMyOrderData>(context,new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onFail(e.getMessage());
            }

            @Override
            public void onSucc(Object data, String code, String msg, int id) {
                LogUtil.log(code);
                callback.showOrders(data,false);
            }
        });
    }
}
