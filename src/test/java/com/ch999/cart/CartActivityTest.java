package com.ch999.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ch999.jiujibase.util.AgreementManager;
import com.ch999.user.LoginActivity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Job C4: the cart lists its goods, changes their rows and settles them into the confirm page. */
@RunWith(RobolectricTestRunner.class)
public class CartActivityTest {
    private MockWebServer server;
    private volatile String settleBody;
    private final List<String> changes = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.contains("/tmpBasket/list/v4")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"cart\":["
                            + "{\"product\":[{\"basketId\":12,\"ppid\":67,\"name\":\"手机壳\",\"price\":\"19.90\",\"count\":2,"
                            + "\"specChoose\":{\"specText\":\"黑色\"},\"sourceTypeTag\":{\"text\":\"\"}},"
                            + "{\"basketId\":13,\"name\":\"数据线\",\"sourceTypeTag\":{\"text\":\"\"}}],"
                            + "\"groupType\":{\"cartGroupType\":\"GROUP_BUY\",\"title\":\"套餐\",\"description\":\"省10元\"}}]}}");
                }
                if (path.contains("/tmpBasket/changeSpec/v2")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"skus\":[{\"ppid\":68,\"name\":\"白色\",\"price\":\"19.9\"}]}}");
                }
                if (path.contains("/tmpBasket/service/v1") && request.getMethod().equals("GET")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"service\":["
                            + "{\"name\":\"延长保修\",\"sku\":[{\"ppid\":\"501\",\"name\":\"一年\",\"price\":\"49\"},"
                            + "{\"ppid\":\"502\",\"name\":\"两年\",\"price\":\"89\"},{\"ppid\":\"503\",\"name\":\"三年\",\"price\":\"129\"}]},"
                            + "{\"name\":\"碎屏保障\",\"sku\":[{\"ppid\":\"601\",\"name\":\"碎屏险\",\"price\":\"59\"}]}]}}");
                }
                if (path.contains("/tmpBasket/settlementVerify/v1")) {
                    settleBody = request.getBody().readUtf8();
                    return new MockResponse().setBody("{\"code\":0,\"data\":{}}");
                }
                if (path.contains("/tmpBasket/")) {
                    changes.add(path.substring(path.indexOf("/tmpBasket/")) + " " + request.getBody().readUtf8());
                    return new MockResponse().setBody("{\"code\":0,\"data\":\"ok\"}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        com.gardevex.mylib.Routers.register(CartConfirmOrderActivity.class);
        // The user has accepted the privacy policy, so routes open their pages.
        config.AppConfigStore.INSTANCE.putBoolean(AgreementManager.AGREEMENT_ACCEPTANCE_KEY, true);
        AgreementManager.init(LoginActivity.class, Collections.emptyList(), agreed -> Unit.INSTANCE);
        System.setProperty("shop.server", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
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

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void listsTheCartAndSettlesItsLinesIntoTheConfirmPage() {
        CartActivity activity = Robolectric.buildActivity(CartActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_cart);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_cart_empty).getVisibility());
        // the group's goods show as rows of its own list
        layOut(list);
        RecyclerView goods = list.getChildAt(0).findViewById(R.id.rv_product);
        assertEquals(2, goods.getChildCount());

        activity.findViewById(R.id.btn_cart_settle).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(settleBody, settleBody.contains("12") && settleBody.contains("13"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CartConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("cart", next.getStringExtra("type"));
        assertEquals("12,13", next.getStringExtra("id"));
        assertNotNull(next);
    }

    @Test
    public void aRowChangesItsCountAndSpecAndIsDeleted() {
        CartActivity activity = Robolectric.buildActivity(CartActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_cart);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        layOut(list);
        View row = ((RecyclerView) list.getChildAt(0).findViewById(R.id.rv_product)).getChildAt(0);
        assertEquals("¥19.9", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());

        row.findViewById(R.id.btn_plus).performClick();
        waitFor(() -> changes.size() == 1);
        row.findViewById(R.id.tv_spec).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor(() -> changes.size() == 2);
        // the services dialog stacks its groups and wraps each group's choices two to a row
        row.findViewById(R.id.btn_service).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.services_layout) != null);
        ViewGroup groups = ShadowDialog.getLatestDialog().findViewById(R.id.services_layout);
        ViewGroup first = groups.getChildAt(0).findViewById(R.id.sku_layout);
        View second = groups.getChildAt(1);
        assertTrue(second.getTop() >= groups.getChildAt(0).getBottom());
        assertEquals(groups.getWidth(), second.getWidth());
        assertTrue(first.getChildAt(2).getTop() >= first.getChildAt(0).getBottom());
        first.getChildAt(2).performClick();
        ((ViewGroup) second.findViewById(R.id.sku_layout)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> changes.size() == 3);
        row.findViewById(R.id.btn_delete).performClick();
        waitFor(() -> changes.size() == 4);
        assertTrue(changes.get(0), changes.get(0).startsWith("/tmpBasket/update/v1 basketId=12&count=3&sourceType=1"));
        assertTrue(changes.get(1), changes.get(1).startsWith("/tmpBasket/addCartByChangeSpec/v2 basketId=12&ppid=68"));
        assertTrue(changes.get(2), changes.get(2).startsWith("/tmpBasket/service/v1 basketId=12&serviceId=503%2C601"));
        assertTrue(changes.get(3), changes.get(3).startsWith("/tmpBasket/delete/v2 {\"basketList\":[{\"basketId\":12}]}"));
    }

    @Test
    public void aServiceGroupPickedThenUnpickedIsLeftOutOfTheSavedServices() {
        CartActivity activity = Robolectric.buildActivity(CartActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_cart);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        layOut(list);
        View row = ((RecyclerView) list.getChildAt(0).findViewById(R.id.rv_product)).getChildAt(0);
        row.findViewById(R.id.btn_service).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.services_layout) != null);
        ViewGroup groups = ShadowDialog.getLatestDialog().findViewById(R.id.services_layout);
        View threeYears = ((ViewGroup) groups.getChildAt(0).findViewById(R.id.sku_layout)).getChildAt(2);
        // 三年 is picked and picked again, which clears it; only 碎屏险 stays chosen
        threeYears.performClick();
        threeYears.performClick();
        ((ViewGroup) groups.getChildAt(1).findViewById(R.id.sku_layout)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> changes.size() == 1);
        assertTrue(changes.get(0), changes.get(0).startsWith("/tmpBasket/service/v1 basketId=12&serviceId=601"));
    }
}
