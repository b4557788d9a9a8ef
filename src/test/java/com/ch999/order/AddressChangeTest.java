package com.ch999.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ch999.order.view.AddressChangeActivity;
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

/** O2: change the delivery address of a paid order, opened through its route. */
@RunWith(RobolectricTestRunner.class)
public class AddressChangeTest {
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

    @Test
    public void picksAnAddressAndSendsItForTheOrder() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"express\":{\"address\":\"旧地址 1号\","
                + "\"consignee\":\"张三\",\"phone\":\"13800000000\"},\"orderAddressList\":["
                + "{\"id\":7,\"detialAddress\":\"新地址 7号\",\"contactPersonInfo\":\"张三 13800000000\"},"
                + "{\"id\":9,\"detialAddress\":\"新地址 9号\",\"contactPersonInfo\":\"李四 13900000000\"}]}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":true,\"userMsg\":\"修改成功\"}"));

        Routers.register(AddressChangeActivity.class);
        Intent intent = com.github.mzule.activityrouter.router.Routers.resolve(RuntimeEnvironment.getApplication(),
                "app/native/changeAddress?orderId=5566");
        assertEquals(AddressChangeActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<AddressChangeActivity> controller = Robolectric.buildActivity(AddressChangeActivity.class, intent).setup();
        AddressChangeActivity activity = controller.get();

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        RecordedRequest info = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/m.shop.example/web/api/order/getChangeOrderAddressInfo/v1?orderId=5566", info.getPath());
        assertFalse(activity.findViewById(R.id.confirm_button).isEnabled());

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.confirm_button).isEnabled());
        activity.findViewById(R.id.confirm_button).performClick();

        RecordedRequest change = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/m.shop.example/web/api/order/changeOrderAddress/v1", change.getPath());
        JSONObject body = JSON.parseObject(change.getBody().readUtf8());
        assertEquals(9, body.getIntValue("addressId"));
        assertEquals("5566", body.getString("orderId"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_close) != null);
        android.widget.TextView shown = ShadowDialog.getLatestDialog().findViewById(R.id.tv_address);
        assertTrue(shown.getText().toString().startsWith("新地址 9号"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_close).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
