/*
 * Wraps the address endpoints of the shop backend: turning free text into a structured address,
 * deleting, creating or editing an address, fetching nearby stores, and setting the default
 * address. Each method builds a fresh HttpClient request, fills in its parameters, binds it to the
 * given Context and passes the reply to the caller's callback. The class holds no state, so calls
 * can come in any order. Paths are appended to CartApi.baseUrl, except the nearby-store lookup,
 * which uses a fixed absolute URL.
 */
package app.cart.request;

import android.content.Context;

import com.ch999.cart.model.AddressParseBean;
import com.ch999.cart.model.NearShopData;
import com.ch999.jiujibase.data.AddressBean;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.HttpClient;

import java.util.Date;
import java.util.List;

public class AddressApi {
    /**
     * 地址解析
     *
     * @param param
     * @param callback
     */
    public void parseAddress(Context context,String param, JsonCallback<AddressParseBean> callback) {
        // The raw text goes unchanged as the form field content; nothing is trimmed or checked
        // here, so an empty string is sent as it is.
        new HttpClient().postForm()
                .url(CartApi.baseUrl + "area/parseAddress/v1")
                .put("content", param)
                .withContext(context)
                .build()
                .execute(callback);
    }

    /**
     * 地址删除
     *
     * @param context
     * @param id
     */
    public void deleteAddress(Context context, int id, JsonCallback callback) {
        new HttpClient().postForm()
                .url(CartApi.baseUrl + "member/deletAddress")
                .putInt("id", id)
                .withContext(context)
                .build()
                .execute(callback);
    }

    /**
     * 地址新增/编辑
     * @param context
     * @param needPoint 如果 needPoint 为 true 则url：member/editAddress   反之 则member/editAddressIgnorePoint/v1
     * @param consignee        收货人名字
     * @param consigneePhone   收货人电话
     * @param streetDetail     街道详情
     * @param detailAddress    详细地址
     * @param roomNum          门牌号
     * @param selected 是否设为默认地址
     * @param id               地址ID
     * @param city_id          城市id
     * @param latitude         纬度
     * @param longitude        经度
     */
    public void editAddress(Context context,
                               boolean needPoint,
                               String consignee,
                               String consigneePhone,
                               String streetDetail,
                               String detailAddress,
                               String roomNum,
                               boolean selected,
                               int id,
                               int city_id,
                               String latitude,
                               String longitude, JsonCallback<List<AddressBean>> callback) {
        // needPoint picks the endpoint: true posts to member/editAddress, false to
        // member/editAddressIgnorePoint/v1. Form keys differ from parameter names: consignee goes
        // as name, detailAddress as address, streetDetail as streetName and city_id as cityId, and
        // selected becomes isDefault 1 or 0. The T field is the current millisecond time cast to
        // int, which keeps only its low 32 bits, so it can come out negative.
        new HttpClient().postForm()
                .url(CartApi.baseUrl + (needPoint ? "member/editAddress" : "member/editAddressIgnorePoint/v1"))
                .putInt("id", id)
                .put("name", consignee)
                .put("phone", consigneePhone)
                .put("address", detailAddress)
                .putInt("cityId", city_id)
                .put("streetName", streetDetail)
                .put("latitude", latitude)
                .put("longitude", longitude)
                .putInt("isDefault",selected ?1:0)
                .put("roomNum",roomNum)
                .putInt("T",(int) new Date().getTime())
                .withContext(context)
                .build()
                .execute(callback);
    }
    /**
     * 获取附近门店
     */
    public void loadNearShops(Context context, JsonCallback<List<NearShopData>> callback) {
        // The city id and the latitude/longitude string are read from the BaseInfo singleton at
        // call time, so they reflect whatever it last stored. The search distance is fixed at 50.
        new HttpClient().get()
                .url("https://m.shop.example/app/2_0/ProductSearch.aspx")
                .put("act", "loadlist")
                .putInt("cityid", BaseInfo.getInstance(context).getInfo().getCityId())
                .put("latlon", BaseInfo.getInstance(context).getInfo().getLatLngStr())
                .putInt("distance", 50)
                .withContext(context)
                .build()
                .execute(callback);
    }
    /**
     * 设置默认地址接口
     * @param id 地址ID
     * @param callback 回调
     */
    public void setDefaultAddress(Context context,String id, JsonCallback callback) {
        // The user id comes from BaseInfo rather than from a parameter, so the call acts for
        // whichever account BaseInfo currently holds.
        new HttpClient().postForm()
                .url(CartApi.baseUrl + "member/defaultAddress")
                .put("id",id)
                .put("userid", BaseInfo.getInstance(context).getInfo().getUserId())
                .withContext(context)
                .build()
                .execute(callback);
    }

}
