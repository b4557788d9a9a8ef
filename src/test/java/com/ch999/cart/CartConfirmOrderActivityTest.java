package com.ch999.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ch999.cart.model.CommitOrderRequestEntity;
import com.ch999.cart.view.dialog.CartConfirmMoneyUseFragment;

import java.util.ArrayList;
import java.util.List;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs C2 + C3: confirm an order, submit it, and land on the "order placed" page. */
@RunWith(RobolectricTestRunner.class)
public class CartConfirmOrderActivityTest {
    static final String CONFIRM = "{\"code\":0,\"data\":{"
            + "\"distribution\":[{\"id\":4,\"name\":\"快递\",\"enable\":true,\"selected\":true}],"
            + "\"address\":[{\"id\":7,\"name\":\"张三\",\"phone\":\"13800000000\",\"cityName\":\"昆明\","
            + "\"address\":\"北京路1号\",\"selected\":true}],"
            + "\"appointPerson\":{\"name\":\"张三\",\"phone\":\"13800000000\"},"
            + "\"pay\":[{\"id\":1,\"name\":\"在线支付\",\"enable\":true,\"selected\":true}],"
            + "\"product\":[{\"id\":1,\"totalPrice\":\"199.00\",\"originalTotalPrice\":\"199.00\","
            + "\"product\":[{\"ppid\":1001,\"basketId\":12,\"name\":\"手机壳\",\"price\":\"199.00\",\"count\":1,\"service\":[],\"packing\":[],\"gift\":[],\"sevenDaysReturn\":{\"text\":\"7天无理由\"},\"sourceType\":1}]}],"
            + "\"integral\":{\"total\":0,\"enable\":0},\"pririlixCorn\":{\"total\":0,\"enable\":0},"
            + "\"balance\":{\"total\":0,\"enable\":0},\"freight\":\"0\"}}";
    static final String STOCK = "{\"code\":0,\"data\":{\"stock\":[{\"ppid\":1001,\"stockStatus\":\"现货\"}],"
            + "\"express\":{\"display\":true,\"expressType\":{\"type\":0,\"label\":\"普通快递\"},"
            + "\"pririlixExpress\":{\"support\":false}},\"expressFee\":{\"actualFee\":\"10\"},"
            + "\"pay\":[{\"id\":1,\"name\":\"在线支付\",\"help\":\"微信、支付宝\",\"enable\":true,\"enableSelect\":true,\"selected\":true},"
            + "{\"id\":3,\"name\":\"货到付款\",\"help\":\"送到后付给快递员\",\"enable\":true,\"enableSelect\":true}]}}";
    static final String ORDER = "{\"code\":0,\"data\":{\"order\":{\"id\":\"880001\",\"type\":1,"
            + "\"totalPrice\":\"209.00\",\"distribution\":\"快递\",\"pay\":\"在线支付\"},"
            + "\"onlinePay\":true,\"orderDetailUrl2\":\"https://m.shop.example/order/880001\","
            + "\"tips\":{\"needTimePlay\":false,\"text\":\"请尽快支付\"}}}";

