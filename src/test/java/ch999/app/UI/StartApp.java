package ch999.app.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import ch999.app.UI.View.LoadFragment;
import ch999.app.UI.View.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: the app from its launcher to MainActivity under Robolectric, with
 * the backend answered by the shop stand-in that -Dshop.server names. Accepts the privacy policy
 * as a user would and writes a PNG of each screen into target/screenshots/. Not part of the
 * normal test run (the name is no test name): select it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        assertNotNull("start the shop stand-in and pass -Dshop.server=URL", System.getProperty("shop.server"));
        LoadFragment splash = Robolectric.buildActivity(LoadFragment.class).setup().get();
        Dialog policy = ShadowDialog.getLatestDialog();
        if (policy != null && policy.isShowing()) {
            screenshot(policy.getWindow().getDecorView(), "1-LoadFragment-privacy-policy");
            StartTest.findText(policy.getWindow().getDecorView(), "同意").performClick();
        }
        // The splash ad from the stand-in shows its skip button; its countdown then opens MainActivity.
        waitUntil(() -> splash.findViewById(R.id.skip_adv_bt).getVisibility() == View.VISIBLE
                || shadowOf(splash).peekNextStartedActivity() != null);
        screenshot(splash.getWindow().getDecorView(), "2-LoadFragment-splash");
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Lets the tab's own requests come back from the stand-in before the picture.
        settle(2000);
        screenshot(main.getWindow().getDecorView(), "3-MainActivity");
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        for (int i = 1; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            settle(1000);
            screenshot(main.getWindow().getDecorView(), "3-MainActivity-" + tabs.getTabAt(i).getText());
        }
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void screenshot(View root, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, fos));
        }
        System.out.println("screenshot: " + out);
    }
}
