package com.ch999.user.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ch999.jiujibase.config.AppConfig;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.user.model.CMCCLoginData;
import com.ch999.user.model.QQInfo;
import com.ch999.user.model.ReLoginInfo;
import com.ch999.user.request.AccountApi;
import com.ch999.user.request.LoginContracts;
import com.ch999.user.view.BindPhoneActivity;
import com.ch999.util.NewUserData;
import com.ch999.util.WXData;
import com.gardevex.baselib.http.callback.HttpCallback;
import com.gardevex.mylib.Tools.StringUtils;

import okhttp3.Call;

/**
 * Signs the user in for the login page: password or SMS-code login, one-key login (the carrier
 * token) and WeChat or QQ login, through AccountApi. A signed-in user is stored in BaseInfo.
 */
public class LoginPresenter {
    /** Tag of the custom views on the one-key login page that the page's listener handles. */
    public static final String CUSTOM_VIEW_TAG = "oneKeyLoginCustomView";
    public static final int LOGIN_TYPE_PASSWORD = 1;
    public static final int LOGIN_TYPE_CODE = 2;
    private static final int COUNTDOWN_SECONDS = 60;
    public static final int REQUEST_BIND_PHONE = 1;

    private final Context context;
    private final LoginContracts.AccountView view;
    private final AccountApi accountApi = new AccountApi();

    public LoginPresenter(Context context, LoginContracts.AccountView view) {
        this.context = context;
        this.view = view;
    }

