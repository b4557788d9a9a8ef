/*
 * Groups the presenter and view interfaces of the order flow. ConfirmOrderPresenter implements
 * Presenter and reports to ConfirmOrderView and PayStateView, both of which inherit showError from
 * BaseView so either can receive plain error text.
 */
package com.ch999.cart.presenter;

import com.ch999.cart.model.CartConfirmOrderEntity;
import com.ch999.cart.model.CommitOrderEntity;
import com.ch999.cart.model.CommitOrderRequestEntity;
import com.ch999.cart.model.GoodProductLimitReturnBean;
import com.ch999.cart.model.OrderPayStateEntity;
import com.ch999.cart.model.StockStateTimeData;
import com.ch999.jiujibase.model.CouponBean;

import java.util.ArrayList;

public class OrderContract {

    public interface Presenter {

        void submitOrder(CommitOrderEntity data);

        void loadConfirmOrder(String addressId, String storeId, boolean isSelfDelivery, String cartIds, String couponId, String distribution);

        void requestPayment(String orderId, int type);

        void queryOrderStatus(String orderId);

        void queryPayState(String orderSn, String payType);

        void checkFeatureFlag();

        /**
         * The implementation passes the second argument to updateRemindFlag as a code along with
         * the message.
         */
        void reportError(String msg, int id);

        /**
         * Arguments are forwarded in this order to the stock request; the last two booleans choose
         * fast sending and the recovery URL.
         */
        void loadStockState(String addressId, String storeId, String cartIds, String couponId, String payType, String deliveryType, String reserveTime, boolean isFastSend, boolean useRecoveryUrl);

        void loadProductLimit();
    }

    public interface BaseView {

        void showError(String msg);
    }

    public interface ConfirmOrderView extends BaseView {

        void showLoading();

        void hideLoading();

        void showSubmitEnabled(boolean enabled);

        void showConfirmOrder(CartConfirmOrderEntity data);

        void showConfirmError(String msg);

        /**
         * type is 1004 when the submit reply carried code 1004, and 2001 for every other submit
         * failure.
         */
        void showCommitError(String error, int type);

        void showOrderError(String msg);

        /**
         * Can receive null when the submit reply could not be parsed into an entity.
         */
        void showCommitResult(CommitOrderRequestEntity data);

        void showPayUrl(boolean success, String url);

        void showOrderState(boolean success, String msg);

        void showStockError(String msg);

        /**
         * popupMessage is empty when the reply has no dialog or a dialog equal to "{}".
         */
        void showStockState(StockStateTimeData timeData, String popupMessage);

        void showProductLimit(GoodProductLimitReturnBean data);

        void showCoupons(CouponBean data);

        /**
         * buyInvoice carries the string returned by password validation.
         */
        void showOrderSubmitted(CommitOrderEntity data, String buyInvoice);

        void showFeatureFlag(boolean status);

        /**
         * msg is the userMsg or msg of the submit reply that asked for a stock refresh.
         */
        void showStockRefresh(String msg);

    }

    public interface PayStateView extends BaseView {

        void showPayState(OrderPayStateEntity data);

        /**
         * ConfirmOrderPresenter passes a string and false here.
         */
        void showPayResult(Object data, boolean need);
    }

    /**
     * Coupon list screen; showCouponList takes the list entries of CouponBean.
     */
    public interface CouponListView extends BaseView {


        void showLoading();

        void showCouponList(ArrayList<CouponBean.ListBean> data);
    }
}
