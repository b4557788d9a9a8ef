package com.ch999.order.view;

import com.ch999.jiujibase.model.RecommendProductBean;
import com.ch999.order.model.bean.InvoiceOrderInfoEntity;
import com.ch999.order.model.bean.NewOrderData;
import com.ch999.order.model.bean.OrderDynamicsEntity;
import com.gardevex.mylib.utils.DynamicsEvent;

/**
 * The order detail screen as OrderInfoPresenter sees it. The presenter's callback names
 * (showNewOrder, showRecommendProducts, ...) lead to the screen's own ones.
 */
public interface OrderDetailView {
    void initAdapter();

    void setupListeners();

    void showOrderDetail(Object data);

    void onRecommendLoaded(RecommendProductBean recommendData);

    void openInvoice(InvoiceOrderInfoEntity invoiceUrlEntity);

    void onDataResult(Object data);

    void onDynamicsLoaded(OrderDynamicsEntity dynamicsEntity);

    void onDynamicsEvent(DynamicsEvent dynamicsEvent);

    void onFail(String msg);

    void onSucc(Object data);

    void showToast(String text);

    void onActionFinished();

    void onOrderChanged();

    default void showNewOrder(NewOrderData data) {
        showOrderDetail(data);
    }

    default void showRecommendProducts(RecommendProductBean bean) {
        onRecommendLoaded(bean);
    }

    default void showInvoiceOrderInfo(InvoiceOrderInfoEntity entity) {
        openInvoice(entity);
    }

    default void showDeliveryDetail(Object data) {
        onDataResult(data);
    }

    default void showDynamics(OrderDynamicsEntity entity) {
        onDynamicsLoaded(entity);
    }

    default void onLocation(DynamicsEvent event) {
        onDynamicsEvent(event);
    }

    default void showError(String msg) {
        onFail(msg);
    }
}
