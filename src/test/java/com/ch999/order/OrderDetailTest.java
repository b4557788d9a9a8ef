package com.ch999.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardevex.mylib.Routers;

import java.util.ArrayList;
import java.util.List;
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
import org.robolectric.shadows.ShadowToast;

/** O1: an order opened through its route shows its details and acts on a button (confirm receipt). */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    static final String ORDER = "{\"code\":0,\"data\":{\"orderId\":1001,\"trend\":\"已发货\","
            + "\"status\":{\"status\":1,\"now\":\"2026-01-01 10:00:00\",\"labels\":[{\"type\":3,\"content\":\"待收货\"}]},"
            + "\"orderRecord\":{\"orderId\":\"1001\",\"orderDate\":\"2026-01-01 09:00:00\",\"tradeDate\":\"2026-01-01 09:00:00\","
            + "\"orderType\":\"1\",\"deliveryType\":2,\"pay\":\"在线支付\",\"delivery\":\"快递运输\"},"
            + "\"address\":{\"delivery\":2,\"express\":{\"consignee\":\"张三\",\"phone\":\"13800000000\",\"address\":\"五一路 1号\"}},"
            + "\"payInfo\":{\"totalPriceText\":\"99.00\",\"payDescription\":\"实付款：¥99.00\"},"
            + "\"productList\":[{\"ppid\":7,\"basketid\":5,\"name\":\"手机\",\"specifications\":\" 黑色\",\"priceText\":\"99.00\",\"count\":1,\"afterSaleWarranty\":[]}],"
            + "\"buttons\":[{\"text\":\"确认收货\",\"action\":\"confirm\",\"fontColor\":\"#333333\"}]}}";

    private MockWebServer server;
    private volatile String order = ORDER;
    private final List<String> paths = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (paths) {
                    paths.add(request.getPath());
                }
                if (request.getPath().contains("order/detail/v1")) {
                    return new MockResponse().setBody(order);
                }
                if (request.getPath().contains("order/cancer/v1")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":true}");
                }
                if (request.getPath().contains("order/confirmOrder/v1")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":true,\"userMsg\":\"已确认收货\"}");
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

    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private int count(String part) {
        synchronized (paths) {
            return (int) paths.stream().filter(p -> p.contains(part)).count();
        }
    }

    @Test
    public void showsTheOrderAndConfirmsReceipt() throws Exception {
        Routers.register(OrderActivity.class);
        Intent intent = com.github.mzule.activityrouter.router.Routers.resolve(RuntimeEnvironment.getApplication(),
                "orderDetail?orderId=1001");
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();

        View root = activity.getWindow().getDecorView();
        waitFor(() -> findText(root, "确认收货") != null);
        assertEquals(1, count("/m.shop.example/web/api/order/detail/v1?orderId=1001"));
        TextView state = activity.findViewById(R.id.tv_order_state);
        waitFor(() -> "待收货".contentEquals(state.getText()));
        assertEquals("1001", ((TextView) activity.findViewById(R.id.tv_subid)).getText().toString());
        assertNotNull(findText(root, "手机 黑色"));

        findText(root, "确认收货").performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(findText(confirm.getWindow().getDecorView(), "是否确认收货？"));
        findText(confirm.getWindow().getDecorView(), "确定").performClick();

        waitFor(() -> count("order/confirmOrder/v1") == 1);
        RecordedRequest sent = null;
        for (int i = 0; i < 10 && sent == null; i++) {
            RecordedRequest r = server.takeRequest(1, TimeUnit.SECONDS);
            if (r != null && r.getPath().contains("confirmOrder")) {
                sent = r;
            }
        }
        String body = sent.getBody().readUtf8();
        assertTrue(body, body.contains("orderId=1001") && body.contains("type=1"));
        // the order is loaded again after the confirmation
        waitFor(() -> count("order/detail/v1") >= 2);
    }

    @Test
    public void cancelsWithTheChosenReasonThenLeavesTheDetail() throws Exception {
        order = ORDER.replace("{\"text\":\"确认收货\",\"action\":\"confirm\"", "{\"text\":\"取消订单\",\"action\":\"cancel\",\"actionParams\":{}")
                .replace("\"trend\":", "\"orderCancerReasons\":[{\"label\":\"不想要了\",\"value\":\"3\"}],\"trend\":");
        Intent intent = com.github.mzule.activityrouter.router.Routers.resolve(RuntimeEnvironment.getApplication(),
                "orderDetail?orderId=1001");
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        waitFor(() -> findText(activity.getWindow().getDecorView(), "取消订单") != null);

        findText(activity.getWindow().getDecorView(), "取消订单").performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不想要了") != null);
        View reasons = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        findText(reasons, "不想要了").performClick();
        reasons.findViewById(R.id.tv_reason_confirm).performClick();

        waitFor(() -> ShadowToast.getLatestToast() != null
                && "取消成功".contentEquals(((TextView) ShadowToast.getLatestToast().getView()).getText()));
        assertTrue(activity.isFinishing());
        assertEquals(1, count("order/cancer/v1"));
    }
}
