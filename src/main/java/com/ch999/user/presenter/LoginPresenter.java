package com.ch999.user.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ch999.jiujibase.config.AppConfig;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.user.model.CMCCLoginData;
import com.ch999.user.model.ReLoginInfo;
import com.ch999.user.request.AccountApi;
import com.ch999.user.request.LoginContracts;
import com.ch999.util.NewUserData;
import com.ch999.util.WXData;
import com.gardevex.baselib.http.callback.HttpCallback;
import com.gardevex.mylib.Tools.StringUtils;

import okhttp3.Call;

/**
 * Signs the user in for the login page: password or SMS-code login, one-key login (the carrier
 * token) and WeChat login, through AccountApi. A signed-in user is stored in BaseInfo.
 */
public class LoginPresenter {
    /** Tag of the custom views on the one-key login page that the page's listener handles. */
    public static final String CUSTOM_VIEW_TAG = "oneKeyLoginCustomView";
    public static final int LOGIN_TYPE_PASSWORD = 1;
    public static final int LOGIN_TYPE_CODE = 2;
    private static final int COUNTDOWN_SECONDS = 60;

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
        accountApi.fetchWeixinToken(context, AppConfig.WX_APP_ID, "YOUR_WX_APP_SECRET", code, new ResultCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.showError(e.getMessage());
            }

            @Override
            public void onSucc(Object data, String extraData, String extraMsg, int id) {
                JSONObject json = JSON.parseObject(data.toString());
                if (!json.containsKey("access_token")) {
                    view.showError(json.getString("errmsg"));
                    return;
                }
                accountApi.fetchWeixinUserInfo(context, json.getString("access_token"), json.getString("openid"), new ResultCallback<WXData>(context, new HttpCallback()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onSucc(Object data, String extraData, String extraMsg, int id) {
                        WXData wxData = (WXData) data;
                        accountApi.loginThirdParty(context, "weixin", wxData.getOpenid(), wxData.getUnionid(), loginCallback());
                    }
                });
            }
        });
    }

    private ResultCallback<String> loginCallback() {
        return new ResultCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.showError(e.getMessage());
                view.onLoginDone();
            }

            @Override
            public void onSucc(Object data, String extraData, String extraMsg, int id) {
                NewUserData result = JSON.parseObject(data.toString(), NewUserData.class);
                if (result.getCode() == 0 && result.getData() != null) {
                    saveUser(context, result.getData());
                    view.showLoginSuccess(result.getData(), null);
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
