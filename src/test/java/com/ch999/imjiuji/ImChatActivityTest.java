package com.ch999.imjiuji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ch999.imjiuji.activity.ImChatActivity;
import com.ch999.imjiuji.fragment.IMFastMenuListFragment;
import com.ch999.imjiuji.model.IMMyMessageHelper;
import com.ch999.jiujibase.util.CustomerServiceUtil;
import com.ch999.jiujibase.util.CustomerServiceUtils;
import com.torvinor.bauhinia.db.IMessage;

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
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.BooleanSupplier;

/** I1: customer service opens the chat, which loads the welcome info, quick questions and history, and sends text. */
@RunWith(RobolectricTestRunner.class)
public class ImChatActivityTest {
    private static final String IM = "/im.mall.example/imservice/api/";
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.startsWith(IM + "imHomeConfig/getClientConfig/v1")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"functionConfigs\":[{\"title\":\"查订单\"}],"
                            + "\"questions\":[{\"title\":\"常见问题\",\"questionItems\":[{\"id\":1,\"title\":\"怎么退货\"}]}]}}");
                }
                if (path.startsWith(IM + "chatLog/newIM/msg/member/history/v1")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":[{\"content\":\"{\\\"content\\\":\\\"您好，有什么可以帮您\\\"}\",\"time\":1}]}");
                }
                if (path.startsWith(IM + "imDialogueRecord/getWaitingNumber/v1")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"rank\":0}}");
                }
                if (path.startsWith(IM + "DepartStaff/getDepartStaffInfo/v1?staffId=0")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"username\":\"kefu_8\"}}");
                }
                if (path.startsWith("/im.mall.example/web/api/im/getUserOrderByType/v2")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"list\":[{\"orderId\":5001,\"type\":1,\"title\":\"订单5001 手机A\"}]}}");
                }
                if (path.startsWith(IM + "imOrderInfo/addOrderInfo/v1")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":\"\"}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty("shop.server", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        CustomerServiceUtils.setInDialogue(false);
        System.clearProperty("shop.server");
        server.shutdown();
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static JSONObject bodyAt(ImChatActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_messages);
        IMessage message = (IMessage) ((com.ch999.imjiuji.adapter.ChatMessageAdapter) list.getAdapter()).getData().get(position);
        return JSON.parseObject(message.content.raw);
    }

    private static String textAt(ImChatActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_messages);
        List<?> items = ((com.ch999.imjiuji.adapter.ChatMessageAdapter) list.getAdapter()).getData();
        return IMMyMessageHelper.checkContent(activity, (IMessage) items.get(position), false, false, null);
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void customerServiceOpensTheChatWithWelcomeQuestionsAndHistory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CustomerServiceUtil.openCustomerService(app, "", new Bundle(), 0L);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ImChatActivity.class.getName(), intent.getComponent().getClassName());
        ImChatActivity activity = Robolectric.buildActivity(ImChatActivity.class, intent).setup().get();
        RecyclerView messages = activity.findViewById(R.id.rv_messages);
        View fastMenu = activity.findViewById(R.id.fl_fast_menu);

        long end = System.currentTimeMillis() + 5000;
        while ((messages.getAdapter().getItemCount() == 0 || findText(fastMenu, "怎么退货") == null)
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("您好，有什么可以帮您", textAt(activity, 0));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_fast_menu) instanceof IMFastMenuListFragment);
        RecyclerView selfService = activity.findViewById(R.id.rv_self_service);
        assertEquals(1, selfService.getAdapter().getItemCount());

        // A quick question tapped is sent as the user's text, and so is what the user types.
        findText(fastMenu, "怎么退货").performClick();
        EditText input = activity.findViewById(R.id.et_chat);
        input.setText("  还有别的问题吗 ");
        activity.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, messages.getAdapter().getItemCount());
        assertEquals("怎么退货", textAt(activity, 1));
        assertEquals("还有别的问题吗", textAt(activity, 2));
        assertEquals("", input.getText().toString());
    }

    @Test
    public void productCardAndAPickedOrderAreSentToTheStaffServing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        extras.putString("productInfo", "https://img.example/a.jpg|手机A|1999|101");
        CustomerServiceUtil.openCustomerService(app, "", extras, 0L);
        ImChatActivity activity = Robolectric.buildActivity(ImChatActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView messages = activity.findViewById(R.id.rv_messages);
        // The staff serving the chat is known once the department answers (the chat is then in dialogue).
        waitUntil(() -> !CustomerServiceUtils.shouldShowWelcomeInfo() && messages.getAdapter().getItemCount() == 1);

        activity.findViewById(R.id.btn_send_product).performClick();
        JSONObject product = bodyAt(activity, 1);
        assertEquals(3, product.getIntValue("msgType"));
        assertEquals("手机A", product.getString("content"));
        assertEquals(101, product.getIntValue("refId"));
        assertEquals("kefu_8", product.getString("to"));

        activity.findViewById(R.id.btn_send_order).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        JSONObject order = bodyAt(activity, 2);
        assertEquals(4, order.getIntValue("msgType"));
        assertEquals(5001, order.getIntValue("refId"));
        assertEquals("kefu_8", order.getString("to"));
        RecordedRequest link;
        do {
            link = server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS);
        } while (link != null && !link.getPath().startsWith(IM + "imOrderInfo/addOrderInfo/v1"));
        assertEquals(IM + "imOrderInfo/addOrderInfo/v1?targetId=kefu_8&type=1&orderId=5001", link.getPath());
    }
}
