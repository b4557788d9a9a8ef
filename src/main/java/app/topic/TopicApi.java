package app.topic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.alibaba.fastjson.JSON;
import com.ch999.jiujibase.config.Config;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.request.MallApi;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.topic.model.ActData;
import com.ch999.topic.model.AlwaysStoreData;
import com.ch999.topic.model.FrameData;
import com.ch999.topic.model.HotClitys;
import com.ch999.topic.model.OrcData;
import com.ch999.topic.model.ParkingData;
import com.ch999.topic.model.ParkingInfoNew;
import com.ch999.topic.model.SearchCityBean;
import com.ch999.topic.model.ShopPicCommentsBean;
import com.ch999.topic.model.ShopdetailData;
import com.ch999.topic.model.StoreData;
import com.ch999.topic.model.StoreSearchData;
import com.ch999.topic.model.TopicActDetailsData;
import com.ch999.topic.model.TopicAreaIdData;
import com.ch999.topic.model.TopicCityData;
import com.ch999.topic.model.TopicCommData;
import com.ch999.topic.model.TopicMapData;
import com.ch999.topic.model.TopicUnusualToCampData;
import com.ch999.topic.model.TopicZtdData;
import com.ch999.topic.model.WxData;
import com.ch999.util.AData;
import com.ch999.util.AppData;
import com.gardevex.baselib.http.HttpClient;
import com.gardevex.mylib.Tools.StringUtils;
import com.gardevex.mylib.http.iface.DataResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Thin request wrappers. Each call hands the response straight to the given callback and keeps no
 * state of its own.
 */
public class TopicApi {

    /**
     * Ends with a slash, so paths are appended without a leading one, e.g. BASE_URL +
     * "area/hotArea/v1".
     */
    private static final String BASE_URL = "https://m.shop.example/web/api/";

    /**
     * Static, unlike the other calls, so it can be used without an instance.
     */
    public static void checkProduct(Context activity, String pcode, JsonCallback<String> callback) {
        new HttpClient().get()
                .url("https://m.shop.example/m/app/3_0/ProductHandler.ashx")
                .addParams("act", "CheckProduct")
                .addParams("pcode", pcode)
                .tag(activity)
                .build()
                .execute(callback);
    }

