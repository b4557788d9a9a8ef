/*
 * Wraps the mall's and the IM service's HTTP endpoints. Each public method builds one request with
 * HttpClient (a GET, a form POST or a JSON POST), adds parameters or headers, and executes it with
 * the caller's callback, so results arrive through that callback rather than as return values.
 * Most requests are tagged with the caller's Context; the methods that take none use
 * ActivityUtils.getTopActivity(). File uploads go through FileUploader instead, and two private
 * helpers turn its listener results into JsonCallback success or error calls. The only mutable
 * state is isHome, which setHome writes and getPosition reads.
 */
package com.ch999.jiujibase.request;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.torvinor.bauhinia.entity.IMSignature;
import com.ch999.commonModel.ProvinceData;
import com.ch999.jiujibase.data.AdBean;
import com.ch999.jiujibase.data.AddressBean;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.data.BaseUserInfoData;
import com.ch999.jiujibase.data.FileResultBean;
import com.ch999.jiujibase.data.LocationCity;
import com.ch999.jiujibase.data.MapPoiEntity;
import com.ch999.jiujibase.data.StaffWechatInfo;
import com.ch999.jiujibase.data.StoreCustomerService;
import com.ch999.jiujibase.data.StoryInfoEntity;
import com.ch999.jiujibase.data.UnReadMsgIds;
import com.ch999.jiujibase.model.PurchaseRestrictionInspectionProductBean;
import com.ch999.jiujibase.model.PurchaseRestrictionInspectionResultBean;
import com.ch999.jiujibase.model.RecalledMsgIds;
import com.ch999.jiujibase.model.RecommendProductBean;
import com.ch999.jiujibase.model.UnReadReceiveMsgIds;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.util.JsonResponseCallback;
import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.jiujibase.view.SwitchingAddressPrefs;
import com.ch999.upload.library.FileUploadResult;
import com.ch999.upload.library.FileUploader;
import com.ch999.upload.library.UploadTokenBean;
import com.ch999.util.BaseData;
import com.ch999.xpush.util.SettingSPUtils;
import com.gardevex.baselib.http.HttpClient;
import com.gardevex.mylib.utils.DownloadUtil;
import com.gardevex.mylib.utils.DynamicsEvent;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.connection.RealCall;

public class MallApi {
    /**
     * Prefix for methods that pass a relative path; several methods instead spell out full
     * addresses on the same host.
     */
    private String baseUrl = "https://m.mall.example/web/api/";
    /**
     * It is public and non-final, so other code can read or replace it. That affects only the
     * methods built on it (unbindDeviceToken, getSignature, getNewMsgIds, getRecalledMessages,
     * getUnreadMsgIds), not deleteJiGuangDevice, which writes out its own address.
     */
    public String imBaseUrl = "https://im.mall.example/imservice/api/";

    /**
     * Defaults to false and is per instance; only getPosition reads it.
     */
    private boolean isHome = false;

    /**
     * Copies the uploader's result into a FileResultBean, storing the file URL as filePath. It
     * then reports through onSucc with empty msg and rdesc and id 0, the same way a normal HTTP
     * response arrives.
     */
    private void notifyUploadSuccess(FileUploadResult fileUploadResult, JsonCallback<FileResultBean> callback) {
        FileResultBean fileResultBean = new FileResultBean();
        fileResultBean.setFid(fileUploadResult.getFid());
        fileResultBean.setFilePath(fileUploadResult.getFileUrl());
        fileResultBean.setFileRelativePath(fileUploadResult.getFileRelativePath());
        fileResultBean.setFileName(fileUploadResult.getFileName());
        fileResultBean.setFileSize(fileUploadResult.getSize());
        callback.onSucc(fileResultBean, "", "", 0);
    }

    private void notifyUploadError(String error, JsonCallback<FileResultBean> callback) {
        // The request to the mall host exists only so onError receives a Call object. It is
        // wrapped in a RealCall that is never executed, and the upload's error text becomes the
        // exception message.
        Request request = new Request.Builder().url("https://m.mall.example").build();
        callback.onError(new RealCall(new OkHttpClient(), request, false), new Exception(error), 0);
    }

