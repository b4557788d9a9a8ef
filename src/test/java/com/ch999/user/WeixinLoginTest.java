package com.ch999.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.EditText;

import ch999.app.UI.wxapi.WXEntryActivity;

import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.user.view.BindPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * U5: WeChat login from the login screen: WeChat's answer (WXEntryActivity) goes through token and
 * user info to the shop's third-party login; an account with no phone yet binds one, which signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class WeixinLoginTest {

    @Test
    public void weixinAnswerLogsInOnceAPhoneIsBound() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BaseInfo.getInstance(context).update("userid", "");
        UserTestServer shop = new UserTestServer()
                .answer("/api.weixin.qq.com/sns/oauth2/access_token", "{\"access_token\":\"AT\",\"openid\":\"OID\"}")
                .answer("/api.weixin.qq.com/sns/userinfo", "{\"openid\":\"OID\",\"unionid\":\"UID\",\"nickname\":\"微信用户\"}")
                .answer("/m.shop-api.example/web/api/user/qqOrWeixinLogin/v1", "{\"code\":0,\"data\":null}")
                .answer("/m.shop-api.example/web/api/user/checkBindByPhone", "{\"code\":0,\"data\":{\"isBind\":false}}")
                .answer("/m.shop-api.example/web/api/user/qqOrWeixinBind/v1", "{\"code\":0,\"data\":{\"userId\":\"77\"}}");
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login.findViewById(R.id.btn_wechat_login).performClick();
            Robolectric.buildActivity(WXEntryActivity.class, UserTestServer.weixinAuthAnswer("CODE", "login")).setup();
            UserTestServer.waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
            ShadowActivity.IntentForResult bind = shadowOf(login).getNextStartedActivityForResult();
            BindPhoneActivity phone = Robolectric.buildActivity(BindPhoneActivity.class, bind.intent).setup().get();
            ((EditText) phone.findViewById(R.id.et_phone)).setText("13800000000");
            ((EditText) phone.findViewById(R.id.et_password)).setText("secret");
            phone.findViewById(R.id.btn_bind).performClick();
            UserTestServer.waitFor(phone::isFinishing);
            shadowOf(login).receiveResult(bind.intent, shadowOf(phone).getResultCode(), null);

            assertTrue(login.isFinishing());
            assertEquals("77", BaseInfo.getInstance(context).getInfo().getUserId());
            assertTrue(shop.takeRequest("/api.weixin.qq.com/sns/oauth2/access_token").getPath().contains("code=CODE"));
            String form = shop.takeRequest("/m.shop-api.example/web/api/user/qqOrWeixinBind/v1").getBody().readUtf8();
            assertTrue(form, form.contains("openId=OID") && form.contains("unionId=UID") && form.contains("type=weixin")
                    && form.contains("username=13800000000") && form.contains("password=secret") && form.contains("bindType=2"));
        } finally {
            shop.stop();
        }
    }
}
