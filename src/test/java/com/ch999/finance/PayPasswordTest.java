package com.ch999.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ch999.finance.activity.PayPasswordActivity;
import com.ch999.jiujibase.data.BaseInfo;
import com.gardevex.mylib.Routers;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** F1: change or recover the pay password, opened through route payPassword. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        System.setProperty("shop.server", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("shop.server");
        server.shutdown();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void changesThePasswordWithOldAndNew() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":\"\",\"userMsg\":\"修改成功\"}"));
        Routers.register(PayPasswordActivity.class);
        Intent intent = com.github.mzule.activityrouter.router.Routers.resolve(RuntimeEnvironment.getApplication(),
                "payPassword?flag=1");
        PayPasswordActivity activity = Robolectric.buildActivity(PayPasswordActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_old_pwd)).setText("111111");
        ((EditText) activity.findViewById(R.id.et_new_pwd)).setText("222222");
        ((EditText) activity.findViewById(R.id.et_confirm_pwd)).setText("222222");
        activity.findViewById(R.id.btn_save).performClick();

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/m.shop.example/web/api/user/updatePayPassword/v2", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("222222") && body.contains("111111"));
        waitFor(activity::isFinishing);
    }

    @Test
    public void recoversWithTheCheckedSmsCode() throws Exception {
        BaseInfo.getInstance(RuntimeEnvironment.getApplication()).update("mobile", "13911112222");
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":\"\",\"userMsg\":\"验证通过\"}"));
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":\"\",\"userMsg\":\"设置成功\"}"));
        Routers.register(PayPasswordActivity.class);
        Intent intent = com.github.mzule.activityrouter.router.Routers.resolve(RuntimeEnvironment.getApplication(),
                "payPassword?flag=2");
        PayPasswordActivity activity = Robolectric.buildActivity(PayPasswordActivity.class, intent).setup().get();
        assertEquals("找回前身份验证：139***2222", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_code)).setText("123456");
        ((EditText) activity.findViewById(R.id.et_new_pwd)).setText("654321");
        activity.findViewById(R.id.btn_save).performClick();
        waitFor(() -> server.getRequestCount() == 2);

        assertEquals("/m.shop.example/web/api/user/payPwdSmsCheck/v1?code=123456", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        String body = server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8();
        assertTrue(body, body.contains("payPassword=654321") && body.contains("code=123456"));
        waitFor(activity::isFinishing);
    }
}
