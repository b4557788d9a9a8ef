package com.ch999.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ch999.finance.view.CreditHomeActivity;
import com.gardevex.mylib.Routers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * F3 credit home through route baitiao and its bills with early repayment (F4: an order opens its
 * detail); F5 the bank cards it opens and binding one.
 */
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
    public void repaysAnInstallmentOrderEarlyWithTheSmsCode() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("installmentOrder/getMonthWatiPay", "{\"code\":0,\"data\":{\"amount\":\"300\",\"bills\":[{\"id\":\"5\",\"title\":\"手机A 3/12期\",\"amount\":\"300\"}]}}");
        answers.put("installmentOrder/list", "{\"code\":0,\"data\":[{\"orderId\":\"O7\",\"title\":\"手机A\",\"amount\":\"2400\"}]}");
        answers.put("installmentOrder/detail", "{\"code\":0,\"data\":{\"title\":\"手机A\",\"amount\":\"2400\",\"periods\":\"3/12\"}}");
        answers.put("payInfo/addAheadPayInfo", "{\"code\":0,\"data\":{\"amount\":\"2400\"}}");
        answers.put("installmentOrder/checkAllinCode", "{\"code\":0,\"data\":\"\",\"userMsg\":\"还款成功\"}");
        List<String> requests = new CopyOnWriteArrayList<>();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath().split("\\?")[0];
                requests.add(path + " " + request.getBody().readUtf8());
                requests.add(request.getPath());
                String key = path.substring(path.lastIndexOf('/', path.lastIndexOf('/') - 1) + 1);
                return new MockResponse().setBody(answers.getOrDefault(key, "{\"code\":0,\"data\":[]}"));
            }
        });
        CreditHomeActivity activity = open();
        activity.findViewById(R.id.btn_credit_bills).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout orders = activity.findViewById(R.id.ll_white_bills);
        TextView month = activity.findViewById(R.id.tv_current_bill);
        waitFor(() -> orders.getChildCount() == 1 && month.getText().length() > 0);
        assertEquals("本月应还 ¥300", month.getText().toString());

        ((ViewGroup) orders.getChildAt(0)).getChildAt(0).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("/credit.shop.example/api/installment/installmentOrder/detail?")
                && r.contains("orderId=O7")));
        ShadowDialog.getLatestDialog().dismiss();
        ((ViewGroup) orders.getChildAt(0)).getChildAt(1).performClick();
        TextView amount = activity.findViewById(R.id.tv_allin_amount);
        waitFor(() -> amount.isShown());
        assertEquals("还款金额 ¥2400", amount.getText().toString());
        activity.findViewById(R.id.btn_allin_send).performClick();
        waitFor(() -> requests.stream().anyMatch(r -> r.startsWith("/credit.shop.example/api/installment/installmentOrder/sendAllinCode")));
        ((EditText) activity.findViewById(R.id.et_allin_code)).setText("8888");
        activity.findViewById(R.id.btn_allin_confirm).performClick();
        waitFor(() -> "还款成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(requests.toString(), requests.contains("/credit.shop.example/api/cutpay/payInfo/addAheadPayInfo orderId=O7")
                && requests.contains("/credit.shop.example/api/installment/installmentOrder/checkAllinCode code=8888"));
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

    @Test
    public void bindsACardWithTheSmsCode() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"bankId\":\"CMB\",\"bankName\":\"招商银行\"}}"));
        CreditHomeActivity activity = open();
        waitFor(() -> server.getRequestCount() == 1);
        activity.findViewById(R.id.btn_credit_bind_card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText bank = activity.findViewById(R.id.et_bind_bank_name);
        waitFor(() -> bank.getText().length() > 0);
        ((EditText) activity.findViewById(R.id.et_bind_card_no)).setText("6225880012345678");
        ((EditText) activity.findViewById(R.id.et_bind_phone)).setText("13900000000");
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":\"\",\"userMsg\":\"验证码已发送\"}"));
        activity.findViewById(R.id.btn_bind_send).performClick();
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) activity.findViewById(R.id.et_bind_code)).setText("6666");
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":\"\",\"userMsg\":\"绑定成功\"}"));
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":[]}"));
        activity.findViewById(R.id.btn_bind_submit).performClick();
        waitFor(() -> activity.findViewById(R.id.rv_bank_cards) != null);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getPath().startsWith("/credit.shop.example/api/bank/getBankInfo"));
        String fields = "phone=13900000000&bankName=%E6%8B%9B%E5%95%86%E9%93%B6%E8%A1%8C&bankId=CMB&bankNo=6225880012345678";
        assertEquals(fields, server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8());
        RecordedRequest bind = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/credit.shop.example/api/bank/bind", bind.getPath());
        assertEquals(fields + "&code=6666", bind.getBody().readUtf8());
    }
}
