package com.gardevex.baselib.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.data.FileResultBean;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.callback.HttpCallback;
import com.gardevex.baselib.http.request.Request2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;


/**
 * The three request kinds the API classes build, sent through the shop.server setting and parsed
 * from the app's envelope by JsonCallback; then its error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        System.setProperty("shop.server", server.url("/").toString());
        // Routes (the login redirect) open once the privacy policy is accepted.
        ch999.app.UI.Consent.accept(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        ch999.app.UI.Consent.reset();
        System.clearProperty("shop.server");
        server.shutdown();
    }

    static class Outcome {
        Object cached;
        Object data;
        Exception error;
        boolean done;
    }

    private Outcome run(Request2 request) {
        Outcome outcome = new Outcome();
        request.execute(new JsonCallback<FileResultBean>(context, new HttpCallback()) {
            @Override
            public void onCache(Object data, int id) {
                outcome.cached = data;
            }

            @Override
            public void onSucc(Object data, String extraData, String extraMsg, int id) {
                outcome.data = data;
                outcome.done = true;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                outcome.error = e;
                outcome.done = true;
            }
        });
        long end = System.currentTimeMillis() + 5000;
        while (!outcome.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
        }
        assertTrue("no callback", outcome.done);
        return outcome;
    }

    private static final String BEAN =
            "{\"code\":0,\"data\":{\"filePath\":\"https://img.shop.example/a.jpg\",\"fileRelativePath\":\"a.jpg\"}}";

    @Test
    public void getFormPostAndJsonPostGoToTheShopServerAndParseIntoTheBean() throws Exception {
        server.enqueue(new MockResponse().setBody(BEAN));
        Outcome got = run(new HttpClient().get().url("https://m.shop.example/web/api/file/v1")
                .addParam("name", "a b").putInt("cityId", 530102).withContext(context).build());
        RecordedRequest get = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("GET", get.getMethod());
        assertEquals("/m.shop.example/web/api/file/v1?name=a%20b&cityId=530102", get.getPath());
        assertEquals("a.jpg", ((FileResultBean) got.data).getFileRelativePath());
        assertNull(got.cached);

        server.enqueue(new MockResponse().setBody(BEAN));
        Outcome form = run(new HttpClient().postForm().url("https://m.mall.example/member/deletAddress")
                .putInt("id", 7).put("note", null).withContext(context).build());
        RecordedRequest post = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/m.mall.example/member/deletAddress", post.getPath());
        assertEquals("id=7&note=", post.getBody().readUtf8());
        assertEquals("https://img.shop.example/a.jpg", ((FileResultBean) form.data).getFilePath());

        server.enqueue(new MockResponse().setBody(BEAN));
        Outcome json = run(new HttpClient().post().url("https://m.mall.example/tmpBasket/list/v4")
                .setJson("{\"page\":1}").withContext(context).build());
        RecordedRequest jsonPost = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("application/json; charset=utf-8", jsonPost.getHeader("Content-Type"));
        assertEquals("{\"page\":1}", jsonPost.getBody().readUtf8());
        assertEquals("a.jpg", ((FileResultBean) json.data).getFileRelativePath());

        // the same GET again: the last accepted answer comes first through onCache
        server.enqueue(new MockResponse().setBody(BEAN.replace("a.jpg", "b.jpg")));
        Outcome again = run(new HttpClient().get().url("https://m.shop.example/web/api/file/v1")
                .addParam("name", "a b").putInt("cityId", 530102).withContext(context).build());
        assertEquals("a.jpg", ((FileResultBean) again.cached).getFileRelativePath());
        assertEquals("b.jpg", ((FileResultBean) again.data).getFileRelativePath());
    }

    @Test
    public void errorEnvelopeHttpErrorsUnreachableServerAndTheLoginRedirect() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":5001,\"msg\":\"internal\",\"userMsg\":\"库存不足\"}"));
        Outcome refused = run(new HttpClient().get().url("https://m.shop.example/x").build());
        assertNull(refused.data);
        assertEquals("库存不足", refused.error.getMessage());

        BaseInfo.getInstance(context).update("userid", "42");
        server.enqueue(new MockResponse().setBody("{\"code\":1000,\"msg\":\"token expired\"}"));
        Outcome loggedOut = run(new HttpClient().get().url("https://m.shop.example/x").build());
        assertEquals("鉴别失败，需要重新登录", loggedOut.error.getMessage());
        assertEquals("", BaseInfo.getInstance(context).getInfo().getUserId());
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(com.ch999.user.LoginActivity.class.getName(), opened.getComponent().getClassName());

        server.enqueue(new MockResponse().setResponseCode(500));
        Outcome failed = run(new HttpClient().get().url("https://m.shop.example/x").build());
        assertNull(failed.data);
        assertTrue(failed.error.getMessage().contains("500"));

        server.shutdown();
        Outcome down = run(new HttpClient().get().url("https://m.shop.example/x").build());
        assertNull(down.data);
        assertTrue(down.error instanceof java.io.IOException);
    }
}
