package ch999.app.UI;

import android.app.Application;

import com.ch999.jiujibase.util.AgreementManager;

import config.AppConfigStore;

/**
 * The privacy policy gates every route (PririlixApplication's router callback). Tests that open
 * pages by route start the app as an install where the policy was accepted, and leave a fresh
 * install behind: the settings outlive a test's application.
 */
public final class Consent {
    private Consent() {
    }

    /** Stores the acceptance and starts the app again, as the next launch would. */
    public static void accept(Application app) {
        AppConfigStore.putBoolean(AgreementManager.AGREEMENT_ACCEPTANCE_KEY, true);
        app.onCreate();
    }

    public static void reset() {
        AppConfigStore.putInt(AgreementManager.AGREEMENT_VERSION_KEY, 0);
        AppConfigStore.putBoolean(AgreementManager.AGREEMENT_ACCEPTANCE_KEY, false);
        AppConfigStore.putBoolean(AgreementManager.AGREEMENT_CONTINUE_DISAGREE_KEY, false);
    }
}
