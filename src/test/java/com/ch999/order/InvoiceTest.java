package com.ch999.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.jiujibase.util.AgreementManager;
import com.ch999.order.adapter.InvoiceAdapter;
import com.ch999.order.model.bean.InvoiceData;
import com.ch999.order.view.InvoiceDetailActivity;

import java.util.Arrays;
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

/** O5: an invoice of the list opens its detail screen (route invoiceDetail), which loads and shows it. */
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

    private static InvoiceData invoice(int id, String price) {
        InvoiceData data = new InvoiceData();
        data.setId(id);
        data.setInvoiceType(3);
        data.setName("个人");
        data.setPrice(price);
        return data;
    }

    @Test
    public void anInvoiceOfTheListOpensItsDetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppConfigStore.putBoolean(AgreementManager.AGREEMENT_ACCEPTANCE_KEY, true);
        app.onCreate();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new InvoiceAdapter(Arrays.asList(invoice(42, "199.9"), invoice(43, "50")), host));
        host.setContentView(list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // the amount is split at the dot; a whole amount gets "00"
        assertEquals("199", ((TextView) list.getChildAt(0).findViewById(R.id.price1)).getText().toString());
        assertEquals(".9", ((TextView) list.getChildAt(0).findViewById(R.id.price2)).getText().toString());
        assertEquals("00", ((TextView) list.getChildAt(1).findViewById(R.id.price2)).getText().toString());
        assertEquals("电子发票", ((TextView) list.getChildAt(0).findViewById(R.id.type)).getText().toString());

        list.getChildAt(0).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(InvoiceDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("42", intent.getStringExtra("id"));

        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"id\":42,\"invoiceType\":3,"
                + "\"statusName\":\"已开票\",\"name\":\"个人\",\"price\":\"199.9\",\"date\":\"2026-01-02\"}}"));
        InvoiceDetailActivity detail = Robolectric.buildActivity(InvoiceDetailActivity.class, intent).setup().get();
        TextView state = detail.findViewById(R.id.tv_invoice_state);
        waitFor(() -> "已开票".contentEquals(state.getText()));
        assertEquals("/m.shop.example/web/api/invoiceManage/getDetail/v1?id=42", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertEquals("¥199.9", ((TextView) detail.findViewById(R.id.tv_invoice_price)).getText().toString());
    }
}
