package com.ch999.user;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import ch999.app.UI.wxapi.WXEntryActivity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A MockWebServer set as shop.server that answers by path (without the query), and a wait that
 * runs the main looper until a condition holds.
 */
class UserTestServer extends Dispatcher {
    final MockWebServer server = new MockWebServer();
    private final Map<String, String> answers = new HashMap<>();

    UserTestServer() throws Exception {
        server.setDispatcher(this);
        server.start();
        System.setProperty("shop.server", server.url("/").toString());
    }

    /** path = "/HOST/PATH" as the shop.server setting sends it. */
    UserTestServer answer(String path, String body) {
        answers.put(path, body);
        return this;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        int q = path.indexOf('?');
        String body = answers.get(q < 0 ? path : path.substring(0, q));
        return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
    }

    void stop() throws Exception {
        System.clearProperty("shop.server");
        server.shutdown();
    }

    /** The intent WeChat starts WXEntryActivity with to grant an authorization (as the opensdk checks it). */
    static Intent weixinAuthAnswer(String code, String state) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = state;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", "weixin").putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a("weixin", 1, "com.tencent.mm"));
    }

    /** The first request on the given path. */
    RecordedRequest takeRequest(String path) throws Exception {
        RecordedRequest request;
        do {
            request = server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS);
        } while (request != null && !request.getPath().startsWith(path));
        return request;
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
