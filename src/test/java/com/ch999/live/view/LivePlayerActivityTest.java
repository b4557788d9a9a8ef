package com.ch999.live.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import ch999.app.UI.R;

import com.ch999.jiujibase.util.AgreementManager;

import config.AppConfigStore;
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

/** L1: the live room of a host shows the host's name, the products and the coupons of the stream. */
@RunWith(RobolectricTestRunner.class)
public class LivePlayerActivityTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.startsWith("/messaging.retail.example/imservice/api/live/getLiveHostByStaffId/v1?staffId=7")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"name\":\"小王\"}}");
                }
                if (path.startsWith("/mobile.retail.example/web/api/live/getLiveProduct/v1?staffId=7")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":{}}");
                }
                if (path.startsWith("/mobile.retail.example/web/api/live/getLiveCoupon/v1?staffId=7")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":[{},{}]}");
                }
                return new MockResponse().setResponseCode(404);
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

    @Test
    public void liveRoomShowsHostProductsAndCoupons() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppConfigStore.putBoolean(AgreementManager.AGREEMENT_ACCEPTANCE_KEY, true);
        app.onCreate();

        Intent intent = new Intent(app, LivePlayerActivity.class).putExtra(LivePlayerActivity.STAFF_ID, 7);
        LivePlayerActivity activity = Robolectric.buildActivity(LivePlayerActivity.class, intent).setup().get();

        TextView name = activity.findViewById(R.id.tv_live_anchor_name);
        TextView products = activity.findViewById(R.id.tv_live_products);
        TextView coupons = activity.findViewById(R.id.tv_live_coupons);
        String expectedCoupons = activity.getString(R.string.live_coupon_count, 2);
        long end = System.currentTimeMillis() + 5000;
        while ((name.length() == 0 || products.length() == 0 || coupons.length() == 0)
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("小王", name.getText().toString());
        assertEquals(activity.getString(R.string.live_products_loaded), products.getText().toString());
        assertEquals(expectedCoupons, coupons.getText().toString());
    }
}
