package com.ch999.jiujibase.preseter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.ch999.commonModel.CaptchaImgData;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.request.CaptchaContract;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job B2: the image captcha is fetched and the user's slide is checked by the backend. */
@RunWith(RobolectricTestRunner.class)
public class CaptchaPresenterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private MockWebServer server;

    /** Records what the presenter reports. */
    static class View implements CaptchaContract.CaptchaView {
        Object loaded, verified, captchaError, verifyError;
        boolean done;

        @Override public void onCaptchaLoaded(Object object) { loaded = object; done = true; }
        @Override public void onVerifySucceeded(Object object) { verified = object; done = true; }
        @Override public void onCaptchaError(Object object) { captchaError = object; done = true; }
        @Override public void onVerifyError(Object object) { verifyError = object; done = true; }
    }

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

    private static void await(View view) {
        long end = System.currentTimeMillis() + 5000;
        while (!view.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
        }
        assertTrue("no callback", view.done);
    }

    private static Map<String, String> form(RecordedRequest request) throws Exception {
        Map<String, String> fields = new HashMap<>();
        for (String pair : request.getBody().readUtf8().split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return fields;
    }

    @Test
    public void aSlideIsCheckedWithTheStoredDeviceToken() throws Exception {
        BaseInfo.getInstance(context).update("uuid", "5F0C-AB12");
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":\"pass\"}"));
        View view = new View();

        new CaptchaPresenter(view).checkImageCode(context, 137, 1520L, "move");
        await(view);

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/m.mall.example/validation/api/image/check", request.getRequestUrl().encodedPath());
        Map<String, String> fields = form(request);
        assertEquals("137", fields.get("point"));
        assertEquals("1520", fields.get("timeDiff"));
        assertEquals("move", fields.get("timeEvent"));
        assertEquals("5f0c-ab12", fields.get("token"));
        assertEquals("pass", view.verified);
        assertNull(view.verifyError);
    }

    @Test
    public void aRejectedSlideReportsTheServerMessage() throws Exception {
        BaseInfo.getInstance(context).update("uuid", "5F0C-AB12");
        server.enqueue(new MockResponse().setBody("{\"code\":1,\"userMsg\":\"验证失败，请重试\"}"));
        View view = new View();

        new CaptchaPresenter(view).checkImageCode(context, 12, 300L, "move");
        await(view);

        assertEquals("验证失败，请重试", view.verifyError);
        assertNull(view.verified);
    }

    @Test
    public void theCaptchaIsFetchedWithANewTokenWhenNoneIsStored() throws Exception {
        BaseInfo.getInstance(context).update("uuid", "");
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{}}"));
        View view = new View();

        new CaptchaPresenter(view).loadCaptcha(context);
        await(view);

        RecordedRequest request = server.takeRequest();
        assertEquals("/m.mall.example/validation/api/image/getCode", request.getRequestUrl().encodedPath());
        Map<String, String> fields = form(request);
        String stored = BaseInfo.getInstance(context).getInfo().getUUID();
        assertTrue(stored.length() > 0);
        assertEquals(stored.toLowerCase(), fields.get("token"));
        assertEquals("300*200", fields.get("spec"));
        assertTrue(view.loaded instanceof CaptchaImgData);
    }
}
