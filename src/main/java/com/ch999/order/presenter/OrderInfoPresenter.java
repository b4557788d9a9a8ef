/*
 * Drives an order detail screen and forwards each outcome to one OrderDetailView. Through
 * OrderInvoiceRequest and MallApi it sends repurchase, delivery, order detail, dynamics, invoice
 * and recommendation requests, and it asks LocationHelper for the user's location. Most requests
 * use the Activity given at construction as their context, while loadOrderStatus and
 * loadRecommendProducts take a Context argument. Failures mostly go to view.onFail, but invoice
 * info uses showError, a location failure sends null to onLocation and a recommendation failure
 * sends null to showRecommendProducts.
 */
package com.ch999.order.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ch999.jiujibase.RxTools.location.LocationCallback;
import com.ch999.jiujibase.RxTools.location.LocationHelper;
import com.ch999.jiujibase.model.RecommendProductBean;
import com.ch999.jiujibase.request.MallApi;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.util.JsonResponseCallback;
import com.ch999.order.model.bean.DeliveryDetailData;
import com.ch999.order.model.bean.InvoiceOrderInfoEntity;
import com.ch999.order.model.bean.NewOrderData;
import com.ch999.order.model.bean.OrderDynamicsEntity;
import com.ch999.order.model.request.OrderInvoiceRequest;
import com.ch999.order.view.OrderDetailView;
import com.gardevex.baselib.http.callback.HttpCallback;
import com.gardevex.mylib.Tools.StringUtils;
import com.gardevex.mylib.utils.DynamicsEvent;

import okhttp3.Call;

public class OrderInfoPresenter {
    private OrderDetailView view;
    /**
     * Serves as the context for most requests and for the destroyed check in the delivery cache
     * path.
     */
    private Activity activity;
    private OrderInvoiceRequest orderRequest;
    private MallApi baseRequest;

    public OrderInfoPresenter(Activity context, OrderDetailView callback) {
        this.activity = context;
        this.view = callback;
        this.orderRequest = new OrderInvoiceRequest();
        this.baseRequest = new MallApi();
    }

    /**
     * 再次购买
     */
    public void loadOrderStatus(Context context, int type, int orderNo) {
        // Reports getLocalizedMessage rather than getMessage on failure, and success passes only
        // the server message to view.onSucc.
        baseRequest.addToBasket(context, type, orderNo, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.onFail(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String code, String msg, int id) {
                view.onSucc(msg);
            }
        });
    }
    /**
     * 加载物流详情
     */
    public void loadDeliveryDetail(String no) {
        orderRequest.getDeliveryDetail(activity, no, new JsonCallback<DeliveryDetailData>(activity,new HttpCallback()) {
            @Override
            public void onCache(Object data, int id) {
                super.onCache(data, id);
                // A cached result is shown only while the activity is not destroyed, whereas the
                // network success path calls the view without this check.
                if (!StringUtils.isDestroyed(activity)) {
                    view.showDeliveryDetail(data);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                view.onFail(e.getMessage());
            }

            @Override
            public void onSucc(Object data, String code, String msg, int id) {
                view.showDeliveryDetail(data);
            }
        });
    }


    public void loadOrderDynamics(String orderNo, int type, String brand, String cid) {
        // JsonResponseCallback delivers the typed OrderDynamicsEntity directly, so no cast is
        // needed.
        orderRequest.processDynamics(activity, orderNo, type, brand, cid, new JsonResponseCallback<OrderDynamicsEntity>(activity) {
                    @Override
                    public void onSucc(OrderDynamicsEntity result, @Nullable String msg, @Nullable String errorCode, int id) {
                        view.showDynamics(result);
                     }

                    @Override
                    public void onError(@NonNull Call call, @NonNull Exception ex, int id) {
                        view.onFail(ex.getMessage());
                    }
                });
    }

    /**
     * Loads the full order by order number and hands the result to showNewOrder.
     */
    public void loadNewOrder(String orderNo) {
        orderRequest.getOrderDetail(activity, orderNo, new JsonCallback<NewOrderData>(activity, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.onFail(e.getMessage());
            }

            @Override
            public void onSucc(Object data, String code, String msg, int id) {
                // The cast relies on the callback being typed with NewOrderData.
                NewOrderData result = (NewOrderData) data;
                view.showNewOrder(result);
            }
        });
    }

    /**
     * 定位用户
     */
    public void locateUser(){
        // Both outcomes reach onLocation, and a failure passes null, so the view must handle a
        // null event.
        LocationHelper.getInstance().locate(activity).subscribe(new LocationCallback() {
            @Override
            public void onFailure(Throwable throwable) {
                view.onLocation(null);
            }
            @Override
            public void onSuccess(DynamicsEvent dynamicsEvent) {
               view.onLocation(dynamicsEvent);

            }

            @Override
            public void onNext(DynamicsEvent event) {
                super.onNext(event);
            }
        });
    }
    /**
     * 加载发票信息(新)
     */
    public void loadInvoiceOrderInfo(String invoiceNo,int guide){
        orderRequest.getInvoiceOrderList(activity, invoiceNo, guide, new JsonCallback<InvoiceOrderInfoEntity>(activity,new HttpCallback()) {
            @Override
            public void onError(@org.jetbrains.annotations.NotNull Call call, @org.jetbrains.annotations.NotNull Exception e, int id) {
                // Errors from this request go to showError rather than onFail, so the view can
                // handle invoice failures separately from other failures.
                view.showError(e.getMessage());
            }

            @Override
            public void onSucc(@org.jetbrains.annotations.NotNull Object data, @org.jetbrains.annotations.Nullable String code, @org.jetbrains.annotations.Nullable String msg, int id) {
                InvoiceOrderInfoEntity resultBean = (InvoiceOrderInfoEntity) data;
                view.showInvoiceOrderInfo(resultBean);
            }
        });

    }

    /**
     * 猜你喜欢
     * @param orderNo
     */
    public void loadRecommendProducts(Context context,int orderNo){
         // The view is called on failure too, with null, so showRecommendProducts must accept
         // null.
         baseRequest.getRecommendProducts(context, orderNo, new JsonResponseCallback<RecommendProductBean>(context) {
             @Override
             public void onSucc(RecommendProductBean bean, @Nullable String msg, @Nullable String errorCode, int id) {
                 view.showRecommendProducts(bean);
             }

             @Override
             public void onError(@NonNull Call call, @NonNull Exception ex, int id) {
                 view.showRecommendProducts(null);
             }
         });
    }
}
