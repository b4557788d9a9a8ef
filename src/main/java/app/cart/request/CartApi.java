/*
 * Sends the shopping cart's requests: changing quantities, listing and filtering the cart, batch
 * collect and delete, SKU and spec changes, binding packing and service packs, street and address
 * lookups, activity price queries, settlement checks and cart sharing. Every method builds a new
 * HttpClient request per call and hands the reply to the caller's callback. Nothing is shared
 * between calls except the baseUrl constant, which AddressApi and OrderApi also put in front of
 * their paths. Bodies take three shapes: form fields through postForm, a fastjson string through
 * setJson, or an object or map through setBody.
 */
package app.cart.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.ch999.cart.model.AddrData;
import com.ch999.cart.model.CartArrivalBody;
import com.ch999.cart.model.CartArrivalData;
import com.ch999.cart.model.CartListData;
import com.ch999.cart.model.CartProductSpecData;
import com.ch999.cart.model.CartShareDateBean;
import com.ch999.cart.model.StreetData;
import com.ch999.cart.model.StreetDataForLoc;
import com.ch999.jiujibase.data.ProductSkusBean;
import com.ch999.jiujibase.model.DialogBean;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.util.JsonResponseCallback;
import com.gardevex.baselib.http.HttpClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartApi {
    /**
     * Base for most relative endpoint paths in this package. It ends with a slash, so the paths
     * appended to it start without one.
     */
    public final static String baseUrl = "https://m.shop.example/web/api/";

    /**
     * 购物车更新数量
     *
     * @param context
     * @param basketId   购物车记录ID
     * @param count      数量
     * @param sourceType 1为更新总数量 2为更新分期商品数量
     * @param callback
     */
    public void updateCart(Context context,
                           int basketId,
                           int count,
                           int sourceType,
                           JsonCallback<String> callback) {
        // There is no range check: basketId, count and sourceType go to the server as given, so a
        // zero or negative count is left to the server.
        new HttpClient().postForm()
                .url(baseUrl + "tmpBasket/update/v1")
                .putInt("basketId", basketId)
                .putInt("count", count)
                .putInt("sourceType", sourceType)
                .withContext(context)
                .build()
                .execute(callback);
    }

    /**
     * 加载购物车列表
     */
    public void loadCartList(Context context, JsonCallback<CartListData> callback) {
        // The cart is requested as page 1 with a page size of 200. This method only ever asks for
        // that first page, so it returns at most 200 entries.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page", 1);
        jsonObject.put("pageSize", 200);
        new HttpClient().post()
                .url(baseUrl + "tmpBasket/list/v4")
                .setJson(jsonObject.toJSONString())
                .withContext(context)
                .build()
                .execute(callback);
    }

    /**
     * 批量收藏
     */
    public void batchCollect(Context context, List<CartListData.CarPostBean> list, JsonResponseCallback<String> callback) {
        // The selected entries are wrapped in a map under the single key basketList and passed to
        // setBody as they are.
        Map<String, Object> post = new HashMap<>(1);
        post.put("basketList", list);
        new HttpClient().post()
                .url(baseUrl + "products/batchCollect/v2")
                .setBody(post)
                .withContext(context)
                .build()
                .execute(callback);
    }

    /**
     * 购物车删除/批量删除
     */
    public void deleteBasket(Context context, List<CartListData.CarPostBean> list, JsonResponseCallback<String> callback) {
        // Uses the same body shape as batchCollect, a single basketList key holding the selected
        // entries, so one selection list can serve either call.
        Map<String, Object> post = new HashMap<>(1);
        post.put("basketList", list);
        new HttpClient().post()
                .url(baseUrl + "tmpBasket/delete/v2")
                .setBody(post)
                .withContext(context)
                .build()
                .execute(callback);

    }

    /**
     * 加载SKU
     */
    public void loadSkus(Context context, String ppid, JsonCallback<List<ProductSkusBean>> callback) {
        new HttpClient().get()
                .url(baseUrl + "products/getSkus/v1")
                .put("ppid", ppid)
                .withContext(context)
                .build()
                .execute(callback);
    }

    /**
     * 变更规格
     *
     * @param isGroup       是否是组合商品
     * @param basketId      购物车记录id
     * @param ppidInGroup   组合商品内的ppid
     * @param callback      回调
     * @param type          购物车展示类型 1:全部列表 2:分类筛选列表
     */
    public void changeSpec(Context context, String basketId, String ppidInGroup, boolean isGroup, Integer type, JsonCallback<CartProductSpecData> callback) {
        // This is a GET, so every value goes in the query. ppidInGroup is sent under the key ppid,
        // along with isGroup and the display type.
        new HttpClient().get()
                .url(baseUrl + "tmpBasket/changeSpec/v2")
                .put("basketId", basketId)
                .put("ppid", ppidInGroup)
                .putBoolean("isGroup", isGroup)
                .putInt("type", type)
                .withContext(context)
                .build()
                .execute(callback);
    }

    /**
     * 做规格变更
     *
     * @param basketId             购物车记录id
     * @param ppid                 商品的ppid
     * @param ppidInGroup          商品的ppid（组合商品）
     * @param pririlixServices        id 组合逗号拼接的字符串
     * @param diy                  diyId 用逗号拼接的字符串
     * @param type 购物车展示类型 1:全部列表 2:分类筛选列表
     * @param callback             回调
     */
    public void addCartByChangeSpec(Context context, String basketId, String ppid, String ppidInGroup, String pririlixServices, String diy,Integer type,JsonCallback<String> callback) {
        // The form carries basketId, both ppids, the comma-joined service and diy ids and the
        // display type. The count, gift and supplementOption fields are always sent empty.
        new HttpClient().postForm()
                .url(baseUrl + "tmpBasket/addCartByChangeSpec/v2")
                .put("basketId", basketId)
                .put("ppid", ppid)
                .put("ppidInGroup", ppidInGroup)
                .put("count", "")
                .put("pririlixServices", pririlixServices)
                .put("diy", diy)
                .put("gift", "")
                .put("supplementOption", "")
                .putInt("type", type)
                .withContext(context)
                .build()
                .execute(callback);
    }

    /**
     * 绑定包装，配货卡
     *
     * @param basketId
     * @param goodsType 商品类型 0：普通商品 1：组合商品 2：优惠商品
     * @param iid       1配货信息，2包装， 3赠品，前卡（卡片类型用逗号拼接的字符串）
     * @param from      发件人
     * @param to        收件人
     * @param content   祝福语
     * @param callback
     */
    public void bindPacking(Context context, String goodsType, String basketId, String iid, String from, String to, String content, JsonCallback<String> callback) {
        // goodsType is sent under the form key act and iid under packingId. The greeting card's
        // sender, receiver and text go as greetingCardFrom, greetingCardTo and
        // greetingCardContent.
        new HttpClient().postForm()
                .url(baseUrl + "tmpBasket/bind/v1")
                .put("act", goodsType)
                .put("basketId", basketId)
                .put("packingId", iid)
                .put("greetingCardFrom", from)
                .put("greetingCardTo", to)
                .put("greetingCardContent", content)
                .withContext(context)
                .build()
                .execute(callback);
    }

    /**
     * 绑定服务包
     *
     * @param act       操作
     * @param basketId  购物车记录id
     * @param serviceId 服务包id
     */
    public void updateCartService(Context context, String act, String basketId, String serviceId, JsonCallback<String> callback) {
        // act, basketId and serviceId are passed through untouched, so which action the server
        // takes rests on act alone.
        new HttpClient().postForm()
                .url(baseUrl + "tmpBasket/service/v1")
                .put("act", act)
                .put("basketId", basketId)
                .put("serviceId", serviceId)
                .withContext(context)
                .build()
                .execute(callback);
    }

    /**
     * 根据地址获取详细地址信息（省市区3.0信息）(实时定位接口)
     *
     * @param data     含经纬度的地址
     * @param callback
     */
    public void loadStreetByPosition(Context context, AddrData data, JsonCallback<StreetDataForLoc> callback) {
        // Latitude and longitude are turned into strings with String.valueOf. data must be
        // non-null, or the getters throw a NullPointerException before any request is built.
        new HttpClient().get()
                .url(baseUrl + "member/getStreetByPosition")
                .put("latitude", String.valueOf(data.getLatitude()))
                .put("longitude", String.valueOf(data.getLongitude()))
                .withContext(context)
                .build()
                .execute(callback);
    }

    /**
     * 地址联想获取 街道信息
     *
     * @param cityId
     * @param callback
     */
    public void loadStreets(Context context, int cityId, JsonCallback<List<StreetData>> callback) {
        // cityId is the only query parameter, sent as an int.
        new HttpClient().get()
                .url(baseUrl + "member/getstreet")
                .putInt("cityId", cityId)
                .withContext(context)
                .build()
                .execute(callback);
    }

    /**
     * 查询购物车活动价信息
     */
    public void queryCartActivePriceInfo(Context context, CartArrivalBody body, JsonResponseCallback<CartArrivalData> callback) {
        // The whole CartArrivalBody is handed to setBody. The reply comes back through a
        // JsonResponseCallback rather than a JsonCallback.
        new HttpClient().post()
                .setBody(body)
                .url(baseUrl + "order/queryCartActivePriceInfo/v1")
                .withContext(context)
                .build()
                .execute(callback);
    }

    /**
     * 根据提交的信息跳转不同支付页面
     *
     * @param pririlixJson
     * @param callback
     */
    public void settlementVerify(Context context, List<Integer> pririlixJson, List<Integer> verifyType, JsonResponseCallback<DialogBean> callback) {
        // Body keys are "basketIds" (from pririlixJson) and "verifyType"; both lists are sent as
        // given.
        Map<String, Object> post = new HashMap<>(1);
        post.put("basketIds", pririlixJson);
        post.put("verifyType", verifyType);
        new HttpClient().post()
                .url(baseUrl + "tmpBasket/settlementVerify/v1")
                .setBody(post)
                .withContext(context)
                .build()
                .execute(callback);
    }

    /**
     * 筛选
     */
    public void filterCart(Context context, int basketId, String cartGroupType, JsonCallback<CartListData> callback) {
        // Builds a JSON body from basketId and cartGroupType. The reply arrives as the same
        // CartListData type that loadCartList delivers.
        JSONObject object = new JSONObject();
        object.put("basketId", basketId);
        object.put("cartGroupType", cartGroupType);
        new HttpClient().post()
                .url(baseUrl + "tmpBasket/filter/v1")
                .setJson(object.toJSONString())
                .withContext(context)
                .build()
                .execute(callback);
    }

    /**
     * 按关键字获取地址信息
     */
    public void searchAddresses(Context context,int cityId, String keyWord, JsonCallback<List<AddrData>> callback) {
        // keyWord is sent under the query key keyword together with the int cityId; an empty
        // keyword is not checked for.
        new HttpClient().get()
                .url(baseUrl + "member/getAddressByKeyword")
                .putInt("cityId", cityId)
                .put("keyword", keyWord)
                .withContext(context)
                .build()
                .execute(callback);
    }

    /**
     * 购物车多件分享
     *
     * @param context
     * @param jsonObject
     * @param callback
     */
    public void addCartShare(Context context, JSONObject jsonObject, JsonCallback<CartShareDateBean> callback) {
        // The caller builds the JSON object, and this method only serialises it with toJSONString.
        // A null object therefore throws before any request is made.
        new HttpClient().post()
                .url(baseUrl + "cartShare/addCartShare/v1")
                .setJson(jsonObject.toJSONString())
                .withContext(context)
                .build()
                .execute(callback);
    }


    /**
     * 购物车多件分享
     *
     * @param context
     * @param jsonObject
     * @param callback
     */
    public void editCartShareArea(Context context, JSONObject jsonObject, JsonCallback<CartShareDateBean> callback) {
        // Same shape as addCartShare, but posts to editCartShareArea; the caller's JSON is
        // serialised and sent unchanged.
        new HttpClient().post()
                .url(baseUrl + "cartShare/editCartShareArea/v1")
                .setJson(jsonObject.toJSONString())
                .withContext(context)
                .build()
                .execute(callback);
    }


}
