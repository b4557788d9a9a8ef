package com.ch999.msgcenter.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ch999.jiujibase.util.AgreementManager;
import com.ch999.msgcenter.R;
import com.gardevex.mylib.Routers;

import config.AppConfigStore;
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

/** MC1: the route "msgCenter" opens the message centre, which counts and lists the member's new and unread messages. */
@RunWith(RobolectricTestRunner.class)
public class NewMsgCenterActivityTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.startsWith("/im.mall.example/imservice/api/common/mall/getMemberNewMsg")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":[{\"msgId\":\"m1\",\"content\":\"您的订单已发货\"},{},{}]}");
                }
                if (path.startsWith("/im.mall.example/imservice/api/common/mall/getMemberUnreadMsg")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":[{\"msgId\":\"m9\",\"content\":\"客服回复了您\"}]}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty("shop.server", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("shop.server");
        server.shutdown();
    }

    @Test
    public void routeOpensTheCentreWhichCountsAndListsNewAndUnreadMessages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppConfigStore.putBoolean(AgreementManager.AGREEMENT_ACCEPTANCE_KEY, true);
        app.onCreate();

        new Routers.Router.RouterBuilder().url("msgCenter").context(app).go();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(NewMsgCenterActivity.class.getName(), intent.getComponent().getClassName());
        NewMsgCenterActivity activity = Robolectric.buildActivity(NewMsgCenterActivity.class, intent).setup().get();

        TextView newCount = activity.findViewById(R.id.tv_new_msg_count);
        TextView unreadCount = activity.findViewById(R.id.tv_unread_msg_count);
        String expectedNew = activity.getString(R.string.msg_center_new_count, 3);
        String expectedUnread = activity.getString(R.string.msg_center_unread_count, 1);
        long end = System.currentTimeMillis() + 5000;
        while ((!expectedNew.contentEquals(newCount.getText()) || !expectedUnread.contentEquals(unreadCount.getText()))
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(expectedNew, newCount.getText().toString());
        assertEquals(expectedUnread, unreadCount.getText().toString());
        LinearLayout newList = activity.findViewById(R.id.ll_new_msgs);
        LinearLayout unreadList = activity.findViewById(R.id.ll_unread_msgs);
        assertEquals(3, newList.getChildCount());
        assertEquals("您的订单已发货", ((TextView) newList.getChildAt(0)).getText().toString());
        assertEquals("客服回复了您", ((TextView) unreadList.getChildAt(0)).getText().toString());
    }
}
