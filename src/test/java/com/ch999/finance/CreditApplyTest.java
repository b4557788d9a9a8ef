package com.ch999.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.ch999.finance.view.CreditApplyActivity;
import com.ch999.finance.view.CreditHomeActivity;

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

/** F2: from the credit home, the credit form loads the saved info and submits it. */
@RunWith(RobolectricTestRunner.class)
public class CreditApplyTest {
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
    public void loadsTheSavedInfoAndSubmitsTheForm() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{}}"));
        CreditHomeActivity home = Robolectric.buildActivity(CreditHomeActivity.class).setup().get();
        home.findViewById(R.id.btn_credit_apply).performClick();
        assertEquals(CreditApplyActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"trueName\":\"张三\",\"area\":\"云南 昆明\"}}"));
        CreditApplyActivity activity = Robolectric.buildActivity(CreditApplyActivity.class).setup().get();
        EditText name = activity.findViewById(R.id.et_credit_name);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("张三", name.getText().toString());

        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":\"\",\"userMsg\":\"提交成功\"}"));
        ((EditText) activity.findViewById(R.id.et_credit_address)).setText("Road-1");
        activity.findViewById(R.id.btn_credit_submit).performClick();
        server.takeRequest(5, TimeUnit.SECONDS);
        server.takeRequest(5, TimeUnit.SECONDS);
        RecordedRequest save = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/credit.shop.example/api/installment/user/v2/saveCreditInfo", save.getPath());
        assertTrue(save.getBody().readUtf8().contains("Road-1"));
        waitFor(activity::isFinishing);
    }
}
