package com.ch999.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevex.mylib.Routers;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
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
import org.robolectric.shadows.ShadowDialog;

/** O3: the comment link of an order opens the rating screen, which loads what to rate and submits the stars given. */
@RunWith(RobolectricTestRunner.class)
public class OrderEvaluateTest {
    static final String INFO = "{\"code\":0,\"data\":{\"evaluationId\":0,"
            + "\"employees\":[{\"staffId\":3,\"name\":\"小王\",\"scoreTypes\":[{\"evaluateTags\":[{\"level\":5,\"desc\":\"非常满意\",\"tags\":[{\"id\":1,\"name\":\"热情\"}]}]}]}],"
            + "\"areaName\":\"五一店\",\"areaComments\":{\"evaluateTags\":[{\"level\":5,\"tags\":[{\"id\":2,\"name\":\"整洁\"}]}]},"
            + "\"productComments\":[{\"ppid\":7,\"productName\":\"手机\",\"tags\":[{\"content\":\"好用\"}]}],"
            + "\"defaultComments\":[{\"level\":5,\"name\":\"非常好\"}],"
            + "\"evaluationPointsRule\":{\"service\":{\"star\":{\"points\":5}},\"area\":{\"star\":{\"points\":3}},"
            + "\"product\":{\"content\":{\"points\":10,\"numberOfWords\":20},\"file\":{\"points\":5}}}}}";

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("orderComment/info/v1")) {
                    return new MockResponse().setBody(INFO);
                }
                if (request.getPath().contains("orderComment/add/v2")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":\"ok\",\"userMsg\":\"评价成功\"}");
                }
                return new MockResponse().setBody("{\"code\":0,\"data\":{}}");
            }
        });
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

    private static void tapStar(View bar, int star) {
        ((ViewGroup) bar).getChildAt(star - 1).performClick();
    }

    @Test
    public void ratesTheOrderAndSubmits() throws Exception {
        Routers.register(OrderActivity.class);
        Intent intent = com.github.mzule.activityrouter.router.Routers.resolve(RuntimeEnvironment.getApplication(),
                "https://m.shop.example/member/comment?type=1&code=1001&orderId=1001");
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();

        waitFor(() -> OrderDetailTest.findText(root, "小王") != null && OrderDetailTest.findText(root, "手机") != null);
        RecordedRequest info = server.takeRequest(1, TimeUnit.SECONDS);
        while (!info.getPath().contains("orderComment/info/v1")) {
            info = server.takeRequest(1, TimeUnit.SECONDS);
        }
        assertTrue(info.getPath(), info.getPath().contains("/m.shop.example/web/api/orderComment/info/v1?code=1001&type=1"));
        View submit = activity.findViewById(R.id.rb_submit);
        assertTrue(!submit.isEnabled());

        tapStar(activity.findViewById(R.id.rating), 5);
        tapStar(activity.findViewById(R.id.store_view).findViewById(R.id.rating_bar), 5);
        tapStar(activity.findViewById(R.id.crb_goods_bar), 5);
        View goodsRow = activity.findViewById(R.id.crb_goods_bar);
        while (!(goodsRow.getParent() instanceof RecyclerView)) {
            goodsRow = (View) goodsRow.getParent();
        }
        EditText goodsText = goodsRow.findViewById(R.id.et_content);
        waitFor(submit::isEnabled);
        waitFor(() -> OrderDetailTest.findText(root, "热情") != null);
        waitFor(() -> "非常好".contentEquals(goodsText.getText()));
        // the row stores its text after a 200 ms debounce, then counts it
        TextView goodsCount = goodsRow.findViewById(R.id.tv_content_num);
        waitFor(() -> "已写3字".contentEquals(goodsCount.getText()));

        submit.performClick();
        RecordedRequest sent = null;
        for (int i = 0; i < 10 && sent == null; i++) {
            RecordedRequest r = server.takeRequest(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            if (r != null && r.getPath().contains("orderComment/add/v2")) {
                sent = r;
            }
        }
        assertNotNull(sent);
        JsonObject body = JsonParser.parseString(sent.getBody().readUtf8()).getAsJsonObject();
        assertEquals(5, body.getAsJsonArray("employees").get(0).getAsJsonObject().get("score").getAsInt());
        assertEquals(5, body.getAsJsonObject("areaComments").get("score").getAsInt());
        JsonObject product = body.getAsJsonArray("productComments").get(0).getAsJsonObject();
        assertEquals(5, product.get("score").getAsInt());
        assertEquals("非常好", product.get("content").getAsString());
        assertEquals(1, body.get("addNewVersionType").getAsInt());
        // the server's message is shown in a dialog
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && OrderDetailTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "评价成功") != null);
    }
}
