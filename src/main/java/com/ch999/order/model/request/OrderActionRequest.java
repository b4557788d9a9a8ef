/*
 * Sends order actions to the shop web API: confirming, checking and cancelling orders, checking
 * warranty extensions, deleting, rebuying and applying a coupon. Each method builds a fresh
 * HttpClient, chooses POST, JSON POST or GET, adds its arguments as parameters or a JSON body,
 * tags the request with the given Context and passes the parsed reply to the caller's
 * JsonCallback. The class holds no state, and the calls need no fixed order. Only confirmOrder is
 * static, so every other method needs an instance.
 */
package com.ch999.order.model.request;

import android.content.Context;

import com.ch999.jiujibase.data.OrderRebuyData;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.order.model.bean.ButtonsBean;
import com.ch999.order.model.bean.CancelOrderCheckBean;
import com.gardevex.baselib.http.HttpClient;
import com.gardevex.mylib.Tools.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class OrderActionRequest {

    /**
     * 确认订单
     **/
    public static void confirmOrder(Context context, String type, String orderId, JsonCallback<String> callback) {
        // type and orderId go out as POST parameters, and the reply reaches the callback as a raw
        // String.
        new HttpClient()
                .post()
                .url("https://m.shop.example/web/api/order/confirmOrder/v1")
                .addParam("type", type)
                .addParam("orderId", orderId)
                .tag(context)
                .build()
                .execute(callback);
    }

    //校验是否满足可取消条件
    public void checkCancelOrder(Context context,String suId,String type,JsonCallback<CancelOrderCheckBean> callback){
        HashMap<String, String> map = new HashMap<>(1);
        // The suId argument is sent under the key subId.
        map.put("subId",suId);
        map.put("type",type);
        // Unlike confirmOrder, the map goes out as a JSON body through postJson, so the server
        // receives an object holding subId and type.
        new HttpClient()
                .postJson()
                .url("https://m.shop.example/web/api/order/cancerCheck/v1")
                .jsonBody(map)
                .tag(context)
                .build()
                .execute(callback);
    }

    //查询延保信息并判断是否可以延保
    public void checkGuarantee(Context context, String orderId, String imei, JsonCallback<ButtonsBean.ActionParamsBean> callback) {
        // GET request with orderId and imei in the query string; the reply is parsed into
        // ButtonsBean.ActionParamsBean.
        new HttpClient()
                .get()
                .url("https://m.shop.example/web/api/afterService/guarantee/check/v1")
                .addParam("orderId", orderId)
                .addParam("imei", imei)
                .tag(context)
                .build()
                .execute(callback);
    }

    //删除订单
    public void deleteOrder(Context context,String orderId,String business, String repairType, JsonCallback<String> callback){
        Map<String,String> params = new HashMap<>();
        // repairType is put in the map only when StringUtils.isEmpty reports it non-empty, so a
        // blank value leaves the key out entirely instead of sending it empty.
        if (!StringUtils.isEmpty(repairType)){
            params.put("repairType", repairType);
        }
        // The map is applied first and orderId and business are added after it, so those two are
        // sent whether or not repairType was present.
        new HttpClient()
                .post()
                .url("https://m.shop.example/web/api/order/delete/v1")
                .params(params)
                .addParam("orderId",orderId)
                .addParam("business",business)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * Besides orderId and type, the id argument is sent as reasonId, otherReason as its own field
     * and isMoveBasket through addBooleanParam; the reply is a String.
     */
    public void cancelOrder(Context context,String orderId,String id,String type, String otherReason, boolean isMoveBasket, JsonCallback<String> callback){
        new HttpClient()
                .post()
                .url("https://m.shop.example/web/api/order/cancer/v1")
                .addParam("orderId",orderId)
                .addParam("reasonId",id)
                .addParam("type", type)
                .addParam("otherReason",otherReason)
                .addBooleanParam("isMoveBasket", isMoveBasket)
                .tag(context)
                .build()
                .execute(callback);
    }

    //不限到货取消
    public void cancelNotLimitationArrive(Context context,String id,String basketId,JsonCallback<String> callback){
        // POSTs the id and basketId pair for the item being cancelled; the reply is a String.
        new HttpClient()
                .post()
                .url("https://m.shop.example/web/api/order/notLimitationArrive/cancer/v1")
                .addParam("id",id)
                .addParam("basketId",basketId)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * POSTs orderId alone, and the reply is parsed into OrderRebuyData from the base module.
     */
    public void reBuyOrder(Context context, String orderId, JsonCallback<OrderRebuyData> jsonCallback) {
        new HttpClient()
                .post()
                .url("https://m.shop.example/web/api/order/reBuy/v1")
                .addParam("orderId", orderId)
                .tag(context)
                .build()
                .execute(jsonCallback);
    }

    /**
     * Both orderId and the coupon code go as POST parameters, and the reply is a String.
     */
    public void useOrderCoupon(Context context, String orderId, String code, JsonCallback<String> callback) {
        new HttpClient()
                .post()
                .url("https://m.shop.example/web/api/youhuima/useOrderCoupon/v1")
                .addParam("orderId", orderId)
                .addParam("code", code)
                .tag(context)
                .build()
                .execute(callback);
    }
}