    //商品预约
    public void reserveProduct(String ppid, int deliveryType, String deliveryId,
                               JsonResponseCallback<String> callback) {
        // Takes no context; the request is tagged with ActivityUtils.getTopActivity() instead.
        new HttpClient().post()
                .url(baseUrl + "products/yuYueProduct/v2")
                .addParam("ppid", ppid)
                .addIntParam("deliveryType", deliveryType)
                .addParam("deliveryId", deliveryId)
                .tag(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
                .build().execute(callback);
    }

    /**
     * Unlike most methods here, this posts a JSON body with three keys: basketIds, productList and
     * the cityId held in BaseInfo, e.g. {"basketIds":[1,2],"productList":[...],"cityId":...}.
     */
    public void checkPurchaseRestriction(Context context, List<Integer> basketIds,
                                         List<PurchaseRestrictionInspectionProductBean> productList,
                                         JsonResponseCallback<PurchaseRestrictionInspectionResultBean> callBack) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("basketIds", basketIds);
        params.put("productList", productList);
        // The city is read from the stored base info at call time, so it is not a parameter.
        params.put("cityId", BaseInfo.getInstance(context).getInfo().getCityId());
        new HttpClient()
                .postJson()
                .url(baseUrl + "order/purchaseRestrictionInspection/v2")
                .jsonBody(params)
                .tag(context)
                .build()
                .execute(callBack);
    }

