package ch999.app.UI.View.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A5: a web page's jsBridge link launches a WeChat mini program. */
@RunWith(RobolectricTestRunner.class)
public class MiniProgramLauncherTest {
    private static final String BRIDGE_URL =
            "https://m.shop.example/jsBridge:0/openWxMiniProgram?userName=gh_shop&path=pages/index&miniprogramType=abc";

    @Test
    public void withoutWeChatTheLinkIsHandledByAskingToInstallIt() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(MiniProgramLauncher.handleWxMiniProgramUrl(app, BRIDGE_URL));
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withWeChatTheRequestGoesToTheSdkAndOtherLinksAreLeftAlone() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Not WeChat's own certificate: the SDK declines to send to it.
        weChat.signatures = new Signature[] {new Signature("0a0b0c")};
        shadowOf(app.getPackageManager()).installPackage(weChat);

        // The SDK finds no genuine WeChat to send to; the link still counts as handled.
        assertTrue(MiniProgramLauncher.handleWxMiniProgramUrl(app, BRIDGE_URL));
        assertNull(ShadowToast.getLatestToast());
        assertFalse(MiniProgramLauncher.handleWxMiniProgramUrl(app, "https://m.shop.example/product/1"));
    }
}
