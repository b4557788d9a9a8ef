package com.gardevex.mylib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.ch999.upgrade.PririlixUpgradeActivity;
import com.ch999.upgrade.UpgradeManager;
import com.github.mzule.activityrouter.router.Routers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import router.Route;

@RunWith(RobolectricTestRunner.class)
public class RoutersTest {

    @Route(value = {"https://m.test.example/trade/counter/:type/:orderNo", "testCounter"},
            intParams = {"type"}, booleanParams = {"isBaitiao"})
    public static class CounterActivity extends Activity {
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Routes open once the privacy policy is accepted.
        ch999.app.UI.Consent.accept(app);
        com.gardevex.mylib.Routers.register(CounterActivity.class, PririlixUpgradeActivity.class);
    }

    @org.junit.After
    public void tearDown() {
        ch999.app.UI.Consent.reset();
    }

    @Test
    public void urlWithParamsOpensItsRouteActivityWithTypedExtras() {
        Bundle extras = new Bundle();
        extras.putString("comeFrom", "cart");
        String url = "https://m.test.example/trade/counter/3/A100?isBaitiao=true&from=home";

        assertTrue(new com.gardevex.mylib.Routers.Router.RouterBuilder()
                .setUrl(url).setBundle(extras).setContext(app).go());

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CounterActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("type", -1));
        assertEquals("A100", intent.getStringExtra("orderNo"));
        assertTrue(intent.getBooleanExtra("isBaitiao", false));
        assertEquals("home", intent.getStringExtra("from"));
        assertEquals("cart", intent.getStringExtra("comeFrom"));
        assertEquals(url, intent.getStringExtra(Routers.KEY_RAW_URL));
    }

    @Test
    public void firstCommitActivityIsReachedByItsRoute() {
        Intent intent = Routers.resolve(app, "appshop://" + UpgradeManager.UPGRADE_PAGE_URL + "?" + PririlixUpgradeActivity.CONFIRM_TEXT + "=OK");
        assertEquals(PririlixUpgradeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("OK", intent.getStringExtra(PririlixUpgradeActivity.CONFIRM_TEXT));
    }

    @Test
    public void pathsMatchWithAppSchemeOrNoneAndUnknownUrlsStayUnresolved() {
        assertEquals(CounterActivity.class.getName(),
                Routers.resolve(app, "appshop://testCounter?type=2").getComponent().getClassName());
        assertEquals(2, Routers.resolve(app, "testCounter?type=2").getIntExtra("type", -1));
        // A placeholder needs its segment; other hosts, schemes and paths match nothing.
        assertNull(Routers.resolve(app, "https://m.test.example/trade/counter/3"));
        assertNull(Routers.resolve(app, "http://m.test.example/trade/counter/3/A1"));
        assertFalse(new com.gardevex.mylib.Routers.Router.RouterBuilder()
                .url("https://m.mall.example/member/no-such-page").context(app).go());
        // the application's notFound shows such a link as a web page
        assertEquals(ch999.app.UI.View.WebViewActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
