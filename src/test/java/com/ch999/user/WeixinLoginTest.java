package com.ch999.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.user.presenter.LoginPresenter;
import com.ch999.user.request.LoginContracts;
import com.ch999.util.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/** U5: WeChat login, from the WeChat authorization code to the shop's third-party login. */
@RunWith(RobolectricTestRunner.class)
public class WeixinLoginTest {

    static class View implements LoginContracts.AccountView {
        Object user;
        String error;
        public void showUserData(UserData userData) {}
        public void showLoginSuccess(Object userData, Bundle bundle) { user = userData; }
        public void showError(String errorMsg) { error = errorMsg; }
        public void showMessage(String msg) {}
        public void onLoginDone() {}
        public void showCountdown(String phone, int countdownSecond) {}
        public void onSucc(Object data) {}
        public void onFail(String errorMsg) {}
    }

    @Test
    public void codeTokenUserInfoThenThirdPartyLogin() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BaseInfo.getInstance(context).update("userid", "");
        UserTestServer shop = new UserTestServer()
                .answer("/api.weixin.qq.com/sns/oauth2/access_token", "{\"access_token\":\"AT\",\"openid\":\"OID\"}")
                .answer("/api.weixin.qq.com/sns/userinfo", "{\"openid\":\"OID\",\"unionid\":\"UID\",\"nickname\":\"微信用户\"}")
                .answer("/m.shop-api.example/web/api/user/qqOrWeixinLogin/v1", "{\"code\":0,\"data\":{\"userId\":\"77\"}}");
        try {
            View view = new View();
            new LoginPresenter(context, view).loginByWeixin("CODE");
            UserTestServer.waitFor(() -> view.user != null || view.error != null);

            assertEquals("77", BaseInfo.getInstance(context).getInfo().getUserId());
            assertTrue(shop.server.takeRequest(5, TimeUnit.SECONDS).getPath().contains("code=CODE"));
            assertTrue(shop.server.takeRequest(5, TimeUnit.SECONDS).getPath().contains("access_token=AT"));
            RecordedRequest login = shop.server.takeRequest(5, TimeUnit.SECONDS);
            String form = login.getBody().readUtf8();
            assertTrue(form, form.contains("openId=OID") && form.contains("unionId=UID") && form.contains("type=weixin"));
        } finally {
            shop.stop();
        }
    }
}
