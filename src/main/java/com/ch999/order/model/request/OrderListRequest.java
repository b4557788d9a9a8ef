/*
 * Fetches the member's order list, paged and filtered order lists and the evaluate centre, and
 * asks whether the device dynamics feature is on. loadMemberOrderList and loadOrderList both read
 * the user id from BaseInfo for the given context before sending, so a stored user record must
 * exist. Every URL is built by appending a path to one shared prefix. openDynamics alone wraps its
 * request in a loading dialog and reduces the reply to a Boolean passed to a Kotlin function
 * callback.
 */
package com.ch999.order.model.request;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.ch999.View.LoadingDialog;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.util.JsonResponseCallback;
import com.ch999.order.model.bean.MyOrderListEntity;
import com.ch999.order.model.bean.NewMyOrderData;
import com.talraro.fastandroid.safe.DialogLifecycle;
import com.gardevex.baselib.http.HttpClient;

import kotlin.jvm.functions.Function1;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Request builders for the order list, the evaluate centre and the device-dynamics switch. Every
 * request is tagged, here with the caller's context or with ActivityUtils.getTopActivity().
 */
public class OrderListRequest {

    /**
     * Shared prefix for every request below; for example, loadOrderList appends order/list/v3 to
     * it.
     */
    private static final String apiBaseUrl = "https://m.shop.example/web/api/";
    //获取我的订单列表
    public void loadMemberOrderList(Context context, JsonCallback<MyOrderListEntity> jsonCallback){
        // userid is read from BaseInfo on each call, so it matches the user stored at that moment.
        new HttpClient()
                .get()
                .url(apiBaseUrl + "member/getOrderList/v3")
                .addParam("userid", BaseInfo.getInstance(context).getInfo().getUserId())
                .tag(context)
                .build()
                .execute(jsonCallback);
    }

    /**
     * Builds the filtered order-list query in a string map; optional filters are left out rather
     * than sent empty.
     */
    public void loadOrderList(Context context,  String business, String orderId,int tabs,int orderLinkFlag, String imei, int pageNo, int pageSize, int queryHistoryOrder, JsonCallback<NewMyOrderData> jsonCallback){
        Map<String, String> params = new HashMap<>();
        String userId = BaseInfo.getInstance(context).getInfo().getUserId();
        params.put("userid", userId);
        // The map holds only strings, so ints are converted by concatenation; for example, pageNo
        // 2 becomes "2".
        params.put("pageNo", "" + pageNo);
        params.put("pageSize", "" + pageSize);
        params.put("business", business);
        params.put("tabs", tabs + "");
        params.put("queryHistoryOrder", "" + queryHistoryOrder);
        // -1 means no link filter, so orderLinkFlag is sent only for other values such as 0.
        if (orderLinkFlag != -1){
            params.put("orderLinkFlag",orderLinkFlag +"");
        }
        // orderId is added only when it is non-null and has text, so null or "" leaves the key
        // out.
        if (orderId != null && !TextUtils.isEmpty(orderId)) {
            params.put("orderId", orderId);
        }
        // imei follows the same rule: a null or empty value is not sent.
        if (imei != null && !TextUtils.isEmpty(imei)) {
            params.put("imei", imei);
        }
        // The whole map goes in through params, while loadEvaluateCenter adds its values one by
        // one with addIntParam.
        new HttpClient()
                .get()
                .url(apiBaseUrl + "order/list/v3")
                .params(params)
                .tag(context)
                .build()
                .execute(jsonCallback);
    }

    /**
     * Takes the same tabs, pageNo and pageSize fields as loadOrderList but sends them directly as
     * int parameters, with no userid.
     */
    public void loadEvaluateCenter(Context context, int tabs, int pageNo, int pageSize, JsonCallback<NewMyOrderData> jsonCallback){
        new HttpClient()
                .get()
                .url(apiBaseUrl + "order/evaluate_center")
                .addIntParam("tabs", tabs)
                .addIntParam("pageNo", pageNo)
                .addIntParam("pageSize", pageSize)
                .tag(context)
                .build()
                .execute(jsonCallback);
    }
    //设备动态功能开关
    public void openDynamics(Function1<Boolean,Void> callback){
        // The dialog is shown before the request and dismissed in both outcomes. A failed request
        // reaches the callback as false, the same value as a switched-off feature. The same
        // ActivityUtils.getTopActivity() value is given to the dialog, the tag and the callback.
        final LoadingDialog dialog = new LoadingDialog(ActivityUtils.getTopActivity());
        // DialogLifecycle.instance shows the dialog here and dismisses it in each callback branch.
        DialogLifecycle.instance.show(dialog);
        new HttpClient()
                .get()
                .url(apiBaseUrl + "dynamics/open/v1")
                .tag(ActivityUtils.getTopActivity())
                .build()
                .execute(new JsonResponseCallback<Boolean>(ActivityUtils.getTopActivity()) {
                    @Override
                    public void onSucc(Boolean data, @Nullable String msg, @Nullable String extra, int code) {
                        // The server's Boolean is forwarded to the callback before the dialog is
                        // dismissed.
                        callback.invoke(data);
                        DialogLifecycle.instance.dismiss(dialog);
                    }
                    @Override
                    public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                        callback.invoke(false);
                        DialogLifecycle.instance.dismiss(dialog);
                    }
                });
    }
}
