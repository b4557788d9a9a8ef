package com.ch999.jiujibase.preseter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ch999.jiujibase.R;
import com.ch999.jiujibase.data.LocationCity;
import com.ch999.jiujibase.data.MapPoiEntity;
import com.ch999.jiujibase.request.MallApi;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.view.PopupSwitchingAddress;
import com.ch999.jiujibase.view.SwitchingAddressPrefs;
import com.gardevex.baselib.http.callback.HttpCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import kotlin.Unit;
import okhttp3.Call;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Job B3: the user's position is resolved to a city by the backend, and the prompt offers to
 * switch to it; the prompt's choices are remembered.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationPresenterTest {
    private static final String CITY = "{\"code\":0,\"data\":{"
            + "\"area\":{\"cityId\":530100,\"cityName\":\"昆明市\",\"countyName\":\"五华区\"},"
            + "\"popUpStr\":\"“昆明市盘龙区”\","
            + "\"storeSimInfo\":{\"name\":\"北京路店\",\"storeCode\":\"KM01\",\"storeTip\":\"距您1.2km\","
            + "\"storeAddress\":\"北京路100号\"}}}";

    private MockWebServer server;
    private Activity activity;

    static class View implements LocationPresenter.LocationView {
        LocationCity city;
        String cityError;
        boolean done;

        @Override public void onCityLoaded(LocationCity city) { this.city = city; done = true; }
        @Override public void onCityError(String error) { cityError = error; done = true; }
        @Override public void onPoiLoaded(MapPoiEntity mapPoiEntity) { }
        @Override public void onPoiError(String error) { }
    }

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        System.setProperty("shop.server", server.url("/").toString());
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SwitchingAddressPrefs.INSTANCE.clearSaveTwoHour();
        SwitchingAddressPrefs.INSTANCE.saveNoRemindOneMonth(false, 0);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("shop.server");
        server.shutdown();
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
        }
    }

    @Test
    public void theLocatedCityIsOfferedAndSwitchingIsRemembered() throws Exception {
        server.enqueue(new MockResponse().setBody(CITY));
        View view = new View();

        new LocationPresenter(activity, view).getCityByLocation(activity, "25.04", "102.71");
        waitFor(() -> view.done);

        RecordedRequest request = server.takeRequest();
        assertEquals("/m.mall.example/web/api/position/v5", request.getRequestUrl().encodedPath());
        assertEquals("25.04", request.getRequestUrl().queryParameter("lat"));
        assertEquals("102.71", request.getRequestUrl().queryParameter("lng"));
        assertEquals("false", request.getRequestUrl().queryParameter("moreTwoHour"));
        assertNotNull(view.city);
        assertEquals(530100, view.city.getArea().getCityId());

        String[] switched = new String[1];
        PopupSwitchingAddress popup = new PopupSwitchingAddress(activity);
        popup.show("昆明市五华区", view.city, name -> {
            switched[0] = name;
            return Unit.INSTANCE;
        });
        assertTrue(popup.isShowing());
        android.view.View root = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content).getRootView();
        assertEquals("已从“昆明市五华区”切换至“昆明市盘龙区”,附近有以下门店可以为您提供服务",
                ((TextView) root.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(android.view.View.VISIBLE, root.findViewById(R.id.layout_store).getVisibility());
        assertEquals("北京路店·KM01", ((TextView) root.findViewById(R.id.tv_store_name)).getText().toString());

        root.findViewById(R.id.tv_check).performClick();
        root.findViewById(R.id.tv_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("昆明市五华区", switched[0]);
        assertFalse(popup.isShowing());
        assertFalse(SwitchingAddressPrefs.INSTANCE.isSaveTwoHourExpired());
        assertTrue(SwitchingAddressPrefs.INSTANCE.isNoRemindOneMonth());
        assertFalse(SwitchingAddressPrefs.INSTANCE.isNoRemindOneMonthExpired());
        assertEquals(1, SwitchingAddressPrefs.INSTANCE.getNoRemindOneMonthType());
    }

    @Test
    public void cancellingWithoutTheCheckDoesNotSilenceThePrompt() throws Exception {
        server.enqueue(new MockResponse().setBody(CITY));
        View view = new View();
        new LocationPresenter(activity, view).getCityByLocation(activity, "25.04", "102.71");
        waitFor(() -> view.done);

        PopupSwitchingAddress popup = new PopupSwitchingAddress(activity);
        popup.show("昆明市五华区", view.city, name -> Unit.INSTANCE);
        android.view.View root = ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).getRootView();
        root.findViewById(R.id.tv_cancel).performClick();

        assertFalse(popup.isShowing());
        assertFalse(SwitchingAddressPrefs.INSTANCE.isNoRemindOneMonth());
        assertTrue(SwitchingAddressPrefs.INSTANCE.isSaveTwoHourExpired());
    }

    @Test
    public void aFailedLookupReportsTheServerMessage() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":2,\"userMsg\":\"定位服务不可用\"}"));
        View view = new View();

        new LocationPresenter(activity, view).getCityByLocation(activity, "0", "0");
        waitFor(() -> view.done);

        assertNull(view.city);
        assertEquals("定位服务不可用", view.cityError);
    }

    @Test
    public void onTheHomePageTheLookupAsksForMoreThanTwoHoursUntilASwitchIsSaved() throws Exception {
        server.enqueue(new MockResponse().setBody(CITY));
        server.enqueue(new MockResponse().setBody(CITY));
        MallApi api = new MallApi();
        api.setHome(true);

        boolean[] done = new boolean[2];
        api.getPosition(activity, "25.04", "102.71", callback(done, 0));
        waitFor(() -> done[0]);
        assertEquals("true", server.takeRequest().getRequestUrl().queryParameter("moreTwoHour"));

        SwitchingAddressPrefs.INSTANCE.saveTwoHour();
        api.getPosition(activity, "25.04", "102.71", callback(done, 1));
        waitFor(() -> done[1]);
        assertEquals("false", server.takeRequest().getRequestUrl().queryParameter("moreTwoHour"));
    }

    private JsonCallback<LocationCity> callback(boolean[] done, int index) {
        return new JsonCallback<LocationCity>(activity, new HttpCallback()) {
            @Override
            public void onSucc(Object result, String msg, String extra, int code) {
                done[index] = true;
            }

            @Override
            public void onError(Call call, Exception e, int code) {
                done[index] = true;
            }
        };
    }
}
