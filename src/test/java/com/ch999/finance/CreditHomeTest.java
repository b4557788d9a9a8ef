package com.ch999.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ch999.finance.view.CreditHomeActivity;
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
import org.robolectric.shadows.ShadowToast;

/** F3 credit home through route baitiao; F5 the bank cards it opens. */
@RunWith(RobolectricTestRunner.class)
public class CreditHomeTest {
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

    private CreditHomeActivity open() {
        Routers.register(CreditHomeActivity.class);
        Intent intent = com.github.mzule.activityrouter.router.Routers.resolve(RuntimeEnvironment.getApplication(), "baitiao");
        return Robolectric.buildActivity(CreditHomeActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheCreditLineAndThisMonthsBill() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"quota\":\"20000\",\"availableQuota\":\"15000\","
                + "\"currentBill\":\"832.50\",\"repaymentDay\":\"10\"}}"));
        CreditHomeActivity activity = open();
        TextView bill = activity.findViewById(R.id.tv_credit_bill);
        waitFor(() -> bill.getText().length() > 0);
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().startsWith("/baitiao.shop.example/api/installment/installmentOrder/getIndexData"));
        assertEquals("可用额度 ¥15000", ((TextView) activity.findViewById(R.id.tv_credit_available)).getText().toString());
        assertTrue(bill.getText().toString().contains("832.50"));
    }

    @Test
    public void listsTheBankCardsAndUnbindsOne() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{}}"));
        CreditHomeActivity activity = open();
        server.takeRequest(5, TimeUnit.SECONDS);
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":[{\"id\":\"31\",\"bankName\":\"招商银行\","
                + "\"bankNo\":\"**** 1234\",\"isDefault\":true},{\"id\":\"32\",\"bankName\":\"建设银行\",\"bankNo\":\"**** 5678\"}]}"));
        activity.findViewById(R.id.btn_credit_bank_cards).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView cards = activity.findViewById(R.id.rv_bank_cards);
        waitFor(() -> cards.getAdapter().getItemCount() == 2);
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getPath()
                .startsWith("/credit.shop.example/api/installmentUserBank/userBank/list"));

        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":\"\",\"userMsg\":\"已解绑\"}"));
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":[{\"id\":\"31\",\"bankName\":\"招商银行\",\"bankNo\":\"**** 1234\"}]}"));
        cards.measure(0, 0);
        cards.layout(0, 0, 1080, 1920);
        cards.getChildAt(1).findViewById(R.id.btn_bank_card_unbind).performClick();
        RecordedRequest unbind = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/credit.shop.example/api/bank/unbind", unbind.getPath());
        assertTrue(unbind.getBody().readUtf8().contains("32"));
        waitFor(() -> cards.getAdapter().getItemCount() == 1);
        assertEquals("已解绑", ShadowToast.getTextOfLatestToast());
    }
}
