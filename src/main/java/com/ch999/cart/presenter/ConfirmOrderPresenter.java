/*
 * Drives the confirm-order and payment flow for an OrderContract.ConfirmOrderView: it loads the
 * confirm page, stock and delivery state, coupons and limits, submits the order, checks passwords
 * and queries payment state. Each method fires one asynchronous request through OrderApi, MallApi,
 * CartApi's siblings or CouponRequest and turns the callback into view calls. submitOrder is the
 * most involved path: its validateReponse parses the raw reply, routes auth and verification
 * codes, and captures userMessage, which onSucc shows when the server asks for a stock refresh.
 * Pay-state results go to a separate PayStateView that must be set with setPayStateView before
 * queryPayState or loadCartItems run.
 */
package com.ch999.cart.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.GsonUtils;
import com.ch999.cart.model.CartConfirmOrderEntity;
import com.ch999.cart.model.CommitOrderEntity;
import com.ch999.cart.model.CommitOrderRequestEntity;
import com.ch999.cart.model.GoodProductLimitReturnBean;
import com.ch999.cart.model.OrderPayStateEntity;
import com.ch999.cart.model.StockStateTimeData;
import com.ch999.jiujibase.config.RouteConfig;
import com.ch999.jiujibase.model.CouponBean;
import com.ch999.jiujibase.request.CouponRequest;
import com.ch999.jiujibase.request.MallApi;
import com.ch999.jiujibase.util.DrawableUtils;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.callback.BaseCallback;
import com.gardevex.baselib.http.callback.HttpCallback;
import com.gardevex.mylib.Routers.Router;
import com.gardevex.mylib.Tools.LogUtil;
import com.gardevex.mylib.Tools.StringUtils;
import com.gardevex.mylib.ottoBusProvider.BusEvent;
import com.gardevex.mylib.ottoBusProvider.BusProvider;
import com.tencent.bugly.crashreport.CrashReport;

import app.cart.request.CartApi;
import app.cart.request.OrderApi;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

public class ConfirmOrderPresenter implements OrderContract.Presenter {


    /**
     * Main receiver of results; package-visible and assigned only in the constructor.
     */
    OrderContract.ConfirmOrderView view;
    /**
     * 上下文对象
     */
    private final Context context;
    /**
     * 数据获取接口
     */
    private final OrderApi repository;
    /**
     * 购物车数据请求
     */
    private CartApi orderRepository;
    /**
     * Used only by showCoupons.
     */
    private CouponRequest couponRequest;
    /**
     * Used only by loadCartItems.
     */
    private MallApi cartRequest;
    /**
     * Null until setPayStateView is called; the callbacks of queryPayState and loadCartItems
     * dereference it.
     */
    public OrderContract.PayStateView payStateView;

    public ConfirmOrderPresenter(OrderContract.ConfirmOrderView view, Context context) {
        this.context = context;
        this.view = view;
        repository = new OrderApi(context);
        orderRepository = new CartApi();
        couponRequest = new CouponRequest();
        cartRequest = new MallApi();
    }

    /**
     * Reports a failed order to the crash reporter as a caught exception. The order fields are
     * copied into a map, with numeric and boolean ones turned into strings, then serialised with
     * fastjson and sent together with the raw response text. It does not touch the view, so the
     * caller still shows the result itself.
     */
    private void reportOrderFailure(CommitOrderEntity data, String string) {
        Map<String, Object> orderDetailMap = new HashMap<>();
        orderDetailMap.put("id", data.id);
        orderDetailMap.put("distribution", data.distribution);
        orderDetailMap.put("address", data.address);
        orderDetailMap.put("store", data.store);
        orderDetailMap.put("pay", String.valueOf(data.pay));
        orderDetailMap.put("splitOrder", String.valueOf(data.splitOrder));
        orderDetailMap.put("appointArriveTime", data.appointArriveTime);
        orderDetailMap.put("appointToShopTime", data.appointToShopTime);
        orderDetailMap.put("appointToShopPhone", data.appointToShopPhone);
        orderDetailMap.put("appointToShopName", data.appointToShopName);
        orderDetailMap.put("backup", data.backup);
        orderDetailMap.put("coupon", data.coupon);
        orderDetailMap.put("integral", data.integral + "");
        orderDetailMap.put("integralUse", data.integralUse + "");
        orderDetailMap.put("pririlixCorn", data.pririlixCorn);
        orderDetailMap.put("balance", data.balance);
        orderDetailMap.put("verify", data.verify);
        orderDetailMap.put("stockPosition", data.stockPosition);
        orderDetailMap.put("type", data.type);
        orderDetailMap.put("ch999_id", data.ch999_id);
        orderDetailMap.put("selectFastSend", data.selectFastSend + "");
        orderDetailMap.put("actualFee", data.actualFee);
        orderDetailMap.put("selectRecover", String.valueOf(data.selectRecover));
        CrashReport.postCatchedException(new Throwable("订单失败：" + JSON.toJSONString(orderDetailMap) + ", 结果：" + string));
    }

