package com.ch999.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ch999.jiujibase.util.AgreementManager;
import com.ch999.user.LoginActivity;

import java.util.Collections;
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

/** Job C1: scan goods into the in-store cart (scanner stand-in), then check out the ticked ones. */
@RunWith(RobolectricTestRunner.class)
public class ScanCartActivityTest {
    private static final String STAFF = "\"staffInfo\":{\"userName\":\"李店员\",\"headImage\":\"\"}";
    private MockWebServer server;
    private volatile boolean added;
    private volatile String addBody;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.contains("/autonomicCart/add/v1")) {
                    addBody = request.getBody().readUtf8();
                    added = true;
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"cartKey\":\"K1\",\"basketList\":[]," + STAFF + "}}");
                }
                if (path.contains("/autonomicCart/list/v1")) {
                    String list = added
                            ? "[{\"id\":31,\"ppid\":1001,\"name\":\"手机壳\",\"price\":19.9,\"count\":1,\"imagePath\":\"\"}]"
                            : "[]";
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"cartKey\":\"K1\",\"basketList\":" + list + "," + STAFF + "}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        com.gardevex.mylib.Routers.register(ScanCodeActivity.class);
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

    @Test
    public void scansAGoodIntoTheCartAndChecksItOut() {
        Intent start = new Intent().putExtra("staffId", "77");
        ScanCartActivity activity = Robolectric.buildActivity(ScanCartActivity.class, start).setup().get();
        TextView staffName = activity.findViewById(R.id.staff_name);
        waitFor(() -> "李店员".contentEquals(staffName.getText()));

        activity.findViewById(R.id.btn_scan).performClick();
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScanCodeActivity.class.getName(), scan.getComponent().getClassName());
        ScanCodeActivity scanner = Robolectric.buildActivity(ScanCodeActivity.class, scan).setup().get();
        ((EditText) scanner.findViewById(R.id.et_scan_code)).setText("1001");
        scanner.findViewById(R.id.btn_scan_code_ok).performClick();

        RecyclerView list = activity.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter() instanceof com.ch999.cart.adapter.ScanCartListAdapter
                && ((com.ch999.cart.adapter.ScanCartListAdapter) list.getAdapter()).getData().size() == 1);
        assertTrue(addBody, addBody.contains("\"ppid\":\"1001\"") && addBody.contains("\"staffId\":\"77\""));

        activity.findViewById(R.id.cart_buy_btn).performClick();
        Intent confirm = shadowOf(activity).getNextStartedActivity();
        assertEquals(CartConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("autonomic", confirm.getStringExtra("type"));
        assertEquals("31", confirm.getStringExtra("id"));
    }
}
