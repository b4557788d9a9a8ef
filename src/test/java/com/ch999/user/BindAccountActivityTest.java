package com.ch999.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.user.view.BindAccountActivity;

import ch999.app.UI.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/** U6: the linked accounts of the signed-in user; linking WeChat through its answer. */
@RunWith(RobolectricTestRunner.class)
public class BindAccountActivityTest {

    @Test
    public void showsLinkedWeixinAndAsksForTheUsersBindInfo() throws Exception {
        BaseInfo.getInstance(RuntimeEnvironment.getApplication()).update("userid", "42");
        UserTestServer shop = new UserTestServer()
                .answer("/m.shop-api.example/web/api/user/checkUserBindInfo/v1",
                        "{\"code\":0,\"data\":{\"weixinBind\":true,\"weixinNickname\":\"小李\",\"qqBind\":false}}");
        try {
            BindAccountActivity activity = Robolectric.buildActivity(BindAccountActivity.class).setup().get();
            TextView weixin = activity.findViewById(R.id.tv_weixin_state);
            UserTestServer.waitFor(() -> weixin.getText().length() > 0);
            assertEquals("已绑定 小李", weixin.getText().toString());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_unbind_weixin).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.btn_unbind_qq).getVisibility());
            RecordedRequest info = shop.server.takeRequest(5, TimeUnit.SECONDS);
            assertTrue(info.getPath(), info.getPath().contains("userid=42"));
        } finally {
            shop.stop();
        }
    }

    @Test
    public void linkingWeixinSendsItsAccountToTheBindCall() throws Exception {
        BaseInfo.getInstance(RuntimeEnvironment.getApplication()).update("userid", "42");
        UserTestServer shop = new UserTestServer()
                .answer("/m.shop-api.example/web/api/user/checkUserBindInfo/v1", "{\"code\":0,\"data\":{\"weixinBind\":false}}")
                .answer("/api.weixin.qq.com/sns/oauth2/access_token", "{\"access_token\":\"AT\",\"openid\":\"OID\"}")
                .answer("/api.weixin.qq.com/sns/userinfo", "{\"openid\":\"OID\",\"unionid\":\"UID\",\"nickname\":\"Wei\"}")
                .answer("/m.shop-api.example/web/api/user/userBindManage/v2", "{\"code\":0,\"data\":{\"success\":true,\"message\":\"绑定成功\"}}");
        try {
            BindAccountActivity activity = Robolectric.buildActivity(BindAccountActivity.class).setup().get();
            View bind = activity.findViewById(R.id.btn_bind_weixin);
            UserTestServer.waitFor(() -> bind.getVisibility() == View.VISIBLE);
            bind.performClick();
            Robolectric.buildActivity(WXEntryActivity.class, UserTestServer.weixinAuthAnswer("CODE", "bind")).setup();
            UserTestServer.waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));

            RecordedRequest manage = shop.takeRequest("/m.shop-api.example/web/api/user/userBindManage/v2");
            String query = java.net.URLDecoder.decode(manage.getPath(), "UTF-8");
            assertTrue(query, query.contains("operate=bind") && query.contains("kinds=2") && query.contains("openid=OID")
                    && query.contains("unionid=UID") && query.contains("nickname=Wei") && query.contains("\"unionid\":\"UID\""));
        } finally {
            shop.stop();
        }
    }
}
