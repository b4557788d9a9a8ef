package com.ch999.cart;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ch999.cart.model.CartConfirmOrderEntity;
import com.ch999.cart.model.CommitOrderEntity;
import com.ch999.cart.model.CommitOrderRequestEntity;
import com.ch999.cart.model.GoodProductLimitReturnBean;
import com.ch999.cart.model.StockStateTimeData;
import com.ch999.cart.presenter.ConfirmOrderPresenter;
import com.ch999.commonUI.ToastUtils2;
import com.ch999.jiujibase.config.PririlixRoutes;
import com.ch999.jiujibase.model.CouponBean;
import com.ch999.jiujibase.page.CouponSelectDialog;
import com.gardevex.mylib.Routers.Router;

import router.Route;

/**
 * The confirm-order page of the cart, the product detail ("buy now") and the scan cart. Extras:
 * type (the order kind: "cart", "autonomic", "depositNew", ...), id (the cart or record ids),
 * selectRecover, deliveryType, storeId, addressId. It loads the order, keeps the page's choices in
 * the server's order cache, asks for the stock and times, and submits; a coin or balance payment
 * first asks for the pay password.
 */
@Route(value = PririlixRoutes.PRODUCT_CONFIRM)
public class CartConfirmOrderActivity extends BaseCartConfirmOrderActivity {
    private String ids = "";
    /** The order waiting for the pay-password check. */
    private CommitOrderEntity pendingOrder;

    @Override
    public void parseIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) extras = new Bundle();
        orderType = extras.getString("type", "cart");
        ids = extras.getString("id", "");
        recoverMode = extras.getBoolean("selectRecover", false);
        String delivery = extras.getString("deliveryType");
        if (!TextUtils.isEmpty(delivery) && TextUtils.isDigitsOnly(delivery)) {
            deliveryType = Integer.parseInt(delivery);
        }
        storeId = extras.getString("storeId");
        addressId = extras.getString("addressId");
        channelId = extras.getString("from", "");
        presenter = new ConfirmOrderPresenter(this, this);
        setUp();
    }

    @Override
    public void setUp() {
        showLoading();
        presenter.loadConfirmOrder(orderType, ids, recoverMode, deliveryType == 0 ? "" : "" + deliveryType,
                storeId, addressId);
    }

    @Override
    protected void updateCartParams(String couponCode, String deliveryType, String storeId, String addressId) {
        this.couponCode = couponCode;
        this.storeId = storeId;
        this.addressId = addressId;
        presenter.cacheConfirmOrder(orderType, ids, deliveryType, selectedPay != null ? selectedPay.getId() : 0,
                "", "", addressId, storeId);
    }

    @Override
    protected void refreshOrderView() {
        // Redraws the amounts from what the page holds; a reload would put the server's default
        // pay method back over the user's choice.
        recalcTotals();
    }

    @Override
    protected void requestStockRefresh(String ppid, int deliveryType, String storeId, String addressId) {
        presenter.loadStockState(ppid, deliveryType == TYPE_STORE_PICKUP ? "1" : "", storeId, addressId,
                orderType, ids, appointArriveTime, false, recoverMode);
    }

    @Override
    protected void openCouponPage(CouponBean coupon, String selectedCodes, String extra, String deliveryType,
                                  String storeId, String addressId) {
        new CouponSelectDialog(this, this)
                .showWithData(ids, orderType, extra, deliveryType, storeId, addressId, coupon, null, memberInterestUsed)
                .showDialog();
    }

    @Override
    protected void submitOrder(CommitOrderEntity entity) {
        entity.id = ids;
        entity.type = orderType;
        entity.selectRecover = recoverMode;
        boolean usesAccountMoney = parseAmount(entity.pririlixCorn) > 0 || parseAmount(entity.balance) > 0;
        if (usesAccountMoney) {
            pendingOrder = entity;
            presenter.checkFeatureFlag();
        } else {
            presenter.submitOrder(entity);
        }
    }

    private static double parseAmount(String value) {
        try {
            return TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void showFeatureFlag(boolean status) {
        if (pendingOrder == null) return;
        if (status) {
            showPasswordDialog(pendingOrder);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 0);
            new Router.RouterBuilder().setBundle(bundle).setUrl("payPassword").setContext(this).navigate();
        }
    }

    @Override
    public void showOrderSubmitted(CommitOrderEntity data, String buyInvoice) {
        presenter.submitOrder(data);
    }

    @Override
    public void showLoading() {
        if (dialog != null) dialog.show();
    }

    @Override
    public void hideLoading() {
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public void showSubmitEnabled(boolean enabled) {
        setBuyEnabled(enabled);
    }

    @Override
    public void showConfirmOrder(CartConfirmOrderEntity data) {
        hideLoading();
        if (data == null) return;
        bindOrder(data);
        setPageLoaded(true);
    }

    @Override
    public void showConfirmError(String msg) {
        hideLoading();
    }

    @Override
    public void showCommitError(String error, int type) {
        hideLoading();
        if (type != 1004) ToastUtils2.show(this, error);
    }

    @Override
    public void showOrderError(String msg) {
        hideLoading();
        ToastUtils2.show(this, msg);
    }

    @Override
    public void showCommitResult(CommitOrderRequestEntity data) {
        hideLoading();
        if (data == null || data.getOrder() == null || TextUtils.isEmpty(data.getOrder().getId())) return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        new Router.RouterBuilder().setBundle(bundle).setUrl("ordersuccess").setContext(this).navigate();
        finish();
    }

    /** Called when the order's goods changed (services, an added recommended part): the page reloads. */
    @Override
    public void showPayUrl(boolean success, String url) {
        showOrderState(success, url);
    }

    /** Called when a recommended part was removed: the page reloads, or the loading ends with the message. */
    @Override
    public void showOrderState(boolean success, String msg) {
        if (success) {
            setUp();
            return;
        }
        hideLoading();
        if (!TextUtils.isEmpty(msg)) ToastUtils2.show(this, msg);
    }

    @Override
    public void showStockError(String msg) {
        bindStockData(false, null);
        ToastUtils2.show(this, msg);
    }

    @Override
    public void showStockState(StockStateTimeData timeData, String popupMessage) {
        bindStockData(true, timeData);
        if (!TextUtils.isEmpty(popupMessage)) ToastUtils2.show(this, popupMessage);
    }

    @Override
    public void showProductLimit(GoodProductLimitReturnBean data) {
    }

    @Override
    public void showCoupons(CouponBean data) {
        bindCoupon(data);
    }

    @Override
    public void showStockRefresh(String msg) {
        hideLoading();
        if (!TextUtils.isEmpty(msg)) ToastUtils2.show(this, msg);
        requestStockRefresh(ppidBuilder != null ? ppidBuilder.toString() : "", deliveryType, storeId, addressId);
    }

    @Override
    public void showError(String msg) {
        hideLoading();
        if (!TextUtils.isEmpty(msg)) ToastUtils2.show(this, msg);
    }
}
