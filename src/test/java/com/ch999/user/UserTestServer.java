package com.ch999.user;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
