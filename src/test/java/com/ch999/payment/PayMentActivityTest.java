package com.ch999.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** PY1: the cashier opened by route shows the order's pay methods; coin is paid with the password. */
@RunWith(RobolectricTestRunner.class)
public class PayMentActivityTest {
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

    private static final String DETAIL = "{\"code\":0,\"data\":{\"totalPrice\":\"120.00\",\"originTotalPrice\":\"120.00\","
            + "\"coin\":{\"total\":\"500\",\"used\":\"120\",\"show\":true},\"balance\":{\"total\":\"0\",\"used\":\"0\",\"show\":false},"
            + "\"payment\":[{\"id\":2,\"name\":\"微信支付\",\"support\":true,\"selected\":true},"
            + "{\"id\":4,\"name\":\"隐藏\",\"support\":true}]}}";

    @Test
    public void showsThePayMethodsAndPaysWithCoinAndPassword() throws Exception {
        server.enqueue(new MockResponse().setBody(DETAIL));
        Routers.register(PayMentActivity.class);
        Intent intent = com.github.mzule.activityrouter.router.Routers.resolve(RuntimeEnvironment.getApplication(),
                "payment?orderNo=5566&type=1");
        PayMentActivity activity = Robolectric.buildActivity(PayMentActivity.class, intent).setup().get();

        RecyclerView methods = activity.findViewById(R.id.mly_pay_method);
        waitFor(() -> methods.getAdapter().getItemCount() > 0);
        RecordedRequest load = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(load.getPath(), load.getPath().startsWith("/m.shop.example/web/api/order/paymentMethod/v4?"));
        assertTrue(load.getPath(), load.getPath().contains("id=5566"));
        // id 4 never reaches the list
        assertEquals(1, methods.getAdapter().getItemCount());
        assertEquals("¥120.00", ((TextView) activity.findViewById(R.id.tv_money_to_pay)).getText().toString());

        server.enqueue(new MockResponse().setBody(DETAIL));
        ((CompoundButton) activity.findViewById(R.id.sbCoin)).setChecked(true);
        waitFor(() -> server.getRequestCount() == 2);
        activity.findViewById(R.id.btn_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        server.enqueue(new MockResponse().setBody("{\"code\":5000,\"data\":\"\",\"userMsg\":\"支付密码错误\"}"));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(com.ch999.jiujibase.R.id.et_pay_password)).setText("123456");

        server.takeRequest(5, TimeUnit.SECONDS);
        RecordedRequest pay = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/m.shop.example/web/api/order/paymentByCoinOrBalance/v1", pay.getPath());
        String body = pay.getBody().readUtf8();
        assertTrue(body, body.contains("5566") && body.contains("123456") && body.contains("120.0"));
        waitFor(() -> activity.findViewById(R.id.btn_pay).isEnabled());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void theOrderDetailEntryOpensTheOrderAndItsWarranty() throws Exception {
        server.enqueue(new MockResponse().setBody(DETAIL));
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"payInfo\":{\"totalPriceText\":\"120\"},"
                + "\"productList\":[{\"name\":\"蓝牙耳机\",\"priceText\":\"120\",\"count\":1,"
                + "\"afterSaleWarranty\":[{\"title\":\"一年保修\",\"description\":\"整机一年\"}]}]}}"));
        Routers.register(PayMentActivity.class);
        PayMentActivity activity = Robolectric.buildActivity(PayMentActivity.class, com.github.mzule.activityrouter.router.Routers
                .resolve(RuntimeEnvironment.getApplication(), "payment?orderNo=5566&type=1")).setup().get();
        waitFor(() -> server.getRequestCount() == 1);
        activity.findViewById(R.id.tv_order_detail).performClick();
        server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getPath().startsWith("/m.shop.example/web/api/order/detail/v2"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.fl_warranty) != null);
        // No typeName and no specifications: the name stands alone, with no "null" beside it.
        assertEquals("蓝牙耳机", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_goods_name)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.fl_warranty).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("整机一年", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_warranty_desc)).getText().toString());
    }

    @Test
    public void anOrderAndARefurbishedOrderWithNoProductsStillShowTheirDetail() throws Exception {
        Routers.register(PayMentActivity.class);
        for (String type : new String[] {"1", "3"}) {
            server.enqueue(new MockResponse().setBody(DETAIL));
            server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"productList\":[]}}"));
            int before = server.getRequestCount();
            PayMentActivity activity = Robolectric.buildActivity(PayMentActivity.class, com.github.mzule.activityrouter.router.Routers
                    .resolve(RuntimeEnvironment.getApplication(), "payment?orderNo=5566&type=" + type)).setup().get();
            waitFor(() -> server.getRequestCount() == before + 1);
            activity.findViewById(R.id.tv_order_detail).performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.close_btn) != null);
            ShadowDialog.getLatestDialog().dismiss();
        }
        server.takeRequest(5, TimeUnit.SECONDS);
        server.takeRequest(5, TimeUnit.SECONDS);
        server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getPath().startsWith("/m.shop.example/hsapi/vueapi/getLpSubDetail"));
    }

    @Test
    public void aFailedPayLeavesTheCashierOpenOnReturn() throws Exception {
        server.enqueue(new MockResponse().setBody(DETAIL.replace("\"id\":2,\"name\":\"微信支付\"",
                "\"id\":1,\"name\":\"支付宝\",\"paySwitchNew\":true")));
        Routers.register(PayMentActivity.class);
        ActivityController<PayMentActivity> controller = Robolectric.buildActivity(PayMentActivity.class, com.github.mzule.activityrouter.router.Routers
                .resolve(RuntimeEnvironment.getApplication(), "payment?orderNo=5566&type=1")).setup();
        RecyclerView methods = controller.get().findViewById(R.id.mly_pay_method);
        waitFor(() -> methods.getAdapter().getItemCount() > 0);
        server.enqueue(new MockResponse().setBody("{\"stats\":1,\"data\":\"\",\"userMsg\":\"订单已关闭\"}"));
        controller.get().findViewById(R.id.btn_pay).performClick();
        server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getPath().startsWith("/m.shop.example/app/2_0/MyOrderPay.aspx"));
        waitFor(() -> "订单已关闭".equals(ShadowToast.getTextOfLatestToast()));

        server.enqueue(new MockResponse().setBody(DETAIL));
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(controller.get().isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
