package com.ch999.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.blankj.utilcode.util.SPUtils;
import com.ch999.user.authorization.AuthorizationLoginActivity;
import com.ch999.user.view.ClipBoardActivity;
import com.github.mzule.activityrouter.router.Routers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/** U3: the clipboard-link switch; U4: approving a PC login from its scanned link. */
@RunWith(RobolectricTestRunner.class)
public class ClipBoardAndPcLoginTest {

    @Test
    public void clipboardSwitchStartsOnAndStoresTheChoice() {
        ClipBoardActivity activity = Robolectric.buildActivity(ClipBoardActivity.class).setup().get();
        SwitchCompat toggle = activity.findViewById(R.id.clipboard_switch);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        assertFalse(SPUtils.getInstance().getBoolean("clipBoardSet", true));
    }

    @Test
    public void pcLoginShowsThePageTextsAndSendsTheLinkParameters() throws Exception {
        UserTestServer shop = new UserTestServer()
                .answer("/m.shop.example/web/api/scanLogin/backgroundData/v1",
                        "{\"code\":0,\"data\":{\"title\":\"授权登录\",\"headContent\":\"电脑端登录确认\",\"btns\":[{\"text\":\"确认登录\"},{\"text\":\"取消\"}]}}")
                .answer("/m.shop.example/web/api/scanLogin/login/v1", "{\"code\":0,\"data\":\"ok\"}");
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthorizationLoginActivity.class)
                    .putExtra(Routers.KEY_RAW_URL, "https://m.9ji.com/account/pc-login?key=abc&client=web");
            AuthorizationLoginActivity activity = Robolectric.buildActivity(AuthorizationLoginActivity.class, intent).setup().get();
            TextView head = activity.findViewById(R.id.tv_delivery_speed);
            UserTestServer.waitFor(() -> head.getText().length() > 0);
            assertEquals("电脑端登录确认", head.getText().toString());
            Button login = activity.findViewById(R.id.btn_user_login);
            assertEquals("确认登录", login.getText().toString());

            login.performClick();
            shop.server.takeRequest(5, TimeUnit.SECONDS);
            RecordedRequest approve = shop.server.takeRequest(5, TimeUnit.SECONDS);
            assertEquals("/m.shop.example/web/api/scanLogin/login/v1", approve.getPath());
            String form = approve.getBody().readUtf8();
            assertTrue(form, form.contains("key=abc") && form.contains("client=web"));
        } finally {
            shop.stop();
        }
    }
}
