/*
 * Sends the order-flow requests: buying now, checking and validating the payment password,
 * loading, caching and submitting the confirm-order page, loading addresses and delivery types,
 * pickup times, payment-state polling, stock reminders and removing recommendations. Each call
 * builds a fresh HttpClient request and returns the reply through its callback. Methods that take
 * a Context parameter use it, and most of the others use the Context stored by the constructor.
 * Stock reservation is passed on to MallApi. The user id and position are read from BaseInfo at
 * call time.
 */
package app.cart.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.ch999.cart.model.AppointmentTextEntity;
import com.ch999.cart.model.CartConfirmOrderEntity;
import com.ch999.cart.model.CommitOrderEntity;
import com.ch999.cart.model.GoodProductLimitReturnBean;
import com.ch999.cart.model.OrderPayStateEntity;
import com.ch999.cart.model.ReservationTypeEntity;
import com.ch999.cart.model.StockStateTimeData;
import com.ch999.jiujibase.data.AddressBean;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.request.MallApi;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.util.JsonResponseCallback;
import com.gardevex.baselib.http.HttpClient;
import com.gardevex.baselib.http.callback.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderApi {
    /**
     * The Context given to the constructor. Most methods without their own Context parameter bind
     * their request to it and use it for BaseInfo lookups.
     */
    private Context context;

    /**
     * A MallApi instance used only by verifyOrder for the reservation call.
     */
    private MallApi request = new MallApi();

    public OrderApi(Context context) {
        this.context = context;
    }


    /**
     * @param ppid
     * @param count 商品数量
     * @param callback 回调
     */
    public void buyNow(Context context, String ppid, int count, JsonCallback<String> callback) {
        // sourceType is always sent as the fixed string 66. The request is bound to this method's
        // context parameter, not the stored field.
        new HttpClient().postForm()
                .url(CartApi.baseUrl + "tmpBasket/buy/v2")
                .withContext(context)
                .put("ppid", ppid)
                .putInt("count", count)
                .put("sourceType", "66")
                .build()
                .execute(callback);
    }

    /**
     * No parameters are sent. The request uses the stored context, and the answer arrives as a
     * Boolean.
     */
    public void checkHavePayPwd(JsonCallback<Boolean> callback) {
        new HttpClient().get()
                .url(CartApi.baseUrl + "order/checkHavePayPwd/v1")
                .withContext(context)
                .build()
                .execute(callback);
    }

    /**
     * 提交订单
     *
     * @param entity
     * @param resultCallback
     */
    public void submitOrder(CommitOrderEntity entity, ResultCallback<String> resultCallback) {
        // Copies each CommitOrderEntity field into a form map under the key the server expects.
        // Numeric and boolean fields become text through String.valueOf or concatenation with an
        // empty string. String fields go in as they are; HashMap accepts null values, so a null
        // field is stored as null.
        Map<String, String> map = new HashMap<>();
        map.put("id", entity.id);
        map.put("distribution", entity.distribution);
        map.put("address", entity.address);

        map.put("store", entity.store);

        map.put("pay", String.valueOf(entity.pay));//支付方式
        map.put("splitOrder", String.valueOf(entity.splitOrder));

        map.put("appointArriveTime", entity.appointArriveTime);//选择自提时间
        map.put("appointToShopTime", entity.appointToShopTime);//选择自提时间
        map.put("appointToShopPhone", entity.appointToShopPhone);//自提电话
        map.put("appointToShopName", entity.appointToShopName);
        //备注
        map.put("backup", entity.backup);

        map.put("coupon", entity.coupon);
        map.put("integral", entity.integral + "");
        map.put("integralUse", entity.integralUse + "");
        map.put("pririlixCorn", entity.pririlixCorn);
        map.put("balance", entity.balance);

        map.put("verify", entity.verify);

        map.put("stockPosition", entity.stockPosition);

        map.put("payPwd", entity.payPwd);
        map.put("type", entity.type);
        map.put("ch999_id", entity.ch999_id);

        map.put("selectFastSend", entity.selectFastSend + "");
        map.put("actualFee", entity.actualFee);
        map.put("selectRecover", String.valueOf(entity.selectRecover));
        map.put("useMemberInterest", String.valueOf(entity.useMemberInterest));
        map.put("selectStreetPickUp", String.valueOf(entity.selectStreetPickUp));

        // The map is posted as form fields through putParams, bound to the stored context, and the
        // reply goes to the ResultCallback.
        new HttpClient().postForm()
                .url(CartApi.baseUrl + "order/submitOrder/v1")
                .putParams(map)
                .withContext(context)
                .build()
                .execute(resultCallback);
    }

    /**
     * 加载结算页数据
     *
     * @param type      加载类型 partial 加载部分，all 加载所有
     * @param ids       加载类型 partial 加 tmpBasket 表id   all 加 list表id
     * @param jsonCallb 回调
     */
    public void loadConfirmOrder(String type, String ids, boolean selectRecover, String deliveryType, String storeId, String addressId, JsonCallback<CartConfirmOrderEntity> jsonCallb) {
        // type and ids become part of the path rather than query parameters: for example, type
        // partial with ids 12,34 gives order/confirm/partial/12,34/v3. The position comes from
        // BaseInfo's longitude-latitude string. The remaining values go as query parameters.
        new HttpClient().get()
                .url(CartApi.baseUrl + "order/confirm/" + type + "/" + ids + "/v3")
                .put("position", BaseInfo.getInstance(context).getInfo().getLngLatStr())
                .putBoolean("selectRecover",selectRecover)
                .put("deliveryType", deliveryType)
                .put("storeId", storeId)
                .put("addressId", addressId)
                .withContext(context)
                .build()
                .execute(jsonCallb);
    }

    /**
     * 保存订单缓存
     *
     * @param type               加载类型 partial 加载部分，all 加载所有
     * @param ids                type为partial 为tmpBasket表id type为all 为list表id
     * @param deliveryType       快递方式 0 取消 1收货送达
     * @param pay                支付方式
     * @param appointToShopPhone 自提电话
     * @param appointToShopName  自提姓名
     * @param address            地址id
     * @param store              门店id
     * @param jsonCallback       回调
     */
    public void cacheConfirmOrder(String type,
                                  String ids,
                                  String deliveryType,
                                  int pay,
                                  String appointToShopPhone,
                                  String appointToShopName,
                                  String address,
                                  String store,
                                  JsonCallback<String> jsonCallback) {
        // Builds a JSON body that puts ids under id and deliveryType under distribution, the same
        // keys submitOrder uses for these values. pay stays a number in the JSON.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", type);
        jsonObject.put("id", ids);
        jsonObject.put("distribution", deliveryType);
        jsonObject.put("pay", pay);
        jsonObject.put("appointToShopPhone", appointToShopPhone);
        jsonObject.put("appointToShopName", appointToShopName);
        jsonObject.put("address", address);
        jsonObject.put("store", store);

        new HttpClient().post()
                .url(CartApi.baseUrl + "order/confirmOrderCache/v1")
                .setJson(jsonObject.toJSONString())
                .build()
                .execute(jsonCallback);
    }

    /**
     * 商品限制还价弹窗
     *
     * @param jsonCallb 回调
     */
    public void loadGoodProductLimitReturn(JsonCallback<GoodProductLimitReturnBean> jsonCallb) {
        // No parameters are sent; the request is bound to the stored context.
        new HttpClient().get()
                .url(CartApi.baseUrl + "user/getGoodProductLimitReturn/v2")
                .withContext(context)
                .build()
                .execute(jsonCallb);
    }

    /**
     * 加载地址
     *
     * @param context
     * @param jsonCallback
     */
    public void loadMyAddresses(Context context, JsonCallback<List<AddressBean>> jsonCallback) {
        // The user id is read from BaseInfo through the context parameter, not the stored one.
        new HttpClient().get()
                .url(CartApi.baseUrl + "member/myAddress")
                .put("userId", BaseInfo.getInstance(context).getInfo().getUserId())
                .withContext(context)
                .build()
                .execute(jsonCallback);
    }

    /**
     * 地址详情
     *
     * @param context
     * @param addressId
     */
    public void loadAddress(Context context, String addressId, JsonCallback<AddressBean> jsonCallback) {
        // addressId is sent under the query key id.
        new HttpClient().get()
                .url(CartApi.baseUrl + "member/getOneAddress")
                .put("id", addressId)
                .withContext(context)
                .build()
                .execute(jsonCallback);
    }

    /**
     * 加载获取配送方式
     */
    public void loadDeliveryTypes(Context context, String ppid, JsonCallback<List<ReservationTypeEntity>> jsonCallback) {


        // Only the ppid is sent, with no address or store, so the request identifies nothing but
        // the product.
        new HttpClient().get()
                .url(CartApi.baseUrl + "products/deliveryType/v1")
                .withContext(context)
                .put("ppid", ppid)
                .build()
                .execute(jsonCallback);
    }

    /**
     * 更新提货时间
     *
     * @param ppids               ppid，多个用逗号分隔
     * @param type                获取类型 "1" 到店(shop) 其他 配送(express)
     * @param shopId              门店id
     * @param addressId           地址id
     * @param deliveryType        配送方式
     * @param orderId             订单id
     * @param appointArriveTime   自提时间(f多个用|分隔)
     * @param limitationArriveFlag 库存不足选择门店提货，限制预计到货时间
     */
    public void loadAsyncConfirmData(String ppids,
                                     String type,
                                     String shopId,
                                     String addressId,
                                     String deliveryType,
                                     String orderId,
                                     String appointArriveTime,
                                     boolean limitationArriveFlag,
                                     boolean selectRecover,
                                     JsonCallback<StockStateTimeData> jsonCallback) {

        // type must be non-null because equals is called on it. Exactly 1 maps to shop, and any
        // other value, such as 2, maps to express. deliveryType is sent as orderType, and the user
        // id is read from BaseInfo through the stored context.
        new HttpClient().postForm()
                .url(CartApi.baseUrl + "order/confirm/asyncData/v2")
                .put("ppids", ppids)
                .put("type", (type.equals("1")) ? "shop" : "express")
                .put("shopId", shopId)
                .put("addressId", addressId)
                .put("orderType", deliveryType)
                .put("orderId", orderId)
                .put("userid", BaseInfo.getInstance(context).getInfo().getUserId())
                .put("appointArriveTime", appointArriveTime)
                .putBoolean("limitationArriveFlag",limitationArriveFlag)
                .putBoolean("selectRecover",selectRecover)
                .withContext(context)
                .build()
                .execute(jsonCallback);
    }

    /**
     * 确认订单页自动确认订单底单是否正常
     */
    public void queryOrderPayState(String source, String orderId, JsonCallback<OrderPayStateEntity> jsonCallback) {
        // source goes in the query as type and orderId as id.
        new HttpClient().get()
                .url(CartApi.baseUrl + "order/OrderCallback/v1")
                .put("type", source)
                .put("id", orderId)
                .withContext(context)
                .build()
                .execute(jsonCallback);
    }

    /**
     * 商品库存不足信息(预约)
     */
    public void verifyOrder(String ppid, int amount, String type, JsonResponseCallback<String> callback) {
        // Passes the same arguments and callback to MallApi.reserveProduct; no request is built in
        // this class.
        request.reserveProduct(ppid, amount, type, callback);
    }

    /**
     * 库存不足预约购买提示
     *
     * @param skuId    skuid
     * @param callback 返回
     */
    public void loadPromptNote(String skuId, JsonResponseCallback<AppointmentTextEntity> callback) {
        // The context comes from com.blankj.utilcode.util.ActivityUtils.getTopActivity(), not from the stored context.
        // skuId is sent as "ppid".
        new HttpClient().get()
                .url(CartApi.baseUrl + "products/car-prompt-note/v1")
                .put("ppid", skuId)
                .withContext(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
                .build()
                .execute(callback);
    }

    /**
     * 库存不足时调接口
     *
     * @param ids    地址的id 多个用逗号隔开
     * @param flag 默认就传1
     */
    public void updateRemindFlag(String ids, int flag, JsonCallback<String> callback) {
        // ids, a comma-separated list of address ids, is sent under addressId, and flag under
        // remindFlag.
        new HttpClient().postForm()
                .url(CartApi.baseUrl + "order/stock/remindFlag/v1")
                .put("addressId", ids)
                .putInt("remindFlag", flag)
                .withContext(context)
                .build()
                .execute(callback);
    }



    /**
     * 猜你喜欢-移除商品(组合商品指隐藏组合商品)
     * @param ppid ppid
     * @param callback 回调
     */
    public void removeRecommend(Context context,String ppid, JsonCallback<String> callback) {
        // The ppid is sent under the plural key ids, and the request is bound to the context
        // parameter.
        new HttpClient().get()
                .url(CartApi.baseUrl + "tmpBasket/removeRecommend/v1")
                .withContext(context)
                .put("ids",ppid)
                .build()
                .execute(callback);
    }

    public void validatePayPwd(String pwd, JsonCallback<String> callback) {
        // Posts the password as form field payPwd, with act ValidtPayPwd, to a fixed absolute URL
        // outside baseUrl. The user id comes from BaseInfo through the stored context.
        new HttpClient().postForm()
                .url("https://m.shop.example/app/3_0/UserHandler.ashx")
                .put("payPwd", pwd)
                .put("userid", BaseInfo.getInstance(context).getInfo().getUserId())
                .put("act", "ValidtPayPwd")

                .withContext(context)
                .build()
                .execute(callback);
    }
}
