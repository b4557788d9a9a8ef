package com.ch999.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ch999.finance.view.CapitalDetailActivity;
import com.ch999.finance.view.CreditHomeActivity;
import com.ch999.finance.view.PaymentRecordActivity;
import com.ch999.jiujibase.data.BaseInfo;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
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

/**
 * From the credit home: F4 the authorisation orders and their detail, the repayment records and the
 * month's repayments they open, the purchases and the month's purchases they open; F6 changing the
 * credit phone; F7 the QR code and partner shops.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditServicesTest {
    private static final String CR = "/credit.shop.example/api/";
    private MockWebServer server;
    private final Map<String, String> answers = new HashMap<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request.getPath() + " " + request.getBody().readUtf8());
                String body = answers.get(request.getPath().split("\\?")[0]);
                return new MockResponse().setBody(body != null ? body : "{\"code\":0,\"data\":{}}");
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

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private CreditHomeActivity openFromHome(int button) {
        CreditHomeActivity home = Robolectric.buildActivity(CreditHomeActivity.class).setup().get();
        home.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Waits for the list's rows and taps the second one; returns the screen it starts. */
    private Intent tapSecondRow(CreditHomeActivity home) throws InterruptedException {
        RecyclerView list = home.findViewById(R.id.rv_credit_records);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(1).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void authorisationOrderOpensItsDetail() throws Exception {
        answers.put(CR + "app/quota/authorize/order/list", "{\"code\":0,\"data\":[{\"month\":\"2026年12月\",\"items\":"
                + "[{\"id\":\"7\",\"remark\":\"手机分期\",\"time\":\"12-01\",\"amount\":\"500.00\",\"opt\":\"解冻转支付\"}]}]}");
        answers.put(CR + "app/quota/authorize/order/list/detail", "{\"code\":0,\"data\":{\"orderId\":\"A1\",\"amount\":\"500.00\","
                + "\"status\":\"已完成\",\"time\":\"2026-12-01\",\"remark\":\"手机分期\"}}");
        Intent next = tapSecondRow(openFromHome(R.id.btn_credit_capital));
        assertEquals(CapitalDetailActivity.class.getName(), next.getComponent().getClassName());

        CapitalDetailActivity detail = Robolectric.buildActivity(CapitalDetailActivity.class, next).setup().get();
        TextView order = detail.findViewById(R.id.tv_capital_order);
        waitFor(() -> order.getText().length() > 0);
        assertEquals("订单号 A1", order.getText().toString());
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith(CR + "app/quota/authorize/order/list/detail?") && r.contains("id=7")));
    }

    @Test
    public void repaymentRecordOpensItsMonthsRepayments() throws Exception {
        answers.put(CR + "installment/user/v2/repayments", "{\"code\":0,\"data\":{\"repayments\":[{\"month\":\"2026年11月\",\"item\":"
                + "[{\"payType\":\"主动还款\",\"amount\":\"300.00\",\"time\":\"11-20\",\"payWay\":\"银行卡\",\"repaymentDateY\":\"2026\",\"repaymentDateM\":\"11\"}]}]}}");
        answers.put(CR + "installment/installmentOrder/paymentRecords/detail", "{\"code\":0,\"data\":{\"amount\":\"300.00\",\"payWay\":\"银行卡\",\"time\":\"2026-11-20\"}}");
        answers.put(CR + "installment/installmentOrder/paymentRecords/detail/item", "{\"code\":0,\"data\":[{\"title\":\"手机A 3/12期\",\"amount\":\"300.00\"}]}");
        Intent next = tapSecondRow(openFromHome(R.id.btn_credit_repayments));
        assertEquals(PaymentRecordActivity.class.getName(), next.getComponent().getClassName());

        PaymentRecordActivity record = Robolectric.buildActivity(PaymentRecordActivity.class, next).setup().get();
        LinearLayout items = record.findViewById(R.id.ll_repayment_items);
        waitFor(() -> items.getChildCount() == 1);
        waitFor(() -> ((TextView) record.findViewById(R.id.tv_repayment_detail)).getText().toString().equals("银行卡  ¥300.00  2026-11-20"));
        assertEquals("手机A 3/12期  ¥300.00", ((TextView) items.getChildAt(0)).getText().toString());
        assertEquals(2, requests.stream().filter(r -> r.startsWith(CR + "installment/installmentOrder/paymentRecords/detail")
                && r.contains("repaymentDateY=2026") && r.contains("repaymentDateM=11")).count());
    }

    @Test
    public void purchaseOpensItsMonthsPurchases() throws Exception {
        answers.put(CR + "installment/installmentOrder/consumeRecords", "{\"code\":0,\"data\":[{\"title\":\"手机A\",\"amount\":\"1999\","
                + "\"time\":\"11-01\",\"repaymentDateY\":\"2026\",\"repaymentDateM\":\"12\"}]}");
        answers.put(CR + "installment/installmentOrder/paymentRecords", "{\"code\":0,\"data\":[{\"amount\":\"300.00\",\"time\":\"11-20\",\"payWay\":\"银行卡\"}]}");
        answers.put(CR + "installment/installmentOrder/consumeRecords/detail", "{\"code\":0,\"data\":{\"amount\":\"166.58\",\"items\":"
                + "[{\"title\":\"手机A\",\"amount\":\"166.58\",\"time\":\"12-10\"}]}}");
        CreditHomeActivity home = openFromHome(R.id.btn_credit_consume);
        LinearLayout consume = home.findViewById(R.id.ll_consume_records);
        LinearLayout payments = home.findViewById(R.id.ll_payment_records);
        waitFor(() -> consume.getChildCount() == 1 && payments.getChildCount() == 1);
        consume.getChildAt(0).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith(CR + "installment/installmentOrder/consumeRecords/detail?")
                && r.contains("repaymentDateY=2026") && r.contains("repaymentDateM=12")));
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "¥166.58\n手机A  ¥166.58  12-10"));
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void changesTheCreditPhoneWithACheckedCode() throws Exception {
        BaseInfo.getInstance(RuntimeEnvironment.getApplication()).update("userid", "42");
        CreditHomeActivity home = openFromHome(R.id.btn_credit_phone);
        ((EditText) home.findViewById(R.id.et_phone)).setText("13800000000");
        home.findViewById(R.id.btn_send_code).performClick();
        waitFor(() -> requests.stream().anyMatch(r -> r.startsWith(CR + "installment/installmentUser/sendValiCode")));
        ((EditText) home.findViewById(R.id.et_code)).setText("1234");
        home.findViewById(R.id.btn_phone_submit).performClick();
        TextView result = home.findViewById(R.id.tv_phone_result);
        waitFor(() -> result.getText().length() > 0);
        assertEquals("手机号已更换为13800000000", result.getText().toString());
        String check = requests.stream().filter(r -> r.startsWith(CR + "installment/installmentUser/checkValiCode")).findFirst().get();
        assertTrue(check, check.contains("telephone=13800000000") && check.contains("code=1234"));
        String update = requests.stream().filter(r -> r.startsWith(CR + "installment/installmentUser/updatePhone")).findFirst().get();
        assertTrue(update, update.contains("telephone=13800000000") && update.contains("platUserId=42") && update.contains("code=1234"));
    }

    @Test
    public void showsTheQrCodeAndThePartnerShops() throws Exception {
        answers.put(CR + "installment/installmentUser/getQrCode", "{\"code\":0,\"data\":\"QR-123\"}");
        answers.put("/m.shop.example/app/2_0/ProductSearch.aspx", "{\"code\":0,\"data\":[{\"name\":\"合作店A\",\"address\":\"路1号\",\"distance\":\"1.2km\"}]}");
        CreditHomeActivity home = openFromHome(R.id.btn_credit_near_shops);
        LinearLayout shops = home.findViewById(R.id.ll_near_shops);
        ImageView qr = home.findViewById(R.id.iv_near_shop_qr);
        waitFor(() -> shops.getChildCount() == 1 && qr.getDrawable() != null);
        Bitmap code = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        assertEquals("QR-123", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText());
        assertTrue(((TextView) shops.getChildAt(0)).getText().toString().contains("合作店A"));
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("/m.shop.example/app/2_0/ProductSearch.aspx?") && r.contains("act=loadlist")));
    }
}
