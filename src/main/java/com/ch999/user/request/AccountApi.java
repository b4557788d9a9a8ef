/*
 * Builds and sends the account HTTP requests: login, registration and its SMS codes,
 * dynamic-password codes, third-party token and profile lookups, binding, token validation and
 * password update. Each method sets up one request on a new HttpClient, tags it with the given
 * Context so cancelTag on that context can drop it, and hands the result to the caller's callback
 * unchanged. Two private helpers assemble the optional form fields for the dynamic-password and
 * login posts. No state is kept between calls.
 */
package com.ch999.user.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.ch999.jiujibase.config.AppConfig;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.user.model.CMCCLoginData;
import com.ch999.user.model.CheckBindPhoneResult;
import com.ch999.user.model.QQInfo;
import com.ch999.user.model.ReLoginInfo;
import com.ch999.util.NewUserData;
import com.ch999.util.WXData;
import com.gardevex.baselib.http.HttpClient;
import com.gardevex.baselib.http.builder.PostFormBuilder;
import com.gardevex.mylib.Tools.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class AccountApi {
    /**
     * GETs the Weixin profile for the given access token and openid; the callback receives WXData.
     */
    public void fetchWeixinUserInfo(Context context, String accessToken, String openId, ResultCallback<WXData> callback) {
        new HttpClient()
                .get()
                .url("https://api.weixin.qq.com/sns/userinfo")
                .addParams("access_token", accessToken)
                .addParams("openid", openId)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * Fields are named by the addParams keys, not the Java parameters: communityName goes out as
     * type, mobile as username, payCode as password, totalAmount as openId, communityId as
     * bindType, deviceId as unionId and goodName as nickname.
     */
    public void bindThirdParty(Context context, String communityId, String deviceId, String communityName, String mobile, String payCode, String totalAmount, String goodName, String token, JsonCallback<NewUserData.DataBean> callback) {
        Map params = new HashMap();
        // weixinInfo is added only when communityId is anything other than "1".
        if (!"1".equals(communityId)) {
            params.put("weixinInfo", token);
        }
        ((PostFormBuilder) ((PostFormBuilder) new HttpClient()
                        .postForm()
                        .url("https://m.shop-api.example/web/api/user/qqOrWeixinBind/v1"))
                .params(params)
                .addParams("type", communityName)
                .addParams("username", mobile)
                .addParams("password", payCode)
                .addParams("openId", totalAmount)
                .addParams("bindType", communityId)
                .addParams("unionId", deviceId)
                .addParams("nickname", goodName)
                .tag(context))
                .build()
                .execute(callback);
    }

    /**
     * Sends phone and type as query parameters; the answer is parsed into CheckBindPhoneResult.
     */
    public void checkBindPhone(Context context, String phone, String type, JsonCallback<CheckBindPhoneResult> callback) {
        new HttpClient()
                .get()
                .url("https://m.shop-api.example/web/api/user/checkBindByPhone")
                .addParams("phone", phone)
                .addParams("type", type)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * Sends the mobile together with the SMSCode the caller passes, as query parameters.
     */
    public void sendRegisterCode(Context context, String phone, String code, JsonCallback<String> callback) {
        new HttpClient()
                .get()
                .url("https://m.shop-api.example/web/api/user/registerVerification/v1")
                .addParams("mobile", phone)
                .addParams("SMSCode", code)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * Posts the form from buildVerifyParams; the raw response string reaches the callback.
     */
    public void sendDynamicPwd(Context context, String phone, String type, boolean flag, ResultCallback<String> callback) {
        ((PostFormBuilder) new HttpClient()
                .postForm()
                .url("https://m.shop-api.example/web/api/dynamicPwdSms/v2"))
                .params(buildVerifyParams(phone, type, flag))
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * type is sent as a decimal string; code, communityId and deviceId go out as verify, openId
     * and unionId, each only when non-empty.
     */
    public void login(Context context, String phone, String password, int type, String code, String communityId, String deviceId, ResultCallback<String> callback) {
        ((PostFormBuilder) new HttpClient()
                .postForm()
                .url("https://m.shop-api.example/web/api/user/login/v2"))
                .params(buildLoginParams(phone, password, type, code, communityId, deviceId))
                .tag(context)
                .build()
                .execute(callback);
    }

    public void fetchReLoginInfo(Context context, JsonCallback<ReLoginInfo> callback) {
        new HttpClient()
                .get()
                .url("https://m.shop-api.example/web/api/user/reLoginInfo/v1")
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * Example: phone "p", empty type, flag true gives phone=p and needCheck=1, with no verify
     * field.
     */
    private static Map<String, String> buildVerifyParams(String phone, String type, boolean flag) {
        Map map = new HashMap();
        map.put("phone", phone);
        if (!StringUtils.isEmpty(type)) {
            map.put("verify", type);
        }
        if (flag) {
            map.put("needCheck", "1");
        }
        return map;
    }

    /**
     * Example: type 2 with only verifyFlag "v" set gives username, password, type="2" and
     * verify=v; empty openId and unionId are left out.
     */
    private static Map<String, String> buildLoginParams(String username, String password, int type, String verifyFlag, String openId, String unionId) {
        Map map = new HashMap();
        map.put("username", username);
        map.put("password", password);
        map.put("type", type + "");
        if (!StringUtils.isEmpty(verifyFlag)) {
            map.put("verify", verifyFlag);
        }
        if (!StringUtils.isEmpty(openId)) {
            map.put("openId", openId);
        }
        if (!StringUtils.isEmpty(unionId)) {
            map.put("unionId", unionId);
        }
        return map;
    }

    /**
     * Reads access_token and openid out of the given JSON object and sends AppConfig.qqAppId as
     * oauth_consumer_key.
     */
    public void fetchQqUserInfo(Context context, JSONObject accessToken, ResultCallback<QQInfo> callback) {
        new HttpClient()
                .get()
                .url("https://graph.qq.com/user/get_simple_userinfo")
                .addParams("access_token", accessToken.getString("access_token"))
                .addParams("oauth_consumer_key", AppConfig.qqAppId)
                .addParams("openid", accessToken.getString("openid"))
                .addParams("format", "josn")
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * Trades the authorization code for a token with grant_type authorization_code; the corp
     * argument is sent under the secret key.
     */
    public void fetchWeixinToken(Context context, String appId, String corp, String code, ResultCallback<String> callback) {
        new HttpClient()
                .get()
                .url("https://api.weixin.qq.com/sns/oauth2/access_token")
                .addParams("appid", appId)
                .addParams("secret", corp)
                .addParams("code", code)
                .addParams("grant_type", "authorization_code")
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * Posts the token as a form parameter; the answer is parsed into CMCCLoginData.
     */
    public void validateToken(Context context, String paramString, JsonCallback<CMCCLoginData> callback) {
        new HttpClient()
                .post()
                .url("https://m.shop-api.example/web/api/user/validToken/v2")
                .addParams("token", paramString)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * Posts openId, type and unionId; the raw response string reaches the callback.
     */
    public void loginThirdParty(Context context, String type, String openId, String unionId, ResultCallback<String> callback) {
        new HttpClient()
                .post()
                .url("https://m.shop-api.example/web/api/user/qqOrWeixinLogin/v1")
                .addParams("openId", openId)
                .addParams("type", type)
                .addParams("unionId", unionId)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * code is sent as SMSCode, and the smsCode argument goes out as openId.
     */
    public void register(Context context, String phone, String code, String password, String smsCode, JsonCallback<NewUserData.DataBean> callback) {
        new HttpClient()
                .post()
                .url("https://m.shop-api.example/web/api/user/register/v1")
                .addParams("mobile", phone)
                .addParams("SMSCode", code)
                .addParams("password", password)
                .addParams("openId", smsCode)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * Sends the image code together with the mobile.
     */
    public void sendRegisterSms(Context context, String phone, String imgCode, JsonCallback<String> callback) {
        new HttpClient()
                .get()
                .url("https://m.shop-api.example/web/api/user/registerSendVerify/v2")
                .addParams("mobile", phone)
                .addParams("imgCode", imgCode)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * code is sent as validCode alongside mobile and the new password.
     */
    public void updatePassword(Context context, String phone, String code, String password, JsonCallback<String> callback) {
        new HttpClient()
                .post()
                .url("https://m.shop-api.example/web/api/user/updatePwd/v2")
                .addParams("validCode", code)
                .addParams("mobile", phone)
                .addParams("password", password)
                .tag(context)
                .build()
                .execute(callback);
    }
}
