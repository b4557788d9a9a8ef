package com.ch999.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.user.view.RegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/** U5: signing in or registering from the login screen; B2: its SMS code waits for the image captcha. */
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

    private static final String CAPTCHA = "{\"code\":0,\"data\":{\"image\":\"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==\"}}";

    /** Types the code into the image captcha dialog and confirms it. */
    private static void typeCaptcha(String code) throws Exception {
        UserTestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ViewGroup content = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) content.getChildAt(2)).setText(code);
        content.getChildAt(3).performClick();
    }

    @Test
    public void registeringSendsTheImageCodeChecksTheSmsCodeAndSignsIn() throws Exception {
        LoginActivity login = open();
        shop.answer("/m.mall.example/validation/api/image/getCode", CAPTCHA)
                .answer("/m.shop-api.example/web/api/user/registerSendVerify/v2", "{\"code\":0,\"data\":\"ok\"}")
                .answer("/m.shop-api.example/web/api/user/registerVerification/v1", "{\"code\":0,\"data\":\"ok\"}")
                .answer("/m.shop-api.example/web/api/user/register/v1", "{\"code\":0,\"data\":{\"userId\":\"88\"}}");
        login.findViewById(R.id.btn_register).performClick();
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, started.intent).setup().get();
        ((EditText) register.findViewById(R.id.et_phone)).setText("13900000000");
        register.findViewById(R.id.btn_send_code).performClick();
        typeCaptcha("4821");
        UserTestServer.waitFor(() -> !register.findViewById(R.id.btn_send_code).isEnabled());
        ((EditText) register.findViewById(R.id.et_code)).setText("123456");
        ((EditText) register.findViewById(R.id.et_password)).setText("pw");
        register.findViewById(R.id.btn_submit).performClick();
        UserTestServer.waitFor(register::isFinishing);
        shadowOf(login).receiveResult(started.intent, shadowOf(register).getResultCode(), null);

        assertTrue(login.isFinishing());
        assertEquals("88", BaseInfo.getInstance(login).getInfo().getUserId());
        assertTrue(shop.takeRequest("/m.shop-api.example/web/api/user/registerSendVerify/v2").getPath().contains("imgCode=4821"));
        assertTrue(shop.takeRequest("/m.shop-api.example/web/api/user/registerVerification/v1").getPath().contains("SMSCode=123456"));
        String form = shop.takeRequest("/m.shop-api.example/web/api/user/register/v1").getBody().readUtf8();
        assertTrue(form, form.contains("mobile=13900000000") && form.contains("SMSCode=123456") && form.contains("password=pw"));
    }

    @Test
    public void theSmsCodeIsSentOnlyAfterTheTypedCaptchaPasses() throws Exception {
        LoginActivity activity = open();
        shop.answer("/m.mall.example/validation/api/image/getCode", "{\"code\":0,\"data\":{\"image\":\"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==\"}}")
                .answer("/m.mall.example/validation/api/image/check", "{\"code\":0,\"data\":\"pass\"}")
                .answer("/m.shop-api.example/web/api/dynamicPwdSms/v2", "{\"code\":0}");
        activity.findViewById(R.id.btn_send_code).performClick();
        UserTestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog captcha = ShadowDialog.getLatestDialog();
        ViewGroup content = (ViewGroup) ((ViewGroup) captcha.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(((ImageView) content.getChildAt(1)).getDrawable() != null);
        ((EditText) content.getChildAt(2)).setText("4821");
        content.getChildAt(3).performClick();
        Button send = activity.findViewById(R.id.btn_send_code);
        UserTestServer.waitFor(() -> !send.isEnabled());

        assertTrue(!captcha.isShowing());
        shop.server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/m.mall.example/validation/api/image/getCode", shop.server.takeRequest(5, TimeUnit.SECONDS).getPath());
        RecordedRequest check = shop.server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/m.mall.example/validation/api/image/check", check.getPath());
        assertTrue(check.getBody().readUtf8().contains("point=4821"));
        RecordedRequest sms = shop.server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/m.shop-api.example/web/api/dynamicPwdSms/v2", sms.getPath());
        assertTrue(sms.getBody().readUtf8().contains("phone=13800000000"));
    }
}