    private MockWebServer server;
    private final List<RecordedRequest> requests = new ArrayList<>();
    private volatile String stock = STOCK;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (requests) {
                    requests.add(request);
                }
                String path = request.getPath();
                if (path.contains("/order/confirm/cart/12/v3")) return new MockResponse().setBody(CONFIRM);
                if (path.contains("/order/confirm/cart/13/v3")) return new MockResponse().setBody(CONFIRM.replace(
                        "\"balance\":{\"total\":0,\"enable\":0}", "\"balance\":{\"total\":50,\"enable\":50}"));
                if (path.contains("/order/confirm/asyncData/v2")) return new MockResponse().setBody(stock);
                if (path.contains("/order/checkHavePayPwd/v1")) return new MockResponse().setBody("{\"code\":0,\"data\":true}");
                if (path.contains("/order/submitOrder/v1")) return new MockResponse().setBody(ORDER);
                return new MockResponse().setBody("{\"code\":0,\"data\":\"\"}");
            }
        });
        server.start();
        // Routes open once the privacy policy is accepted.
        ch999.app.UI.Consent.accept(RuntimeEnvironment.getApplication());
        com.gardevex.mylib.Routers.register(CommitOrderSuccessActivity.class);
        System.setProperty("shop.server", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        ch999.app.UI.Consent.reset();
        System.clearProperty("shop.server");
        server.shutdown();
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private RecordedRequest request(String pathPart) {
        synchronized (requests) {
            for (RecordedRequest r : requests) if (r.getPath().contains(pathPart)) return r;
        }
        return null;
    }

    private int count(String pathPart) {
        synchronized (requests) {
            return (int) requests.stream().filter(r -> r.getPath().contains(pathPart)).count();
        }
    }

    private static Intent startedIntent(CartConfirmOrderActivity activity) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    @Test
    public void confirmsTheCartOrderSubmitsItAndOpensTheOrderPlacedPage() {
        Intent intent = new Intent().putExtra("type", "cart").putExtra("id", "12");
        ActivityController<CartConfirmOrderActivity> controller =
                Robolectric.buildActivity(CartConfirmOrderActivity.class, intent).setup();
        CartConfirmOrderActivity activity = controller.get();

        waitFor(() -> activity.pageLoaded && request("/order/confirm/asyncData/v2") != null);
        TextView buy = activity.findViewById(R.id.confirm_order_bottom_buy);
        waitFor(buy::isEnabled);
        // the pay picker lists each method with its help line under its name; a pick closes it and stays
        waitFor(() -> {
            // the picker opens once the stock answer has brought the methods
            activity.findViewById(R.id.confirm_pay_delivery).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.iv_close) != null;
        });
        Dialog panel = ShadowDialog.getLatestDialog();
        View second = panel.getWindow().getDecorView().findViewWithTag(1);
        View name = second.findViewById(R.id.tv_name);
        assertEquals("货到付款", ((TextView) name).getText().toString());
        assertTrue(second.findViewById(R.id.tv_detail).getTop() >= name.getBottom());
        assertTrue(name.getLeft() >= second.findViewById(R.id.img_select).getRight());
        second.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(panel.isShowing());
        // the pick outlasts whatever the page loads after it
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("货到付款", ((TextView) activity.findViewById(R.id.confirm_pay_delivery_select)).getText().toString());
        buy.performClick();

        waitFor(() -> startedIntent(activity) != null);
        RecordedRequest submit = request("/order/submitOrder/v1");
        assertNotNull(submit);
        String body = submit.getBody().readUtf8();
        assertTrue(body, body.contains("id=12"));
        assertTrue(body, body.contains("address=7"));
        assertTrue(body, body.contains("distribution=4"));
        assertTrue(body, body.contains("pay=3"));

        Intent next = startedIntent(activity);
        assertNotNull(next);
        CommitOrderRequestEntity placed = (CommitOrderRequestEntity) next.getSerializableExtra("data");
        assertEquals("880001", placed.getOrder().getId());

        CommitOrderSuccessActivity success =
                Robolectric.buildActivity(CommitOrderSuccessActivity.class, next).setup().get();
        TextView orderNum = success.findViewById(R.id.complete_order_num);
        assertTrue(orderNum.getText().toString(), orderNum.getText().toString().contains("880001"));
    }

    @Test
    public void confirmingACustomBalanceLeftEmptyClosesTheBalanceSheet() {
        Intent intent = new Intent().putExtra("type", "cart").putExtra("id", "13");
        CartConfirmOrderActivity activity =
                Robolectric.buildActivity(CartConfirmOrderActivity.class, intent).setup().get();
        waitFor(() -> activity.pageLoaded);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_yejk_pric).getVisibility());
        useBalance(activity, "");
    }

    /** Opens the balance sheet, types a custom amount and confirms; the sheet closes. */
    private static void useBalance(CartConfirmOrderActivity activity, String amount) {
        activity.findViewById(R.id.ll_yejk_pric).performClick();
        String tag = CartConfirmMoneyUseFragment.class.getName();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && activity.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        View sheet = activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
        sheet.findViewById(R.id.ll_custom_use).performClick();
        ((TextView) sheet.findViewById(R.id.et_input)).setText(amount);
        sheet.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) == null);
    }

    @Test
    public void thePasswordSubmitsTheOrderAsLastChangedAfterAnEarlierPromptWasClosed() {
        Intent intent = new Intent().putExtra("type", "cart").putExtra("id", "13");
        CartConfirmOrderActivity activity =
                Robolectric.buildActivity(CartConfirmOrderActivity.class, intent).setup().get();
        waitFor(() -> activity.pageLoaded && request("/order/confirm/asyncData/v2") != null);
        TextView buy = activity.findViewById(R.id.confirm_order_bottom_buy);
        waitFor(buy::isEnabled);
        useBalance(activity, "10");
        buy.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(com.ch999.jiujibase.R.id.iv_pay_password_close) != null);
        ShadowDialog.getLatestDialog().findViewById(com.ch999.jiujibase.R.id.iv_pay_password_close).performClick();

        useBalance(activity, "20");
        // past the buy button's click debounce
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        buy.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        ((TextView) ShadowDialog.getLatestDialog().findViewById(com.ch999.jiujibase.R.id.et_pay_password)).setText("123456");
        waitFor(() -> request("/order/submitOrder/v1") != null);
        String body = request("/order/submitOrder/v1").getBody().readUtf8();
        assertTrue(body, body.contains("balance=20"));
    }

    @Test
    public void removingARecommendedPartReloadsThePage() {
        stock = STOCK.replace("{\"stock\":", "{\"orderRecommendParts\":{\"descrip\":\"加购配件\",\"list\":["
                + "{\"ppid\":\"2001\",\"productName\":\"贴膜\",\"price\":\"29\",\"count\":1,\"cartIdList\":[\"55\"]}]},\"stock\":");
        Intent intent = new Intent().putExtra("type", "cart").putExtra("id", "12");
        CartConfirmOrderActivity activity =
                Robolectric.buildActivity(CartConfirmOrderActivity.class, intent).setup().get();
        RecyclerView parts = activity.findViewById(R.id.confirm_order_recommend_list);
        waitFor(() -> activity.pageLoaded && parts.getAdapter() != null && parts.getChildCount() == 1);
        int loads = count("/order/confirm/cart/12/v3");
        parts.getChildAt(0).performClick();
        waitFor(() -> count("/order/confirm/cart/12/v3") == loads + 1);
        assertTrue(request("tmpBasket/removeRecommend/v1").getPath().contains("ids=55"));
    }
}
