package com.ch999.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.ch999.jiujibase.data.BaseInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/** U5: signing in from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private UserTestServer shop;

    @Before
    public void setUp() throws Exception {
        shop = new UserTestServer();
        BaseInfo.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).update("userid", "");
    }

    @After
    public void tearDown() throws Exception {
        shop.stop();
    }

    private LoginActivity open() throws Exception {
        shop.answer("/m.shop-api.example/web/api/user/reLoginInfo/v1",
                "{\"code\":0,\"data\":{\"mobile\":\"13800000000\",\"nickName\":\"Li\"}}");
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        EditText phone = activity.findViewById(R.id.et_phone);
        UserTestServer.waitFor(() -> phone.getText().length() > 0);
        return activity;
    }

    @Test
    public void passwordLoginStoresTheUserAndCloses() throws Exception {
        LoginActivity activity = open();
        assertEquals("13800000000", ((EditText) activity.findViewById(R.id.et_phone)).getText().toString());
        shop.answer("/m.shop-api.example/web/api/user/login/v2",
                "{\"code\":0,\"msg\":\"\",\"data\":{\"userId\":\"42\",\"signTicket\":\"t\",\"nickName\":\"Li\"}}");
        ((EditText) activity.findViewById(R.id.et_password)).setText("secret");
        activity.findViewById(R.id.btn_login).performClick();
        UserTestServer.waitFor(activity::isFinishing);

        assertEquals("42", BaseInfo.getInstance(activity).getInfo().getUserId());
        shop.server.takeRequest(5, TimeUnit.SECONDS);
        RecordedRequest login = shop.server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/m.shop-api.example/web/api/user/login/v2", login.getPath());
        String form = login.getBody().readUtf8();
        assertTrue(form, form.contains("username=13800000000") && form.contains("password=secret") && form.contains("type=1"));
    }

    @Test
    public void refusedLoginShowsTheServerMessageAndKeepsNobodySignedIn() throws Exception {
        LoginActivity activity = open();
        shop.answer("/m.shop-api.example/web/api/user/login/v2",
                "{\"code\":5001,\"msg\":\"err\",\"userMsg\":\"验证码错误\"}");
        ((EditText) activity.findViewById(R.id.et_code)).setText("1234");
        activity.findViewById(R.id.btn_login).performClick();
        TextView message = activity.findViewById(R.id.tv_message);
        UserTestServer.waitFor(() -> message.getText().length() > 0);

        assertEquals("验证码错误", message.getText().toString());
        assertEquals("", BaseInfo.getInstance(activity).getInfo().getUserId());
        assertTrue(!activity.isFinishing());
        shop.server.takeRequest(5, TimeUnit.SECONDS);
        String form = shop.server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8();
        assertTrue(form, form.contains("password=1234") && form.contains("type=2"));
    }
}
