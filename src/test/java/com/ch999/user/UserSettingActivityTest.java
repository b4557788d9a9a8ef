package com.ch999.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ch999.user.view.UpdatePasswordActivity;
import com.ch999.user.view.UserInfoActivity;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** U9: the settings show the user and the page texts, and lead to the profile and the password. */
@RunWith(RobolectricTestRunner.class)
public class UserSettingActivityTest {
    private static final String API = "/m.shop.example/web/api/";
    private final Queue<String> sent = new ConcurrentLinkedQueue<>();
    private UserTestServer shop;

    @Before
    public void setUp() throws Exception {
        shop = new UserTestServer() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                sent.add(request.getPath() + " " + request.getBody().readUtf8());
                return super.dispatch(request);
            }
        };
    }

    @After
    public void tearDown() throws Exception {
        shop.stop();
    }

    @Test
    public void showsTheUserAndThePageTextsAndOpensTheProfile() throws Exception {
        shop.answer(API + "member/settingIndex/v1", "{\"code\":0,\"data\":{\"user\":{\"nickName\":\"阿明\",\"avatar\":\"a.png\"}}}")
                .answer(API + "pageContent/query/list/v1", "{\"code\":0,\"data\":[{\"title\":\"客服\",\"content\":\"客服电话 400-000\"}]}");
        UserSettingActivity activity = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.tv_nick_name);
        TextView tips = activity.findViewById(R.id.tv_tips);
        UserTestServer.waitFor(() -> name.length() > 0 && tips.length() > 0);
        assertEquals("阿明", name.getText().toString());
        assertEquals("客服电话 400-000", tips.getText().toString());

        activity.findViewById(R.id.ll_user_info).performClick();
        android.content.Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());

        // a picked picture is uploaded, set as the avatar and shown
        shop.answer("/www.mall.example/web/api/fileService/getToken/v1", "{\"code\":0,\"data\":{\"token\":\"tk\",\"host\":\"https://upload.one.example/\"}}")
                .answer("/upload.one.example/upload/v1", "{\"code\":0,\"data\":{\"filePath\":\"https://img.shop.example/a.jpg\",\"fileRelativePath\":\"a.jpg\"}}")
                .answer(API + "user/updateAvatar/v1", "{\"code\":0,\"data\":\"https://img.shop.example/a.jpg\"}");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, profile).setup().get();
        info.findViewById(R.id.iv_avatar).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        java.io.File photo = new java.io.File(info.getCacheDir(), "photo.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(600, 900, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(photo)));
        UserTestServer.waitFor(() -> "头像已更换".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(sent.toString(), sent.stream().anyMatch(r -> r.startsWith("/m.shop.example/web/api/user/updateAvatar/v1 avatar=a.jpg")));
    }

    @Test
    public void setsAFirstPasswordWithTheSmsCode() throws Exception {
        shop.answer(API + "user/checkPasswordIsNull/v1", "{\"code\":0,\"data\":true}")
                .answer(API + "user/registerSendVerify/v3", "{\"code\":0,\"data\":\"\"}")
                .answer(API + "user/updatePassword/v2", "{\"code\":0,\"msg\":\"设置成功\"}");
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_password).performClick();
        UpdatePasswordActivity activity = Robolectric.buildActivity(UpdatePasswordActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // without a password there is no old one to ask for
        UserTestServer.waitFor(() -> activity.findViewById(R.id.et_old_pwd).getVisibility() == View.GONE);

        activity.findViewById(R.id.btn_send_code).performClick();
        UserTestServer.waitFor(() -> sent.stream().anyMatch(r -> r.contains("user/registerSendVerify/v3")));
        ((EditText) activity.findViewById(R.id.et_new_pwd)).setText("abc123");
        ((EditText) activity.findViewById(R.id.et_code)).setText("6666");
        activity.findViewById(R.id.btn_submit).performClick();
        UserTestServer.waitFor(activity::isFinishing);
        assertTrue(sent.toString(), sent.stream().anyMatch(r -> r.contains("user/updatePassword/v2 oldPwd=&newPwd=abc123&verifyCode=6666")));
    }
}
