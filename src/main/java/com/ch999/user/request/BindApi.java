/*
 * Sends the account-binding requests for the signed-in user. The Context given at construction is
 * used both to read the user id from BaseInfo and as the cancel tag. fetchBindInfo reads the bind
 * state and updateBindManage changes it, both under one shared base path.
 */
package com.ch999.user.request;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.user.model.BindUserInfo;
import com.ch999.user.model.UserBindManageData;
import com.gardevex.baselib.http.HttpClient;
import com.gardevex.baselib.http.builder.GetBuilder;
import com.gardevex.mylib.Tools.StringUtils;

public class BindApi {
    public Context context;
    /**
     * Shared prefix; each endpoint path is appended to it.
     */
    private static String baseUrl = "https://m.shop-api.example/web/api/user/";

    public BindApi(Context context) {
        this.context = context;
    }

    /**
     * With no stored user id nothing is sent and the callback is never called. The time parameter
     * is the current milliseconds, so each request URL differs.
     */
    public void fetchBindInfo(JsonCallback<BindUserInfo> callback) {
        String token = BaseInfo.getInstance(context).getInfo().getUserId();
        if (!TextUtils.isEmpty(token)) {
            new HttpClient()
                    .get()
                    .url(baseUrl + "checkUserBindInfo/v1")
                    .addParams("userid", token)
                    .addParams("time", String.valueOf(System.currentTimeMillis()))
                    .tag(context)
                    .build()
                    .execute(callback);
        }
    }

    /**
     * A non-empty weixinInfoJson is parsed and re-serialized by fastjson, so malformed JSON throws
     * before any request; an empty value is sent as given. loginType goes out as kinds, type is
     * always 1 and clearPassword is sent as rebindFlag.
     */
    public void updateBindManage(String qqOpenId, int loginType, String operateType, String weixinOpenId, String qqNickname, String ciphertext, boolean clearPassword, String weixinInfoJson, String verifyCode, JsonCallback<UserBindManageData> callback) {
        String weixinJson;
        if (!StringUtils.isEmpty(weixinInfoJson)) {
            weixinJson = JSON.parseObject(weixinInfoJson).toJSONString();
        } else {
            weixinJson = weixinInfoJson;
        }
        ((GetBuilder) new HttpClient()
                .get()
                .url(baseUrl + "userBindManage/v2")
                .addParams("password", ciphertext)
                .addParams("operate", operateType)
                .addParams("openid", qqOpenId)
                .addIntParams("kinds", loginType)
                .addParams("unionid", weixinOpenId)
                .addIntParams("type", 1)
                .addBooleanParams("rebindFlag", clearPassword)
                .addParams("weixinInfo", weixinJson)
                .addParams("nickname", qqNickname)
                .addParams("verifyCode", verifyCode)
                .tag(context))
                .build()
                .execute(callback);
    }
}
