/*
 * Turns order buttons into navigation, confirmation dialogs and server requests for one screen.
 * handleButtonAction reads a button's action string and sends it down one path: straight routing,
 * a confirm dialog whose choice runs a request, or a request whose reply may first show a
 * server-sent dialog. Every request sets the view's loading flag first and clears it in both
 * callbacks, then reports a message, asks for a refresh or navigates. Cancelling keeps its state
 * in two fields: the reason dialog's listener writes them, and the cancel request reads them
 * afterwards.
 */
package com.ch999.order.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ch999.commonUI.DensityUtils;
import com.ch999.commonUI.ToastUtils2;
import com.ch999.jiujibase.config.PririlixRoutes;
import com.ch999.jiujibase.data.OrderRebuyData;
import com.ch999.jiujibase.data.ShareData;
import com.ch999.jiujibase.model.DialogBean;
import com.ch999.jiujibase.page.CouponsActivity;
import com.ch999.jiujibase.util.CustomerServiceUtil;
import com.ch999.jiujibase.util.DrawableUtils;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.util.LinkHelper;
import com.ch999.jiujibase.util.PriceUtils;
import com.ch999.jiujibase.view.MyShareActivity;
import com.ch999.lib.statistics.StatisticsLogger;
import com.ch999.lib.view.toast.ToastHelper;
import com.ch999.order.model.bean.ButtonsBean;
import com.ch999.order.model.bean.CancelOrderCheckBean;
import com.ch999.order.model.bean.InvoiceOrderInfoEntity;
import com.ch999.order.model.bean.NewOrderData;
import com.ch999.order.model.request.OrderActionRequest;
import com.ch999.order.model.request.OrderInvoiceRequest;
import com.ch999.order.view.ReasonDialog;
import com.ch999.statistics.Statistics;
import com.talraro.fastandroid.safe.SafeDialogs;
import com.gardevex.baselib.http.callback.HttpCallback;
import com.gardevex.mylib.Routers.Router;
import com.gardevex.mylib.Tools.StringUtils;
import com.gardevex.mylib.ottoBusProvider.BusEvent;
import com.gardevex.mylib.ottoBusProvider.BusProvider;

