package com.ch999.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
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
import org.robolectric.shadows.ShadowDialog;

/** Job C5: add a delivery address from the confirm page's "no address yet" link; edit one in the list. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveAddressActivityTest {
    private MockWebServer server;
    private volatile String saved;
    private volatile String defaultBody;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.contains("/member/myAddress")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":[{\"id\":9,\"name\":\"张三\",\"phone\":\"13800000000\","
                            + "\"cityId\":530102,\"cityName\":\"五华区\",\"address\":\"北京路1号\",\"roomNum\":\"101\"}]}");
                }
                if (path.contains("/member/defaultAddress")) {
                    defaultBody = request.getBody().readUtf8();
                    return new MockResponse().setBody("{\"code\":0,\"data\":\"ok\"}");
                }
                if (path.contains("/area/parseAddress/v1")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"name\":\"李四\",\"phone\":\"13900000000\","
                            + "\"cityId\":530103,\"cityName\":\"盘龙区\",\"address\":\"北京路2号\"}}");
                }
                if (path.contains("/area/allAreaTree/v1")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":[{\"id\":53,\"name\":\"云南\","
                            + "\"children\":[{\"id\":5301,\"name\":\"昆明\",\"children\":[{\"id\":530102,\"name\":\"五华区\"}]}]}]}");
                }
                if (path.contains("/member/editAddress")) {
                    saved = request.getBody().readUtf8();
                    return new MockResponse().setBody("{\"code\":0,\"data\":[{\"id\":9,\"name\":\"张三\"}]}");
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

    private static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }

    @Test
    public void addsANewAddressAndReturnsToTheCaller() {
        Intent intent = new Intent().putExtra("isAddNewAddress", true);
        ReceiveAddressActivity activity = Robolectric.buildActivity(ReceiveAddressActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_addr_name)).setText("张三");
        ((EditText) activity.findViewById(R.id.et_addr_phone)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.et_addr_detail)).setText("北京路1号");
        activity.findViewById(R.id.tv_addr_city).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ListView areas = listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        areas.performItemClick(null, 0, 0);
        areas.performItemClick(null, 0, 0);
        // the picker goes down to the district, as the listed addresses carry district ids
        areas.performItemClick(null, 0, 0);
        activity.findViewById(R.id.btn_addr_save).performClick();

        waitFor(activity::isFinishing);
        assertTrue(saved, saved.contains("phone=13800000000") && saved.contains("id=0") && saved.contains("isDefault=0")
                && saved.contains("cityId=530102&"));
    }

    @Test
    public void setsTheDefaultAndEditsAnAddressFromPastedText() {
        ReceiveAddressActivity activity = Robolectric.buildActivity(ReceiveAddressActivity.class).setup().get();
        LinearLayout list = activity.findViewById(R.id.ll_addr_list);
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        waitFor(() -> defaultBody != null);
        assertTrue(defaultBody, defaultBody.startsWith("id=9&"));

        ((EditText) activity.findViewById(R.id.et_addr_room)).setText("999");
        list.getChildAt(0).performClick();
        assertEquals("101", ((EditText) activity.findViewById(R.id.et_addr_room)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_addr_paste)).setText("李四 13900000000 盘龙区北京路2号");
        activity.findViewById(R.id.btn_addr_parse).performClick();
        TextView city = activity.findViewById(R.id.tv_addr_city);
        waitFor(() -> "盘龙区".contentEquals(city.getText()));
        activity.findViewById(R.id.btn_addr_save).performClick();
        waitFor(() -> saved != null);
        String form = URLDecoder.decode(saved, StandardCharsets.UTF_8);
        assertTrue(form, form.contains("id=9&name=李四&phone=13900000000&address=北京路2号&cityId=530103&")
                && form.contains("roomNum=101"));
    }
}
