package com.ch999.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.baseres.OrderCountView;
import com.ch999.jiujibase.util.AgreementManager;
import com.ch999.topic.model.StoreData;
import com.ch999.topic.persenter.NearbyStorePresenter;
import com.ch999.topic.view.fragment.AlwaysStoreActivity;
import com.ch999.topic.view.page.MapStoresActivity;
import com.gardevex.mylib.Routers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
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

/** T1, T2, T3, T4, T5: store finder, city picker, store detail, stores I bought from, navigation and parking from a row, nearby stores. */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {
    private MockWebServer server;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final LinkedBlockingQueue<RecordedRequest> requests = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if (path.startsWith("/stats.example/")) {
                    return new MockResponse().setBody("{}");
                }
                requests.add(request);
                String body = answers.get(path);
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        System.setProperty("shop.server", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        ch999.app.UI.Consent.reset();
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
    public void boughtFromStoresListWithNavigationAndParking() throws Exception {
        answers.put("/m.shop.example/web/api/cityService/store/v1", "{\"code\":0,\"data\":[{\"id\":12,\"name\":\"北京路店\","
                + "\"address\":\"北京路100号\",\"phone\":\"0871-1234567\",\"service\":[\"维修\",\"回收\"]}]}");
        answers.put("/m.shop.example/web/api/area/getShopParkingInfo/v1", "{\"code\":0,\"data\":{\"parkingInfo\":["
                + "{\"parkingName\":\"地下停车场\",\"parkingPrice\":\"5元/小时\"}]}}");

        // the user has accepted the privacy policy, as stored and read at start
        config.AppConfigStore.putBoolean(AgreementManager.AGREEMENT_ACCEPTANCE_KEY, true);
        AgreementManager.init(com.ch999.user.LoginActivity.class, java.util.Collections.emptyList(), accepted -> kotlin.Unit.INSTANCE);
        Routers.register(AlwaysStoreActivity.class, MapStoresActivity.class);
        Intent open = com.github.mzule.activityrouter.router.Routers.resolve(RuntimeEnvironment.getApplication(),
                "https://m.shop.example/stores/purchased");
        assertEquals(AlwaysStoreActivity.class.getName(), open.getComponent().getClassName());
        AlwaysStoreActivity activity = Robolectric.buildActivity(AlwaysStoreActivity.class, open).setup().get();

        RecyclerView list = activity.findViewById(R.id.store_recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        RecordedRequest sent = requests.take();
        assertEquals("allStore", sent.getRequestUrl().queryParameter("act"));
        assertEquals("1", sent.getRequestUrl().queryParameter("showCount"));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        android.view.View row = list.getChildAt(0);
        assertEquals("北京路店", ((TextView) row.findViewById(R.id.store_name)).getText().toString());
        assertEquals("维修 回收 ", ((TextView) row.findViewById(R.id.store_service)).getText().toString());

        row.findViewById(R.id.store_navigation).performClick();
        Intent navigation = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapStoresActivity.class.getName(), navigation.getComponent().getClassName());
        assertEquals("12", navigation.getStringExtra("shopId"));
        // an installed map app is offered and started with a route to the store's address
        android.content.pm.ResolveInfo baidu = new android.content.pm.ResolveInfo();
        baidu.activityInfo = new android.content.pm.ActivityInfo();
        baidu.activityInfo.packageName = "com.baidu.BaiduMap";
        baidu.activityInfo.name = "com.baidu.BaiduMap.Main";
        baidu.activityInfo.nonLocalizedLabel = "百度地图";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), baidu);
        MapStoresActivity map = Robolectric.buildActivity(MapStoresActivity.class, navigation).setup().get();
        android.view.ViewGroup apps = (android.view.ViewGroup) ((android.view.ViewGroup) map.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("百度地图", ((TextView) apps.getChildAt(1)).getText().toString());
        apps.getChildAt(1).performClick();
        Intent route = shadowOf(map).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", route.getPackage());
        assertEquals("北京路100号", route.getData().getQueryParameter("destination"));

        row.findViewById(R.id.store_parking).performClick();
        Intent parking = shadowOf(activity).getNextStartedActivity();
        assertEquals(ParkingGuidanceActivity.class.getName(), parking.getComponent().getClassName());
        ParkingGuidanceActivity guidance = Robolectric.buildActivity(ParkingGuidanceActivity.class, parking).setup().get();
        waitFor(() -> guidanceText(guidance).contains("地下停车场  5元/小时"));
        assertTrue(guidanceText(guidance).startsWith("北京路100号"));
    }

    private static String guidanceText(ParkingGuidanceActivity activity) {
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    @Test
    public void nearbyStoresAreAskedForWithLatitudeAndLongitudeInTheirPlaces() throws Exception {
        answers.put("/m.shop.example/web/api/cityService/nearStore/v1", "{\"code\":0,\"data\":[{\"id\":3,\"name\":\"南屏店\","
                + "\"phone\":\"\",\"service\":[],\"shopAD\":{}}]}");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Object[] result = new Object[1];
        new NearbyStorePresenter(new OrderCountView() {
            @Override public void onSucc(Object data) { result[0] = data; }
            @Override public void onFail(String errorMsg) { result[0] = errorMsg; }
        }).loadNearbyStores(activity, 102.71, 25.04);
        waitFor(() -> result[0] != null);

        RecordedRequest sent = requests.take();
        assertEquals("25.04", sent.getRequestUrl().queryParameter("lat"));
        assertEquals("102.71", sent.getRequestUrl().queryParameter("lng"));
        assertEquals("南屏店", ((List<StoreData>) result[0]).get(0).getName());
    }

    @Test
    public void storeFinderLocatesTheUserOnAFreshStartAndListsTheStoresOfTheCity() throws Exception {
        answers.put("/m.mall.example/web/api/position/v5", "{\"code\":0,\"data\":{\"gpsArea\":{\"provinceId\":53,"
                + "\"cityId\":5301,\"countyId\":530102,\"countyName\":\"五华区\"}}}");
        answers.put("/m.shop.example/web/api/cityService/store/v1", "{\"code\":0,\"data\":[{\"id\":12,\"name\":\"北京路店\","
                + "\"address\":\"北京路100号\",\"openTime\":\"09:00-21:00\",\"phone\":\"0871-1234567\",\"distance\":\"1.2km\","
                + "\"service\":[\"维修\"],\"shopAD\":{}}]}");
        android.app.Application app = RuntimeEnvironment.getApplication();
        ch999.app.UI.Consent.accept(app);
        com.ch999.jiujibase.data.BaseInfo.getInstance(app).update("cityname", "");
        locateAt(25.04, 102.71);
        org.robolectric.android.controller.ActivityController<AppCompatActivity> controller =
                Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = controller.get();
        com.ch999.topic.view.fragment.TopciNearByStoreFragment finder = new com.ch999.topic.view.fragment.TopciNearByStoreFragment();
        finder.setArguments(new android.os.Bundle());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, finder).commitNow();

        waitFor(() -> "五华区".contentEquals(((TextView) host.findViewById(R.id.city_text)).getText()));
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) host.findViewById(R.id.view_pager)).getAdapter().getCount());
        waitFor(() -> host.findViewById(R.id.swipe_target) != null
                && ((RecyclerView) host.findViewById(R.id.swipe_target)).getAdapter() != null);
        RecordedRequest sent = sentTo("store/v1");
        assertEquals("allStore", sent.getRequestUrl().queryParameter("act"));
        assertEquals("530102", sent.getHeader("city"));
        RecyclerView list = host.findViewById(R.id.swipe_target);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        android.view.View row = list.getChildAt(0);
        assertEquals("北京路店", ((TextView) row.findViewById(R.id.area_name)).getText().toString());

        row.findViewById(R.id.store_parking).performClick();
        assertEquals(ParkingGuidanceActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        row.performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(ShopPositionIntroduceActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("12", detail.getStringExtra("shopId"));

        // another city picked in the finder: the pickup tab lists that city's points
        host.findViewById(R.id.ll_location_city).performClick();
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        controller.pause().stop().restart().start();
        shadowOf(host).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().putExtra("cityId", "5303").putExtra("cityName", "曲靖"));
        controller.resume();
        ((androidx.viewpager.widget.ViewPager) host.findViewById(R.id.view_pager)).setCurrentItem(2);
        waitFor(() -> requests.stream().anyMatch(r -> "pickupStore".equals(r.getRequestUrl().queryParameter("act"))
                && "5303".equals(r.getRequestUrl().queryParameter("cityid"))));
    }

    private RecordedRequest sentTo(String pathEnd) {
        RecordedRequest sent = null;
        for (RecordedRequest r : requests) {
            if (r.getRequestUrl().encodedPath().endsWith(pathEnd)) sent = r;
        }
        return sent;
    }

    /** The texts of the shown TextViews under a view, each followed by a space. */
    private static String sectionTexts(android.view.View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder texts = new StringBuilder();
        if (view instanceof android.view.ViewGroup && view.getVisibility() == android.view.View.VISIBLE) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts.append(sectionTexts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    private static void locateAt(double latitude, double longitude) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.LocationManager locationManager = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(here);
    }

    @Test
    public void addressSearchShowsTheStoresNearTheChosenPlace() throws Exception {
        answers.put("/m.shop.example/web/api/tx_map/query", "{\"code\":0,\"data\":[{\"title\":\"南屏街\",\"address\":\"五华区\","
                + "\"location\":{\"lat\":\"25.05\",\"lng\":\"102.72\"}}]}");
        answers.put("/m.shop.example/web/api/cityService/nearStore/v1", "{\"code\":0,\"data\":[{\"id\":3,\"name\":\"南屏店\","
                + "\"phone\":\"\",\"service\":[],\"shopAD\":{}}]}");
        android.app.Application app = RuntimeEnvironment.getApplication();
        com.ch999.jiujibase.data.BaseInfo.getInstance(app).update("cityid", "530102");
        com.ch999.jiujibase.data.BaseInfo.getInstance(app).update("cityname", "五华区");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        com.ch999.topic.view.fragment.TopciNearByStoreFragment finder = new com.ch999.topic.view.fragment.TopciNearByStoreFragment();
        finder.setArguments(new android.os.Bundle());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, finder).commitNow();

        host.findViewById(R.id.choose_type).performClick();
        host.findViewById(R.id.city_option).performClick();
        ((android.widget.EditText) host.findViewById(R.id.search_edit)).setText("南屏");
        RecyclerView hits = host.findViewById(R.id.store_recycler);
        waitFor(() -> hits.getAdapter() != null && hits.getAdapter().getItemCount() == 1);
        hits.measure(0, 0);
        hits.layout(0, 0, 1080, 1920);
        hits.getChildAt(0).performClick();

        waitFor(() -> sentTo("nearStore/v1") != null && "25.05".equals(sentTo("nearStore/v1").getRequestUrl().queryParameter("lat")));
        assertEquals("102.72", sentTo("nearStore/v1").getRequestUrl().queryParameter("lng"));
        waitFor(() -> ((RecyclerView) host.findViewById(R.id.store_list)).getAdapter().getItemCount() == 1);
        assertTrue(((TextView) host.findViewById(R.id.tip_layout)).getText().toString().contains("南屏街"));
    }

    @Test
    public void choosingACityReturnsIt() throws Exception {
        answers.put("/m.mall.example/web/api/area/allAreaTree/v1", "{\"code\":0,\"data\":[{\"id\":53,\"name\":\"云南\","
                + "\"children\":[{\"id\":5301,\"name\":\"昆明\",\"children\":[]}]}]}");
        answers.put("/m.shop.example/web/api/area/hotArea/v1", "{\"code\":0,\"data\":[{\"id\":5303,\"name\":\"曲靖\"}]}");
        answers.put("/m.shop.example/app/2_0/ProductSearch.aspx", "{\"code\":0,\"data\":[{\"id\":5329,\"name\":\"大理\"}]}");
        Intent open = com.github.mzule.activityrouter.router.Routers.resolve(RuntimeEnvironment.getApplication(), "citySelect?key=1");
        assertEquals(com.ch999.topic.view.fragment.AllCityActivity.class.getName(), open.getComponent().getClassName());
        AppCompatActivity picker = Robolectric.buildActivity(com.ch999.topic.view.fragment.AllCityActivity.class, open).setup().get();

        RecyclerView areas = picker.findViewById(R.id.area_list);
        waitFor(() -> areas.getAdapter().getItemCount() == 1);
        assertEquals("1", sentTo("allAreaTree/v1").getRequestUrl().queryParameter("optimize"));
        // the hot cities and the top areas, a row each above the tree
        waitFor(() -> sectionTexts(picker.findViewById(R.id.hot_cities)).equals("热门城市 曲靖 ")
                && sectionTexts(picker.findViewById(R.id.top_areas)).equals("热门地区 大理 "));
        assertEquals("newGetTopArea", sentTo("ProductSearch.aspx").getRequestUrl().queryParameter("act"));
        areas.measure(0, 0);
        areas.layout(0, 0, 1080, 1920);
        areas.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        areas.measure(0, 0);
        areas.layout(0, 0, 1080, 1920);
        assertEquals("昆明", ((TextView) areas.getChildAt(0)).getText().toString());
        areas.getChildAt(0).performClick();

        assertTrue(picker.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("5301", shadowOf(picker).getResultIntent().getStringExtra("cityId"));
        assertEquals("昆明", shadowOf(picker).getResultIntent().getStringExtra("cityName"));
    }

    @Test
    public void storeDetailLoadsForTheStoreAtTheCurrentPosition() throws Exception {
        answers.put("/m.shop.example/web/api/area/getShopDetail/v3", "{\"code\":0,\"data\":{\"dpid\":12,\"areaName\":\"北京路店\","
                + "\"areaCode\":\"(KM12)\",\"areaAddress\":\"北京路100号\",\"workingTime\":\"09:00-21:00\",\"phone\":\"0871-1234567\","
                + "\"shopServices\":[{\"name\":\"维修\"}],\"mainImg\":[\"https://img.example/1.jpg\"],"
                + "\"coupons\":[{\"code\":\"C1\",\"title\":\"满100减10\",\"price\":\"10\"}]}}");
        answers.put("/m.shop.example/web/api/area/getShopComment/v1", "{\"code\":0,\"data\":{\"count\":8}}");
        answers.put("/m.shop.example/web/api/area/shopPicComments/v2", "{\"code\":0,\"data\":{\"list\":[{\"userName\":\"小王\","
                + "\"content\":\"服务很好\"}]}}");
        android.app.Application app = RuntimeEnvironment.getApplication();
        locateAt(25.04, 102.71);
        Intent open = com.github.mzule.activityrouter.router.Routers.resolve(app, "store/shopdetail?id=12");
        assertEquals(ShopPositionIntroduceActivity.class.getName(), open.getComponent().getClassName());
        ShopPositionIntroduceActivity activity = Robolectric.buildActivity(ShopPositionIntroduceActivity.class, open).setup().get();

        TextView name = activity.findViewById(R.id.shop_name);
        waitFor(() -> "北京路店(KM12)".contentEquals(name.getText()));
        // the loading dialog is gone once the detail is shown
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof com.ch999.View.LoadingDialog && d.isShowing()));
        RecordedRequest sent = sentTo("getShopDetail/v3");
        assertEquals("12", sent.getRequestUrl().queryParameter("id"));
        assertEquals("25.04,102.71", sent.getRequestUrl().queryParameter("position"));
        RecyclerView sections = activity.findViewById(R.id.recycler_view);
        // the reviews come after the detail: coupons, pictures, then 门店评价 with its summary
        waitFor(() -> sections.getAdapter().getItemCount() == 3);
        assertEquals("(KM12)", sentTo("getShopComment/v1").getRequestUrl().queryParameter("areaCode"));
        assertEquals("12", sentTo("shopPicComments/v2").getRequestUrl().queryParameter("id"));
        com.ch999.topic.model.ShopCommentsData reviews = (com.ch999.topic.model.ShopCommentsData)
                ((com.ch999.topic.adapter.ShopDetialAdapter) sections.getAdapter()).getData().get(2);
        waitFor(() -> "8条评价".equals(reviews.getSummary()));
        assertEquals("小王  ", reviews.getComments().get(0).getTime());
        assertEquals("服务很好", reviews.getComments().get(0).getContent());
    }
}