import org.jetbrains.annotations.NotNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class OrderActionPresenter {
    /**
     * Callbacks the presenter drives; setLoading(true) goes before each request in this class, and
     * setLoading(false) comes first in both the error and the success callback.
     */
    public interface OrderActionView {
        void setLoading(boolean loading);
        void refreshOrder();
        void showMessage(String msg);
        void onCancelSuccess();
    }

    private OrderActionView view;
    private Activity activity;
    private OrderActionRequest orderRequest;
    private OrderInvoiceRequest invoiceRequest;
    /**
     * Label and value of the cancel reason picked last in the reason dialog; onSelect sets both,
     * only onCancel clears them, and submitCancelOrder reads selectedReasonValue.
     */
    private String selectedReason;
    private String selectedReasonValue;

    public OrderActionPresenter(Activity activity, OrderActionView view) {
        this.activity = activity;
        this.view = view;
        orderRequest = new OrderActionRequest();
        invoiceRequest = new OrderInvoiceRequest();
    }

    /**
     * Sends the useOrderCoupon request with the given status; success only clears loading, with no
     * message and no refresh, while failure shows the exception text.
     */
    public void updateOrderStatus(String orderId, String orderStatus) {
        view.setLoading(true);
        orderRequest.useOrderCoupon(activity, orderId, orderStatus, new JsonCallback<String>(activity, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int code) {
                view.setLoading(false);
                view.showMessage(e.getMessage());
            }

            @Override
            public void onSucc(Object o, String data, String msg, int code) {
                view.setLoading(false);
            }
        });
    }

    /**
     * Returns true as soon as the invoice request is sent, before any reply, and false without any
     * request when the button is not an invoice-apply one.
     */
    public boolean handleInvoiceApply(String orderId, ButtonsBean bean, String reason) {
        boolean applied = false;
        NewOrderData data = new NewOrderData();
        if (bean.isInvoiceApply()) {
            applied = true;
            invoiceRequest.getInvoiceOrderList(activity, orderId, data.getNumberOrderType(reason), new JsonCallback<InvoiceOrderInfoEntity>(activity, new HttpCallback()) {
                @Override
                public void onError(@NotNull Call call, @NotNull Exception e, int i) {
                    view.showMessage(e.getMessage());
                }

                @Override
                public void onSucc(@NotNull Object o, @org.jetbrains.annotations.Nullable String s, @org.jetbrains.annotations.Nullable String s1, int i) {
                    InvoiceOrderInfoEntity entity = (InvoiceOrderInfoEntity) o;
                    // The URL from the reply wins; the button's own URL is used only when the
                    // reply's URL is empty.
                    String url = TextUtils.isEmpty(entity.getUrl())?bean.getUrl():entity.getUrl();
                    Router.RouterBuilder routerBuilder=new Router.RouterBuilder()
                            .url(url)
                            .context(activity);
                    routerBuilder.navigate();
                }
            });
        }
        return applied;
    }

    /**
     * Maps a button's action string to its handler; a null button does nothing, and for any other
     * button a bus event is posted once the branch has run.
     */
    public void handleButtonAction(ButtonsBean.OrderExtraData order, ButtonsBean btn, NewOrderData.UnionInfoBean unionInfo, String comeFrom) {
        if (btn == null) {
            return;
        }
        String action = btn.getAction();
        // A button with no action only routes to its URL, and routeToOrderPage drops it when that
        // URL is also empty.
        if (StringUtils.isEmpty(action)) {
            routeToOrderPage(order.getOrderId(), btn.getUrl());
        } else if (action.equals("pay")) {
            handlePay(order.getOrderId(), btn.getActionParams(), unionInfo, comeFrom);
        } else if (action.equals("go_evaluate")) {
            int minutes = 0;
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // Minutes between now and the trade date, made absolute so a future date still
                // counts forward; for example, a gap of 100 minutes gives day 0, hour 1 and 40
                // minutes.
                minutes = (int) ((new Date(System.currentTimeMillis()).getTime() - sf.parse(order.getTradeDate()).getTime()) / 60000);
                minutes = Math.abs(minutes);
            } catch (ParseException e) {
                // If parsing fails, minutes stays 0, so day, hour and minutes are all zero and a
                // delivery-type-1 order gets the tip.
                e.printStackTrace();
            }
            int day = minutes / 1440;
            int hour = (minutes % 1440) / 60;
            minutes = (minutes % 1440) % 60;
            // Taken together this means at most 15 whole minutes since the trade date; at 10
            // minutes a delivery-type-1 order gets the tip, and at 16 minutes or for any other
            // delivery type the comment page opens.
            if (order.getDeliveryType() == 1 && day == 0 && hour == 0 && minutes <= 15) {
                DensityUtils.showTip(activity, "订单完成15分钟后可评价");
            } else {
                openCommentPage(btn.getActionParams(), order.getOrderId());
            }
        } else if (action.equals("view_evaluate")) {
            openCommentPage(btn.getActionParams(), order.getOrderId());
        } else if (action.equals("confirm")) {
            showConfirmDialog(order.getOrderId(), order.getBusiness(), "", "是否确认收货？", "温馨提示", "确定", "取消", 0);
        } else if (btn.getText().contains("客服")) {
            CustomerServiceUtil.openService(activity, "", null, 0L);
        } else if (action.equals("repair_del")) {
            String repairType = btn.getActionParams().getRepairType();
            showConfirmDialog(order.getOrderId(), order.getBusiness(), repairType, "是否确认删除订单？", "温馨提示", "确定", "取消", 1);
        } else if (action.equals("delete")) {
            showConfirmDialog(order.getOrderId(), order.getBusiness(), "", "确定需要删除此订单么", "温馨提示", "确定", "取消", 1);
        } else if (action.equals("cancel")) {
            handleCancelAction(order, btn.getActionParams());
        } else if (action.equals("repurchase")) {
            repurchaseOrder(order.getOrderId());
        } else if (action.equals("use_coupon")) {
            openCancelPage(order.getOrderId());
        } else if (action.equals("shareActionOpen")) {
            shareOrder(btn);
        } else if (action.equals("notLimitationArrive")) {
            // The basket ID travels in the repairType slot and business is empty; dialog type 2
            // sends both to submitRefundApply.
            showConfirmDialog(order.getOrderId(), "", btn.getActionParams().getBasketId(), "确定您的订单没有在30分钟内送达么，提交后我们的工作人员会第一时间审核，如果情况属实，我们会全额退还“30分钟极限达”服务费", "退款确认", "未按时送达", "取消", 2);
        } else if (action.equals("apply_after_service")) {
            applyAfterService(btn.getActionParams());
        } else {
            // Any unknown action falls back to routing by the button URL, the same as an empty
            // action.
            routeToOrderPage(order.getOrderId(), btn.getUrl());
        }
        // Posted after dialog-only branches too, so the event marks a click and not a finished
        // action.
        BusEvent busEvent = new BusEvent();
        busEvent.setType(10058);
        BusProvider.getInstance().post(busEvent);
    }

    /**
     * Returns true only when it has navigated. A pay button routes to orderLink only when the
     * order is a delivery and the link is not empty, otherwise it falls through. An add_express
     * button always routes, appending the express flag to orderLink.
     */
    public boolean handleDeliveryAction(ButtonsBean btn, boolean isDelivery, String orderLink) {
        if ("pay".equals(btn.getAction()) && isDelivery) {
            if (!TextUtils.isEmpty(orderLink)) {
                LinkHelper.INSTANCE.route(activity, orderLink);
                return true;
            }
        }
        if ("add_express".equals(btn.getAction())) {
            LinkHelper.INSTANCE.route(activity, orderLink + "&openExpress=1");
            return true;
        }
        return false;
    }

    /**
     * Shows the server-sent dialog only when it exists and its flag is set; confirming it, or the
     * no-dialog path, goes on to checkCancelOrder.
     */
    private void handleCancelAction(ButtonsBean.OrderExtraData order, ButtonsBean.ActionParamsBean params) {
        DialogBean dialog = params.getDialog();
        if (dialog != null && params.isDialogFlag()) {
            DrawableUtils.showDialog(activity, dialog, (dialog1, which) -> {
                checkCancelOrder(order);
            }, null);
        } else {
            checkCancelOrder(order);
        }
    }

    /**
     * Opens the comment page built from the comment type, code and order ID; an empty type becomes
     * "V".
     */
    private void openCommentPage(ButtonsBean.ActionParamsBean params, String orderId) {
        String commentType = params.getCommentType();
        if (StringUtils.isEmpty(commentType)) {
            commentType = "V";
        }
        new Router.RouterBuilder().url("https://m.shop.example/member/comment?type=" + commentType + "&code=" + params.getCode() + "&orderId=" + orderId).context(activity).navigate();
    }

    /**
     * With a dialog to show, confirming opens the dialog's confirm link and does not start
     * payment; without one, the pay page opens.
     */
    private void handlePay(String orderId, ButtonsBean.ActionParamsBean params, NewOrderData.UnionInfoBean unionInfo, String comeFrom) {
        DialogBean dialog = params.getDialog();
        if (dialog != null && params.isDialogFlag()) {
            DrawableUtils.showDialog(activity, dialog, (dialogInterface, i) -> openConfirmLink(dialog, dialogInterface, i), null);
        } else {
            // params.getType() must be numeric text, or parseInt throws NumberFormatException.
            openPayRouter(orderId, Integer.parseInt(params.getType()), unionInfo, comeFrom);
        }
    }

    /**
     * Union payment info, when present, replaces both the order number and the pay type; comeFrom
     * is passed on in every case.
     */
    private void openPayRouter(String orderId, int type, NewOrderData.UnionInfoBean unionInfo, String comeFrom) {
        Bundle bundle = new Bundle();
        if (unionInfo != null) {
            bundle.putString("orderNo", unionInfo.getUnionPayId());
            bundle.putInt("type", PriceUtils.parsePayType(unionInfo.getUnionPayType()));
        } else {
            bundle.putString("orderNo", orderId);
            bundle.putInt("type", type);
        }
        bundle.putString("comeFrom", comeFrom);
        Router.RouterBuilder routerBuilder=new Router.RouterBuilder()
                .bundle(bundle)
                .url(PririlixRoutes.PAY)
                .context(activity);
        routerBuilder.navigate();
    }

    /**
     * Shows a dialog that cannot be cancelled by touching outside it; only the confirm button
     * acts, and it passes type on to dispatchConfirmAction.
     */
    private void showConfirmDialog(String orderId, String business, String repairType, String message, String title, String confirmText, String cancelText, int type) {
        DensityUtils.showDialog(activity, title, message, confirmText, cancelText, false, (dialogInterface, i) -> {
            dispatchConfirmAction(type, orderId, business, repairType, dialogInterface, i);
        }, null);
    }

    /**
     * Type codes: 0 confirms receipt, 1 deletes the order, 2 submits the late-delivery refund; any
     * other value does nothing.
     */
    private void dispatchConfirmAction(int type, String orderId, String business, String repairType, DialogInterface dialog, int which) {
        if (type == 0) {
            confirmReceipt(orderId, business);
        } else if (type == 1) {
            deleteOrderRequest(orderId, business, repairType);
        } else if (type == 2) {
            submitRefundApply(orderId, repairType);
        }
    }

    /**
     * Only the dialog's confirm link is used; the dialog interface and button index are ignored.
     */
    private void openConfirmLink(DialogBean dialog, DialogInterface dialog1, int which) {
        new Router.RouterBuilder()
        .url(dialog.getConfirmLink())
        .context(activity)
        .navigate();
    }

    /**
     * A static request call, unlike the others, which go through the orderRequest instance;
     * success shows the server message and refreshes the order.
     */
    private void confirmReceipt(String orderId, String business) {
        view.setLoading(true);
        OrderActionRequest.confirmOrder(activity, business, orderId, new JsonCallback<String>(activity, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int code) {
                view.setLoading(false);
                view.showMessage(e.getMessage());
            }

            @Override
            public void onSucc(Object o, String data, String msg, int code) {
                view.setLoading(false);
                view.showMessage(msg);
                view.refreshOrder();
            }
        });
    }

    /**
     * repairType is empty except for repair_del buttons; success shows the server message and
     * refreshes.
     */
    private void deleteOrderRequest(String orderId, String business, String repairType) {
        view.setLoading(true);
        orderRequest.deleteOrder(activity, orderId, business, repairType, new JsonCallback<String>(activity, new HttpCallback()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int i) {
                view.setLoading(false);
                view.showMessage(e.getMessage());
            }

            @Override
            public void onSucc(@NotNull Object o, @org.jetbrains.annotations.Nullable String s, @org.jetbrains.annotations.Nullable String s1, int i) {
                view.setLoading(false);
                view.showMessage(s1);
                view.refreshOrder();
            }
        });
    }

    /**
     * Same shape as deletion, with the basket ID passed in the repairType argument.
     */
    private void submitRefundApply(String orderId, String repairType) {
        view.setLoading(true);
        orderRequest.cancelNotLimitationArrive(activity, orderId, repairType, new JsonCallback<String>(activity, new HttpCallback()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int i) {
                view.setLoading(false);
                view.showMessage(e.getMessage());
            }

            @Override
            public void onSucc(@NotNull Object o, @org.jetbrains.annotations.Nullable String s, @org.jetbrains.annotations.Nullable String s1, int i) {
                view.setLoading(false);
                view.showMessage(s1);
                view.refreshOrder();
            }
        });
    }

    /**
     * Navigates to url with the order ID in the bundle; an empty URL is a silent no-op.
     */
    private void routeToOrderPage(String orderId, String url) {
        if (StringUtils.isEmpty(url)) return;
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        Router.RouterBuilder routerBuilder=new Router.RouterBuilder()
                .bundle(bundle)
                .url(url)
                .context(activity);
        routerBuilder.navigate();
    }

    /**
     * Builds the share payload from the button's parameters; a missing button or missing
     * parameters does nothing.
     */
    private void shareOrder(ButtonsBean btn) {
        if (btn == null) return;
        ButtonsBean.ActionParamsBean params = btn.getActionParams();
        if (params == null) return;
        ShareData sd = new ShareData(params.getDesc(), 3);
        sd.setTitle(params.getTitle());
        sd.setPath(params.getPath());
        sd.setUrl(params.getLink());
        sd.setImagerUrl(params.getImgUrl());
        sd.setDialogType(1);
        // Text message body is title, description and link separated by single spaces, e.g. "T D
        // L".
        sd.setSmscontent(params.getTitle() + " " + params.getDesc() + " " + params.getLink());
        sd.setSubLabel(params.getSubLabel());
        sd.setLabel(params.getLabel());
        sd.setSetupParams(params.getSetupParams());
        openShareActivity(sd);
    }

    private void openShareActivity(ShareData shareData) {
        if (shareData != null) {
            Map<String, String> map = new HashMap<>();
            map.put("tag", "shareActionOpen");
            map.put("name", "分享弹窗弹出次数");
            map.put("value", "listBtn");
            // Records a share-dialog-open statistic keyed by the share URL before the share screen
            // starts.
            Statistics.getInstance().recordClickView(activity, shareData.getUrl(), map);
            Intent intent = new Intent(activity, MyShareActivity.class);
            Bundle data = new Bundle();
            data.putSerializable("data", shareData);
            intent.putExtras(data);
            activity.startActivity(intent);
        }
    }

    /**
     * Starts CouponsActivity for a result with request code 4097, so the view object must be an
     * Activity or Fragment to receive it; otherwise nothing starts.
     */
    private void openCancelPage(String orderId) {
        Intent intent = new Intent(activity, CouponsActivity.class);
        intent.putExtra("orderId", orderId);
        if (view instanceof Activity) {
            ((Activity) view).startActivityForResult(intent, 4097);
        } else if (view instanceof Fragment) {
            ((Fragment) view).startActivityForResult(intent, 4097);
        }
    }

    /**
     * Asks the server whether cancelling needs a warning before the reason dialog opens.
     */
    private void checkCancelOrder(ButtonsBean.OrderExtraData order) {
        view.setLoading(true);
        orderRequest.checkCancelOrder(activity, order.getOrderId(), "1", new JsonCallback<CancelOrderCheckBean>(activity, new HttpCallback()) {
            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int i) {
                view.setLoading(false);
                // A failed check does not block cancelling: the reason dialog still opens.
                showCancelReasonDialog(order);
            }

            @Override
            public void onSucc(Object o, @Nullable String s, @Nullable String s1, int i) {
                view.setLoading(false);
                CancelOrderCheckBean cocb = (CancelOrderCheckBean) o;
                // Type 1 means a warning comes first, and only its confirm button leads to the
                // reason dialog; any other type, or a null reply, opens it at once.
                if (cocb != null && cocb.getType() == 1) {
                    ToastUtils2.showAlertDialog(activity, cocb.getTitle(), cocb.getMessage(), cocb.getConfirmText(), cocb.getCancelText(), false, (dialogInterface, i1) -> {
                        showCancelReasonDialog(order);
                    }, (dialogInterface, i1) -> {
                        dialogInterface.dismiss();
                    });
                } else {
                    showCancelReasonDialog(order);
                }
            }
        });
    }

    private void showCancelReasonDialog(ButtonsBean.OrderExtraData order) {
        // A null or empty reason list shows no dialog, so the cancel flow stops here.
        if (order.getOrderCancerReasons() == null || order.getOrderCancerReasons().size() <= 0) {
            return;
        }

        List<String> cancelReason = new ArrayList<>();
        for (int i = 0; i < order.getOrderCancerReasons().size(); i++) {
            cancelReason.add(order.getOrderCancerReasons().get(i).getLabel());
        }

        ReasonDialog reasonDialog = new ReasonDialog(activity, cancelReason);

        reasonDialog.setOnReasonSelectListener(new ReasonDialog.OnReasonSelectListener() {
            @Override
            public void onSelect(int position) {
                // Position indexes both cancelReason and the order's reason list, which line up
                // because cancelReason was built from that list in order.
                selectedReason = cancelReason.get(position);
                selectedReasonValue = order.getOrderCancerReasons().get(position).getValue();
            }

            @Override
            public void onConfirm(String reason, boolean b) {
                // Until a reason is picked, confirm only shows a toast and leaves the dialog open.
                if (StringUtils.isEmpty(selectedReason)) {
                    ToastUtils2.showMessage(activity, "请选择取消原因");
                } else {
                    // A reason whose label contains this marker also needs typed text; empty text
                    // keeps the dialog open.
                    if (selectedReason.contains("其他原因")) {
                        if (StringUtils.isEmpty(reason)) {
                            ToastUtils2.showMessage(activity, "请填写原因");
                            return;
                        }
                    }
                    // The dialog closes before the request is sent, and the statistics event is
                    // recorded whether or not the request later succeeds.
                    SafeDialogs.DialogLifecycle.dismiss(reasonDialog);
                    submitCancelOrder(order, reason, b);
                    StatisticsLogger.Companion.getInstance().recordEvent("cancelOrder", order.getOrderId(), "取消订单");
                }
            }

            @Override
            public void onCancel() {
                selectedReason = "";
                selectedReasonValue = "";
                SafeDialogs.DialogLifecycle.dismiss(reasonDialog);
            }
        });

        SafeDialogs.DialogLifecycle.show(reasonDialog);
    }

    /**
     * Sends the cancel request with the stored reason value and the typed text; reason value, "1"
     * and the refund flag come from the dialog flow.
     */
    private void submitCancelOrder(ButtonsBean.OrderExtraData order, String reason, boolean isRefund) {
        view.setLoading(true);
        orderRequest.cancelOrder(activity, order.getOrderId(), selectedReasonValue, "1", reason, isRefund, new JsonCallback<String>(activity, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int code) {
                view.setLoading(false);
                view.showMessage(e.getMessage());
                // Refreshes after an error as well, so the shown state matches the server's.
                view.refreshOrder();
            }

            @Override
            public void onSucc(Object o, String data, String msg, int code) {
                view.setLoading(false);
                // Success is read from the reply object's string form containing "true"; anything
                // else only refreshes.
                if (String.valueOf(o).contains("true")) {
                    ToastHelper.show("取消成功");
                    view.onCancelSuccess();
                } else {
                    view.refreshOrder();
                }
            }
        });
    }

    /**
     * Re-adds the order's items to the cart, then opens the cart with the new basket IDs.
     */
    private void repurchaseOrder(String orderId) {
        view.setLoading(true);
        orderRequest.reBuyOrder(activity, orderId, new JsonCallback<OrderRebuyData>(activity, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int code) {
                view.setLoading(false);
                view.showMessage(e.getMessage());
            }

            @Override
            public void onSucc(Object o, String data, String msg, int code) {
                view.setLoading(false);
                StringBuilder basketId = new StringBuilder();
                OrderRebuyData orderData = (OrderRebuyData) o;
                // Joins the IDs with commas and no trailing comma, e.g. [12, 34, 56] becomes
                // "12,34,56".
                for (int i = 0; i < orderData.getBasketId().size(); i++) {
                    basketId.append(orderData.getBasketId().get(i));
                    if (i < orderData.getBasketId().size() - 1) {
                        basketId.append(",");
                    }
                }
                String id = basketId.toString();
                // When the reply asks for a dialog, the cart opens only on its confirm button.
                if (orderData.isDialogFlag()) {
                    DialogBean dialog = orderData.getDialog();
                    DrawableUtils.showDialog(activity, dialog, (dialog1, which) -> reBuyAfterConfirm(id, dialog1, which), null);
                } else {
                    openCart(id);
                }
            }

            private void reBuyAfterConfirm(String basketID, DialogInterface dialogInterface, int which) {
                openCart(basketID);
            }
        });
    }

    /**
     * Opens the cart route with the joined basket IDs and a fixed "cart" type.
     */
    private void openCart(String basketId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", basketId);
        bundle.putString("type", "cart");
        Router.RouterBuilder routerBuilder=new Router.RouterBuilder()
                .bundle(bundle)
                .url(PririlixRoutes.CART)
                .context(activity);
        routerBuilder.navigate();
    }

    /**
     * Checks the guarantee for the given order and IMEI, then routes by the reply.
     */
    private void applyAfterService(ButtonsBean.ActionParamsBean params) {
        view.setLoading(true);
        orderRequest.checkGuarantee(activity, params.getOrderId(), params.getImei(), new JsonCallback<ButtonsBean.ActionParamsBean>(activity, new HttpCallback()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int i) {
                view.setLoading(false);
                view.showMessage(e.getMessage());
            }

            @Override
            public void onSucc(@NotNull Object o, @org.jetbrains.annotations.Nullable String s, @org.jetbrains.annotations.Nullable String s1, int i) {
                view.setLoading(false);
                ButtonsBean.ActionParamsBean param = (ButtonsBean.ActionParamsBean) o;
                DialogBean dialog = param.getDialog();
                // A flagged dialog routes to its confirm link when confirmed; otherwise the
                // reply's own link opens directly.
                if (dialog != null && param.isDialogFlag()) {
                    DrawableUtils.showDialog(activity, dialog, (dialog1, which) -> openConfirmRoute(dialog, dialog1, which), null);
                } else {
                    new Router.RouterBuilder()
                    .url(param.getLink())
                    .context(activity)
                    .navigate();
                }
            }

            private void openConfirmRoute(DialogBean dialog, DialogInterface dialogInterface, int i) {
                new Router.RouterBuilder()
                .url(dialog.getConfirmLink())
                .context(activity)
                .navigate();
            }
        });
    }
}
