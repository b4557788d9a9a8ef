package com.ch999.cart;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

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

/** Job C5: add a delivery address from the confirm page's "no address yet" link. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveAddressActivityTest {
    private MockWebServer server;
    private volatile String saved;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("/member/editAddress")) {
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

    @Test
    public void addsANewAddressAndReturnsToTheCaller() {
        Intent intent = new Intent().putExtra("isAddNewAddress", true);
        ReceiveAddressActivity activity = Robolectric.buildActivity(ReceiveAddressActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_addr_name)).setText("张三");
        ((EditText) activity.findViewById(R.id.et_addr_phone)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.et_addr_detail)).setText("北京路1号");
        activity.findViewById(R.id.btn_addr_save).performClick();

        waitFor(activity::isFinishing);
        assertTrue(saved, saved.contains("phone=13800000000") && saved.contains("id=0") && saved.contains("isDefault=0"));
    }
}
