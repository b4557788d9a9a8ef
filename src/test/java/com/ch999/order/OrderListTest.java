package com.ch999.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ch999.jiujibase.util.AgreementManager;
import config.AppConfigStore;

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

/** O4: my orders opened through the order list route: tabs, orders, a tab reloads, an order opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
    static final String LIST = "{\"code\":0,\"data\":{\"tabs\":[{\"tabText\":\"全部\",\"tabVal\":0},{\"tabText\":\"待收货\",\"tabVal\":3}],"
            + "\"orderData\":[{\"id\":\"1001\",\"business\":\"mall\",\"subDate\":\"2026-01-01 09:00\",\"productCount\":1,"
            + "\"status\":{\"text\":\"待收货\",\"fontColor\":\"#F21C1C\"},\"products\":[{\"name\":\"手机\",\"count\":1}],"
            + "\"buttons\":[{\"text\":\"确认收货\",\"action\":\"confirm\",\"fontColor\":\"#333333\"}],\"serviceStaffs\":[]}]}}";

    private MockWebServer server;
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
                return new MockResponse().setBody(LIST);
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

    private String lastPath() {
        synchronized (paths) {
            return paths.isEmpty() ? "" : paths.get(paths.size() - 1);
        }
    }

    @Test
    public void listsOrdersByTabAndOpensOne() throws Exception {
        AppConfigStore.putBoolean(AgreementManager.AGREEMENT_ACCEPTANCE_KEY, true);
        RuntimeEnvironment.getApplication().onCreate();
        Intent intent = com.github.mzule.activityrouter.router.Routers.resolve(RuntimeEnvironment.getApplication(),
                "orderList?business=mall");
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.rv_order_list);
        RecyclerView tabs = activity.findViewById(R.id.rv_order_tabs);
        waitFor(() -> list.getAdapter().getItemCount() == 1 && tabs.getAdapter().getItemCount() == 2);
        String first = lastPath();
        assertTrue(first, first.startsWith("/m.shop.example/web/api/order/list/v3?")
                && first.contains("business=mall") && first.contains("tabs=0") && first.contains("pageNo=1"));
        View root = activity.getWindow().getDecorView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertNotNull(OrderDetailTest.findText(root, "待收货"));

        tabs.measure(0, 0);
        tabs.layout(0, 0, 1080, 200);
        tabs.getChildAt(1).performClick();
        waitFor(() -> lastPath().contains("tabs=3"));

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("orderId"));
    }

    /** Listens for the expiry that a row's pay countdown posts. */
    public static class ExpiryListener {
        final List<Integer> actions = new ArrayList<>();

        @com.squareup.otto.Subscribe
        public void onEvent(com.gardevex.mylib.ottoBusProvider.BusEvent event) {
            actions.add(event.getAction());
        }
    }

    @Test
    public void leavingTheListStopsItsPayCountdowns() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(LIST.replace("\"productCount\":1,",
                        "\"productCount\":1,\"orderTimeOut\":{\"timeout\":5,\"tip1\":\"待付款\",\"tip2\":\"剩余\"},"));
            }
        });
        AppConfigStore.putBoolean(AgreementManager.AGREEMENT_ACCEPTANCE_KEY, true);
        RuntimeEnvironment.getApplication().onCreate();
        Intent intent = com.github.mzule.activityrouter.router.Routers.resolve(RuntimeEnvironment.getApplication(),
                "orderList?business=mall");
        org.robolectric.android.controller.ActivityController<OrderActivity> controller =
                Robolectric.buildActivity(OrderActivity.class, intent).setup();
        RecyclerView list = controller.get().findViewById(R.id.rv_order_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.ll_count_down).getVisibility());

        ExpiryListener listener = new ExpiryListener();
        com.gardevex.mylib.ottoBusProvider.BusProvider.getInstance().register(listener);
        try {
            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
            assertTrue(listener.actions.toString(), !listener.actions.contains(10032));
        } finally {
            com.gardevex.mylib.ottoBusProvider.BusProvider.getInstance().unregister(listener);
        }
    }
}
