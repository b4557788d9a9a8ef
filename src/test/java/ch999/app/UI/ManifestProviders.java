package ch999.app.UI;

import androidx.core.content.FileProvider;

import java.util.Map;

import javax.inject.Named;

import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.manifest.AndroidManifest;
import org.robolectric.pluginapi.Sdk;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.pluginapi.config.ConfigurationStrategy;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part that Robolectric leaves out by default: Android creates every ContentProvider of
 * the manifest, with the Application as its context, after attachBaseContext and before
 * Application.onCreate (the app's init providers). Robolectric's test environment does the same
 * once setInstallContentProviders is on; Robolectric's plugin lookup finds this spec through
 * META-INF/services, so every test and the README's start run with the manifest's providers.
 */
public class ManifestProviders extends AndroidSandbox.TestEnvironmentSpec {

    public ManifestProviders() {
        super(Environment.class);
    }

    public static class Environment extends AndroidTestEnvironment {
        public Environment(@Named("runtimeSdk") Sdk runtimeSdk, @Named("compileSdk") Sdk compileSdk,
                ShadowProvider[] shadowProviders, TestEnvironmentLifecyclePlugin[] lifecyclePlugins) {
            super(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins);
            setInstallContentProviders(true);
        }

        /**
         * A device starts each run in a new process; the sandbox keeps FileProvider's static path
         * cache, which the last test's providers filled with its own, now deleted, folders.
         */
        @Override
        public void setUpApplicationState(String tmpDirName, ConfigurationStrategy.Configuration configuration,
                AndroidManifest appManifest) {
            ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
            super.setUpApplicationState(tmpDirName, configuration, appManifest);
        }
    }
}
