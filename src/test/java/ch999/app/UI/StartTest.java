package ch999.app.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ch999.app.UI.View.DeviceMessageActivity;
import ch999.app.UI.View.LoadFragment;
import ch999.app.UI.View.MainActivity;

import androidx.fragment.app.Fragment;

import com.ch999.jiujibase.util.AgreementManager;
import com.ch999.lib.tools.base.DependencyHolder;
import com.ch999.topic.view.fragment.TopciNearByStoreFragment;
import com.ch999.util.CookieTools;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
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

import config.AppConfigStore;

/**
 * The program's start: the Application from the manifest, the privacy policy at the launcher,
 * libraries only after consent, the splash data from the server, then MainActivity; and A3, a
 * link copied to the clipboard opening its page once the policy is accepted.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private MockWebServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.startsWith("/m.shop.example/web/api/app/splash/v1")) {
                    return json("{\"img\":\"https://img.cdn.example/splash.png\",\"link\":\"\",\"countDown\":2}");
                } else if (path.startsWith("/m.shop.example/web/api/app/privacyAgreement/v1")) {
                    return json("[{\"title\":\"隐私政策\",\"link\":\"https://m.shop.example/privacy\"}]");
                } else if (path.startsWith("/m.shop.example/web/api/app/cookieReport/config/v1")) {
                    return json("{\"addressReport\":[\"lbs/beaconInfo/list\"]}");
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
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("隐私政策", AppConfigStore.getString("private_policy_title", ""));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        // Each tab shows its module's main page; the one shown before is hidden, not dropped.
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment stores = main.getSupportFragmentManager().findFragmentByTag("门店");
        assertTrue(stores instanceof TopciNearByStoreFragment && stores.isVisible());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("首页").isHidden());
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

    static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
