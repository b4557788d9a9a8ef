package com.ch999.jiujibase.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mzule.activityrouter.router.RouterCallback;
import com.github.mzule.activityrouter.router.RouterCallbackProvider;
import com.gardevex.mylib.Routers;

import config.AppConfigStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import router.Route;

/** B4: before consent the router lets only whitelisted pages through; after it, all. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AgreementGateTest.GateApp.class)
public class AgreementGateTest {

    /** The application's router callback: each route asks the privacy gate first. */
    public static class GateApp extends Application implements RouterCallbackProvider {
        @Override
        public RouterCallback provideRouterCallback() {
            return new RouterCallback() {
                @Override
                public boolean beforeOpen(Context context, Uri uri) {
                    return AgreementManager.shouldBlockUri(context, uri);
                }

                @Override
                public void notFound(Context context, Uri uri) {
                }

                @Override
                public void afterOpen(Context context, Uri uri) {
                }

                @Override
                public void error(Context context, Uri uri, Throwable e) {
                }
            };
        }
    }

    @Route("app/native/test/orders")
    public static class OrdersActivity extends Activity {
    }

    @Route("app/native/test/search")
    public static class SearchActivity extends Activity {
    }

    public static class LoginActivity extends Activity {
    }

    private Application app;
    private final List<Boolean> notified = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Routers.register(OrdersActivity.class, SearchActivity.class);
        // A fresh install: nothing stored (the settings object outlives a test's application).
        AppConfigStore.putInt(AgreementManager.AGREEMENT_VERSION_KEY, 0);
        AppConfigStore.putBoolean(AgreementManager.AGREEMENT_ACCEPTANCE_KEY, false);
        AppConfigStore.putBoolean(AgreementManager.AGREEMENT_CONTINUE_DISAGREE_KEY, false);
        AgreementManager.init(LoginActivity.class, Collections.singletonList(SearchActivity.class.getName()), agreed -> null);
    }

    @After
    public void tearDown() {
        // Consent is kept in settings that outlive the test's application: leave a fresh install.
        ch999.app.UI.Consent.reset();
    }

    @Test
    public void gateBlocksRoutesBeforeConsentAndLetsThemThroughAfter() {
        assertFalse(AgreementManager.isAgreed());

        // Before consent: a page off the whitelist opens the login screen instead.
        LinkHelper.INSTANCE.route(app, "app/native/test/orders");
        assertEquals(LoginActivity.class.getName(), nextStarted());
        assertNull(shadowOf(app).getNextStartedActivity());
        // A whitelisted page opens.
        LinkHelper.INSTANCE.route(app, "appshop://app/native/test/search");
        assertEquals(SearchActivity.class.getName(), nextStarted());

        // The user accepts the privacy policy dialog.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AgreementManager manager = new AgreementManager(activity, agreed -> {
            notified.add(agreed);
            return null;
        });
        assertFalse(manager.ensureAgreed());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        findText(dialog.getWindow().getDecorView(), "同意").performClick();
        assertEquals(Collections.singletonList(true), notified);
        assertTrue(AgreementManager.isAgreed());
        assertFalse(dialog.isShowing());

        // After consent the same route opens its page.
        LinkHelper.INSTANCE.route(app, "app/native/test/orders");
        assertEquals(OrdersActivity.class.getName(), nextStarted());
    }

    @Test
    public void decliningTwiceGoesOnUnagreedWithRoutesBlockedButPolicyLinksOpen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AgreementManager manager = new AgreementManager(activity, agreed -> {
            notified.add(agreed);
            return null;
        });
        manager.ensureAgreed();
        // Declining the policy shows the follow-up dialog; declining that too continues unagreed.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不同意").performClick();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "仍不同意").performClick();
        assertEquals(Collections.singletonList(false), notified);
        assertFalse(AgreementManager.isAgreed());
        assertTrue(AgreementManager.isDisagreeContinue());
        assertTrue(AgreementManager.shouldBlockUri(app, Uri.parse("app/native/test/orders")));
        // The policy's own links stay viewable.
        assertFalse(AgreementManager.shouldBlockUri(app, Uri.parse("https://m.shop.example/privacy")));
    }

    private String nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static View findText(View view, String text) {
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