    public void bindStaffAccount(Activity context, AData object, JsonCallback<Boolean> callback) {

        // Sent as a JSON string body rather than form params, so these keys are the field names
        // the server reads.
        HashMap<String, Object> map = new HashMap<>();

        map.put("ch999id", object.getUserName());

        map.put("ch999name", object.getName());

        map.put("area", object.getArea());
        // Device id lookup needs a Context, which is why an Activity is taken.
        map.put("imei", StringUtils.getDeviceId(context));

        // plat is always "1".
        map.put("plat", "1");

        map.put("userid", BaseInfo.getInstance(context).getInfo().getUserId());

        new HttpClient().postString()
                .url(BASE_URL + "member/binding/staff")
                .content(JSON.toJSONString(map))
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 保存用户通信录信息
     *
     * @param arr 通信录信息
     */
    public void saveContacts(Context context, String arr, JsonCallback<String> callback) {
        // Form-encoded POST, with the contact data sent as one content field.
        new HttpClient().post()
                .url("https://m.shop.example/app/2_0/UserCenter.aspx")
                .addParams("act", "SaveTXL")
                .addParams("content", arr.toString())
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 获取门店的福利信息
     *
     * @param id 门店ID
     */
    public void getShopCoupon(String id, com.ch999.jiujibase.util.JsonResponseCallback<ShopdetailData.CouponListBean> callback) {
        // No context is passed in, so the tag comes from ActivityUtils.getTopActivity() instead of a caller.
        new HttpClient().get()
                .url(BASE_URL + "area/getShopCoupon/v1")
                .addParams("id", id)
                .tag(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
                .build()
                .execute(callback);
    }

    /**
     * 加载地图门店详情
     *
     * @param id 门店id
     */
    public void loadShopInfo(Context context, String id, JsonResponseCallback<TopicMapData> callback) {
        // t is the current epoch time in milliseconds, which keeps each request URL distinct.
        new HttpClient().get()
                .url("https://m.shop.example/app/2_0/ProductSearch.aspx")
                .addParams("act", "LoadDianpuInfo")
                .addParams("id", id)   //dianpu Id
                .addParams("t", String.valueOf(new Date().getTime()))
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 加载地图维修门店详情
     *
     * @param id 门店id
     */
    public void loadRepairShopInfo(Context context, String id, JsonCallback<WxData> callback) {
        new HttpClient().get()
                .url("https://m.shop.example/app/3_0/AreaHandler.ashx")
                .addParams("act", "LoadWeixiudianInfo")
                .addParams("id", id)
                .addParams("t", String.valueOf(new Date().getTime()))
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 获取门店图片和评论
     *
     * @param id   门店id
     * @param page 页数
     */
    public void getShopPicComments(Context context, String id, int page, JsonCallback<ShopPicCommentsBean> callback) {
        // Page size is fixed at 20. The page number is sent unchanged, so its base is up to the
        // caller.
        new HttpClient().get()
                .url(BASE_URL + "area/shopPicComments/v2")
                .addParams("id", id)
                .addIntParam("page", page)
                .addIntParam("size", 20)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 水电燃气充值订单提交
     *
     * @param phone 电话
     * @param prise 金额
     */
    public void submitChargeOrder(Context context, String phone, String prise, JsonCallback<String> callback) {

        // The amount key here is "price", while submitFlowOrder sends "prise". Each must match its
        // own endpoint, so don't align them.
        new HttpClient().post()
                .url("https://m.shop.example/app/2_0/ProductSearch.aspx")
                .addParams("act", "submitChargeOrder")
                .addParams("phone", phone)
                .addParams("price", prise)
                .addIntParam("cityid", BaseInfo.getInstance(context).getInfo().getCityId())
                .addParams("userId", BaseInfo.getInstance(context).getInfo().getUserId())
                .addParams("t", String.valueOf(new Date().getTime()))
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 添加评论
     *
     * @param topicId 专题id
     * @param comment 评论内容
     */
    public void addTopicComment(Context context, String topicId, String comment, JsonCallback<TopicCommData.CommentEntity> callback) {
        // usernike falls back to the anonymous label when the nickname is empty. userpic is always
        // sent empty.
        new HttpClient().get()
                .url(Config.cHost)
                .addParams("act", "AddTopicComment")
                .addParams("topicid", topicId)
                .addParams("userid", BaseInfo.getInstance(context).getInfo().getUserId())
                .addParams("usernike", StringUtils.isEmpty(BaseInfo.getInstance(context).getInfo().getNikeName()) ? "匿名用户" : BaseInfo.getInstance(context).getInfo().getNikeName())
                .addParams("comment", comment)
                .addParams("userpic", "")
                .addParams("t", "" + new Date().getTime())
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 活动大类接口
     */
    public void getActCategories(Context context, JsonCallback<List<ActData>> callback) {
        new HttpClient().get()
                .url(Config.cHost)
                .addParams("act", "GetActCategory")
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 活动列表数据
     */
    public void getActList(Context context, int page, String categoryId, JsonCallback<TopicActDetailsData> callback) {
        // The page is sent as text, e.g. 2 -> "2", which matches what addIntParam produces in
        // getTopicList.
        new HttpClient().get()
                .url(Config.cHost)
                .addParams("act", "GetActList")
                .addParams("p", page + "")
                .addParams("CategoryId", categoryId)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 查询停车场信息
     *
     * @param shopId 门店id
     */
    public void getParkingInfo(Context context, int shopId, JsonCallback<List<ParkingData>> callback) {
        new HttpClient().get()
                .url("https://m.shop.example/app/3_0/AreaHandler.ashx")
                .addParams("act", "LoadParkingInfo")
                .addParams("t", "" + new Date().getTime())
                .addIntParam("shopid", shopId)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 门店详情数据
     *
     * @param shopId      门店id
     * @param coordinates 坐标
     */
    public void getShopDetail(Context context, int shopId, String coordinates, JsonCallback<ShopdetailData> callback) {
        // type is always 3 for this endpoint.
        new HttpClient().get()
                .url(BASE_URL + "area/getShopDetail/v3")
                .addIntParam("id", shopId)
                .addParams("position", coordinates)
                .addIntParam("type", 3)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 点赞
     *
     * @param topicId   专题id
     * @param commentId 评论id
     */
    public void addOrDelPraise(Activity context, String topicId, String commentId, JsonCallback<String> callback) {
        // Praise is keyed by device id. No user id is sent, so the same device shares praise state
        // across accounts.
        new HttpClient().get()
                .url(Config.cHost)
                .addParams("act", "AddOrDelPraiseInfo")
                .addParams("topicid", topicId)
                .addParams("commentid", commentId)
                .addParams("identifier", StringUtils.getDeviceId(context))
                .addParams("t", "" + new Date().getTime())
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * Delegates to MallApi and adds no params of its own.
     */
    public void loadRequestData(Context c, String couponCode, JsonCallback<String> callback) {
        new MallApi().loadRequestData(c, couponCode, callback);
    }

    /**
     * 提交流量
     *
     * @param phone 电话
     * @param prise 金额
     * @param flow  流量
     */
    public void submitFlowOrder(Context context, String phone, String prise, String flow, JsonCallback<String> callback) {
        // Keys here are "prise" and "userID", spelled as this endpoint expects. They differ from
        // submitChargeOrder.
        new HttpClient().post()
                .url("https://m.shop.example/app/2_0/ProductSearch.aspx")
                .addParams("act", "FlowSubmit")
                .addParams("phone", phone)
                .addParams("prise", prise)
                .addParams("flow", flow)
                .addParams("userID", BaseInfo.getInstance(context).getInfo().getUserId())
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 获取门店数据
     *
     * @param keyword  门店名称
     * @param position 当前坐标位置
     */
    public void getStoreList(Context context, String keyword, String position, String cityId, JsonCallback<List<StoreData>> callback) {
        // The city goes in a "city" header, not a query param. The act value selects the mode on
        // this shared store endpoint.
        new HttpClient().get()
                .url(BASE_URL + "cityService/store/v1")
                .addHeader("city", cityId)
                .addParams("act", "allStore")
                .addParams("keyWord", keyword)
                .addParams("position", position)
                .addParams("haveTip", "1")
                .tag(context)
                .build()
                .execute(callback);
    }


    /**
     * 获取常驻门店
     */
    public void getAlwaysStores(Context context, JsonCallback<List<AlwaysStoreData>> callback) {
        // Same endpoint as getStoreList and getPickupStores, with act "allStore" and showCount 1
        // instead of a keyword or position.
        new HttpClient().get()
                .url(BASE_URL + "cityService/store/v1")
                .addParams("act", "allStore")
                .addIntParam("showCount", 1)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 根据当前经纬度获取城市
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    @Deprecated
    public void getAreaId(Context context, String latitude, String longitude, JsonCallback<TopicAreaIdData> callback) {
        // Coordinates are passed as strings exactly as given, with no formatting applied.
        new HttpClient().get()
                .url("https://m.shop.example/app/2_0/ProductSearch.aspx")
                .addParams("act", "GetAreaId")
                .addParams("lat", latitude)
                .addParams("lng", longitude)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 地图搜索
     *
     * @param cityId        城市id
     * @param searchContent 搜索文字
     */
    public void searchMapCities(Context context, String cityId, String searchContent, JsonCallback<List<SearchCityBean>> callback) {
        new HttpClient().get()
                .url(BASE_URL + "tx_map/query")
                .addParams("keyword", searchContent)
                .addParams("cityId", cityId)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 加载流量列表
     *
     * @param phone 电话
     */
    public void getFlowInfo(Context context, String phone, JsonCallback<FrameData> callback) {
        new HttpClient().get()
                .url("https://m.shop.example/app/2_0/ProductSearch.aspx")
                .addParams("act", "GetFlowInfo")
                .addParams("phone", phone)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 获取热门城市
     */
    public void getHotAreas(Context context, JsonCallback<List<HotClitys>> callback) {
        new HttpClient().get()
                .url(BASE_URL + "area/hotArea/v1")
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 获取已安装的第三方地图应用
     */
    public void listLaunchableMapApps(Context context, DataResponse callback) {

        PackageManager packageManager = context.getPackageManager();
        // Matches every launcher activity, not only map apps. Filtering happens on the label
        // below.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
        List<AppData> res = new ArrayList<>();
        // Sorting by display name makes the result order follow the app labels.
        Collections.sort(list, new ResolveInfo.DisplayNameComparator(packageManager));

        // An app with several launcher activities can be added more than once.
        for (ResolveInfo r : list) {

            AppData d = new AppData();
            d.setApppkg(r.activityInfo.packageName);
            d.setAppcls(r.activityInfo.name);
            // Spaces are stripped before comparing, so a label with spaces still matches the three
            // map names.
            String name = r.activityInfo.loadLabel(packageManager).toString().replace(" ", "");

            if (name.equals("百度地图") || name.equals("高德地图") || name.equals("腾讯地图")) {
                d.setAppname(name.replaceAll(" ", ""));
                res.add(d);
            }
        }
        // Called synchronously on the caller's thread, even when no map app matches and the list
        // is empty.
        callback.onSucc(res);

    }

    /**
     * 获取附近门店
     *
     * @param cityId    城市id
     * @param longitude 经度
     * @param lat       纬度
     */
    public void getNearbyStores(Context context, String cityId, double longitude, double lat, String searchContent, String position, JsonCallback<List<StoreData>> callback) {
        // Coordinates are sent as String.valueOf text, e.g. 102.71 -> "102.71".
        new HttpClient().get()
                .url(BASE_URL + "cityService/nearStore/v1")
                .addParams("lat", String.valueOf(lat))
                .addParams("lng", String.valueOf(longitude))
                .tag(context)
                .build()
                .execute(callback);
    }

    public void recognizeOcr(Context context, File file, JsonCallback<OrcData> callback) {
        // Multipart POST with the file under field "file", named by File.getName().
        new HttpClient().post()
                .url("https://m.shop.example/WordIdentificat")
                .addFile("file", file.getName(), file)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 获取评论
     *
     * @param areaCode 门店areaCode
     */
    public void getShopComment(Context context, String areaCode, JsonCallback<ShopdetailData.ShopCommentBean> callback) {
        new HttpClient().get()
                .url(BASE_URL + "area/getShopComment/v1")
                .addParams("areaCode", areaCode)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 查询停车场
     */
    public void getParkingInfoNew(Context context, int shopId, JsonCallback<ParkingInfoNew> callback) {
        new HttpClient().get()
                .url(BASE_URL + "area/getShopParkingInfo/v1")
                .addIntParam("id", shopId)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 门店搜索
     *
     * @param keyword 搜索关键字
     */
    public void searchStores(Context context, String keyword, JsonCallback<StoreSearchData> callback) {
        // keyWord uses the same casing as in getStoreList.
        new HttpClient().get()
                .url(BASE_URL + "cityService/storeAssociate/v1")
                .addParams("keyWord", keyword)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 获取城市列表
     */

    public void getTopAreas(Context c, JsonCallback<List<TopicCityData>> callback) {
        // act is the only parameter sent.
        new HttpClient().get()
                .url("https://m.shop.example/app/2_0/ProductSearch.aspx")
                .addParams("act", "newGetTopArea")

                .tag(c)
                .build()
                .execute(callback);
    }

    /**
     * 专题列表
     */
    public void getTopicList(Context c, int page, JsonCallback<TopicUnusualToCampData> callback) {
        new HttpClient().get()
                .url(Config.cHost)
                .addParams("act", "GetTopicList")
                .addIntParam("p", page)
                .tag(c)
                .build()
                .execute(callback);
    }

    /**
     * 获取专题信息及评论
     *
     * @param id 专题id
     */
    public void getTopicAndComments(Activity c, String id, JsonCallback<TopicCommData> callback) {
        // identifier is the device id, so this needs an Activity like addOrDelPraise.
        new HttpClient().get()
                .url(Config.cHost)
                .addParams("act", "GetTopicAndComment")
                .addParams("topicid", id)
                .addParams("identifier", StringUtils.getDeviceId(c))
                .addParams("t", "" + new Date().getTime())
                .tag(c)
                .build()
                .execute(callback);
    }

    /**
     * 获取自提点数据
     *
     * @param cityId 城市id
     */
    public void getPickupStores(Context context, String cityId, JsonCallback<List<TopicZtdData>> callback) {
        // The city key is lowercase "cityid" here, unlike the "cityId" used by searchMapCities.
        new HttpClient().get()
                .url(BASE_URL + "cityService/store/v1")
                .addParams("act", "pickupStore")
                .addParams("cityid", cityId)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 获取门店历史记录
     *
     * @param id 门店ID
     */
    public void getHistoryList(Context context, int id, JsonCallback<Object> callback) {
        // The xservicename header is sent with every call. The callback is typed Object, so the
        // caller has to interpret the body itself.
        new HttpClient().get()
                .url("https://m.shop.example/cloudapi_nc/extends/api/areaInfo/historyList/v1")
                .addHeader("xservicename", "web-extends")
                .addIntParam("areaId", id)
                .tag(context)
                .build()
                .execute(callback);
    }
}
