package com.ch999.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ch999.topic.view.page.PhoneRechargeActivity;
import com.ch999.topic.view.page.ProductCodeCheckActivity;
import com.ch999.topic.view.page.TopicActActivity;
import com.ch999.topic.view.page.TopicActivity;
import com.gardevex.mylib.Routers;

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
import org.robolectric.RuntimeEnvironment;

/** T6 topics, T7 store activities, T8 phone top-up, T9 product-code check and staff binding, each from its route. */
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
                String body = answers.get(path + "?act=" + request.getRequestUrl().queryParameter("act"));
                if (body == null) body = answers.get(path);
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

    private static final String SHOP = "/m.shop.example/app/2_0/ProductSearch.aspx";

    private static <T extends android.app.Activity> T open(Class<T> screen, String route) {
        Routers.register(screen);
        android.content.Intent intent = com.github.mzule.activityrouter.router.Routers.resolve(RuntimeEnvironment.getApplication(), route);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The texts of the TextViews under a view, each followed by a space. */
    private static String texts(android.view.View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** The next request sent with the given act (in the query or the form body) or to a path ending so. */
    private RecordedRequest sent(String act) throws InterruptedException {
        RecordedRequest[] found = new RecordedRequest[1];
        waitFor(() -> {
            for (RecordedRequest r; found[0] == null && (r = requests.poll()) != null; ) {
                if (act.equals(r.getRequestUrl().queryParameter("act")) || r.getBody().clone().readUtf8().contains("act=" + act)
                        || r.getRequestUrl().encodedPath().endsWith(act)) found[0] = r;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void topicsAreListedAndATopicIsCommentedAndLiked() throws Exception {
        answers.put(SHOP + "?act=GetTopicList", "{\"code\":0,\"data\":{\"list\":[{\"id\":\"7\",\"title\":\"新品体验\"}]}}");
        answers.put(SHOP + "?act=GetTopicAndComment", "{\"code\":0,\"data\":{\"title\":\"新品体验\",\"content\":\"到店试用\","
                + "\"comments\":[{\"id\":\"31\",\"usernike\":\"小王\",\"comment\":\"不错\"}]}}");
        answers.put(SHOP + "?act=AddTopicComment", "{\"code\":0,\"data\":{\"comment\":\"想去\"}}");
        answers.put(SHOP + "?act=AddOrDelPraiseInfo", "{\"code\":0,\"data\":\"1\"}");
        TopicActivity topics = open(TopicActivity.class, "storeTopics");
        waitFor(() -> texts(topics.findViewById(android.R.id.content)).equals("新品体验 "));
        ((ViewGroup) ((ViewGroup) ((ViewGroup) topics.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
        android.content.Intent detail = shadowOf(topics).getNextStartedActivity();
        assertEquals("7", detail.getStringExtra("topicId"));

        TopicActivity topic = Robolectric.buildActivity(TopicActivity.class, detail).setup().get();
        ViewGroup content = (ViewGroup) ((ViewGroup) ((ViewGroup) topic.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        waitFor(() -> texts(content).startsWith("新品体验 到店试用 小王：不错 赞 "));
        ((EditText) content.getChildAt(4)).setText("想去");
        content.getChildAt(5).performClick();
        RecordedRequest comment = sent("AddTopicComment");
        assertEquals("7", comment.getRequestUrl().queryParameter("topicid"));
        assertEquals("想去", comment.getRequestUrl().queryParameter("comment"));
        sent("GetTopicAndComment");
        waitFor(() -> content.getChildCount() == 6 && ((EditText) content.getChildAt(4)).getText().length() == 0);
        content.getChildAt(3).performClick();
        RecordedRequest like = sent("AddOrDelPraiseInfo");
        assertEquals("7", like.getRequestUrl().queryParameter("topicid"));
        assertEquals("31", like.getRequestUrl().queryParameter("commentid"));
    }

    @Test
    public void storeActivitiesOfACategoryAreShown() throws Exception {
        answers.put(SHOP + "?act=GetActCategory", "{\"code\":0,\"data\":[{\"id\":\"6\",\"name\":\"店庆\"}]}");
        answers.put(SHOP + "?act=GetActList", "{\"code\":0,\"data\":\"维护中\"}");
        TopicActActivity activity = open(TopicActActivity.class, "storeActivities");
        // a failed load reads as the store lists' failure, and a tap on it loads again
        waitFor(() -> texts(activity.findViewById(android.R.id.content)).equals("店庆 加载失败，点击重试 "));
        sent("GetActCategory");
        sent("GetActList");
        answers.put(SHOP + "?act=GetActList", "{\"code\":0,\"data\":{\"moreproduct\":{\"product\":[{\"title\":\"店庆满减\","
                + "\"link\":\"https://m.shop.example/event/6.html\"}]}}}");
        ch999.app.UI.StartTest.findText(activity.findViewById(android.R.id.content), "加载失败，点击重试").performClick();

        waitFor(() -> texts(activity.findViewById(android.R.id.content)).equals("店庆 店庆满减 "));
        RecordedRequest sent = sent("GetActList");
        assertEquals("6", sent.getRequestUrl().queryParameter("CategoryId"));
        assertEquals("1", sent.getRequestUrl().queryParameter("p"));
    }

    @Test
    public void topUpSendsThePhoneAndThePriceOfThePickedPlan() throws Exception {
        answers.put(SHOP + "?act=GetFlowInfo", "{\"code\":0,\"data\":{\"list\":[{\"flow\":\"1G\",\"price\":\"30\"}]}}");
        answers.put(SHOP, "{\"code\":0,\"data\":\"ORDER-77\"}");
        PhoneRechargeActivity activity = open(PhoneRechargeActivity.class, "phoneRecharge");
        ViewGroup content = (ViewGroup) activity.getResult().getParent();
        ((EditText) content.getChildAt(0)).setText("13800000000");
        content.getChildAt(3).performClick();
        ViewGroup plans = (ViewGroup) content.getChildAt(7);
        waitFor(() -> texts(plans).equals("1G  30 "));
        assertEquals("13800000000", sent("GetFlowInfo").getRequestUrl().queryParameter("phone"));
        plans.getChildAt(0).performClick();
        content.getChildAt(4).performClick();

        waitFor(() -> activity.getResult().getText().length() > 0);
        String body = sent("submitChargeOrder").getBody().readUtf8();
        assertTrue(body, body.contains("phone=13800000000"));
        assertTrue(body, body.contains("price=30"));
        assertEquals("ORDER-77", activity.getResult().getText().toString());
    }

    @Test
    public void productCodeCheckAndStaffBindingFromABadgePhoto() throws Exception {
        answers.put("/m.shop.example/m/app/3_0/ProductHandler.ashx", "{\"code\":0,\"data\":\"正品\"}");
        answers.put("/m.shop.example/WordIdentificat", "{\"code\":0,\"data\":{\"userName\":\"9527\",\"name\":\"张三\",\"area\":\"KM1\"}}");
        answers.put("/m.shop.example/web/api/member/binding/staff", "{\"code\":0,\"data\":true}");
        ProductCodeCheckActivity activity = open(ProductCodeCheckActivity.class, "productCodeCheck");
        ViewGroup content = (ViewGroup) activity.getResult().getParent();
        ((EditText) content.getChildAt(0)).setText("P123");
        content.getChildAt(1).performClick();

        waitFor(() -> activity.getResult().getText().toString().equals("正品"));
        RecordedRequest check = sent("CheckProduct");
        assertEquals("P123", check.getRequestUrl().queryParameter("pcode"));

        content.getChildAt(5).performClick();
        java.io.File photo = new java.io.File(activity.getCacheDir(), "photo.jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[] {1, 2, 3});
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(photo)));
        waitFor(() -> ((EditText) content.getChildAt(2)).getText().toString().equals("9527"));
        content.getChildAt(3).performClick();
        waitFor(() -> activity.getResult().getText().toString().equals("绑定成功"));
        sent("WordIdentificat");
        com.alibaba.fastjson.JSONObject bind = JSON.parseObject(sent("member/binding/staff").getBody().readUtf8());
        assertEquals("9527", bind.getString("ch999id"));
        assertEquals("张三", bind.getString("ch999name"));
        assertEquals("KM1", bind.getString("area"));
    }
}