    /**
     * xservicename is sent as a query parameter here, whereas getStaffWechat sends it as a header.
     * With no context passed, the request is tagged with the top activity.
     */
    public void getSpecialUsers(String areaId, JsonResponseCallback<StoreCustomerService> callback) {
        new HttpClient()
                .get()
                .url("https://m.mall.example/cloudapi_nc/org_service/inapi/staffUser/listSpecialUserInfoByAreaId/v1")
                .addParam("xservicename", "oa-org")
                .addParam("areaId", areaId)
                .tag(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
                .build()
                .execute(callback);
    }
    /**
     * ids is forwarded as one string, so joining several ids is up to the caller.
     */
    public void getAdsByIds(Context context, String ids, JsonCallback<List<AdBean>> callBack) {

        new HttpClient()
                .get()
                .url("https://m.mall.example/cloudapi_cc/ads/api/adPositions/getByIds")
                .addParam("xservicename", "advertise-mall")
                .addParam("ids", ids)
                .tag(context)
                .build()
                .execute(callBack);

    }

    /**
     * 标的商品获取优惠券
     */
    public void getCouponCode(Context context, String ruleCode, JsonCallback<String> callBack) {
        // Form POST with the single ruleCode parameter.
        new HttpClient()
                .post()
                .url(baseUrl + "products/getCouponCode/v1")
                .addParam("ruleCode", ruleCode)
                .tag(context)
                .build()
                .execute(callBack);
    }

    /**
     * 领取门店优惠券: claims the coupon of the given code, as getCouponCode does.
     */
    public void loadRequestData(Context context, String couponCode, JsonCallback<String> callBack) {
        // couponCode travels as the ruleCode parameter of getCouponCode.
        getCouponCode(context, couponCode, callBack);
    }

    /**
     * 发送短信验证码
     *
     * @param context  context
     * @param mobile   user name
     * @param imgCode  image code
     * @param callBack callBack
     */
    public void sendVerifyCode(Context context, String mobile, String imgCode, ResultCallback<String> callBack) {
        // Takes a ResultCallback rather than a JsonCallback, and posts the mobile number and the
        // image-captcha answer together.
        new HttpClient()
                .post()
                .url("https://m.mall.example/web/api/user/sendVerify/v3")
                .addParam("mobile", mobile)
                .addParam("imgCode", imgCode)
                .tag(context)
                .build()
                .execute(callBack);
    }

    /**
     * Affects only later getPosition calls on this same instance.
     */
    public void setHome(boolean home) {
        isHome = home;
    }

    public void sendUpdatePwdSms(Context context, String phone, String imgCode, ResultCallback<String> callBack) {
        // The image code goes out as "imgcode" in lower case, unlike the "imgCode" key in
        // sendVerifyCode. The number goes out as "phone" rather than "mobile".
        new HttpClient()
                .post()
                .url("https://m.mall.example/web/api/smsUpdatePwd/v1")
                .addParam("phone", phone)
                .addParam("imgcode", imgCode)
                .tag(context)
                .build()
                .execute(callBack);
    }

    public void unbindDeviceToken(Context context, JsonCallback<Boolean> callBack) {
        // Identifies the device through two headers: the push reference id from SettingSPUtils as
        // deviceToken, and a fixed platformId of "2". It also sends appType 2 as a query
        // parameter.
        new HttpClient()
                .get()
                .url(imBaseUrl + "common/mall/unBindDeviceToken")
                .tag(context)
                .addHeader("deviceToken", SettingSPUtils.getInstance().getPushRefId())
                .addHeader("platformId", "2")
                .addIntParam("appType", 2)
                .build()
                .execute(callBack);
    }

    /**
     * Posts with no parameters of its own.
     */
    public void sendWxUnbindVerify(Context context, ResultCallback<String> callBack) {
        new HttpClient()
                .post()
                .url("https://m.mall.example/web/api/user/wxUnbind/sendVerify/v1")
                .tag(context)
                .build()
                .execute(callBack);
    }

    /**
     * Both ppid and count are sent as integers in a form POST.
     */
    public void addToBasket(Context context, int ppid, int count, JsonCallback<String> callBack) {
        new HttpClient()
                .post()
                .url(baseUrl + "tmpBasket/add/v1")
                .addIntParam("ppid", ppid)
                .addIntParam("count", count)
                .tag(context)
                .build()
                .execute(callBack);
    }

    /**
     * The userName argument is posted under the key "mobile", matching sendVerifyCode.
     */
    public void checkVerifyCode(Context context, String userName, String validCode, JsonCallback<String> callBack) {
        new HttpClient()
                .post()
                .url("https://m.mall.example/web/api/user/checkVerifyCode/v2")
                .addParam("mobile", userName)
                .addParam("validCode", validCode)
                .tag(context)
                .build()
                .execute(callBack);
    }

    /**
     * 得到最近的店铺列表
     */
    public void getCityNearStores(Context context, String cityId, String orderId, String orderType, String keyWords, JsonCallback<StoryInfoEntity> callback) {
        // Coordinates come from the stored BaseInfo, not from parameters, so they are whatever was
        // last saved there; keyWords is sent as "keywords".
        BaseData data = BaseInfo.getInstance(context).getInfo();
        new HttpClient().get().url("https://m.mall.example/web/api/cityService/cityAndNearStore/v1")
                .addParam("cityId", cityId)
                .addParam("lat", data.getLatStr())
                .addParam("lng", data.getLngStr())
                .addParam("orderId", orderId)
                .addParam("orderType", orderType)
                .addParam("keywords", keyWords)
                .tag(context)
                .build()
                .execute(callback);
    }

    public void deleteJiGuangDevice(Context context, String alias , JsonCallback<String> callback){
        // The full IM address is written out, so changing imBaseUrl does not move this call.
        new HttpClient().get().url("https://im.mall.example/imservice/api/device/delJiGuangDevice")
                .addParam("alias", alias)
                .tag(context)
                .build()
                .execute(callback);
    }

    public void downloadFile(String url, final DownloadUtil.DownloadListener listener, File destFile) {
        DownloadUtil.download(url, listener, destFile, 0);
    }



    /**
     * userId is read from BaseInfo at call time rather than passed in.
     */
    public void getAddressList(Context context, JsonCallback<List<AddressBean>> callback) {
        new HttpClient()
                .get()
                .url("https://m.mall.example/web/api/order/getAddress/v1")
                .addParam("userId", BaseInfo.getInstance(context).getInfo().getUserId())
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 根据经纬度获取对应的地址
     */
    public void getAddressByMap(DynamicsEvent gps, JsonResponseCallback<MapPoiEntity> callback) {
        // lat and lng become text by string concatenation; needPeriphery is always true and
        // mapCode always 2.
        new HttpClient()
                .get()
                .url(baseUrl + "open/map/getAddressByMap/v1")
                .addParam("lat", gps.getLat() + "")
                .addParam("lng", gps.getLng() + "")
                .addBooleanParam("needPeriphery", true)
                .addIntParam("mapCode", 2)
                .tag(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
                .build().execute(callback);
    }

    /**
     * type is sent under the name "optimize".
     */
    public void getAreaTree(Context context, int type, JsonCallback<List<ProvinceData>> callBack) {
        new HttpClient().get()
                .url(baseUrl + "area/allAreaTree/v1")
                .addIntParam("optimize", type)
                .tag(context)
                .build()
                .execute(callBack);
    }

    //推荐商品
    public void getRecommendProducts(Context context, int page, JsonResponseCallback<RecommendProductBean> callback) {
        // page goes out as an integer query parameter.
        new HttpClient()
                .get()
                .url(baseUrl + "nocache/recommendProducts/v1")
                .addIntParam("page", page)
                .tag(context)
                .build().execute(callback);
    }

    /**
     * 获取机型短名
     */
    public void getModelShotName(Context context, String feature, JsonResponseCallback<String> callback) {
        // feature is forwarded unchanged as a query parameter.
        new HttpClient()
                .get().url(baseUrl+"androidModel/get/shotname/v1")
                .addParam("feature", feature)
                .tag(context)
                .build().execute(callback);

    }

    public void getPosition(Context context, String lat, String lng, JsonCallback<LocationCity> callBack) {
        // moreTwoHour is true only when setHome(true) was called on this instance and
        // SwitchingAddressPrefs.isSaveTwoHourExpired() returns true. For example, isHome true with
        // the preference true gives true; isHome false gives false whatever the preference says.
        fetchPositionV5(context, lat, lng, isHome? SwitchingAddressPrefs.INSTANCE.isSaveTwoHourExpired() : false, callBack);
    }

    /**
     * 获取定位
     *
     * @param context  上下文
     * @param lat      纬度
     * @param lng      经度
     * @param callBack 返回结果
     */
    public void fetchPositionV5(Context context, String lat, String lng, boolean moreTwoHour, JsonCallback<LocationCity> callBack) {
        // Sends moreTwoHour exactly as given; getPosition is the caller that derives it.
        new HttpClient()
                .get()
                .url("https://m.mall.example/web/api/position/v5")
                .addParam("lat", lat)
                .addParam("lng", lng)
                .addBooleanParam("moreTwoHour", moreTwoHour)
                .tag(context)
                .build()
                .execute(callBack);
    }

    /**
     * 获取sign
     */
    public void getSignature(Context context, JsonCallback<IMSignature> callBack){
        // Sends the same two device headers as unbindDeviceToken, without the appType parameter.
        new HttpClient()
                .get()
                .url(imBaseUrl+"common/mall/getSignature/v2")
                .addHeader("deviceToken", SettingSPUtils.getInstance().getPushRefId())
                .addHeader("platformId", "2")
                .tag(context)
                .build()
                .execute(callBack);

    }

    //获取没有收到的消息
    public void getNewMsgIds(Context context, JsonCallback<List<UnReadReceiveMsgIds>> callBack) {
        // GET on imBaseUrl with no parameters; the id list arrives only through the callback.
        new HttpClient().get()
                .url(imBaseUrl + "common/mall/getMemberNewMsg")
                .tag(context)
                .build()
                .execute(callBack);
    }

    //获取撤回的消息
    public void getRecalledMessages(Context context, JsonCallback<RecalledMsgIds> callBack) {
        // userType is fixed at 0.
        new HttpClient()
                .get()
                .url(imBaseUrl + "messageTools/get/recalled/messages/v1")
                .tag(context)
                .addIntParam("userType", 0)
                .build()
                .execute(callBack);
    }

    //获取未读消息
    public void getUnreadMsgIds(Context context, JsonCallback<List<UnReadMsgIds>> callBack) {
        // Same shape as getNewMsgIds, against the unread-message path.
        new HttpClient().get()
                .url(imBaseUrl + "common/mall/getMemberUnreadMsg")
                .tag(context)
                .build()
                .execute(callBack);
    }

    /**
     * 通过组织架构获取员工企业微信信息
     *
     * @param context   上下文
     * @param staffId   员工id
     * @param callBack  返回结果
     */
    public void getStaffWechat(Context context, int staffId, final JsonCallback<StaffWechatInfo> callBack) {
        // xservicename goes out as a header here, and staffId as the integer userId parameter.
        new HttpClient()
                .get()
                .url("https://m.mall.example/cloudapi_nc/org_service/inApi/wechat/corp/external/contact/staff")
                .addHeader("xservicename", "oa-org")
                .addIntParam("userId", staffId)
                .tag(context)
                .build()
                .execute(callBack);
    }

    public void getUploadToken(Context context, JsonResponseCallback<UploadTokenBean> callback) {
        // Fetches from the same address that getUploadTokenUrl returns.
        new HttpClient().get()
                .url("https://www.mall.example/web/api/fileService/getToken/v1")
                .tag(context)
                .build().execute(callback);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(Context context, final JsonCallback<BaseUserInfoData> callBack) {
        new HttpClient()
                .get()
                .url(baseUrl + "user/userInfo/v1")
                .addParam("ukey", BaseInfo.getInstance(context).getInfo().getUUID())
                .tag(context)
                .build()
                .execute(callBack);
    }

    public void uploadFile(Context context, Object imageFile, int ttl, JsonCallback<FileResultBean> callback) {
        // The uploader fetches its own token from getUploadTokenUrl, then uploads under the fixed
        // collection "mall" with the given ttl.
        FileUploader uploader = FileUploader.Companion.with(context)
                .tokenUrl(getUploadTokenUrl())
                .build();
        // A File and a Uri take separate upload calls. Any other type, null included, starts no
        // upload, and the callback is never called.
        if (imageFile instanceof File)
            uploader.upload("mall", ttl, (File) imageFile, new FileUploader.UploadListener() {

                @Override
                public void onFailure(@NonNull String error) {
                    notifyUploadError(error, callback);
                }

                @Override
                public void onSuccess(@NonNull FileUploadResult fileUploadResult) {
                    notifyUploadSuccess(fileUploadResult, callback);
                }
            });
        else if (imageFile instanceof Uri)
            uploader.uploadUri("mall", ttl, (Uri) imageFile, new FileUploader.UploadListener() {

                @Override
                public void onFailure(@NonNull String error) {
                    notifyUploadError(error, callback);
                }

                @Override
                public void onSuccess(@NonNull FileUploadResult fileUploadResult) {
                    notifyUploadSuccess(fileUploadResult, callback);
                }
            });
    }

    public void uploadFileDefault(Context context, Object imageFile, String collection, JsonCallback<FileResultBean> callback) {
        // Delegates to uploadFile with a ttl of 0.
        uploadFile(context, imageFile, 0, callback);
    }

    /**
     * 使用给定的token上传文件
     *
     * @param context  context
     * @param callback 回调成功接口
     */
    public void uploadFileWithToken(Context context, UploadTokenBean token, File imageFile, String collection,
                                    JsonCallback<FileResultBean> callback) {
        // No token URL is set: the caller's token is used directly, with the caller's collection
        // instead of "mall".
        FileUploader.Companion.with(context)
                .build()
                .uploadWithToken(token, collection, imageFile, new FileUploader.UploadListener() {
                    @Override
                    public void onFailure(@NonNull String error) {
                        notifyUploadError(error, callback);
                    }

                    @Override
                    public void onSuccess(@NonNull FileUploadResult result) {
                        notifyUploadSuccess(result, callback);
                    }
                });
    }

    private String getUploadTokenUrl() {
        // Used only by uploadFile, as the uploader's tokenUrl.
        return "https://www.mall.example/web/api/fileService/getToken/v1";
    }
}
