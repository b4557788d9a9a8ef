package com.ch999.product.view.baseview;

import com.ch999.jiujibase.model.PurchaseRestrictionInspectionResultBean;
import com.ch999.product.data.ProductCollectResultBean;

/**
 * Callback contract for collecting products and checking purchase restrictions. Every collect
 * callback defaults to doing nothing except `onCollectResult`, and `onPurchaseRestrictionResult`
 * is also abstract. Implementers must therefore provide just those two methods and may override
 * the rest.
 */
public interface ProductCollectView {

    default void onCollectChanged(boolean success, String message, String productId) {
    }

    default void onCollectLoaded(boolean success, Object respData) {
    }

    default void onCollectRefreshed(boolean success, Object data) {
    }

    default void onCollectError(String err) {
    }

    void onCollectResult(ProductCollectResultBean bean, String productId);

    default void onCollectDetailResult(boolean success, String msg, String babel, String Id, int index) {
    }

    void onPurchaseRestrictionResult(PurchaseRestrictionInspectionResultBean bean);
}
