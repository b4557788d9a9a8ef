package com.ch999.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.ch999.topic.view.page.PhoneRechargeActivity;
import com.ch999.topic.view.page.ProductCodeCheckActivity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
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

/** T7 store activities, T8 phone top-up, T9 product-code check and staff binding. */
@RunWith(RobolectricTestRunner.class)
public class StoreToolsTest {
    private MockWebServer server;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final LinkedBlockingQueue<RecordedRequest> requests = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if (path.startsWith("/stats.example/")) {
                    return new MockResponse().setBody("{}");
                }
                requests.add(request);
                String body = answers.get(path);
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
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

    @Test
    public void storeActivitiesOfACategoryAreShown() throws Exception {
        answers.put("/m.shop.example/app/2_0/ProductSearch.aspx", "{\"code\":0,\"data\":{\"moreproduct\":{\"product\":[\"店庆\"]}}}");
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        com.ch999.topic.view.fragment.TopicActFragment fragment = new com.ch999.topic.view.fragment.TopicActFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("categoryId", "6");
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        android.widget.TextView text = (android.widget.TextView) fragment.getView();
        waitFor(() -> text.getText().toString().contains("店庆"));
        RecordedRequest sent = requests.take();
        assertEquals("GetActList", sent.getRequestUrl().queryParameter("act"));
        assertEquals("6", sent.getRequestUrl().queryParameter("CategoryId"));
        assertEquals("1", sent.getRequestUrl().queryParameter("p"));
    }

    @Test
    public void topUpSendsThePhoneAndPriceAndShowsTheAnswer() throws Exception {
        answers.put("/m.shop.example/app/2_0/ProductSearch.aspx", "{\"code\":0,\"data\":\"ORDER-77\"}");
        PhoneRechargeActivity activity = Robolectric.buildActivity(PhoneRechargeActivity.class).setup().get();
        ViewGroup content = (ViewGroup) activity.getResult().getParent();
        ((EditText) content.getChildAt(0)).setText("13800000000");
        ((EditText) content.getChildAt(1)).setText("50");
        content.getChildAt(4).performClick();

        waitFor(() -> activity.getResult().getText().length() > 0);
        RecordedRequest sent = requests.take();
        String body = sent.getBody().readUtf8();
        assertTrue(body, body.contains("act=submitChargeOrder"));
        assertTrue(body, body.contains("phone=13800000000"));
        assertTrue(body, body.contains("price=50"));
        assertEquals("ORDER-77", activity.getResult().getText().toString());
    }

    @Test
    public void productCodeCheckAndStaffBinding() throws Exception {
        answers.put("/m.shop.example/m/app/3_0/ProductHandler.ashx", "{\"code\":0,\"data\":\"正品\"}");
        answers.put("/m.shop.example/web/api/member/binding/staff", "{\"code\":0,\"data\":true}");
        ProductCodeCheckActivity activity = Robolectric.buildActivity(ProductCodeCheckActivity.class).setup().get();
        ViewGroup content = (ViewGroup) activity.getResult().getParent();
        ((EditText) content.getChildAt(0)).setText("P123");
        content.getChildAt(1).performClick();

        waitFor(() -> activity.getResult().getText().toString().equals("正品"));
        RecordedRequest check = requests.take();
        assertEquals("CheckProduct", check.getRequestUrl().queryParameter("act"));
        assertEquals("P123", check.getRequestUrl().queryParameter("pcode"));

        ((EditText) content.getChildAt(2)).setText("9527");
        content.getChildAt(3).performClick();
        waitFor(() -> activity.getResult().getText().toString().equals("true"));
        RecordedRequest bind = requests.take();
        assertEquals("9527", JSON.parseObject(bind.getBody().readUtf8()).getString("ch999id"));
    }
}
