/*
 * Sends payment requests for an order over HTTP and adapts the replies to the caller's callbacks.
 * Order payment and installment payment pick their URL the same way and share createCallback. That
 * callback either checks the raw body's status and data, or hands the payload to parseMapAsync.
 * parseMapAsync turns a JSON object into a string map on a background thread and reports back on
 * the main thread. The app payment call repeats the map path on its own URL, and the remaining
 * calls build requests on BASE_URL and pass the caller's typed callback straight to the client.
 */
package com.ch999.payment.model;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ch999.jiujibase.config.ApiConfig;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.util.JsonResponseCallback;
import com.ch999.payment.model.bean.PayShowInfoBean;
import com.ch999.payment.model.bean.PaymentDetailData;
import com.gardevex.baselib.http.HttpClient;
import com.gardevex.baselib.http.builder.GetBuilder;
import com.gardevex.baselib.http.callback.ResponseCallback;
import com.gardevex.baselib.http.callback.HttpCallback;
import com.gardevex.mylib.Tools.LogUtil;
import com.gardevex.mylib.Tools.StringUtils;
import com.gardevex.mylib.http.iface.DataResponse;
import com.gardevex.mylib.utils.ResultCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaymentService {
    /**
     * Prefix for the versioned order endpoints used by the last five request methods.
     */
    private static final String BASE_URL = "https://m.shop.example/web/api/";

    /**
     * Exactly one onNext or one onError reaches response: a parse failure such as malformed JSON
     * is routed to onError and reported through onFail with the exception's text. Of the two
     * subscribeOn calls, RxJava uses the one nearest the source, so parsing runs on the io
     * scheduler; observeOn moves delivery to the Android main thread.
     */
    public void parseMapAsync(final String json, final com.gardevex.mylib.http.iface.DataResponse response) {
        Observable
                .create(new Observable.OnSubscribe<HashMap<String, String>>() {
                    @Override
                    public void call(Subscriber<? super HashMap<String, String>> subscriber) {
                        HashMap<String, String> map = parseMap(json);
                        subscriber.onNext(map);
                        subscriber.onCompleted();
                    }
                }).subscribeOn(Schedulers.io()).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HashMap<String, String>>() {
            // Nothing to do here, because the single map has already been delivered in onNext.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                response.onFail(e.toString());
            }

            @Override
            public void onNext(HashMap<String, String> objects) {
                response.onSucc(objects);
            }
        });
    }

    // With isMyOrder the raw body is checked for "stats"; otherwise the payload is converted into a map.
    private ResponseCallback createCallback(Context context,boolean isMyOrder, final com.gardevex.mylib.http.iface.DataResponse response) {
        // Example for the status branch: a body of {"stats":0,"data":"abc"} gives onSucc("abc"),
        // while {"stats":1,"msg":"x"} gives onFail("x"); stats 0 with empty data also fails. The
        // other branch parses the string given as userMsg and passes on the resulting HashMap.
        ResponseCallback callback = isMyOrder ? new ResultCallback<String>(new HttpCallback()) {
            @Override
            public void onSucc(@NotNull Object obj, @Nullable String userMsg, @Nullable String msg, int id) {
                // Starts empty so that a parse failure before any message is read reports an empty
                // string.
                String message = "";
                try {
                    JSONObject jsonObject = JSON.parseObject((String) obj);
                    message = jsonObject.getString("userMsg");
                    message = StringUtils.isEmpty(message) ? jsonObject.getString("msg") : message;
                    String data = jsonObject.getString("data");
                    // getInteger yields an Integer; when the stats key is absent, the unboxing
                    // throws and the catch reports failure with the message read so far.
                    int stats = jsonObject.getInteger("stats");
                    // The message, or an empty string, is stored on the callback before success or
                    // failure is dispatched.
                    setExtraMsg(StringUtils.isEmpty(message) ? "" : message);
                    if (stats == 0 && !StringUtils.isEmpty(data)) {
                        response.onSucc(data);
                    } else {
                        response.onFail(message);
                    }
                } catch (Exception e) {
                    response.onFail(message);
                    LogUtil.error(e.toString());
                }
            }
            @Override
            public void onError(@NotNull okhttp3.Call call, @NotNull Exception e, int id) {
                response.onFail(e.getMessage());
            }
        } : new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                response.onFail(e.getMessage());
            }
            @Override
            public void onSucc(Object obj, String userMsg, String msg, int id) {
                // The string passed as userMsg, not obj, is parsed into the map that reaches
                // response.
                parseMapAsync(userMsg, new DataResponse() {
                    @Override
                    public void onFail(String msg) {
                        response.onFail(msg);
                    }
                    @Override
                    public void onSucc(Object data) {
                        response.onSucc(data);
                    }
                });
            }
        };
        return callback;
    }

    /**
     * Each value goes through getString, so numbers become text and nested objects become their
     * JSON text: {"a":1,"b":{"c":2}} maps a to "1" and b to the string {"c":2}.
     */
    private HashMap<String, String> parseMap(String json) {
        HashMap<String, String> map = new HashMap<>();
        JSONObject jsonObject = JSON.parseObject(json);
        for (String key : jsonObject.keySet()) {
            String value = jsonObject.getString(key);
            map.put(key, value);
        }
        return map;
    }


    /**
     * Builds GET parameters by string concatenation, so a null subId or price is sent as "null"
     * and a price of 12.5 as "12.5". act is added only outside the isMyOrder path, crowducid only
     * when crowdUcid is non-zero, and otherDsc only when payType is 5. Both the URL and the reply
     * handling follow isMyOrder.
     */
    public void submitPayment(Context context,boolean isMyOrder, String subId, Double price, int payType, String otherDsc, int crowdUcid, final com.gardevex.mylib.http.iface.DataResponse response) {
        Map<String, String> map = new HashMap<>();
        if (!isMyOrder) map.put("act","GetMyOrderDetail");
        map.put("sub_id", subId + "");
        map.put("payType", payType + "");
        if (crowdUcid !=0){
            map.put("crowducid", crowdUcid + "");
        }
        if (payType == 5) {
            map.put("otherDsc", otherDsc);
        }
        map.put("price", price + "");
        GetBuilder builder = (GetBuilder) new HttpClient()
                .get()
                .url(isMyOrder ? ApiConfig.MY_ORDER_PAY_URL : ApiConfig.ORDER_PAY_URL);
        builder.params(map)
                .tag(context).build().execute(createCallback(context,isMyOrder, response));
    }

    /**
     * 提交分期支付
     */
    public void submitInstallmentPayment(Context context,boolean isMyOrder, String  payType, String price, String subId, String isFenQi, String fenQiNum,final com.gardevex.mylib.http.iface.DataResponse response) {
        // Unlike submitPayment, every value is put as given and there are no optional keys; the
        // same isMyOrder rule picks act, the URL and the callback.
        Map<String, String> map = new HashMap<>();
        if (!isMyOrder){map.put("act", "GetMyOrderDetail");}
        map.put("payType", payType);
        map.put("price", price + "");
        map.put("sub_id", subId);
        map.put("isFenQi", isFenQi);
        map.put("fenQiNum", fenQiNum);
        GetBuilder builder = (GetBuilder) new HttpClient()
                .get()
                .url(isMyOrder ? ApiConfig.MY_ORDER_PAY_URL : ApiConfig.ORDER_PAY_URL);
        builder.params(map)
                .tag(context).build().execute(createCallback(context,isMyOrder, response));
    }

    /**
     * Always sends act=app to APP_PAY_URL and hands the userMsg string to parseMapAsync, so
     * response receives a HashMap; crowducid is added only when crowdUcid is non-zero.
     */
    public void submitAppPayment(Context context, String subId, Double price, int payType, int crowdUcid, com.gardevex.mylib.http.iface.DataResponse response) {
        Map<String, String> map = new HashMap<>();
        map.put("act", "app");
        map.put("sub_id", subId);
        map.put("price", price + "");
        map.put("payType", payType + "");
        if (crowdUcid !=0){
            map.put("crowducid", crowdUcid + "");
        }
        ((GetBuilder) new HttpClient()
                .get()
                .url(ApiConfig.APP_PAY_URL))
                .params(map)
                .tag(context).build()
                .execute(new JsonCallback<String>(context, new HttpCallback()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        response.onFail(e.getMessage());
                    }
                    @Override
                    public void onSucc(Object obj, String userMsg, String msg, int id) {
                        parseMapAsync(userMsg, new DataResponse() {
                            @Override
                            public void onFail(String msg) {
                                response.onFail(msg);
                            }
                            @Override
                            public void onSucc(Object data) {
                                response.onSucc(data);
                            }
                        });

                    }
                });
    }

    /**
     * The doubles are sent through string concatenation, so 99 becomes "99.0"; the reply goes
     * straight to the caller's callback typed to PaymentDetailData.
     */
    public void getPaymentMethod(Context context, int type, String id, double totalPrice, double coinTotal, double balanceTotal, JsonCallback<PaymentDetailData> response){
        new HttpClient()
                .get()
                .url(BASE_URL + "order/paymentMethod/v4")
                .addIntParam("type" , type)
                .addParam("id" , id)
                .addParam("price" , "" + totalPrice)
                .addParam("coin" , "" + coinTotal)
                .addParam("balance" , "" + balanceTotal)
                .tag(context)
                .build()
                .execute(response);
    }



    /**
     * Posts the coin and balance amounts with the password as form parameters; jsonCallback
     * receives the reply unchanged.
     */
    public void payByCoinOrBalance(Context context, String subId , double coin , double balance , String password , JsonCallback<String> jsonCallback){
        new HttpClient()
                .post()
                .url(BASE_URL + "order/paymentByCoinOrBalance/v1")
                .addParam("subId" , subId)
                .addParam("coin" , "" + coin)
                .addParam("balance" , "" + balance)
                .addParam("password" , password)
                .tag(context)
                .build()
                .execute(jsonCallback);
    }

    public void recordUserPayment(Context context, int id, JsonCallback<String> response){
        new HttpClient()
                .post()
                .url(BASE_URL + "order/recordUserPayment/v1")
                .addIntParam("id" , id)
                .tag(context)
                .build()
                .execute(response);
    }

    /**
     * Unlike the form posts above, this sends a JSON string body with installmentId set to id and
     * url set to showUrl.
     */
    public void getPayUrl(Context context, int id, String showUrl, JsonResponseCallback<String> response){
        JSONObject object = new JSONObject();
        object.put("installmentId" , id);
        object.put("url" , showUrl);
        new HttpClient()
                .postString()
                .url(BASE_URL + "order/getPayUrl/v1")
                .content(object.toJSONString())
                .tag(context)
                .build()
                .execute(response);
    }

    /**
     * Sends token as the subtoken query parameter and hands the reply to response as it is.
     */
    public void getHelpPay(Context context, String token, JsonResponseCallback<PayShowInfoBean> response){
        new HttpClient()
                .get()
                .url(BASE_URL + "order/helpPay/v1")
                .addParam("subtoken" , token)
                .tag(context)
                .build()
                .execute(response);
    }
}
