package com.ch999.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.ch999.payment.model.bean.PaymentDetailData;
import com.ch999.payment.presenter.PaymentPresenter;
import com.ch999.payment.view.PaymentBaseView;

import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** PY1: the cashier presenter's error path for a refused password payment. */
@RunWith(RobolectricTestRunner.class)
public class PaymentPresenterTest {
    private final Context context = RuntimeEnvironment.getApplication();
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

    static class View implements PaymentBaseView {
        PaymentDetailData detail;
        String completed;
        String failed;

        @Override public void showPaymentDetail(PaymentDetailData data, String msg) { detail = data; }
        @Override public void showMessage(String msg) { }
        @Override public void onPayResult(boolean result, String paytype) { }
        @Override public void onPayComplete(String msg) { completed = msg == null ? "" : msg; }
        @Override public void requestPayment() { }
        @Override public void onLoadSuccess(Object data) { }
        @Override public void onLoadResult(Object data) { }
        @Override public void openUrl(String url) { }
        @Override public void onSucc(Object response) { }
        @Override public void onFail(String msg) { failed = msg == null ? "" : msg; }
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
    public void aRefusedPasswordPaymentGoesToOnFail() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":5000,\"data\":\"\",\"userMsg\":\"支付密码错误\"}"));
        View view = new View();

        new PaymentPresenter(view, context, view).payWithPassword(context, "5566", 10, 0, "000000");
        waitFor(() -> view.completed != null || view.failed != null);
        assertEquals(null, view.completed);
        assertEquals("支付密码错误", view.failed);
    }
}
