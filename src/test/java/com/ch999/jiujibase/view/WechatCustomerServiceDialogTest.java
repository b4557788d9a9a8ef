package com.ch999.jiujibase.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.jiujibase.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job B1: the staff WeChat dialog shows the shop's staff list that the backend returns. */
@RunWith(RobolectricTestRunner.class)
public class WechatCustomerServiceDialogTest {
    private MockWebServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        System.setProperty("shop.server", server.url("/").toString());
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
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
    }

    @Test
    public void showsTheStaffOfTheShopWithTheServerComment() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{"
                + "\"comment\":\"添加店员企业微信，享专属服务\","
                + "\"data\":[{\"userId\":\"11\",\"username\":\"王店长\",\"avgScore\":\"4.5\",\"serviceNum\":\"120\"},"
                + "{\"userId\":\"12\",\"username\":\"李店员\",\"avgScore\":\"x\"}]}}"));

        WechatCustomerServiceDialog dialog = new WechatCustomerServiceDialog(activity);
        dialog.setShopId("86");
        dialog.show();

        View root = dialog.getDialog().findViewById(R.id.rv_service).getRootView();
        RecyclerView list = root.findViewById(R.id.rv_service);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        RecordedRequest request = server.takeRequest();
        assertEquals("/m.mall.example/cloudapi_nc/org_service/inapi/staffUser/listSpecialUserInfoByAreaId/v1",
                request.getRequestUrl().encodedPath());
        assertEquals("86", request.getRequestUrl().queryParameter("areaId"));
        assertEquals("oa-org", request.getRequestUrl().queryParameter("xservicename"));

        assertEquals(2, list.getAdapter().getItemCount());
        TextView tip = root.findViewById(R.id.tv_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("添加店员企业微信，享专属服务", tip.getText().toString());

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View first = list.getLayoutManager().findViewByPosition(0);
        View second = list.getLayoutManager().findViewByPosition(1);
        assertEquals("王店长", ((TextView) first.findViewById(R.id.tv_username)).getText().toString());
        assertEquals("服务 120人", ((TextView) first.findViewById(R.id.tv_service_num)).getText().toString());
        assertEquals(4.5f, ((android.widget.RatingBar) first.findViewById(R.id.rating_bar)).getRating(), 0.01f);
        // A missing service count shows 0 and a non-numeric score shows no stars.
        assertEquals("服务 0人", ((TextView) second.findViewById(R.id.tv_service_num)).getText().toString());
        assertEquals(0f, ((android.widget.RatingBar) second.findViewById(R.id.rating_bar)).getRating(), 0.01f);
    }

    @Test
    public void aShownWarningKeepsItsTextWhenTheListArrives() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"code\":0,\"data\":{\"comment\":\"服务器提示\",\"data\":[]}}"));

        WechatCustomerServiceDialog dialog = new WechatCustomerServiceDialog(activity);
        dialog.setShopId("86");
        dialog.showWarning("该门店暂无企业微信客服");
        dialog.show();
        server.takeRequest();

        View root = dialog.getDialog().findViewById(R.id.tv_tip).getRootView();
        RecyclerView list = root.findViewById(R.id.rv_service);
        waitFor(() -> list.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("该门店暂无企业微信客服", ((TextView) root.findViewById(R.id.tv_tip)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.btn_confirm).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.iv_close).getVisibility());
    }

    @Test(expected = NullPointerException.class)
    public void showingWithoutAShopIdIsRefused() {
        new WechatCustomerServiceDialog(activity).show();
    }

    @Test
    public void aFailedRequestShowsTheServerMessageAndAllowsARetry() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":5000,\"userMsg\":\"门店不存在\"}"));
        server.enqueue(new MockResponse().setBody(
                "{\"code\":0,\"data\":{\"data\":[{\"userId\":\"11\",\"username\":\"王店长\"}]}}"));

        WechatCustomerServiceDialog dialog = new WechatCustomerServiceDialog(activity);
        dialog.setShopId("86");
        dialog.show();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("门店不存在", ShadowToast.getTextOfLatestToast());

        // The error cleared the pending flag, so showing again sends a second request.
        dialog.show();
        View root = dialog.getDialog().findViewById(R.id.rv_service).getRootView();
        RecyclerView list = root.findViewById(R.id.rv_service);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(2, server.getRequestCount());
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