    /** Shows the account last signed in on this device. */
    public void loadReLoginInfo() {
        accountApi.fetchReLoginInfo(context, new JsonCallback<ReLoginInfo>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onSucc(Object data, String extraData, String extraMsg, int id) {
                view.showUserData((ReLoginInfo) data);
            }
        });
    }

    /** Sends the SMS login code; on success the page counts down before a new one can be sent. */
    public void sendLoginCode(final String phone) {
        accountApi.sendDynamicPwd(context, phone, "", false, new ResultCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.showError(e.getMessage());
            }

            @Override
            public void onSucc(Object data, String extraData, String extraMsg, int id) {
                JSONObject json = JSON.parseObject(data.toString());
                if (json.getIntValue("code") == 0) {
                    view.showCountdown(phone, COUNTDOWN_SECONDS);
                } else {
                    view.showError(messageOf(json));
                }
            }
        });
    }

    /** type LOGIN_TYPE_PASSWORD takes the password, LOGIN_TYPE_CODE the SMS code. */
    public void login(String phone, String passwordOrCode, int type) {
        accountApi.login(context, phone, passwordOrCode, type, "", "", "", loginCallback());
    }

    /** Signs in with the token the one-key login service returned for this phone's number. */
    public void oneKeyLogin(String token) {
        accountApi.validateToken(context, token, new JsonCallback<CMCCLoginData>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.showError(e.getMessage());
                view.onLoginDone();
            }

            @Override
            public void onSucc(Object data, String extraData, String extraMsg, int id) {
                saveUser(context, (CMCCLoginData) data);
                view.showLoginSuccess(data, null);
                view.onLoginDone();
            }
        });
    }

    /**
     * WeChat login with the code of the WeChat authorization: code -> token -> user info, then the
     * shop's third-party login with the WeChat openid and unionid.
     */
    public void loginByWeixin(String code) {
        fetchWeixinUser(context, code, thirdPartyLogin("weixin"));
    }

    /** QQ login with QQ's authorization answer (access_token, openid): QQ user info, then the shop's third-party login. */
    public void loginByQq(JSONObject token) {
        fetchQqUser(context, token, thirdPartyLogin("qq"));
    }

    /** The WeChat or QQ account's ids, nickname and (WeChat) user-info JSON. */
    public interface ThirdPartyUserListener {
        void onUser(String openId, String unionId, String nickname, String info);

        void onError(String errorMsg);
    }

    /** WeChat authorization code -> token -> user info. */
    public static void fetchWeixinUser(Context context, String code, ThirdPartyUserListener listener) {
        AccountApi api = new AccountApi();
        api.fetchWeixinToken(context, AppConfig.WX_APP_ID, "YOUR_WX_APP_SECRET", code, new ResultCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onError(e.getMessage());
            }

            @Override
            public void onSucc(Object data, String extraData, String extraMsg, int id) {
                JSONObject json = JSON.parseObject(data.toString());
                if (!json.containsKey("access_token")) {
                    listener.onError(json.getString("errmsg"));
                    return;
                }
                api.fetchWeixinUserInfo(context, json.getString("access_token"), json.getString("openid"), new ResultCallback<WXData>(context, new HttpCallback()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        listener.onError(e.getMessage());
                    }

                    @Override
                    public void onSucc(Object data, String extraData, String extraMsg, int id) {
                        WXData wxData = (WXData) data;
                        listener.onUser(wxData.getOpenid(), wxData.getUnionid(), wxData.getNickname(), JSON.toJSONString(wxData));
                    }
                });
            }
        });
    }

    /** QQ authorization answer -> QQ user info (ret 0); QQ gives no unionid here. */
    public static void fetchQqUser(Context context, JSONObject token, ThirdPartyUserListener listener) {
        new AccountApi().fetchQqUserInfo(context, token, new ResultCallback<QQInfo>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onError(e.getMessage());
            }

            @Override
            public void onSucc(Object data, String extraData, String extraMsg, int id) {
                QQInfo info = (QQInfo) data;
                if (info.getRet() == 0) {
                    listener.onUser(token.getString("openid"), "", info.getNickname(), "");
                } else {
                    listener.onError(info.getMsg());
                }
            }
        });
    }

    /**
     * The shop's third-party login; an answer without a user means the account has no phone yet,
     * so the bind-phone page opens with the account (LoginActivity gets its result).
     */
    private ThirdPartyUserListener thirdPartyLogin(String type) {
        return new ThirdPartyUserListener() {
            @Override
            public void onUser(String openId, String unionId, String nickname, String info) {
                Bundle account = new Bundle();
                account.putString("type", type);
                account.putString("openId", openId);
                account.putString("unionId", unionId);
                account.putString("nickname", nickname);
                account.putString("weixinInfo", info);
                accountApi.loginThirdParty(context, type, openId, unionId, loginCallback(account));
            }

            @Override
            public void onError(String errorMsg) {
                view.showError(errorMsg);
            }
        };
    }

    private ResultCallback<String> loginCallback() {
        return loginCallback(null);
    }

    private ResultCallback<String> loginCallback(Bundle thirdPartyAccount) {
        return new ResultCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.showError(e.getMessage());
                view.onLoginDone();
            }

            @Override
            public void onSucc(Object data, String extraData, String extraMsg, int id) {
                NewUserData result = JSON.parseObject(data.toString(), NewUserData.class);
                if (result.getCode() == 0 && result.getData() != null && !StringUtils.isEmpty(result.getData().getUserId())) {
                    saveUser(context, result.getData());
                    view.showLoginSuccess(result.getData(), null);
                } else if (result.getCode() == 0 && thirdPartyAccount != null) {
                    ((Activity) context).startActivityForResult(
                            new Intent(context, BindPhoneActivity.class).putExtras(thirdPartyAccount), REQUEST_BIND_PHONE);
                } else {
                    view.showError(messageOf(JSON.parseObject(data.toString())));
                }
                view.onLoginDone();
            }
        };
    }

    /** Stores the signed-in user under the BaseInfo keys the app reads. */
    public static void saveUser(Context context, NewUserData.DataBean user) {
        BaseInfo info = BaseInfo.getInstance(context);
        info.update("userid", user.getUserId());
        info.update("signticket", user.getSignTicket());
        info.update("authorization", user.getAuthorization());
        info.update("nickname", user.getNickName());
        info.update("username", user.getUserName());
        info.update("userface", user.getUserFace());
        info.update("mobile", user.getMobile());
    }

    private static String messageOf(JSONObject json) {
        String userMsg = json.getString("userMsg");
        return StringUtils.isEmpty(userMsg) ? json.getString("msg") : userMsg;
    }
}
