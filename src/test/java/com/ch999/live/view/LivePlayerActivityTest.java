package com.ch999.live.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import ch999.app.UI.R;

import com.ch999.jiujibase.util.AgreementManager;
import com.ch999.product.view.activity.ProductDetailActivity;

import config.AppConfigStore;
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
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * L1: the product detail opens the live room of its live address; the room shows the host, notices,
 * products, coupons, questions and ads it loads, and its buttons send their requests.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePlayerActivityTest {
    private static final String IM = "/messaging.retail.example/imservice/api/";
    private static final String WEB = "/mobile.retail.example/web/api/";
    private static final String[][] ANSWERS = {
            {"/m.mall.example/web/api/live/getLiveAddress/v2", "{\"productAddress\":\"app/native/live?staffId=7\"}"},
            {IM + "live/getLiveHostByStaffId/v1?staffId=7", "{\"name\":\"小王\"}"},
            {IM + "liveBoard/getLiveBoardList?staffId=7", "[{\"content\":\"今晚8点抽耳机\"}]"},
            {IM + "liveQuestionConfig/getFromApp/v1", "[{\"content\":\"有现货吗\"},{\"content\":\"能分期吗\"}]"},
            {IM + "liveAdvertiseConfig/list/v1?staffId=7", "[{\"imagePath\":\"https://img.example/ad.png\"}]"},
            {IM + "live/isFans/v1?staffId=7", "false"},
            {IM + "live/addFans/v1", "true"},
            {IM + "live/thumbsUp/v1", "{\"goodCount\":12}"},
            {IM + "live/getLotteryChance/v1?staffId=7", "{\"count\":1,\"batch\":\"B1\",\"type\":\"1\"}"},
            {IM + "liveWish/addLiveWish/v1", "true"},
            {WEB + "lottery/lottery/v1", "{\"name\":\"耳机\"}"},
            {WEB + "live/getLiveProduct/v1?staffId=7", "{\"list\":[{\"name\":\"手机A\",\"price\":\"1999\"}]}"},
            {WEB + "live/getLiveCoupon/v1?staffId=7", "[{\"name\":\"满1000减50\",\"ruleCode\":\"R50\"}]"},
    };
    private final List<String> bodies = new CopyOnWriteArrayList<>();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                bodies.add(request.getPath() + " " + request.getBody().readUtf8());
                for (String[] answer : ANSWERS) {
                    if (request.getPath().startsWith(answer[0])) {
                        return new MockResponse().setBody("{\"code\":0,\"data\":" + answer[1] + "}");
                    }
                }
                return new MockResponse().setResponseCode(404);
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

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private void tapAndWait(View button, String path) throws InterruptedException {
        button.performClick();
        waitUntil(() -> bodies.stream().anyMatch(b -> b.startsWith(IM + path) || b.startsWith(WEB + path)));
    }

    @Test
    public void productDetailOpensTheLiveRoomWhoseButtonsSendTheirRequests() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppConfigStore.putBoolean(AgreementManager.AGREEMENT_ACCEPTANCE_KEY, true);
        app.onCreate();
        Intent detailIntent = new Intent(app, ProductDetailActivity.class).putExtra("ppid", "101");
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, detailIntent).setup().get();
        View living = detail.findViewById(com.ch999.product.R.id.living);
        waitUntil(() -> living.getVisibility() == View.VISIBLE);
        living.performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(7, intent.getIntExtra(LivePlayerActivity.STAFF_ID, 0));
        LivePlayerActivity activity = Robolectric.buildActivity(LivePlayerActivity.class, intent).setup().get();

        TextView name = activity.findViewById(R.id.tv_live_anchor_name);
        TextView products = activity.findViewById(R.id.tv_live_products);
        LinearLayout coupons = activity.findViewById(R.id.ll_live_coupons);
        LinearLayout ads = activity.findViewById(R.id.ll_live_ads);
        TextView lottery = activity.findViewById(R.id.btn_live_lottery);
        waitUntil(() -> name.length() > 0 && products.length() > 0 && coupons.getChildCount() == 1
                && ads.getChildCount() == 1 && "抽奖 1".contentEquals(lottery.getText()));
        assertEquals("小王", name.getText().toString());
        assertEquals("手机A  ¥1999", products.getText().toString());
        assertEquals("今晚8点抽耳机", ((TextView) activity.findViewById(R.id.tv_live_notices)).getText().toString());
        assertEquals("有现货吗\n能分期吗", ((TextView) activity.findViewById(R.id.tv_live_questions)).getText().toString());

        TextView follow = activity.findViewById(R.id.btn_live_follow);
        tapAndWait(follow, "live/addFans/v1");
        waitUntil(() -> "已关注".contentEquals(follow.getText()));
        TextView like = activity.findViewById(R.id.btn_live_like);
        tapAndWait(like, "live/thumbsUp/v1");
        waitUntil(() -> "点赞 12".contentEquals(like.getText()));
        tapAndWait(lottery, "lottery/lottery/v1");
        waitUntil(() -> "抽中：耳机".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) activity.findViewById(R.id.et_live_wish)).setText("想要平板");
        tapAndWait(activity.findViewById(R.id.btn_live_wish), "liveWish/addLiveWish/v1");
        waitUntil(() -> "许愿成功".equals(ShadowToast.getTextOfLatestToast()));
        coupons.getChildAt(0).performClick();
        waitUntil(() -> bodies.stream().anyMatch(b -> b.equals("/m.mall.example/web/api/products/getCouponCode/v1 ruleCode=R50")));
        assertTrue(bodies.contains(IM + "liveWish/addLiveWish/v1 wishContent=%E6%83%B3%E8%A6%81%E5%B9%B3%E6%9D%BF&staffId=7"));
    }
}
