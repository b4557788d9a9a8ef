package com.ch999.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ch999.jiujibase.util.AgreementManager;
import com.ch999.order.view.InvoiceApplyActivity;
import com.ch999.order.view.InvoiceDetailActivity;
import com.ch999.order.view.InvoiceListActivity;
import com.gardevex.mylib.Routers;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import config.AppConfigStore;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * O5: my invoices (route invoiceList) open an invoice's detail; the application (route
 * invoiceApply) is filled from the default title and applies after InvoiceInfoDialog's confirm.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {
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

    private static Intent route(String url) {
        Routers.register(InvoiceListActivity.class, InvoiceApplyActivity.class, InvoiceDetailActivity.class);
        return com.github.mzule.activityrouter.router.Routers.resolve(RuntimeEnvironment.getApplication(), url);
    }

    @Test
    public void anInvoiceOfTheListOpensItsDetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppConfigStore.putBoolean(AgreementManager.AGREEMENT_ACCEPTANCE_KEY, true);
        app.onCreate();
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":[{\"id\":42,\"invoiceType\":3,\"name\":\"个人\",\"price\":\"199.9\"},"
                + "{\"id\":43,\"invoiceType\":3,\"name\":\"个人\",\"price\":\"50\"}]}"));
        InvoiceListActivity activity = Robolectric.buildActivity(InvoiceListActivity.class, route("invoiceList")).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("/m.shop.example/web/api/invoiceManage/getElectronicList/v1?page=1&rows=10", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // the amount is split at the dot; a whole amount gets "00"
        assertEquals(".9", ((TextView) list.getChildAt(0).findViewById(R.id.price2)).getText().toString());
        assertEquals("00", ((TextView) list.getChildAt(1).findViewById(R.id.price2)).getText().toString());

        list.getChildAt(0).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(InvoiceDetailActivity.class.getName(), intent.getComponent().getClassName());
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"id\":42,\"invoiceType\":3,"
                + "\"statusName\":\"已开票\",\"name\":\"个人\",\"price\":\"199.9\",\"date\":\"2026-01-02\"}}"));
        InvoiceDetailActivity detail = Robolectric.buildActivity(InvoiceDetailActivity.class, intent).setup().get();
        TextView state = detail.findViewById(R.id.tv_invoice_state);
        waitFor(() -> "已开票".contentEquals(state.getText()));
        assertEquals("/m.shop.example/web/api/invoiceManage/getDetail/v1?id=42", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertEquals("¥199.9", ((TextView) detail.findViewById(R.id.tv_invoice_price)).getText().toString());
    }

    @Test
    public void theApplicationTakesTheDefaultTitleAndAppliesAfterTheConfirmation() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"id\":7,\"kind\":2,\"name\":\"某某公司\","
                + "\"creditCode\":\"91530100\",\"receiveEmail\":\"a@b.cn\",\"companyBank\":\"6222\"}}"));
        InvoiceApplyActivity activity = Robolectric.buildActivity(InvoiceApplyActivity.class,
                route("invoiceApply?subId=5150&type=1")).setup().visible().get();
        EditText email = activity.findViewById(R.id.et_email);
        waitFor(() -> "a@b.cn".contentEquals(email.getText()));
        assertEquals("/m.shop.example/web/api/invoiceManage/getDefaultInvoice/v2", server.takeRequest(5, TimeUnit.SECONDS).getPath());

        activity.findViewById(R.id.btn_submit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{},\"userMsg\":\"申请成功\"}"));
        confirm.findViewById(R.id.btn_confirm).performClick();
        waitFor(activity::isFinishing);
        String body = server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8();
        for (String part : new String[] {"\"subId\":\"5150\"", "\"type\":1", "\"title\":\"某某公司\"", "\"taxNumber\":\"91530100\"",
                "\"email\":\"a@b.cn\"", "\"invoiceType\":3", "\"bankAccount\":\"6222\"", "\"piaoKind\":2"}) {
            assertTrue(body, body.contains(part));
        }
    }
}
