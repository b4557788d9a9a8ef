package ch999.app.UI.Presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import ch999.app.UI.Model.Bean.BeaconInfoList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A4: the beacon list, and the report of a beacon event to the address the list gives. */
@RunWith(RobolectricTestRunner.class)
public class BeaconPresenterTest {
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

    static class View implements BeaconPresenter.BeaconView {
        BeaconInfoList list;
        String error;
        Boolean reported;
        String reportMessage;

        @Override public void showBeaconList(BeaconInfoList list) { this.list = list; }
        @Override public void showBeaconError(String errorMsg) { this.error = errorMsg == null ? "" : errorMsg; }
        @Override public void showReportResult(boolean success, String message) {
            reported = success;
            reportMessage = message;
        }
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no callback", done.getAsBoolean());
    }

    @Test
    public void listsTheBeaconsThenReportsAnEventToTheListedAddress() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":[{\"uuid\":\"FDA50693-A4E2\","
                + "\"pageId\":\"store-12\",\"pageName\":\"五一路店\","
                + "\"reportUrl\":\"https://m.shop.example/web/api/lbs/beacon/report/v1\"}]}"));
        View view = new View();
        BeaconPresenter presenter = new BeaconPresenter(view);

        presenter.loadBeaconList(context);
        waitFor(() -> view.list != null || view.error != null);
        assertEquals("/m.shop.example/web/api/lbs/beaconInfo/list", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertEquals(1, view.list.size());
        BeaconInfoList.BeaconInfo beacon = view.list.get(0);
        assertEquals("store-12", beacon.getPageId());

        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":\"\",\"userMsg\":\"已记录\"}"));
        presenter.reportBeacon(context, beacon.getReportUrl(), "enter", beacon.getPageId(), beacon.getPageName(), -61, 1.5);
        waitFor(() -> view.reported != null);
        RecordedRequest report = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/m.shop.example/web/api/lbs/beacon/report/v1", report.getPath());
        JSONObject body = JSON.parseObject(report.getBody().readUtf8());
        assertEquals("enter", body.getString("eventType"));
        assertEquals("五一路店", body.getString("pageName"));
        assertEquals(-61, body.getIntValue("rssi"));
        assertEquals("1.5", body.getString("distance"));
        assertNotNull(body.getString("deviceId"));
        assertTrue(view.reported);
    }

    @Test
    public void aFailedListGoesToTheViewAsAnError() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        View view = new View();

        new BeaconPresenter(view).loadBeaconList(context);
        waitFor(() -> view.list != null || view.error != null);
        assertEquals(null, view.list);
        assertNotNull(view.error);
    }
}
