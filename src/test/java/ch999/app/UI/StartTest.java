package ch999.app.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import android.widget.VideoView;

import ch999.app.UI.View.DeviceMessageActivity;
import ch999.app.UI.View.LoadFragment;
import ch999.app.UI.View.MainActivity;

import androidx.fragment.app.Fragment;

import com.ch999.jiujibase.util.AgreementManager;
import com.ch999.jiujibase.util.ImeiCache;
import com.ch999.lib.tools.base.DependencyHolder;
import com.ch999.product.helper.ShowPlayHelper;
import com.ch999.topic.view.fragment.TopciNearByStoreFragment;
import com.ch999.util.CookieTools;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.List;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import config.AppConfigStore;

/**
 * The program's start: the Application from the manifest, the privacy policy at the launcher,
 * libraries only after consent, the splash data from the server, then MainActivity; and A3, a
 * link copied to the clipboard opening its page once the policy is accepted.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static final String BEACON = "fda50693-a4e2-4fb1-afcf-c6eb07647825";
    private MockWebServer server;
    private final List<RecordedRequest> seen = new CopyOnWriteArrayList<>();
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                seen.add(request);
                String path = request.getPath();
                if (path.startsWith("/m.shop.example/web/api/app/splash/v1")) {
                    return json("{\"img\":\"https://img.cdn.example/splash.png\",\"video\":\"https://img.cdn.example/splash.mp4\","
                            + "\"link\":\"\",\"countDown\":2}");
                } else if (path.startsWith("/m.shop.example/web/api/app/privacyAgreement/v1")) {
                    return json("[{\"title\":\"隐私政策\",\"link\":\"https://m.shop.example/privacy\"}]");
                } else if (path.startsWith("/m.shop.example/web/api/app/cookieReport/config/v1")) {
                    return json("{\"addressReport\":[\"lbs/beaconInfo/list\"]}");
                } else if (path.startsWith("/m.shop.example/web/api/lbs/beaconInfo/list")) {
                    return json("[{\"uuid\":\"" + BEACON + "\",\"pageId\":\"s12\",\"pageName\":\"五一路店\","
                            + "\"reportUrl\":\"https://m.shop.example/web/api/lbs/beaconReport/v1\"}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty("shop.server", server.url("/").toString());
        app = RuntimeEnvironment.getApplication();
        // A fresh install starting: no consent stored (settings outlive a test's application).
        Consent.reset();
        DependencyHolder.INSTANCE.setDependency(null);
        app.onCreate();
    }

    @After
    public void tearDown() throws Exception {
        Consent.reset();
        System.clearProperty("shop.server");
        server.shutdown();
    }

    private static MockResponse json(String data) {
        return new MockResponse().setBody("{\"code\":0,\"userMsg\":\"\",\"data\":" + data + "}");
    }

    @Test
    public void launcherAsksForConsentThenStartsLibrariesShowsTheSplashAndOpensMain() throws Exception {
        assertTrue(app instanceof PririlixApplication);
        assertFalse(AgreementManager.isAgreed());
        assertNull(DependencyHolder.INSTANCE.getDependency());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN);
        ActivityController<LoadFragment> load = Robolectric.buildActivity(LoadFragment.class).setup();
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        assertNull(DependencyHolder.INSTANCE.getDependency());

        findText(policy.getWindow().getDecorView(), "同意").performClick();
        // The consent callback started the libraries: the tools delegate and the statistics session cookie.
        assertNotNull(DependencyHolder.INSTANCE.getDependency());
        assertTrue(String.valueOf(CookieTools.getCookie(app, ".shop.example")).contains("app_session="));

        // The splash ad arrives and counts down; then MainActivity opens and the splash closes.
        LoadFragment splash = load.get();
        waitUntil(() -> "跳过 2".contentEquals(textOf(splash.findViewById(R.id.skip_adv_bt))));
        ViewGroup ad = (ViewGroup) splash.findViewById(R.id.adv_bottom_price_iv).getParent();
        assertEquals("https://img.cdn.example/splash.mp4", shadowOf((VideoView) ad.getChildAt(1)).getVideoPath());
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("隐私政策", AppConfigStore.getString("private_policy_title", ""));

        CookieManager.getInstance().setCookie("https://m.shop.example", "city=530102");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        // Each tab shows its module's main page; the one shown before is hidden, not dropped.
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment stores = main.getSupportFragmentManager().findFragmentByTag("门店");
        assertTrue(stores instanceof TopciNearByStoreFragment && stores.isVisible());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("首页").isHidden());

        // After consent MainActivity loads the beacons, with the cookies the start's config reports
        // (Robolectric's cookie store matches hosts, not domains, so the cookie is the host's),
        RecordedRequest list = request("lbs/beaconInfo/list");
        assertEquals("city=530102", list.getHeader("Cookie"));
        // reports a listed beacon that the Bluetooth scan (Robolectric's) sees, once,
        ScanCallback scan = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().iterator().next();
        ScanResult beacon = new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"), iBeacon(BEACON, -59), -65, 0);
        scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, beacon);
        scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, beacon);
        String report = request("lbs/beaconReport/v1").getBody().readUtf8();
        assertTrue(report, report.contains("\"eventType\":\"enter\"") && report.contains("\"pageId\":\"s12\""));
        // and checks for a newer version of the app.
        assertNotNull(request("appUpgradeDetail/getUpdateVersion/v2"));
        assertEquals(1, seen.stream().filter(r -> r.getPath().contains("lbs/beaconReport/v1")).count());
    }

    @Test
    public void theShownTabStaysSelectedWhenMainIsRecreated() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((TabLayout) main.get().findViewById(R.id.main_tabs)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        main.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.get().getSupportFragmentManager().findFragmentByTag("门店").isVisible());
        assertEquals(2, ((TabLayout) main.get().findViewById(R.id.main_tabs)).getSelectedTabPosition());
    }

    /** The first request whose path contains [part], once it has arrived. */
    private RecordedRequest request(String part) throws InterruptedException {
        waitUntil(() -> seen.stream().anyMatch(r -> r.getPath().contains(part)));
        return seen.stream().filter(r -> r.getPath().contains(part)).findFirst().get();
    }

    /** An iBeacon advertisement: Apple's manufacturer data with the UUID and the power at 1 m. */
    private static ScanRecord iBeacon(String uuid, int measuredPower) {
        java.nio.ByteBuffer bytes = java.nio.ByteBuffer.allocate(27).put((byte) 26).put((byte) 0xFF)
                .put((byte) 0x4C).put((byte) 0x00).put((byte) 0x02).put((byte) 0x15);
        java.util.UUID id = java.util.UUID.fromString(uuid);
        bytes.putLong(id.getMostSignificantBits()).putLong(id.getLeastSignificantBits())
                .putShort((short) 1).putShort((short) 2).put((byte) measuredPower);
        return ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ReflectionHelpers.ClassParameter.from(byte[].class, bytes.array()));
    }

    @Test
    public void aCopiedAppLinkOpensItsPageOnceThePolicyIsAccepted() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "appshop://deviceMessage"));

        LoadFragment splash = Robolectric.buildActivity(LoadFragment.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Before consent the clipboard is not read.
        assertEquals("appshop://deviceMessage", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));

        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(DeviceMessageActivity.class.getName(), opened.getComponent().getClassName());
        // The link is used once: the clipboard is emptied.
        assertEquals("", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
    }

    /** A1: a phone set up as a store demo phone (P5) reports itself at the start. */
    @Test
    public void aDemoPhoneReportsItselfAtTheStart() throws Exception {
        ShowPlayHelper.savePpid("G1");
        ShowPlayHelper.saveShopId("7");
        ImeiCache.getInstance().save("359000000000001");
        try {
            Robolectric.buildActivity(LoadFragment.class).setup();
            findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意").performClick();
            String body = request("demoMachine/record/v1").getBody().readUtf8();
            assertTrue(body, body.startsWith("machineId=359000000000001&productId=G1&shopId=7&modelName="));
        } finally {
            ShowPlayHelper.savePpid("");
        }
    }

    @Test
    public void theConsentDialogLinksThePolicyTheServerNamed() throws Exception {
        AppConfigStore.putString("private_policy_title", "隐私政策");
        AppConfigStore.putString("private_policy_link", "https://m.shop.example/policy/v2");
        LoadFragment splash = Robolectric.buildActivity(LoadFragment.class).setup().get();
        Spanned text = (Spanned) ((TextView) findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                view -> view instanceof TextView && ((TextView) view).getText().toString().contains("《隐私政策》"))).getText();
        int at = text.toString().indexOf("《隐私政策》");
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(splash.getWindow().getDecorView());
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals("https://m.shop.example/policy/v2", web.getDataString());
        AppConfigStore.putString("private_policy_link", "");
    }

    private static CharSequence textOf(View view) {
        return view instanceof TextView ? ((TextView) view).getText() : "";
    }

    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    public static View findText(View view, String text) {
        return findText(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    private static View findText(View view, java.util.function.Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
