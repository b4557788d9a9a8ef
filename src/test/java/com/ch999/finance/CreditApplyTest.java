package com.ch999.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ch999.finance.view.CreditApplyActivity;
import com.ch999.finance.view.CreditHomeActivity;

import java.net.URLDecoder;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * F2 from the credit home: the credit form loads the saved info and takes the area from the area tree
 * with its codes; identity verification and its certification; the privileges.
 */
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
    public void picksTheAreaFromTheTreeAndPostsItWithItsCodes() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{}}"));
        CreditHomeActivity home = Robolectric.buildActivity(CreditHomeActivity.class).setup().get();
        waitFor(() -> server.getRequestCount() == 1);
        home.findViewById(R.id.btn_credit_apply).performClick();
        assertEquals(CreditApplyActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"area\":\"云南 昆明\",\"address\":\"Road-1\"}}"));
        CreditApplyActivity activity = Robolectric.buildActivity(CreditApplyActivity.class).setup().get();
        TextView area = activity.findViewById(R.id.tv_credit_area);
        waitFor(() -> area.getText().length() > 0);

        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":[{\"id\":53,\"name\":\"云南\",\"children\":[{\"id\":5301,"
                + "\"name\":\"昆明\",\"children\":[{\"id\":530102,\"name\":\"五华区\"}]}]}]}"));
        area.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ListView places = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int level = 0; level < 3; level++) {
            places.performItemClick(null, 0, 0);
        }
        assertEquals("云南 昆明 五华区", area.getText().toString());

        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":\"\",\"userMsg\":\"提交成功\"}"));
        activity.findViewById(R.id.btn_credit_submit).performClick();
        for (int i = 0; i < 3; i++) {
            server.takeRequest(5, TimeUnit.SECONDS);
        }
        RecordedRequest save = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/credit.shop.example/api/installment/user/v2/saveCreditInfo", save.getPath());
        String body = URLDecoder.decode(save.getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("area=云南 昆明 五华区") && body.contains("address=Road-1")
                && body.contains("areaProvenceCode=53") && body.contains("areaCityCode=5301") && body.contains("areaCountyCode=530102"));
        waitFor(activity::isFinishing);
    }

    @Test
    public void checksTheIdentityThenCertifiesItsTask() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":\"T-9\",\"userMsg\":\"验证通过\"}"));
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"status\":\"审核中\"}}"));
        CreditHomeActivity home = Robolectric.buildActivity(CreditHomeActivity.class).setup().get();
        waitFor(() -> server.getRequestCount() == 1);
        home.findViewById(R.id.btn_credit_verify).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int[] fields = {R.id.et_verify_name, R.id.et_verify_phone, R.id.et_verify_id_card, R.id.et_verify_qq_email,
                R.id.et_verify_contact_name, R.id.et_verify_contact_phone};
        String[] values = {"张三", "13900000000", "530102199001011234", "a@b.cn", "李四", "13700000000"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) home.findViewById(fields[i])).setText(values[i]);
        }
        home.findViewById(R.id.btn_verify_submit).performClick();
        TextView result = home.findViewById(R.id.tv_verify_result);
        waitFor(() -> "审核中".contentEquals(result.getText()));

        server.takeRequest(5, TimeUnit.SECONDS);
        String check = URLDecoder.decode(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8(), "UTF-8");
        assertTrue(check, check.contains("name=张三") && check.contains("phone=13900000000") && check.contains("idCard=530102199001011234")
                && check.contains("qqEmail=a@b.cn") && check.contains("contactName=李四") && check.contains("contactPhone=13700000000"));
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getPath().endsWith("/installment/user/v2/certification?taskId=T-9"));
    }

    @Test
    public void listsThePrivileges() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":[{\"name\":\"免息\",\"description\":\"30天免息\"}]}"));
        CreditHomeActivity home = Robolectric.buildActivity(CreditHomeActivity.class).setup().get();
        waitFor(() -> server.getRequestCount() == 1);
        home.findViewById(R.id.btn_credit_privileges).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout list = home.findViewById(R.id.ll_credit_privileges);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("免息\n30天免息", ((TextView) list.getChildAt(0)).getText().toString());
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
