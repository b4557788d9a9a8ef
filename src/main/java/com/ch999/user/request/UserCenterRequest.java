/*
 * Wraps the user center's server endpoints, one method each. Every call builds a fresh HttpClient
 * request (GET, form POST or JSON POST), adds its parameters and tags it with the caller's
 * Context, or with the top activity where no Context is passed. The class holds no instance state;
 * the only shared value is the base URL constant, and a few methods use absolute URLs instead.
 * Most methods hand the caller's typed callback straight to execute. getIphoneVipIndex,
 * getSettingPageContent and getSettingIndex instead wrap an untyped DataResponse in a typed
 * callback that forwards data and error messages, and sendMemberUpgradeNotify only logs.
 */
package com.ch999.user.request;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.data.CopyWriteListData;
import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.jiujibase.util.JsonResponseCallback;
import com.ch999.user.model.CollectionsOrHistoriesData;
import com.ch999.user.model.CommitOrderRequestEntity;
import com.ch999.user.model.IphoneVipData;
import com.ch999.user.model.NewUserCenterData;
import com.ch999.user.model.RechargeListEntity;
import com.ch999.user.model.SettingUserCenterData;
import com.ch999.user.model.UserCenterMedalData;
import com.ch999.user.model.UserCenterRecommendBean;
import com.ch999.user.model.UserMyInfoData;
import com.ch999.util.WXData;
import com.gardevex.baselib.http.HttpClient;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.callback.HttpCallback;
import com.gardevex.mylib.Tools.LogUtil;
import com.gardevex.mylib.http.iface.DataResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class UserCenterRequest {
    /**
     * Prefix for most endpoints; each method appends a path ending in a version segment such as
     * v1. The WeChat, rent cart, credit and ashx calls use absolute URLs and never read this
     * constant.
     */
    private static final String apiBaseUrl = "https://m.shop.example/web/api/";

    /**
     * Sends the value as the single form field biometrics and passes the caller's callback to
     * execute unchanged.
     */
    public void updateBiometrics(String biometrics, final JsonResponseCallback<Object> resultCallback){
        // This method takes no Context, so the tag comes from ActivityUtils.getTopActivity() instead.
        new HttpClient().post().url(apiBaseUrl + "user/updateBiometricsById/v1")
                .addParam("biometrics", biometrics)
                .tag(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
                .build()
                .execute(resultCallback);
    }

    /**
     * 发送注册验证码
     * @param context
     * @param resultCallback
     */
    public void sendRegisterVerify(Context context, final ResultCallback<String> resultCallback){
        // The request carries no parameters at all, only the URL and the tag.
        new HttpClient().get().url(apiBaseUrl + "user/registerSendVerify/v3")
                .tag(context)
                .build()
                .execute(resultCallback);
    }

    /**
     * 根据用户Id获取收藏夹产品
     * @param context
     * @param currentPage
     * @param pageSize
     * @param resultCallback
     */
    public void getMyCollection(Context context, int currentPage, int pageSize, final ResultCallback<CollectionsOrHistoriesData> resultCallback){
        // Paging values go out unchanged as current and size; getBrowsingHistory uses page and
        // pageSize instead, so the names cannot be swapped between the two endpoints.
        new HttpClient().get().url(apiBaseUrl + "user/getMyCollectionByUserId/v1")
                .addIntParam("current", currentPage)
                .addIntParam("size", pageSize)
                .tag(context)
                .build()
                .execute(resultCallback);
    }

    /**
     * 首页接口
     * 首页接口在v1
     * @param context
     * @param resultCallback
     */
    public void getIndexOrderInfo(Context context, final JsonResponseCallback<NewUserCenterData> resultCallback){
        // Shares the NewUserCenterData result type with getMemberIndex, so one callback class can
        // serve both responses.
        new HttpClient().get().url(apiBaseUrl + "member/indexOrderInfo/v1")
                .tag(context)
                .build()
                .execute(resultCallback);
    }

    /**
     * 获取iphone vip首页
     * @param context
     * @param callback
     */
    public void getIphoneVipIndex(Context context, final DataResponse callback){
        // The ResultCallback is typed IphoneVipData, but the caller's DataResponse receives the
        // result only as Object, so the receiver has to cast it.
        new HttpClient().get().url(apiBaseUrl + "iphoneVip/index/v4")
                .tag(context)
                .build()
                .execute(new ResultCallback<IphoneVipData>(context, new HttpCallback()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only the exception message is forwarded, and it can be null; the Call
                        // and id are dropped.
                        callback.onFail(e.getMessage());
                    }

                    @Override
                    public void onSucc(Object data, String msg, String all, int id) {
                        // msg, all and id are discarded; only the data object reaches the caller.
                        callback.onSucc(data);
                    }
                });
    }

    /**
     * 获取首页推荐产品第page页
     * @param context
     * @param resultCallback
     */
    public void getMemberRecommendProduct(Context context, int page,
                                          final JsonResponseCallback<UserCenterRecommendBean> resultCallback){
        // Only page is sent; no page size goes with it.
        new HttpClient().get().url(apiBaseUrl + "member/getMemberRecommendProduct/v1")
                .addIntParam("page", page)
                .tag(context)
                .build()
                .execute(resultCallback);
    }

    /**
     * 获取我的信息
     * @param context
     * @param resultCallback
     */
    public void getMyInfo(Context context, final ResultCallback<UserMyInfoData> resultCallback){
        // The userId is read from BaseInfo at call time, so it reflects whoever is stored there at
        // that moment; getInfo() is dereferenced directly, so a null result would throw before
        // anything is sent.
        new HttpClient().get().url(apiBaseUrl + "user/getMyInfo/v1")
                .addParam("userId", BaseInfo.getInstance(context).getInfo().getUserId())
                .tag(context)
                .build()
                .execute(resultCallback);
    }

    /**
     * 获取个人中心首页
     *
     * @param context
     * @param resultCallback
     */
    public void getMemberIndex(Context context, final JsonResponseCallback<NewUserCenterData> resultCallback){
        // needIndexOrder is fixed at 0 and cannot be changed by callers.
        new HttpClient().get().url(apiBaseUrl + "member/index/v5")
                .addIntParam("needIndexOrder",0)
                .tag(context)
                .build()
                .execute(resultCallback);
    }



    /**
     * 获取个人中心-我的设置页面文案
     * @param context
     * @param callback
     */
    public void getSettingPageContent(Context context, final DataResponse callback){
        // Asks for the setting page's copy by the fixed pair moduleId m-member and pageId setting;
        // the callback is typed as a list of CopyWriteListData item beans, and that list reaches
        // the caller as Object.
        new HttpClient().get()
                .url(apiBaseUrl + "pageContent/query/list/v1")
                .addParam("moduleId", "m-member")
                .addParam("pageId", "setting")
                .tag(context)
                .build()
                .execute(new JsonCallback<List<CopyWriteListData.ItemsBeanX.ItemsBean>>(context, new HttpCallback()) {
                    @Override
                    public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                        // As in getIphoneVipIndex, only the possibly null message is passed on.
                        callback.onFail(e.getMessage());
                    }

                    @Override
                    public void onSucc(@NotNull Object data, @Nullable String msg, @Nullable String all, int id) {
                        callback.onSucc(data);
                    }
                });
    }

    /**
     * 获取用户手机冲值信息
     * @param context
     * @param phone
     */
    public void getRechargeList(Context context, String phone, final JsonResponseCallback<RechargeListEntity> result){
        // phone is sent exactly as given, with no formatting or validation in this method.
        new HttpClient().get().url(apiBaseUrl + "recharge/getRechargeList/v1")
                .addParam("phone", phone)
                .tag(context)
                .build()
                .execute(result);
    }

    /**
     * 提交手机充值订单
     * @param context
     * @param phone
     * @param rechargePrice
     */
    public void submitRechargeOrder(Context context, String phone, String rechargePrice, final JsonResponseCallback<CommitOrderRequestEntity> result){
        // rechargePrice is a String and is sent verbatim, so any numeric formatting must happen
        // before this call.
        new HttpClient().post().url(apiBaseUrl + "recharge/submitRechargeOrder/v1")
                .addParam("phone", phone)
                .addParam("rechargePrice", rechargePrice)
                .tag(context)
                .build()
                .execute(result);
    }

    /**
     * 获取设置页首页
     * @param context
     */
    public void getSettingIndex(Context context, final DataResponse callback){
        new HttpClient().get().url(apiBaseUrl + "member/settingIndex/v1")
                .tag(context)
                .build()
                .execute(new JsonCallback<SettingUserCenterData>(context, new HttpCallback()) {
                    // Every error except the authentication failure is swallowed, and the callback
                    // hears nothing; so is one with no message. The match is a substring check on
                    // the exact server text, so if that wording changes, re-login handling stops
                    // firing silently.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //仅在鉴权失败时回调失败
                        if(e.getMessage() != null && e.getMessage().contains("鉴权失败，需要重新登录")){
                            callback.onFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onSucc(Object data, String msg, String all, int id) {
                        // Success is forwarded without filtering, so onSucc receives the
                        // SettingUserCenterData object typed as Object.
                        callback.onSucc(data);
                    }
                });
    }

    /**
     * 修改邮箱发送验证码
     * @param context
     * @param email
     * @param password
     */
    public void sendUpdateEmailVerifyCode(Context context, String email, String password, final ResultCallback<String> result){
        // This path has no user/ segment, so it resolves directly under the base web/api prefix.
        new HttpClient().post().url(apiBaseUrl + "sendUpdateEmailVerifyCode/v1")
                .addParam("email", email)
                .addParam("password", password)
                .tag(context)
                .build()
                .execute(result);
    }

    /**
     * 提交投诉建议
     * @param context
     */
    public void submitFeedback(Activity context, String content, String email, final JsonCallback<String> result){
        // Builds the JSON body by hand with fastjson so that the device's Android release travels
        // with the feedback; by default fastjson leaves null values out when serializing, so a
        // null email or content drops that key from the body.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("contact", email);
        jsonObject.put("comment", content);
        // Build.VERSION.RELEASE is the user-visible version string, for example "13", not the
        // numeric SDK level.
        jsonObject.put("systemVersion", Build.VERSION.RELEASE);

        // Uses postJson with the already serialized string as content rather than form parameters.
        new HttpClient().postJson().url(apiBaseUrl + "clientComments/giveOpinion")
                .content(jsonObject.toJSONString())
                .tag(context)
                .build()
                .execute(result);
    }

    /**
     * 更新密码
     * @param context
     * @param newPassword
     * @param verifyCode
     */
    public void updatePassword(Context context, String oldPassword, String newPassword, String verifyCode, final ResultCallback<String> result){
        // The three values go out as oldPwd, newPwd and verifyCode; none of them is checked or
        // skipped here.
        new HttpClient().post().url(apiBaseUrl + "user/updatePassword/v2")
                .addParam("oldPwd", oldPassword)
                .addParam("newPwd", newPassword)
                .addParam("verifyCode", verifyCode)
                .tag(context)
                .build()
                .execute(result);
    }

    /**
     * 获取Wechat 的AccessToken
     * @param context
     * @param appid
     * @param secret
     * @param code
     */
    public void getWeixinAccessToken(Context context, String appid, String secret, String code, final ResultCallback<String> result){
        // Step one of the WeChat OAuth exchange: code is traded for an access token, and
        // grant_type is fixed to authorization_code as that flow requires. The raw response
        // reaches the caller as a String for it to parse.
        new HttpClient().get().url("https://api.weixin.qq.com/sns/oauth2/access_token")
                .addParam("appid", appid)
                .addParam("secret", secret)
                .addParam("code", code)
                .addParam("grant_type", "authorization_code")
                .tag(context)
                .build()
                .execute(result);
    }

    /**
     * 根据AccessToken和OpenId获取微信详情数据
     * @param context
     * @param access_token
     * @param openId
     */
    public void getWeixinUserInfo(Context context, String access_token, String openId, final ResultCallback<WXData> result){
        // Step two of that flow: an access_token and openid go to WeChat's userinfo endpoint, and
        // the profile is decoded into WXData.
        new HttpClient().get().url("https://api.weixin.qq.com/sns/userinfo")
                .addParam("access_token", access_token)
                .addParam("openid", openId)
                .tag(context)
                .build()
                .execute(result);
    }

    /**
     * 获取消除勋章弹窗信息
     * @param callback
     */
    public void getUserMedalWindow(final JsonResponseCallback<UserCenterMedalData> callback){
        // No Context is available here, so the tag comes from ActivityUtils.getTopActivity().
        new HttpClient().get()
                .url(apiBaseUrl + "userMedal/getUserMedalWindow/v1")
                .tag(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
                .build()
                .execute(callback);
    }

    /**
     * 获取勋章数量
     * @param callback
     */
    public void getOnMedalCount(final JsonResponseCallback<UserCenterMedalData> callback){
        // Tagged the same way as getUserMedalWindow, and shares its UserCenterMedalData result
        // type.
        new HttpClient().get()
                .url(apiBaseUrl + "userMedal/getOnMedalCount/v1")
                .tag(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
                .build()
                .execute(callback);
    }


    /**
     * 获取用户token code
     * @param context
     * @param  callback
     */
    public void getUserTokenCode(Context context, final ResultCallback<String> callback){
        // The token code comes back as a plain String through the caller's callback; nothing is
        // stored here.
        new HttpClient().get()
                .url(apiBaseUrl + "member/getUserTokenCode/v2")
                .tag(context)
                .build()
                .execute(callback);
    }


    /**
     * 发送更改手机号码验证码
     * @param mobile
     */
    public void sendUpdateMobileVerifyCode(Context context, String mobile, final ResultCallback<String> result){
        // Sends only the new mobile number; updateMobile then submits it together with payPwd and
        // the verifyCode.
        new HttpClient().post().url(apiBaseUrl +"user/sendUpdateMobileVerifyCode/v1")
                .addParam("mobile", mobile)
                .tag(context)
                .build()
                .execute(result);
    }

    public void updateMobile(Context context, String newMobile, String  payPwd, String verifyCode , final ResultCallback<String> result){
        // All three values go out as form fields newMobile, payPwd and verifyCode in one POST.
        new HttpClient().post().url(apiBaseUrl +"user/updateMobile/v1")
                .addParam("newMobile", newMobile)
                .addParam("payPwd", payPwd)
                .addParam("verifyCode", verifyCode)
                .tag(context)
                .build()
                .execute(result);
    }


    /**
     * 修改个人信息
     * @param info
     */
    public void updateMyInfo(Context context, String info, final ResultCallback<String> result){
        // info must already be a JSON string; it is sent as the raw body without being parsed or
        // checked here.
        new HttpClient().postJson().url(apiBaseUrl +"user/updateMyInfo/v1")
                .content(info)
                .tag(context)
                .build()
                .execute(result);
    }

    /**
     * 修改头像
     * @param imgUrl
     */
    public void updateAvatar(Context context, String imgUrl, final ResultCallback<String> result){
        // Sends only a URL string under the field avatar; no image bytes are uploaded by this
        // call.
        new HttpClient().post().url(apiBaseUrl +"user/updateAvatar/v1")
                .addParam("avatar", imgUrl)
                .tag(context)
                .build()
                .execute(result);
    }

    public void checkPasswordIsNull(Context context,final ResultCallback<String> result){
        // Like checkHavePayPwd, this is a GET with no parameters; the answer comes back as a
        // String rather than a Boolean.
        new HttpClient()
                .get()
                .url(apiBaseUrl +"user/checkPasswordIsNull/v1")
                .tag(context)
                .build()
                .execute(result);
    }



    /**
     * 使用微信头像更换头像
     * @param unionId
     * @param headUrl
     * @param callback
     */
    public void changeHeadByWx(Context context, String unionId, String headUrl, final ResultCallback<String> callback){
        // Calls a handler on the shop host outside apiBaseUrl, where act selects the operation.
        // The parameter t is the current time in milliseconds, so repeated calls produce different
        // URLs unless they fall in the same millisecond.
        new HttpClient().get()
                .url("https://m.shop.example/app/3_0/UserOptionHandler.ashx")
                .addParam("act", "ChangeHeadByWx")
                .addParam("UnionId", unionId)
                .addParam("headUrl", headUrl)
                .addParam("t", String.valueOf(new Date().getTime()))
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 清空我的收藏
     *
     * @param context
     * @param callback
     */
    public void cleanMyCollection(Context context, final ResultCallback<Boolean> callback) {
        // Clears every saved item in one POST with no parameters; deleteMyCollection removes a
        // single entry by collectionId.
        new HttpClient().post()
                .url(apiBaseUrl + "user/cleanMyCollection/v1")
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 删除单个用户的收藏
     *
     * @param context
     * @param id
     * @param callback
     */
    public void deleteMyCollection(Context context, String id, final ResultCallback<Boolean> callback) {
        new HttpClient().post()
                .url(apiBaseUrl + "user/deleteMyCollection/v1")
                .addParam("collectionId", id)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 加入到租机购物车
     *
     * @param context
     * @param productId
     * @param callback
     */
    public void addToRentCart(Context context, int productId, final JsonResponseCallback<String> callback) {
        // The body holds two keys: id is always an empty string, and ppId carries the product id
        // as an autoboxed Integer that jsonBody serializes.
        Map<String, Object> params = new HashMap<>(2);
        params.put("id", "");
        params.put("ppId", productId);
        new HttpClient().postJson()
                .url("https://m.shop.example/rent/api/rentcart/addToRentCart")
                .jsonBody(params)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * The target url travels as one query parameter, and the endpoint's reply is handed back as a
     * String.
     */
    public void getQrCode(Context context, String url, final JsonResponseCallback<String> callback) {
        new HttpClient().get()
                .url(apiBaseUrl + "open/qrCode")
                .addParam("url", url)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 获取浏览历史
     *
     * @param callback
     */
    public void getBrowsingHistory(Context context, int currentPage, int pageSize, ResultCallback<CollectionsOrHistoriesData> callback) {
        // Returns the same CollectionsOrHistoriesData type as getMyCollection, so one list model
        // covers both collection and history pages.
        new HttpClient().get()
                .url(apiBaseUrl + "member/browsingHistory/v3")
                .addIntParam("page", currentPage)
                .addIntParam("pageSize", pageSize)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 删除某个用户的浏览历史
     *
     * @param context
     * @param id
     * @param callback
     */
    public void deleteBrowsingHistory(Context context, String id, final ResultCallback<Boolean> callback) {
        new HttpClient().post()
                .url(apiBaseUrl + "userBrowse/delete/v2")
                .addParam("id", id)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 批量删除某个用户的浏览历史
     *
     * @param context
     * @param ids
     * @param callback
     */
    public void deleteBrowsingHistoryBatch(Context context, String ids, final ResultCallback<Boolean> callback) {
        // Like deleteBrowsingHistory, the field is named id, but here it holds one pre-joined
        // string of several ids; the separator is up to the caller.
        new HttpClient().post()
                .url(apiBaseUrl + "userBrowse/deleteBatch/v2")
                .addParam("id", ids)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 清空用户的浏览历史
     *
     * @param context
     * @param callback
     */
    public void cleanBrowsingHistory(Context context, final ResultCallback<Boolean> callback) {
        // Clears all history in one POST; deleteBrowsingHistory and deleteBrowsingHistoryBatch
        // remove only chosen entries.
        new HttpClient().post()
                .url(apiBaseUrl + "userBrowse/clean/v2")
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 判断是否有设置支付密码
     *
     * @param context
     * @param callback
     */
    public void checkHavePayPwd(Context context, final ResultCallback<Boolean> callback) {
        // The answer is decoded as a Boolean for the caller.
        new HttpClient().get()
                .url(apiBaseUrl + "order/checkHavePayPwd/v1")
                .tag(context)
                .build()
                .execute(callback);
    }

    public void getCreditAuditDetail(Context context,final ResultCallback<String> callback){
        try {
            // Reads BaseInfo twice, once for the UTF-8 URL-encoded signTicket and once for the
            // user id; the try exists only because URLEncoder.encode declares
            // UnsupportedEncodingException.
            new HttpClient().get()
                    .url("https://credit.shop.example/api/creditAuditApi/detail")
                    .addParam("signTicket", URLEncoder.encode(BaseInfo.getInstance(context).getInfo().getSignTicket(),"UTF-8"))
                    .addParam("ch999MemberID",BaseInfo.getInstance(context).getInfo().getUserId())
                    .tag(context)
                    .build()
                    .execute(callback);
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so encode does not throw here; if this
            // branch ran, no request would be sent and the callback would never be called.
            e.printStackTrace();
        }
    }

    /**
     * The caller receives no callback; both outcomes are only written to the log.
     */
    public void sendMemberUpgradeNotify(Context context){
            new HttpClient()
                    .post()
                    .url(apiBaseUrl + "memberUpgradeNotify/send/v1")
                    .tag(context)
                    .build()
                    .execute(new ResultCallback<Object>(context,new HttpCallback()) {
                        @Override
                        public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                            LogUtil.log(e.getMessage());
                        }

                        @Override
                        public void onSucc(@NotNull Object obj, @Nullable String msg, @Nullable String all, int id) {
                            // Logs the server message, not the returned data object.
                            LogUtil.log(msg);
                        }
                    });
    }

}