    @Override
    public void checkFeatureFlag() {
        // The response is unboxed straight to a boolean. On error the view is not told at all and
        // keeps whatever state it had.
        repository.checkHavePayPwd(new JsonCallback<Boolean>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object data, String str, String classifyType, int id) {
                boolean status = (boolean) data;
                view.showFeatureFlag(status);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * Holds the userMsg, or msg when userMsg is empty, from the last reply with a code that
     * validateReponse parsed. onSucc shows it when a stock refresh is requested. It is shared
     * across submits and is overwritten by each such reply.
     */
    private String userMessage = "";

    @Override
    public void submitOrder(CommitOrderEntity data) {
        // The loading indicator is shown before the request is sent; none of the callbacks below
        // call hideLoading.
        view.showLoading();
        this.repository.submitOrder(data, new BaseCallback<String>(new HttpCallback()) {
            @Override
            public void onSucc(@NotNull Object result, @org.jetbrains.annotations.Nullable String str, @org.jetbrains.annotations.Nullable String classifyType, int id) {
                // The result is re-parsed as JSON. A true refreshStockFlag skips building the
                // order entity, and the view gets the captured message instead.
                JSONObject objectJson = JSON.parseObject(result.toString());
                if (objectJson.containsKey("refreshStockFlag") && objectJson.getBooleanValue("refreshStockFlag")) {
                    view.showStockRefresh(userMessage);
                } else {
                    // The entity stays null if parsing throws, and that null is still passed to
                    // showCommitResult.
                    CommitOrderRequestEntity entity = null;
                    try {
                        entity = GsonUtils.fromJson(result.toString(), CommitOrderRequestEntity.class);
                        // A parsed reply with no order, or with an order whose id is empty, is
                        // reported as a failure yet still shown. A null entity returned by
                        // GsonUtils is not reported.
                        if (entity != null && (entity.getOrder() == null || StringUtils.isEmpty(entity.getOrder().getId()))) {
                            reportOrderFailure(data, result.toString());
                        }
                    } catch (Exception e) {
                        reportOrderFailure(data, result.toString());
                    }
                    view.showCommitResult(entity);
                }
                // Posted with action 10058 after every successful reply, whether it was a stock
                // refresh or a commit result.
                BusEvent busEvent = new BusEvent();
                busEvent.setAction(10058);
                BusProvider.getInstance().post(busEvent);
            }

            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                // Matches the literal "1004" that validateReponse returns for code 1004; every
                // other failure message is reported with type 2001.
                if ("1004".equals(e.getLocalizedMessage())) {
                    view.showCommitError(e.getLocalizedMessage(), 1004);
                } else {
                    view.showCommitError(e.getLocalizedMessage(), 2001);
                }
            }

            @org.jetbrains.annotations.Nullable
            @Override
            public String validateReponse(@NotNull String reponse, int id) {
                // Decides success from the raw text. The whole object is stored through
                // setExtraData before any branch runs, and success is signalled by returning the
                // error_msg_validate_onSuccess marker.
                JSONObject jsonObject = JSON.parseObject(reponse);
                if (jsonObject == null) {
                    return "Response is not json data!!";
                }
                setExtraData(jsonObject.toJSONString());
                if (jsonObject.containsKey("code")) {
                    int code = jsonObject.getIntValue("code");
                    String data = jsonObject.getString("data");

                    // userMsg wins over msg: {"code":5,"msg":"a","userMsg":""} yields "a", while a
                    // userMsg of "b" yields "b".
                    String msg = TextUtils.isEmpty(jsonObject.getString("userMsg"))
                            ? jsonObject.getString("msg") : jsonObject.getString("userMsg");
                    userMessage = msg;

                    // Codes 0 and 2000 succeed only with non-empty data, and only the data field
                    // is stored; for example, {"code":0,"data":"{...}"} stores "{...}". Code 0
                    // with empty data falls through and returns msg.
                    if ((code == 0 && !TextUtils.isEmpty(data)) || (code == 2000 && !TextUtils.isEmpty(data))) {
                        setValidateData(data);
                        return "error_msg_validate_onSuccess";
                    } else {
                        // Codes 1000 and 1003 open the login route and the safeVerify route
                        // respectively when a context exists. Both return fixed text instead of
                        // the server message.
                        if (code == 1000) {
                            if (context != null) {
                                new Router.RouterBuilder().setUrl(RouteConfig.LOGIN).setContext(context).go();
                            }
                            return "鉴权失败，需要重新登录";
                        } else if (code == 1003) {
                            if (context != null) {
                                new Router.RouterBuilder().setUrl("safeVerify").setContext(context).go();
                            }
                            return "需要账号验证";
                        } else if (code == 1004) {
                            // Code 1004 shows the server's dialog text if present and returns the
                            // marker that onError compares against.
                            if (context != null && jsonObject.containsKey("dialog")) {
                                DrawableUtils.showDialog(context, jsonObject.getString("dialog"));
                            }
                            return "1004";
                        } else {
                            return msg;
                        }
                    }
                } else if (jsonObject.containsKey("stats")) {
                    // Replies that use stats instead of code succeed only when stats is 1, and the
                    // whole response is stored.
                    int stats = jsonObject.getIntValue("stats");
                    String msg = jsonObject.getString("msg");
                    if (stats == 1) {
                        setValidateData(reponse);
                        return "error_msg_validate_onSuccess";
                    } else {
                        return msg;
                    }
                } else {
                    // A reply with neither code nor stats is treated as success, and the whole
                    // response is stored.
                    setValidateData(reponse);
                    return "error_msg_validate_onSuccess";
                }
            }
        });
    }


    @Override
    public void loadConfirmOrder(String addressId, String storeId, boolean isSelfDelivery, String cartIds, String couponId, String distribution) {
        repository.loadConfirmOrder(addressId, storeId, isSelfDelivery, cartIds, couponId, distribution, new JsonCallback<CartConfirmOrderEntity>(context, new HttpCallback()) {

            @Override
            public void onSucc(Object data, String helperState, String classifyType, int id) {
                view.showConfirmOrder((CartConfirmOrderEntity) data);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Both error methods receive the same message, so a view implementing both reacts
                // twice.
                view.showConfirmError(e.getLocalizedMessage());
                view.showError(e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void requestPayment(String orderId, int type) {
        // Success passes the returned string as the URL. Failure passes the error text through the
        // same showPayUrl with success false, so the view must check the flag before using the
        // string.
        repository.buyNow(context, orderId, type, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object data, @Nullable String str, @Nullable String str1, int id) {
                view.showPayUrl(true, (String) data);
            }

            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                view.showPayUrl(false, e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void queryOrderStatus(String orderId) {
        // The status query goes through OrderApi.removeRecommend; the returned string, or the
        // error text, is reported together with a success flag.
        repository.removeRecommend(context, orderId, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object data, @Nullable String str, @Nullable String str1, int id) {
                view.showOrderState(true, (String) data);
            }

            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                view.showOrderState(false, e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void queryPayState(String orderSn, String payType) {
        // Results go to payStateView, not view.
        repository.queryOrderPayState(orderSn, payType, new JsonCallback<OrderPayStateEntity>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object data, String str, String classifyType, int id) {
                payStateView.showPayState((OrderPayStateEntity) data);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                payStateView.showError(e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void reportError(String msg, int code) {
        // Both outcomes are only logged, and nothing reaches a view; success logs the callback's
        // second string argument rather than the data.
        repository.updateRemindFlag(msg, code, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onSucc(@NotNull Object data, @org.jetbrains.annotations.Nullable String str, @org.jetbrains.annotations.Nullable String classifyType, int id) {
                LogUtil.log(str);
            }

            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                LogUtil.log(e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void loadStockState(String addressId,
                               String storeId,
                               String cartIds,
                               String couponId,
                               String payType,
                               String deliverType,
                               String reserveTime,
                               boolean isFastSend,
                               boolean useRecoveryUrl) {
        repository.loadAsyncConfirmData(addressId, storeId, cartIds, couponId, payType, deliverType, reserveTime,
                isFastSend, useRecoveryUrl,
                new JsonCallback<StockStateTimeData>(context, new HttpCallback()) {
                    @Override
                    public void onSucc(Object data, String helperState, String classifyType, int id) {
                        // helperState is parsed as JSON to find an optional dialog. A missing key
                        // or the literal "{}" yields an empty popup message; for example,
                        // {"dialog":"{}"} gives "" while {"dialog":"text"} gives "text".
                        JSONObject json = JSON.parseObject(helperState);
                        if (json.containsKey("dialog") && !"{}".equals(json.getString("dialog"))) {
                            view.showStockState((StockStateTimeData) data, json.getString("dialog"));
                        } else {
                            view.showStockState((StockStateTimeData) data, "");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        view.showStockError(e.getLocalizedMessage());
                    }
                });
    }

    @Override
    public void loadProductLimit() {
        // Limits are shown on success; failure is only logged, so the view keeps its previous
        // state.
        repository.loadGoodProductLimitReturn(new JsonCallback<GoodProductLimitReturnBean>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object data, @Nullable String str, @Nullable String str1, int id) {
                view.showProductLimit((GoodProductLimitReturnBean) data);
            }

            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                LogUtil.log(e.getLocalizedMessage());
            }
        });
    }

    /**
     * The context argument is sent with the request, while the stored context builds the callback.
     * On success, showPayResult receives the callback's third string argument and false; errors go
     * to payStateView.showError.
     */
    public void loadCartItems(Context context, int id, int type) {
        cartRequest.addToBasket(context, id, type, new JsonCallback<String>(this.context, new HttpCallback()) {
            @Override
            public void onSucc(Object data, String str, String classifyType, int id) {
                payStateView.showPayResult(classifyType, false);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                payStateView.showError(e.getLocalizedMessage());
            }
        });
    }

    public void showCoupons(String skuId, String activityId, String addressId, String storeId, String Id, String reserveDate, String distributionType, boolean isDelivery) {
        // Errors are ignored, so in this class showCoupons is called only with a loaded
        // CouponBean.
        couponRequest.queryCouponList(context, skuId, activityId, addressId, storeId, Id, reserveDate, distributionType, isDelivery, new JsonCallback<CouponBean>(context, new HttpCallback()) {
            @Override
            public void onSucc(@NotNull Object data, @org.jetbrains.annotations.Nullable String message, @org.jetbrains.annotations.Nullable String str, int id) {
                view.showCoupons((CouponBean) data);
            }

            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {

            }
        });
    }

    public void cacheConfirmOrder(String Id, String staffId, String addressId, int distributionType, String couponId, String storeId, String reserveTime, String sellType) {
        // Sends the current confirm choices to be cached; the outcome is only logged.
        repository.cacheConfirmOrder(Id, staffId, addressId, distributionType, couponId, storeId, reserveTime, sellType, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onSucc(@NotNull Object data, @org.jetbrains.annotations.Nullable String classifyType, @org.jetbrains.annotations.Nullable String msg, int id) {
                LogUtil.log("ConfirmOrderCacheSucc:" + classifyType);
            }

            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                LogUtil.log("ConfirmOrderCacheError:" + e.getLocalizedMessage());
            }
        });
    }

    public void setPayStateView(OrderContract.PayStateView view) {
        this.payStateView = view;
    }

    /**
     * Validates the payment password. On success, the unchanged order data and the returned string
     * go to showOrderSubmitted; on failure, only the error text goes to showOrderError.
     */
    public void submitOrderResult(CommitOrderEntity data, String password) {
        this.repository.validatePayPwd(password, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object result, String str, String classifyType, int id) {
                view.showOrderSubmitted(data, (String) result);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                view.showOrderError(e.getLocalizedMessage());
            }
        });
    }
}
